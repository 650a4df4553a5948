// Stand-in runtime: a looper attribute: a hidden value in each row.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAttributZR extends WDChamp {
	public WDAttributZR() { setVisible(false); }

	/** The property of a looper control the attribute stands for (only the value is used). */
	public void setProprieteAssocie(EWDPropriete p) {}
}
