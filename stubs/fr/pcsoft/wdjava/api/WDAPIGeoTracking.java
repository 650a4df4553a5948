// Stand-in runtime: geo tracking; positions come from the device stand-in (WDAppareil.position).
package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDAPIGeoTracking {
	private WDAPIGeoTracking() {}

	private static String procedure;

	/** The procedure that receives each tracked position. */
	public static void geoSuiviProcedure(WDObjet p) {
		procedure = p.getString();
	}

	/** Starts tracking; the validation procedure then learns the result (true, "") as the device answers. */
	public static void geoSuiviActive(WDObjet validation) {
		if (procedure == null) throw new IllegalStateException("geoSuiviActive before geoSuiviProcedure");
		WDAppareil.suivisPosition.put("geo", procedure);
		final String v = validation.getString();
		new Handler(Looper.getMainLooper()).post(() -> WDProjet.appelerProcedure(v, WDObjet.valeurDe(true), WDObjet.valeurDe("")));
	}

	public static void geoSuiviDesactive() {
		WDAppareil.suivisPosition.remove("geo");
	}
}
