// Stand-in runtime: geographic computations.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIGeo {
	private WDAPIGeo() {}

	/** Mean earth radius in metres. */
	private static final double RAYON_TERRE = 6371008.8;

	/** Great-circle distance in metres between two positions (haversine); the option is not used. */
	public static WDObjet geoDistance(WDObjet a, WDObjet b, int option) {
		double la1 = Math.toRadians(a.getProp(EWDPropriete.PROP_LATITUDE).getDouble());
		double la2 = Math.toRadians(b.getProp(EWDPropriete.PROP_LATITUDE).getDouble());
		double dLa = la2 - la1;
		double dLo = Math.toRadians(b.getProp(EWDPropriete.PROP_LONGITUDE).getDouble() - a.getProp(EWDPropriete.PROP_LONGITUDE).getDouble());
		double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
		return WDObjet.valeurDe(2 * RAYON_TERRE * Math.asin(Math.min(1, Math.sqrt(h))));
	}
}
