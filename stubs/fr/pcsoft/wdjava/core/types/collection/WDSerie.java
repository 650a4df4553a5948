// Stand-in runtime: a list of values given at once (the components of a composite key value).
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDSerie extends WDObjet {
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements) { this.elements = elements.clone(); }

	public WDObjet[] getElements() { return elements.clone(); }
	public int getNbElements() { return elements.length; }

	@Override public Object getValeur() { return elements.clone(); }
	@Override public String getString() {
		StringBuilder sb = new StringBuilder();
		for (WDObjet e : elements) sb.append(e.getString());
		return sb.toString();
	}
	/** The 1-based component. */
	@Override public WDObjet get(int i) {
		if (i < 1 || i > elements.length) throw new fr.pcsoft.wdjava.core.erreur.WDException("Index " + i + " out of the series (1.." + elements.length + ")");
		return elements[i - 1];
	}
}
