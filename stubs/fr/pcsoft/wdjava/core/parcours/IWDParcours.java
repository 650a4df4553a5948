// Stand-in runtime: a traversal (FOR EACH) of the elements of a collection.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDParcours
{
	/** Moves to the next element; false when there is none. */
	boolean suivant();

	WDObjet getElementCourant();
}
