// Stand-in runtime: a list of values given at once (the components of a composite key value).
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDSerie extends WDObjet {
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements) { this.elements = elements.clone(); }

	public WDObjet[] getElements() { return elements.clone(); }

	@Override public Object getValeur() { return elements.clone(); }
}
