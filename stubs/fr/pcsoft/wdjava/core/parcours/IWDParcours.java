// Stand-in runtime: a traversal (FOR EACH) of the elements of a collection.
package fr.pcsoft.wdjava.core.parcours;

public interface IWDParcours
{
}
