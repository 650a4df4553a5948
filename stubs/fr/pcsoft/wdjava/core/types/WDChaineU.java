// Stand-in runtime: a (Unicode) text variable.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineU extends WDObjet {
	protected String valeur = "";

	public WDChaineU() {}
	public WDChaineU(String v) { valeur = v == null ? "" : v; }

	@Override public Object getValeur() { return valeur; }
	@Override public String getString() { return valeur; }
	@Override public void setValeur(WDObjet v) { valeur = v.getString(); }
}
