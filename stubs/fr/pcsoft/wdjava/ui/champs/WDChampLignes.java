// Stand-in runtime: a control made of rows (table, looper, combo). Each row keeps one cell per
// column, attribute or looper control; the selected row is the current row of those controls.
package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public abstract class WDChampLignes extends WDChamp {
	private final Map<String, WDChamp> colonnes = new LinkedHashMap<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private int selection = -1;

	/** One row: a cell per column, and its own colours. */
	public static final class Ligne extends WDObjet {
		private final Map<String, Cellule> cellules = new LinkedHashMap<>();
		private int couleur = -1, couleurFond = -1;

		@Override public Object getValeur() {
			StringBuilder sb = new StringBuilder();
			for (Cellule c : cellules.values()) sb.append(sb.length() == 0 ? "" : "\t").append(c.getString());
			return sb.toString();
		}
		@Override public WDObjet get(String nom) {
			Cellule c = cellules.get(nom.toLowerCase(Locale.ROOT));
			if (c == null) throw new WDException("The row has no column " + nom);
			return c;
		}
		@Override public WDObjet get(int i) {
			if (i < 1 || i > cellules.size()) throw new WDException("The row has no column " + i);
			return new ArrayList<>(cellules.values()).get(i - 1);
		}
		@Override public WDObjet getProp(EWDPropriete p) {
			if (p == EWDPropriete.PROP_COULEUR) return valeurDe(couleur);
			if (p == EWDPropriete.PROP_COULEURFOND) return valeurDe(couleurFond);
			return super.getProp(p);
		}
		@Override public void setProp(EWDPropriete p, WDObjet v) {
			if (p == EWDPropriete.PROP_COULEUR) couleur = v.getInt();
			else if (p == EWDPropriete.PROP_COULEURFOND) couleurFond = v.getInt();
			else super.setProp(p, v);
		}
	}

	/** One cell: the value of a column in a row, typed like its column, with its own state. */
	public static final class Cellule extends WDObjet {
		private final WDChamp modele;
		private Object valeur;
		private int etat, couleur = -1, couleurFond = -1;

		Cellule(WDChamp modele) {
			this.modele = modele;
			valeur = modele.convertir(modele.getValeurPropre());
			etat = modele.getEtatPropre();
		}
		@Override public Object getValeur() { return valeur; }
		@Override public void setValeur(WDObjet v) { affecter(modele.convertir(v == null ? null : v.getValeur())); }
		void affecter(Object v) { valeur = v; }
		public int getEtat() { return etat; }
		@Override public WDObjet getProp(EWDPropriete p) {
			switch (p) {
				case PROP_ETAT: return valeurDe(etat);
				case PROP_COULEUR: return valeurDe(couleur);
				case PROP_COULEURFOND: return valeurDe(couleurFond);
				case PROP_LIBELLE: return valeurDe(modele.getLibelle());
				default: return super.getProp(p);
			}
		}
		@Override public void setProp(EWDPropriete p, WDObjet v) {
			switch (p) {
				case PROP_ETAT: etat = v.getInt(); break;
				case PROP_COULEUR: couleur = v.getInt(); break;
				case PROP_COULEURFOND: couleurFond = v.getInt(); break;
				default: super.setProp(p, v);
			}
		}
	}

	// ---- structure -----------------------------------------------------------------------

	/** A column, an attribute or a looper control: each row gets a cell for it. */
	protected void ajouterModele(String nom, WDChamp c) {
		colonnes.put(nom.toLowerCase(Locale.ROOT), c);
		c.rattacherLignes(this);
		c.setNom(c.getNom().isEmpty() ? nom : c.getNom());
	}

	public WDChamp getColonne(String nom) { return colonnes.get(nom.toLowerCase(Locale.ROOT)); }
	public List<WDChamp> getColonnes() { return new ArrayList<>(colonnes.values()); }

	// ---- rows ----------------------------------------------------------------------------

	/** Adds a row with each column's initial value; returns its number (1-based). */
	public int ajouterLigne() {
		Ligne l = new Ligne();
		for (Map.Entry<String, WDChamp> e : colonnes.entrySet()) l.cellules.put(e.getKey(), new Cellule(e.getValue()));
		lignes.add(l);
		return lignes.size();
	}

	public void supprimerLigne(int i) {
		verifierLigne(i);
		lignes.remove(i - 1);
		if (selection == i) selection = -1;
		else if (selection > i) selection--;
	}

	public void supprimerTout() {
		lignes.clear();
		selection = -1;
	}

	public int getOccurrence() { return lignes.size(); }
	/** The selected row, or -1. */
	public int getSelection() { return selection; }
	/** Selects a row by code (no event); -1 or 0 clears the selection. */
	public void setSelection(int i) {
		if (i > 0) verifierLigne(i);
		selection = i > 0 ? i : -1;
	}

	private void verifierLigne(int i) {
		if (i < 1 || i > lignes.size()) throw new WDException(getNom() + ": row " + i + " does not exist (" + lignes.size() + " rows)");
	}

	public Ligne getLigne(int i) {
		verifierLigne(i);
		return lignes.get(i - 1);
	}

	/** The first row whose cell of the column equals the value, or -1. */
	public int chercher(WDChamp colonne, String valeur) {
		String cle = cleDe(colonne);
		for (int i = 0; i < lignes.size(); i++)
			if (lignes.get(i).cellules.get(cle).getString().equals(valeur)) return i + 1;
		return -1;
	}

	private String cleDe(WDChamp c) {
		for (Map.Entry<String, WDChamp> e : colonnes.entrySet()) if (e.getValue() == c) return e.getKey();
		throw new WDException(c.getNom() + " is not a column of " + getNom());
	}

	/** The cell of a column in the current (selected) row, or null when no row is selected. */
	Cellule celluleCourante(WDChamp colonne) {
		if (selection < 1 || selection > lignes.size()) return null;
		return lignes.get(selection - 1).cellules.get(cleDe(colonne));
	}

	/** Element access: row i. */
	@Override public WDObjet get(int i) { return getLigne(i); }

	/** The value of a table or looper is its selected row. */
	@Override public Object getValeur() { return (long) selection; }
	@Override public void setValeur(WDObjet v) { setSelection(v.getInt()); }

	// ---- the person ----------------------------------------------------------------------

	/** A person selects a row (the selection event runs when its listener is on). */
	public boolean selectionner(int ligne) {
		verifierAccessible(false);
		verifierLigne(ligne);
		selection = ligne;
		return declencher("selection", this::selectionLigne);
	}

	/** Row selected by the person (hook). */
	public void selectionLigne() {}

	// ---- screen print --------------------------------------------------------------------

	@Override protected String texteValeur() { return null; }

	@Override public void decrire(StringBuilder sb, String retrait) {
		super.decrire(sb, retrait);
		for (int i = 0; i < lignes.size(); i++) {
			sb.append(retrait).append(i + 1 == selection ? "  > " : "    ").append(i + 1).append(':');
			for (Map.Entry<String, Cellule> e : lignes.get(i).cellules.entrySet()) {
				WDChamp c = colonnes.get(e.getKey());
				if (!c.isVisible() || c.texteValeur() == null) continue;
				sb.append(' ').append(c.getNom()).append('=').append(e.getValue().getString());
				if (e.getValue().getEtat() == ETAT_GRISE) sb.append("(greyed)");
			}
			sb.append('\n');
		}
	}
}
