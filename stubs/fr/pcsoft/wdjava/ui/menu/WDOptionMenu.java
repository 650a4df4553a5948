// Stand-in runtime: a menu option; choosing it runs selectionOptionMenu when its listener is on.
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDOptionMenu extends WDChamp {
	public WDOptionMenu(boolean reduit, boolean actif) {}

	public void setConteneurMenu(WDMenuPrincipal m) { rattacher(m); }

	public void selectionOptionMenu() {}

	/** A person chooses the option. */
	@Override public boolean cliquer() {
		verifierAccessible(false);
		if (getEtat() != ETAT_ACTIF) throw new IllegalStateException(getNom() + " is greyed");
		return declencher("selectionMenu", this::selectionOptionMenu);
	}

	@Override protected String texteValeur() { return null; }
}
