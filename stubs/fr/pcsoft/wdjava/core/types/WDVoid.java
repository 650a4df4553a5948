// Stand-in runtime: the result of a procedure that returns nothing.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDVoid extends WDObjet {
	private final String procedure;

	public WDVoid(String procedure) { this.procedure = procedure; }

	@Override public Object getValeur() { return null; }
	@Override public String toString() { return "void " + procedure; }
}
