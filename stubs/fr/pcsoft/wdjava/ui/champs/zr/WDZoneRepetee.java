// Stand-in runtime: a looper: rows with one cell per attribute and per looper control.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;

public class WDZoneRepetee extends WDChampLignes {
	public void ajouterAttributZR(WDAttributZR a) { ajouterModele(a.getNom(), a); }
	public void ajouterChamp(String nom, WDChamp c) { ajouterModele(nom, c); }
	/** Attributes for the looper controls' values: each control already has its cell in a row. */
	public void creerAttributAuto() {}
}
