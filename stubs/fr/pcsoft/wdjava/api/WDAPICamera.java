// Stand-in runtime: the camera. Barcode decoding marks a camera control as decoding; a code the
// person scans (WDAppareil.scanner) reaches the procedure the control registered. The photo app
// writes a placeholder image and returns its file name.
package fr.pcsoft.wdjava.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;

public final class WDAPICamera {
	private WDAPICamera() {}

	/** A 1x1 PNG: the picture the stand-in photo app takes. */
	private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

	private static WDChampCamera cameraEnDecodage;

	/** Starts decoding on the camera control: its hook registers the procedure called per code. */
	public static void videoDemarreDecodage(WDChampCamera champ, int options) {
		champ.decodageCodeBarres();
		cameraEnDecodage = champ;
	}

	public static void videoArreteDecodage(WDChampCamera champ) {
		if (cameraEnDecodage == champ) cameraEnDecodage = null;
	}

	/** The camera control decoding now (its window still open, else a self-decoding one shown in front), or null. */
	public static WDChampCamera getCameraEnDecodage() {
		if (cameraEnDecodage != null && (cameraEnDecodage.getFenetreHote() == null || !cameraEnDecodage.getFenetreHote().isOuverte())) cameraEnDecodage = null;
		WDProjet p = WDProjet.getInstanceProjet();
		if (cameraEnDecodage == null && p != null && p.getFenetreCourante() != null)
			for (fr.pcsoft.wdjava.ui.champs.WDChamp c : p.getFenetreCourante().getChamps())
				if (c instanceof WDChampCamera && ((WDChampCamera) c).isDecodageAuto() && c.isAffiche()) {
					((WDChampCamera) c).decodageCodeBarres();
					return (WDChampCamera) c;
				}
		return cameraEnDecodage;
	}

	/** A scanned code reaches the decoding control's procedure; false when no camera decodes. */
	public static boolean scanner(String code) {
		WDChampCamera c = getCameraEnDecodage();
		if (c == null || c.getCallbackPCodeDecodage() == null) {
			WDAppareil.afficher("scan", code + " (no camera decoding)");
			return false;
		}
		WDProjet.appelerSur(c, c.getCallbackPCodeDecodage(), new WDCodeBarres(code));
		return true;
	}

	/** The photo app: takes a picture (a placeholder image file) and returns its file name. */
	public static WDObjet videoLanceAppli(int mode) {
		Context ctx = WDProjet.getContexteAndroid();
		File dossier = ctx != null ? ctx.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
		File f = new File(dossier, "photo_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(Base64.getDecoder().decode(PHOTO));
		} catch (IOException e) {
			throw new WDException("The photo can't be saved: " + e.getMessage(), e);
		}
		WDAppareil.afficher("photo", f.getName());
		return WDObjet.valeurDe(f.getAbsolutePath());
	}
}
