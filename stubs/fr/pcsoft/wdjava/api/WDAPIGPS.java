// Stand-in runtime: following the device position; positions come from the device stand-in (WDAppareil.position).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;

public final class WDAPIGPS {
	private WDAPIGPS() {}

	/** Provider method and options: the stand-in has a single source of positions, so they change nothing. */
	public static void gpsInitParametre(int methode, int options) {}

	/** Each position the device reports is handed to the procedure (the interval is the device's business). */
	public static void gpsSuitDeplacement(WDObjet procedure, WDObjet intervalle) {
		WDAppareil.suivisPosition.put("gps", procedure.getString());
	}

	public static void gpsTermine() {
		WDAppareil.suivisPosition.remove("gps");
	}
}
