// Stand-in runtime: a traversal of a cursor-backed collection; nothing walks it, so only its arguments are checked.
package fr.pcsoft.wdjava.core.parcours.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorBackedCollection;

public class CollectionParcours implements IWDParcours
{
	public CollectionParcours( CursorBackedCollection<?, ?> collection, WDObjet expression, WDObjet premier, WDObjet dernier, boolean inverse,
			boolean filtre )
	{
		if( expression != null || premier != null || dernier != null || filtre )
			throw new IllegalArgumentException( "filtered or bounded traversal of a collection" );
	}
}
