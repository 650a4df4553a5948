// Stand-in runtime: input focus and the pointer position on image controls.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public final class WDAPIDivers {
	private WDAPIDivers() {}

	private static WDObjet saisie;

	/** Input goes back to a control (the rest of the event is skipped by the code itself). */
	public static void repriseSaisie(WDObjet champ) { saisie = champ; }

	/** The control given input last, or null. */
	public static WDChamp getChampEnSaisie() { return saisie instanceof WDChamp ? (WDChamp) saisie : null; }

	/** The last pointer position given to an image control. */
	public static WDEntier4 sourisPosX() { return new WDEntier4(WDChampImage.getSourisX()); }
	public static WDEntier4 sourisPosY() { return new WDEntier4(WDChampImage.getSourisY()); }
}
