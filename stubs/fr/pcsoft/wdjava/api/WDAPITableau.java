// Stand-in runtime: array functions (indexes are 1-based).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import static fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple.tableau;

public final class WDAPITableau {
	private WDAPITableau() {}

	/** Adds an empty element; returns its index. */
	public static WDObjet tableauAjoute(WDObjet t) { return WDObjet.valeurDe((long) tableau(t).ajouter()); }

	/** Adds an element holding the value; returns its index. */
	public static WDObjet tableauAjouteLigne(WDObjet t, WDObjet valeur) { return WDObjet.valeurDe((long) tableau(t).ajouterLigne(valeur)); }

	/** Index of the first element equal to the value ({value}) or whose member equals it ({member name, value}); -1 when none. */
	public static WDObjet tableauCherche(WDObjet t, int mode, WDObjet[] critere) { return WDObjet.valeurDe((long) tableau(t).chercher(critere)); }

	public static void tableauSupprime(WDObjet t, WDObjet indice) { tableau(t).supprimer(indice.getInt()); }

	public static void tableauSupprimeTout(WDObjet t) { tableau(t).supprimerTout(); }
}
