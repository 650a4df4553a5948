// Stand-in runtime: functions about the running program (arrays' size, language, mode, errors, end).
package fr.pcsoft.wdjava.api;

import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import static fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple.tableau;

import java.util.Locale;

public final class WDAPIVM {
	private WDAPIVM() {}

	/** Number of elements of an array. */
	public static WDObjet dimension(WDObjet t) { return WDObjet.valeurDe((long) tableau(t).getNbElements()); }

	/** Resizes an array; returns its new number of elements. */
	public static WDObjet dimension(WDObjet t, int[] tailles) {
		// Only one size is taken here, unlike the real runtime's Dimension, which can also resize
		// arrays of several dimensions.
		if (tailles.length != 1) throw new IllegalArgumentException("arrays of " + tailles.length + " dimensions");
		tableau(t).redimensionner(tailles[0]);
		return dimension(t);
	}

	/** The current language. */
	public static WDObjet nation() { return WDObjet.valeurDe((long) WDChaineMultilangue.getLangueCourante()); }

	/** Changes the current language; returns the previous one. */
	public static WDObjet nation(int langue) {
		WDObjet ancienne = nation();
		WDChaineMultilangue.setLangueCourante(langue);
		return ancienne;
	}

	/** The device's language as a language number of the project (3: German, 2: English, as its texts show; 0 otherwise). */
	public static WDObjet sysNation() {
		String l = Locale.getDefault().getLanguage();
		return WDObjet.valeurDe(l.equals("de") ? 3L : l.equals("en") ? 2L : 0L);
	}

	public static WDObjet enModeAndroid() { return WDObjet.valeurDe(true); }
	public static WDObjet enModeiOS() { return WDObjet.valeurDe(false); }
	/** Never: the program runs as installed, not from the development tool. */
	public static WDObjet enModeTest() { return WDObjet.valeurDe(false); }

	/** True on an Android emulator, as its build identity shows. */
	public static WDObjet enModeEmulateurAndroid() {
		String f = String.valueOf(Build.FINGERPRINT), m = String.valueOf(Build.MODEL), p = String.valueOf(Build.PRODUCT);
		return WDObjet.valeurDe(f.startsWith("generic") || f.contains("emulator") || m.contains("Emulator")
			|| m.contains("Android SDK built for") || p.startsWith("sdk") || p.contains("_sdk") || p.contains("emulator"));
	}

	/** Text about the last error not yet cleared: its message and the procedure it happened in. */
	public static WDObjet exceptionInfo(int info) {
		// The info argument is ignored, so every value gives this message text, whereas the real
		// runtime's ExceptionInfo returns a different detail for each constant.
		WDException e = WDException.getDerniere();
		if (e == null) return WDObjet.valeurDe("");
		String proc = e.getProcedure().isEmpty() ? WDCollProcAndroid.getProcedureEnCours() : e.getProcedure();
		return WDObjet.valeurDe(e.getMessage() + (proc.isEmpty() ? "" : " (" + proc + ")"));
	}

	/** Lets time pass: a positive value waits that many hundredths of a second; zero or less only gives way. */
	public static void multitache(WDObjet n) {
		if (n.getLong() <= 0) Thread.yield();
		else WDAPIThread.threadPause(n);
	}

	/** Ends the program: the project's closing code runs and the windows close. */
	public static void finProgramme() {
		WDProjet p = WDProjet.getInstanceProjet();
		if (p != null) p.terminer();
	}
}
