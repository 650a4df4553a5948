// Stand-in runtime: a geographic position (latitude and longitude in degrees).
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDGeoPosition extends WDObjet {
	private double latitude, longitude;

	public WDGeoPosition() {}

	public WDGeoPosition(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/** A position has no simple value; it is read through its properties. */
	@Override public Object getValeur() { return null; }

	/** Copies the other position's coordinates. */
	@Override public void setValeur(WDObjet v) {
		latitude = v.getProp(EWDPropriete.PROP_LATITUDE).getDouble();
		longitude = v.getProp(EWDPropriete.PROP_LONGITUDE).getDouble();
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_LATITUDE) return valeurDe(latitude);
		if (p == EWDPropriete.PROP_LONGITUDE) return valeurDe(longitude);
		return super.getProp(p);
	}

	@Override public void setProp(EWDPropriete p, WDObjet v) {
		if (p == EWDPropriete.PROP_LATITUDE) latitude = v.getDouble();
		else if (p == EWDPropriete.PROP_LONGITUDE) longitude = v.getDouble();
		else super.setProp(p, v);
	}
}
