// Stand-in runtime: a real (floating point) variable.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet {
	private double valeur;

	@Override public Object getValeur() { return Double.valueOf(valeur); }
	@Override public void setValeur(WDObjet v) { valeur = v.getDouble(); }
}
