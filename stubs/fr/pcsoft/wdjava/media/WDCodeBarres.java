// Stand-in runtime: a barcode read by the camera: its content (PROP_CONTENU).
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDCodeBarres extends WDObjet {
	private final String contenu;

	public WDCodeBarres(String contenu) {
		this.contenu = contenu == null ? "" : contenu;
	}

	@Override public Object getValeur() { return contenu; }

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_CONTENU) return valeurDe(contenu);
		return super.getProp(p);
	}
}
