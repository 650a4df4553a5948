// Stand-in runtime: a boolean variable.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet {
	private boolean valeur;

	public WDBooleen() {}
	public WDBooleen(boolean v) { valeur = v; }

	@Override public Object getValeur() { return Boolean.valueOf(valeur); }
	@Override public void setValeur(WDObjet v) { valeur = v.getBoolean(); }
}
