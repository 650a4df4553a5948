// Stand-in runtime: a 4-byte integer variable.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet {
	private int valeur;

	public WDEntier4() {}
	public WDEntier4(int v) { valeur = v; }

	@Override public Object getValeur() { return Long.valueOf(valeur); }
	@Override public void setValeur(WDObjet v) { valeur = (int) v.getLong(); }
}
