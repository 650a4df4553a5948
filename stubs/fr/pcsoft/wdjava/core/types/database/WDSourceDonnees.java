// Stand-in runtime: a data source, the rows a query returned, read one at a time.
package fr.pcsoft.wdjava.core.types.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDAnalyseHF;

public class WDSourceDonnees extends WDObjet {
	private String nom = "";
	/** The index of each column by its name without case or accents (the first of equal names). */
	private final Map<String, Integer> colonnes = new HashMap<>();
	private List<Object[]> lignes = new ArrayList<>();
	private int ligne = -1;

	public WDSourceDonnees() {}

	public void setNomSource(String nom) { this.nom = nom; }

	@Override public Object getValeur() { return nom; }

	/** Takes the result of a query (current row: the first). */
	public void remplir(List<String> noms, List<Object[]> rows) {
		colonnes.clear();
		for (int i = 0; i < noms.size(); i++) colonnes.putIfAbsent(WDAnalyseHF.normalise(noms.get(i)), i);
		lignes = rows;
		ligne = 0;
	}

	/** Forgets the rows. */
	public void liberer() {
		colonnes.clear();
		lignes = new ArrayList<>();
		ligne = -1;
	}

	public boolean lire(int i) {
		ligne = Math.max(-1, Math.min(i, lignes.size()));
		return !enDehors();
	}
	public int ligne() { return ligne; }
	public boolean enDehors() { return ligne < 0 || ligne >= lignes.size(); }

	/** The index of a column (without case or accents), -1 when there is none. */
	public int colonne(String nom) {
		return WDAnalyseHF.indice(colonnes, nom);
	}

	/** The value of a column in the current row. */
	public Object valeur(int i) {
		if (enDehors()) throw WDAPIHF.erreur("The data source " + nom + " has no current row");
		return lignes.get(ligne)[i];
	}

	@Override public WDObjet get(String nomColonne) {
		int i = colonne(nomColonne);
		if (i < 0) throw WDAPIHF.erreur("The data source " + nom + " has no column " + nomColonne);
		return valeurDe(valeur(i));
	}
}
