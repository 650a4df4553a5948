// Stand-in runtime: an 8-byte integer variable.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDObjet {
	private long valeur;

	public WDEntier8() {}
	public WDEntier8(long v) { valeur = v; }

	@Override public Object getValeur() { return Long.valueOf(valeur); }
	@Override public void setValeur(WDObjet v) { valeur = v.getLong(); }
}
