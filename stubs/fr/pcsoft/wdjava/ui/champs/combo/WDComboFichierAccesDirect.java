// Stand-in runtime: a combo bound to a data file: a row per record (shown item, returned item).
// Its value is the returned item of the selected row (or the row number).
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;

public class WDComboFichierAccesDirect extends WDChampLignes {
	private final WDChamp affiche = new WDChamp() {}, retourne = new WDChamp() {};
	private String fichier, cleParcours, rubriqueAffichee, rubriqueRetournee;
	private boolean retourneValeur;

	public WDComboFichierAccesDirect() {
		affiche.setNom("affiche");
		retourne.setNom("valeur");
		ajouterModele("affiche", affiche);
		ajouterModele("valeur", retourne);
	}

	public void setSourceRemplissage(String fichier, String cleParcours, String rubriqueAffichee, String rubriqueRetournee, boolean b, String c) {
		this.fichier = fichier;
		this.cleParcours = cleParcours;
		this.rubriqueAffichee = rubriqueAffichee;
		this.rubriqueRetournee = rubriqueRetournee;
	}

	public void setContenuInitial(String s) {}
	public void setRetourneValeurProgrammation(boolean b) { retourneValeur = b; }

	@Override public void remplirDepuisFichier() {
		if (fichier == null || fichier.isEmpty()) return;
		Object valeur = getValeur();
		supprimerTout();
		WDTableFichierAccesDirect.parcourir(fichier, cleParcours, f -> {
			int n = ajouterLigne();
			getLigne(n).get("affiche").setValeur(valeurDe(f.getRubriqueSansCasseNiAccent(rubriqueAffichee).getValeur()));
			getLigne(n).get("valeur").setValeur(valeurDe(f.getRubriqueSansCasseNiAccent(rubriqueRetournee).getValeur()));
		});
		if (retourneValeur && valeur != null) setValeur(valeurDe(valeur));
	}

	/** The returned item of the selected row (or the selected row number). */
	@Override public Object getValeur() {
		if (!retourneValeur) return super.getValeur();
		int s = getSelection();
		return s < 1 ? null : getLigne(s).get("valeur").getValeur();
	}

	/** Selects the row whose returned item (or number) is the value. */
	@Override public void setValeur(WDObjet v) {
		if (!retourneValeur) { super.setValeur(v); return; }
		setSelection(chercher(retourne, v.getString()));
	}

	@Override protected String texteValeur() {
		int s = getSelection();
		return s < 1 ? "" : getLigne(s).get("affiche").getString();
	}
}
