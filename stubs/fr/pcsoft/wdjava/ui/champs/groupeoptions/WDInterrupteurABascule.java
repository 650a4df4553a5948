// Stand-in runtime: an on/off switch; its value is 1 or 0, a tap flips it and runs modification.
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDInterrupteurABascule extends WDChamp {
	private String libelleOn = "", valeurOn = "1", libelleOff = "", valeurOff = "0";

	public void setOptionOnOff(String libelleOn, String valeurOn, String libelleOff, String valeurOff) {
		this.libelleOn = libelleOn;
		this.valeurOn = valeurOn;
		this.libelleOff = libelleOff;
		this.valeurOff = valeurOff;
	}

	@Override protected Object convertir(Object v) { return nombreSaisi(v); }

	/** A person flips the switch. */
	@Override public boolean cliquer() { return taper(getLong() == 1 ? "0" : "1"); }

	@Override protected String texteValeur() {
		String l = getString().equals(valeurOn) ? libelleOn : getString().equals(valeurOff) ? libelleOff : "";
		return getString() + (l.isEmpty() ? "" : " (" + l + ")");
	}
}
