// Stand-in runtime: traversal of the elements of a cursor-backed collection, forwards or backwards.
package fr.pcsoft.wdjava.core.parcours.collection;

import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorBackedCollection;

public class CollectionParcours implements IWDParcours
{
	private final List<? extends WDObjet> elements;
	private final boolean inverse;
	private int pos;

	public CollectionParcours( CursorBackedCollection<?, ?> collection, WDObjet expression, WDObjet premier, WDObjet dernier, boolean inverse,
			boolean filtre )
	{
		if( expression != null || premier != null || dernier != null || filtre )
			throw new IllegalArgumentException( "filtered or bounded traversal of a collection" );
		elements = collection.getElements();
		this.inverse = inverse;
		pos = inverse ? elements.size() : -1;
	}

	@Override
	public boolean suivant()
	{
		pos += inverse ? -1 : 1;
		return pos >= 0 && pos < elements.size();
	}

	@Override
	public WDObjet getElementCourant()
	{
		return elements.get( pos );
	}
}
