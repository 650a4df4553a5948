// Stand-in runtime: looper functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public final class WDAPIZoneRepetee {
	private WDAPIZoneRepetee() {}

	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee z) { return WDObjet.valeurDe(z.ajouterLigne()); }
	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee z) { return WDObjet.valeurDe(z.getOccurrence()); }
	/** The selected row, or -1. */
	public static WDObjet zoneRepeteeSelect(WDZoneRepetee z) { return WDObjet.valeurDe(z.getSelection()); }
	public static void zoneRepeteeSupprime(WDZoneRepetee z, int ligne) { z.supprimerLigne(ligne); }
	public static void zoneRepeteeSupprimeTout(WDZoneRepetee z) { z.supprimerTout(); }

	/** The first row whose attribute equals the value (option 1: exact search), or -1. */
	public static WDObjet zoneRepeteeCherche(WDAttributZR attribut, String valeur, int option) {
		if (!(attribut.getParentChamp() instanceof WDChampLignes)) throw new WDException(attribut.getNom() + " is not in a looper");
		// The option is ignored, so exact and non-exact searches give the same row here, unlike
		// the real runtime's search.
		return WDObjet.valeurDe(((WDChampLignes) attribut.getParentChamp()).chercher(attribut, valeur));
	}
}
