// Stand-in runtime: math functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIMath {
	private WDAPIMath() {}

	public static WDObjet ouExclusifBinaire(int a, int b) { return WDObjet.valeurDe((long) (a ^ b)); }

	/** The integer part (towards zero). */
	public static WDObjet partieEntiere(WDObjet n) {
		double d = n.getDouble();
		return Math.abs(d) < 9e18 ? WDObjet.valeurDe(n.getLong()) : WDObjet.valeurDe(d < 0 ? Math.ceil(d) : Math.floor(d));
	}
}
