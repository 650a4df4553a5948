// Stand-in runtime: table functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

public final class WDAPITable {
	private WDAPITable() {}

	/** Adds an empty row; returns its number. */
	public static WDObjet tableAjouteLigne(WDTable t) { return WDObjet.valeurDe(t.ajouterLigne()); }
	public static WDObjet tableOccurrence(WDTable t) { return WDObjet.valeurDe(t.getOccurrence()); }
	/** The selected row, or -1. */
	public static WDObjet tableSelect(WDTable t) { return WDObjet.valeurDe(t.getSelection()); }
	public static void tableSupprimeTout(WDTable t) { t.supprimerTout(); }
}
