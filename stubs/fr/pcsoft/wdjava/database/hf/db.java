// Stand-in runtime: a data file of the analysis (or an alias of one): record buffer, position, browse, search, filter, writes.
package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.database.b;

public class db extends WDObjet {
	/** Key components built from the lowest / highest character: no bound on that component. */
	public static final Object MIN = new Object(), MAX = new Object();

	public final String nom;
	public final WDAnalyseHF.Fichier fichier;
	/** Physical table name, data folder ("" : the default one) and connection (null : local). */
	public String table, repertoire = "";
	public WDHF_Connexion connexion;
	private Object[] valeurs;
	private final b[] rubriques;
	private Object id;
	private boolean enDehors = true, trouve;
	private WDAnalyseHF.Cle cleParcours, cleFiltre;
	private List<Object> ids;
	private int indice = -1;
	private Object[] recherche, filtreMin, filtreMax;

	public db(String nom, WDAnalyseHF.Fichier fichier) {
		this.nom = nom;
		this.fichier = fichier;
		this.table = fichier.nom;
		rubriques = new b[fichier.rubriques.size()];
		raz();
	}

	/** An alias: same description, table, folder and connection, its own buffer and position. */
	public db alias(String nomAlias) {
		db a = new db(nomAlias, fichier);
		a.table = table;
		a.repertoire = repertoire;
		a.connexion = connexion;
		return a;
	}

	@Override public Object getValeur() { return nom; }

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_NOMPHYSIQUEDECRIT) return valeurDe(table);
		return super.getProp(p);
	}

	/** A field of the current record. */
	public b getRubriqueSansCasseNiAccent(String nomRubrique) {
		int i = fichier.indice(nomRubrique);
		if (i < 0) throw WDAPIHF.erreur("The data file " + nom + " has no item " + nomRubrique);
		if (rubriques[i] == null) rubriques[i] = new b(this, i);
		return rubriques[i];
	}

	public Object valeur(int i) { return valeurs[i]; }

	public void affecter(int i, Object v) { valeurs[i] = WDAnalyseHF.convertir(fichier.rubriques.get(i), v); }

	/** Switches to a connection (null: the local files) or another table; the position is lost. */
	public void connecter(WDHF_Connexion c) {
		connexion = c;
		ids = null;
		horsFichier();
	}

	public void renommer(String nomPhysique) {
		table = nomPhysique;
		ids = null;
		horsFichier();
	}

	public boolean enDehors() { return enDehors; }
	public boolean trouve() { return trouve; }

	/** A key of the file by name (a plain field reads as a key on that field). */
	public WDAnalyseHF.Cle cle(String nomCle) {
		WDAnalyseHF.Cle c = fichier.cle(nomCle);
		if (c == null) throw WDAPIHF.erreur("The data file " + nom + " has no key " + nomCle);
		return c;
	}

	/** The database holding this file, its table made on first use. */
	public WDBaseHF base() {
		WDBaseHF bd = connexion != null ? connexion.base() : WDBaseHF.BaseLocale.pour(WDAPIHF.repertoire(repertoire));
		bd.assurer(fichier, table, false);
		return bd;
	}

	/** Creates the table if it is missing; verifier: also adds missing fields and keys. */
	public void structure(boolean verifier) {
		base().assurer(fichier, table, verifier);
	}

	public void reindexer() {
		WDBaseHF bd = base();
		if (bd instanceof WDBaseHF.BaseLocale) ((WDBaseHF.BaseLocale) bd).reindexer(table);
	}

	private static String colonnes(WDAnalyseHF.Cle c) {
		StringBuilder s = new StringBuilder();
		if (c != null) for (String n : c.colonnes) s.append(n).append(',');
		return s.toString();
	}

	private Object[] composantes(WDAnalyseHF.Cle c) {
		Object[] k = new Object[c.rubriques.length];
		for (int i = 0; i < k.length; i++) k[i] = valeurs[c.rubriques[i]];
		return k;
	}

	/** Compares key values with a bound (a bound may be shorter, or hold MIN / MAX). */
	private static int comparer(Object[] k, Object[] borne) {
		for (int i = 0; i < borne.length && i < k.length; i++) {
			if (borne[i] == MIN) return 1;
			if (borne[i] == MAX) return -1;
			int c = WDAnalyseHF.comparer(k[i], borne[i]);
			if (c != 0) return c;
		}
		return 0;
	}

	private static boolean meme(WDAnalyseHF.Cle c1, WDAnalyseHF.Cle c2) {
		return c1 == c2 || c1 != null && c2 != null && c1.nom.equals(c2.nom);
	}

	private boolean charger(Object ident) {
		WDBaseHF bd = base();
		List<Object[]> l = bd.lire("SELECT " + String.join(",", fichier.noms) + " FROM " + table + " WHERE " + bd.egalId(), new Object[] { ident }, null);
		if (l.isEmpty()) return false;
		Object[] r = l.get(0);
		for (int i = 0; i < r.length; i++) valeurs[i] = WDAnalyseHF.convertir(fichier.rubriques.get(i), r[i]);
		id = ident;
		enDehors = false;
		return true;
	}

	private void horsFichier() {
		id = null;
		enDehors = true;
		trouve = false;
	}

	/** The identities of the records in key order, inside the filter. */
	private List<Object> ordre(WDAnalyseHF.Cle c) {
		WDBaseHF bd = base();
		int nf = cleFiltre == null ? 0 : cleFiltre.rubriques.length;
		String cf = colonnes(cleFiltre);
		String sql = "SELECT " + cf + bd.colonneId() + " FROM " + table + " ORDER BY " + colonnes(c) + bd.colonneId();
		List<Object> res = new ArrayList<>();
		for (Object[] l : bd.lire(sql, new Object[0], null)) {
			if (nf > 0) {
				Object[] k = Arrays.copyOf(l, nf);
				if (comparer(k, filtreMin) < 0 || comparer(k, filtreMax) > 0) continue;
			}
			res.add(l[nf]);
		}
		return res;
	}

	private WDAnalyseHF.Cle cleDefaut() {
		return cleFiltre != null ? cleFiltre : cleParcours != null ? cleParcours : fichier.cles.isEmpty() ? null : fichier.cles.get(0);
	}

	private void aller(int i, int pas) {
		for (; i >= 0 && i < ids.size(); i += pas) {
			if (charger(ids.get(i))) {
				indice = i;
				trouve = recherche == null || comparer(composantes(cleParcours), recherche) == 0;
				return;
			}
		}
		indice = pas > 0 ? ids.size() : -1;
		horsFichier();
	}

	/** Reads the first (sens 1) or the last (sens -1) record in the order of a key (null: the current one). */
	public void premier(WDAnalyseHF.Cle c, int sens) {
		cleParcours = c != null ? c : cleDefaut();
		recherche = null;
		ids = ordre(cleParcours);
		aller(sens > 0 ? 0 : ids.size() - 1, sens);
	}

	/** Reads the next record in the order of a key (null: the current one). */
	public void suivant(WDAnalyseHF.Cle c) {
		if (c == null) c = cleDefaut();
		if (ids == null || !meme(c, cleParcours)) {
			if (!meme(c, cleParcours)) recherche = null;
			cleParcours = c;
			ids = ordre(c);
			indice = id == null ? -1 : ids.indexOf(id);
			if (indice < 0 && id != null) indice = ids.size();
		}
		aller(indice + 1, 1);
	}

	/** Searches the first record whose key starts with these values (MIN / MAX end the given part). */
	public void rechercher(WDAnalyseHF.Cle c, Object[] valeursCle) {
		int n = 0;
		Object[] v = new Object[Math.min(valeursCle.length, c.rubriques.length)];
		for (; n < v.length && valeursCle[n] != MIN && valeursCle[n] != MAX; n++)
			v[n] = WDAnalyseHF.convertir(fichier.rubriques.get(c.rubriques[n]), valeursCle[n]);
		v = Arrays.copyOf(v, n);
		WDBaseHF bd = base();
		StringBuilder sql = new StringBuilder("SELECT " + bd.colonneId() + " FROM " + table);
		List<Object> args = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			sql.append(i == 0 ? " WHERE " : " AND ").append(c.colonnes.get(i));
			if (v[i] == null) sql.append(" IS NULL");
			else {
				// Each given component is matched with plain equality, so a text value finds only
				// keys equal to it, ignoring case through the column collation. A default generic
				// search in WLanguage also finds text keys that merely start with the value.
				sql.append("=?");
				args.add(v[i]);
			}
		}
		sql.append(" ORDER BY ").append(colonnes(c)).append(bd.colonneId()).append(" LIMIT 1");
		List<Object[]> l = bd.lire(sql.toString(), args.toArray(), null);
		cleParcours = c;
		ids = null;
		recherche = v;
		if (!l.isEmpty() && charger(l.get(0)[0])) trouve = true;
		else horsFichier();
	}

	public void filtre(WDAnalyseHF.Cle c, Object[] min, Object[] max) {
		cleFiltre = c;
		filtreMin = min;
		filtreMax = max;
		ids = null;
	}

	public void desactiverFiltre() {
		cleFiltre = null;
		ids = null;
	}

	/** Empties the record buffer (the current record stays current). */
	public void raz() {
		valeurs = new Object[fichier.rubriques.size()];
		for (int i = 0; i < valeurs.length; i++) valeurs[i] = WDAnalyseHF.defaut(fichier.rubriques.get(i));
	}

	/** Adds the buffer as a new record, which becomes current; false on a duplicate of a unique key. */
	public boolean ajouter() {
		try {
			id = base().inserer(table, fichier.noms, valeurs.clone());
		} catch (WDBaseHF.Doublon e) {
			WDAPIHF.doublon("Duplicate in a unique key of " + nom + ": " + e.getMessage());
			return false;
		}
		enDehors = false;
		trouve = true;
		ids = null;
		return true;
	}

	/** Writes the buffer over the current record; false on a duplicate of a unique key. */
	public boolean modifier() {
		if (id == null) throw WDAPIHF.erreur("The data file " + nom + " has no current record to modify");
		try {
			Object n = base().modifier(table, fichier.noms, valeurs.clone(), id);
			if (ids != null && indice >= 0 && indice < ids.size() && ids.get(indice).equals(id)) ids.set(indice, n);
			id = n;
		} catch (WDBaseHF.Doublon e) {
			WDAPIHF.doublon("Duplicate in a unique key of " + nom + ": " + e.getMessage());
			return false;
		}
		return true;
	}

	/** Deletes the current record; reading next goes on from its place. */
	public void supprimer() {
		if (id == null) throw WDAPIHF.erreur("The data file " + nom + " has no current record to delete");
		if (ids == null) {
			cleParcours = cleDefaut();
			ids = ordre(cleParcours);
			indice = ids.indexOf(id);
		}
		WDBaseHF bd = base();
		bd.executer("DELETE FROM " + table + " WHERE " + bd.egalId(), new Object[] { id });
	}

	public void supprimerTout() {
		base().executer("DELETE FROM " + table, new Object[0]);
		ids = null;
		horsFichier();
	}

	/** Copies the fields of the same name from a file's buffer or a data source's current row. */
	public void copier(WDObjet source) {
		for (int i = 0; i < valeurs.length; i++) {
			String n = fichier.rubriques.get(i).nom;
			if (source instanceof db) {
				db s = (db) source;
				int j = s.fichier.indice(n);
				if (j >= 0) affecter(i, s.valeurs[j]);
			} else {
				WDSourceDonnees s = (WDSourceDonnees) source;
				int j = s.colonne(n);
				if (j >= 0) affecter(i, s.valeur(j));
			}
		}
	}

	/** The whole state of the position (hSauvePosition). */
	public Object[] position() {
		return new Object[] { id, valeurs.clone(), enDehors, trouve, cleParcours, ids, indice, recherche };
	}

	public void retour(Object[] p) {
		id = p[0];
		valeurs = (Object[]) p[1];
		enDehors = (Boolean) p[2];
		trouve = (Boolean) p[3];
		cleParcours = (WDAnalyseHF.Cle) p[4];
		@SuppressWarnings("unchecked") List<Object> l = (List<Object>) p[5];
		ids = l;
		indice = (Integer) p[6];
		recherche = (Object[]) p[7];
	}
}
