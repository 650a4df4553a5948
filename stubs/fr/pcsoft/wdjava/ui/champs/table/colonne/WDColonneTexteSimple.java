// Stand-in runtime: a text column of a table; its value is the cell of the selected row.
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDColonneTexteSimple extends WDChamp {
	/** Hook: initialisers of the column's edit part. */
	protected void initChampAssocie() {}

	@Override public String getLibelle() { return getTitre(); }
}
