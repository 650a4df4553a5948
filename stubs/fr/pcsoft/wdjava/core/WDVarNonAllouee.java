// Stand-in runtime: the value of an object variable that holds no object yet.
package fr.pcsoft.wdjava.core;

public final class WDVarNonAllouee extends WDObjet {
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {}

	@Override public Object getValeur() { return null; }
}
