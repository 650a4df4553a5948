// Stand-in runtime: file and folder functions on the real file system.
package fr.pcsoft.wdjava.api;

import android.content.Context;

import java.io.File;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDAPIFichier {
	private WDAPIFichier() {}

	public static WDObjet fFichierExiste(String chemin) {
		return WDObjet.valeurDe(new File(chemin).isFile());
	}

	public static WDObjet fRepertoireExiste(String chemin) {
		return WDObjet.valeurDe(new File(chemin).isDirectory());
	}

	/** Creates the folder and its missing parents; true when it exists afterwards. */
	public static WDObjet fRepCree(String chemin) {
		File f = new File(chemin);
		return WDObjet.valeurDe(f.mkdirs() || f.isDirectory());
	}

	/** The app's current folder: its private files folder (the process's own directory off Android). */
	public static WDObjet fRepEnCours() {
		Context c = WDProjet.getContexteAndroid();
		File f = c != null ? c.getFilesDir() : new File(System.getProperty("user.dir"));
		return WDObjet.valeurDe(f.getAbsolutePath());
	}
}
