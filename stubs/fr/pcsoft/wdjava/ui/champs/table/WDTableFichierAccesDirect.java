// Stand-in runtime: a table bound to a data file: when its window shows it, it reads the file
// along the browse key (through WDAPIHF) and makes a row per record from the columns' bound items.
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDTableFichierAccesDirect extends WDTable {
	private String fichier, cleParcours;

	public void setSourceRemplissage(String fichier, String cleParcours, String a, boolean b, String c, boolean d) {
		this.fichier = fichier;
		this.cleParcours = cleParcours;
	}

	@Override public void remplirDepuisFichier() {
		if (fichier == null || fichier.isEmpty()) return;
		int selection = getSelection();
		supprimerTout();
		parcourir(fichier, cleParcours, f -> {
			int n = ajouterLigne();
			for (WDChamp c : getColonnes()) {
				String[] l = c.getLiaisonFichier();
				if (l != null && l[0].equalsIgnoreCase(fichier))
					getLigne(n).get(c.getNom()).setValeur(valeurDe(f.getRubriqueSansCasseNiAccent(l[1]).getValeur()));
			}
		});
		if (selection > 0 && selection <= getOccurrence()) setSelection(selection);
	}

	/** Reads every record of a file along a key, keeping the file's own position. */
	public static void parcourir(String fichier, String cle, java.util.function.Consumer<db> ligne) {
		db f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		eb k = WDAPIHF.getRubriqueSansCasseNiAccent(cle);
		WDObjet position = WDAPIHF.hSauvePosition(f);
		try {
			WDAPIHF.hLitPremier(f, k);
			while (!WDAPIHF.hEnDehors(f).getBoolean()) {
				ligne.accept(f);
				WDAPIHF.hLitSuivant(f, k);
			}
		} finally {
			WDAPIHF.hRetourPosition(position.getInt());
		}
	}
}
