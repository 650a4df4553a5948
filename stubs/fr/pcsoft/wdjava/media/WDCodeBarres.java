// Stand-in runtime: a barcode read by the camera: its content (PROP_CONTENU) and its type.
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDCodeBarres extends WDObjet {
	private final String contenu;
	private final int type;

	public WDCodeBarres(String contenu, int type) {
		this.contenu = contenu == null ? "" : contenu;
		this.type = type;
	}

	@Override public Object getValeur() { return contenu; }

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_CONTENU) return valeurDe(contenu);
		if (p == EWDPropriete.PROP_TYPE) return valeurDe(type);
		return super.getProp(p);
	}
}
