// Stand-in runtime: an edit control (text, numeric or currency input).
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisieSimple extends WDChamp {
	public int getModeSaisieAssistee() { return 0; }

	private boolean motDePasse;

	/** A password input shows stars on the screen. */
	@Override public void setMotDePasse(boolean b) { motDePasse = b; }
	@Override protected String texteValeur() { String s = getString(); return motDePasse ? s.replaceAll(".", "*") : s; }
}
