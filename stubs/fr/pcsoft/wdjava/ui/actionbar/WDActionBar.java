// Stand-in runtime: the action bar of a window (only its name matters on the plain screen).
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDActionBar extends WDChamp {
	@Override protected String texteValeur() { return null; }
}
