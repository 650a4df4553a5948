// Stand-in runtime: a table filled by code; its rows hold one cell per column.
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;

public class WDTable extends WDChampLignes {
	public void ajouterColonne(String nom, WDChamp colonne) { ajouterModele(nom, colonne); }

	protected int getIdEnteteAt(int ligne, int colonne) { return 0; }
	protected String getLibelleEnteteFromId(int id) { return null; }
}
