// Stand-in runtime: the name of a key (or field) of a data file, resolved against the file it is used with.
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

public class eb extends WDObjet {
	public final String nom;

	public eb(String nom) { this.nom = nom; }

	@Override public Object getValeur() { return nom; }
}
