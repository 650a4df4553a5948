// Stand-in runtime: input focus and the pointer position on image controls.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public final class WDAPIDivers {
	private WDAPIDivers() {}

	/** Input goes back to a control: the plain screen has no focus to move (the rest of the event is skipped by the code itself). */
	public static void repriseSaisie(WDObjet champ) {}

	/** The last pointer position given to an image control. */
	public static WDEntier4 sourisPosX() { return new WDEntier4(WDChampImage.getSourisX()); }
	public static WDEntier4 sourisPosY() { return new WDEntier4(WDChampImage.getSourisY()); }
}
