// Stand-in runtime: the control showing an internal window (its source, PROP_FENETRESOURCE).
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampFenetreInterne extends WDChamp {
	private String sourceInitiale = "";
	private String source = "";
	private WDFenetreInterne chargee;

	/** The internal window shown when the window opens ("" : none). */
	public void setFenetreInterne(String nom) { sourceInitiale = nom == null ? "" : nom; }

	protected boolean isBalayageVertical() { return false; }

	public WDFenetreInterne getFenetreInterneChargee() { return chargee; }

	/** Loads the initial source when the window opens. */
	public void chargerSourceInitiale() {
		source = "";
		chargee = null;
		if (!sourceInitiale.isEmpty()) changerSource(sourceInitiale);
	}

	/** Shows another internal window (registered in the project under that name) and runs its init. */
	public void changerSource(String nom) {
		WDProjet p = WDProjet.getInstanceProjet();
		WDFenetreInterne fi = p == null ? null : p.getFenetreInterne(nom);
		if (fi == null) throw new WDException("The internal window " + nom + " does not exist");
		if (chargee != null) chargee.decharger();
		chargee = fi;
		source = p.getNomFenetreInterne(nom);
		fi.charger(this);
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_FENETRESOURCE) return valeurDe(source);
		return super.getProp(p);
	}

	@Override public void setProp(EWDPropriete p, WDObjet v) {
		if (p == EWDPropriete.PROP_FENETRESOURCE) changerSource(v.getString());
		else super.setProp(p, v);
	}

	@Override public void remplirDepuisFichier() { if (chargee != null) chargee.remplirDepuisFichier(); }

	@Override protected String texteValeur() { return null; }

	@Override public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append(getNom()).append(" [").append(source).append("]\n");
		if (chargee != null) for (WDChamp c : chargee.getChamps()) if (c.isAffiche()) c.decrire(sb, retrait + "  ");
	}
}
