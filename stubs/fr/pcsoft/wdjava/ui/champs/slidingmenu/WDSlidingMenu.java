// Stand-in runtime: a sliding panel of a window showing an internal window; hidden until shown.
package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDSlidingMenu extends WDChamp {
	private String source = "";
	private int cote;
	private WDFenetreInterne chargee;

	public WDSlidingMenu() { setVisible(false); }

	public void setFenetreInterne(String nom) { source = nom == null ? "" : nom; }
	/** Width, swipe, and side (0 left, 1 right). */
	public void setParamSlidingMenu(int largeur, boolean balayage, int cote) { this.cote = cote; }
	public int getCote() { return cote; }
	public WDFenetreInterne getFenetreInterneChargee() { return chargee; }

	/** Loads its internal window when the window opens. */
	public void chargerFenetreInterne() {
		setVisible(false);
		chargee = null;
		if (source.isEmpty()) return;
		WDProjet p = WDProjet.getInstanceProjet();
		chargee = p == null ? null : p.getFenetreInterne(source);
		if (chargee == null) throw new WDException("The internal window " + source + " does not exist");
		chargee.charger(this);
	}

	/** Shows or hides the panel; the internal window gets the focus when shown. */
	public void afficher(boolean b) {
		setVisible(b);
		if (b && chargee != null) chargee.priseDeFocus();
	}

	/** A person swipes the panel open. */
	@Override public boolean cliquer() {
		if (getFenetreHote() == null || !getFenetreHote().isEnPremierPlan()) throw new IllegalStateException(getNom() + " is not on the screen");
		afficher(true);
		return true;
	}

	@Override protected String texteValeur() { return null; }

	@Override public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append(cote == 0 ? "left" : "right").append(" panel [").append(source).append("]\n");
		if (chargee != null) for (WDChamp c : chargee.getChamps()) if (c.isAffiche()) c.decrire(sb, retrait + "  ");
	}
}
