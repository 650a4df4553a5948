// Stand-in runtime: a button; a tap runs clicSurBoutonGauche when the click listener is on.
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp {
	public void clicSurBoutonGauche() {}

	/** A person taps the button (it must be shown and active). */
	@Override public boolean cliquer() {
		verifierAccessible(true);
		return declencher("clic", this::clicSurBoutonGauche);
	}

	/** The value of a button is its caption. */
	@Override public Object getValeur() { return getLibelle(); }

	@Override protected String texteValeur() { return null; }
}
