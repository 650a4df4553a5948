// Stand-in runtime: reaches a control or a file item by a name built at run time:
// "CONTROL", "WINDOW.CONTROL", "WINDOW.IWC.CONTROL", "WINDOW.IW_NAME.CONTROL", "File.Field", "File".
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampConteneur;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public final class WDIndirection {
	private WDIndirection() {}

	/** Flags used by the code: 3 a data file, 6 a file item, 4 a control. */
	public static WDObjet get(String nom, int drapeau) {
		String[] parties = nom.trim().split("\\.");
		if (drapeau != 3 && drapeau != 6) {
			WDObjet c = champ(parties);
			if (c != null) return c;
		}
		try {
			db f = WDAPIHF.getFichierSansCasseNiAccent(parties[0]);
			if (parties.length == 1) return f;
			if (parties.length == 2) return f.getRubriqueSansCasseNiAccent(parties[1]);
		} catch (RuntimeException e) {
			if (drapeau == 3 || drapeau == 6) throw e instanceof WDException ? e : new WDException(nom + ": " + e.getMessage(), e);
		}
		WDObjet c = drapeau == 3 || drapeau == 6 ? champ(parties) : null;
		if (c != null) return c;
		throw new WDException("Unknown control or item: " + nom);
	}

	/** The control at the end of the path, starting from a window or from the current window. */
	private static WDChamp champ(String[] parties) {
		WDProjet p = WDProjet.getInstanceProjet();
		if (p == null) return null;
		WDChamp c;
		int i = 0;
		WDFenetre f = p.getFenetre(parties[0]);
		if (f != null) {
			if (!f.isOuverte()) throw new WDException("The window " + f.getNom() + " is not open");
			c = f;
			i = 1;
		} else c = WDContexte.getMaFenetre();
		for (; c != null && i < parties.length; i++) c = enfant(c, parties[i], i == parties.length - 1);
		return c;
	}

	private static WDChamp enfant(WDChamp c, String nom, boolean dernier) {
		if (c instanceof WDChampFenetreInterne) {
			WDFenetreInterne fi = ((WDChampFenetreInterne) c).getFenetreInterneChargee();
			if (fi == null) return null;
			if (fi.getNom().equalsIgnoreCase(nom) && !dernier) return fi;
			return fi.getChamp(nom);
		}
		if (c instanceof WDFenetre) {
			WDChamp e = ((WDFenetre) c).getChamp(nom);
			if (e != null) return e;
			WDFenetreInterne fi = ((WDFenetre) c).chercherFenetreInterne(nom);
			return fi != null ? fi : dernier ? ((WDFenetre) c).chercherChamp(nom) : null;
		}
		return c instanceof WDChampConteneur ? ((WDChampConteneur) c).getChamp(nom) : null;
	}
}
