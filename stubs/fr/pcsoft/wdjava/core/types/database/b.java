// Stand-in runtime: a field of a data file's current record (read and written in the record buffer).
package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.db;

public class b extends WDObjet {
	private final db fichier;
	private final int indice;

	public b(db fichier, int indice) {
		this.fichier = fichier;
		this.indice = indice;
	}

	@Override public Object getValeur() { return fichier.valeur(indice); }

	@Override public void setValeur(WDObjet v) { fichier.affecter(indice, v); }
}
