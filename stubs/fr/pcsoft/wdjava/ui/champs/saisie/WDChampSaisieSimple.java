// Stand-in runtime: an edit control (text, numeric or currency input).
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisieSimple extends WDChamp {
	public int getModeSaisieAssistee() { return 0; }
}
