// Stand-in runtime: the record database functions (h...) on the data files of the analysis, data sources and connections.
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDAnalyseHF;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;

public final class WDAPIHF {
	private WDAPIHF() {}

	private static final Map<String, db> fichiers = new LinkedHashMap<>();
	private static final Map<Integer, Object[]> positions = new HashMap<>();
	private static Object contexte = new Object(), projet;
	private static String repertoireDefaut, erreur = "";
	private static boolean doublon;
	private static int numeroPosition;

	/** A key value built by hConstruitValCle: its components (text, or db.MIN / db.MAX). */
	public static final class ValeurCle extends WDObjet {
		final Object[] composantes;
		ValeurCle(Object[] c) { composantes = c; }
		@Override public Object getValeur() {
			StringBuilder s = new StringBuilder();
			for (Object o : composantes) if (o instanceof String) s.append(o);
			return s.toString();
		}
	}

	/** The files and aliases of this run of the program (a new project or Android context is a new run). */
	private static synchronized Map<String, db> fichiers() {
		Object c = WDProjet.getContexteAndroid(), p = WDProjet.getInstanceProjet();
		if (c != contexte || p != projet) {
			WDBaseHF.BaseLocale.fermerTout();
			fichiers.clear();
			positions.clear();
			repertoireDefaut = null;
			contexte = c;
			projet = p;
			for (WDAnalyseHF.Fichier f : WDAnalyseHF.fichiers().values()) fichiers.put(WDAnalyseHF.normalise(f.nom), new db(f.nom, f));
		}
		return fichiers;
	}

	/** A data folder; "" is the default one: the last folder the program gave, else the current folder. */
	public static String repertoire(String rep) {
		if (rep != null && !rep.isEmpty()) return rep;
		return repertoireDefaut != null ? repertoireDefaut : WDAPIFichier.fRepEnCours().getString();
	}

	/** Records an error (read by hErreurInfo). */
	public static void noter(String message) {
		erreur = message;
	}

	/** Records an error and returns it to be thrown. */
	public static WDException erreur(String message) {
		erreur = message;
		return new WDException(message);
	}

	/** Records a duplicate error (read by herreurDoublon and hErreurInfo). */
	public static void doublon(String message) {
		erreur = message;
		doublon = true;
	}

	/** Runs one function: clears the last error, turns a failure into an error of the language. */
	private static <T> T op(Supplier<T> f) {
		erreur = "";
		doublon = false;
		try {
			return f.get();
		} catch (WDException e) {
			throw e;
		} catch (RuntimeException e) {
			throw erreur(message(e));
		}
	}

	private static String message(RuntimeException e) {
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	private static db fichier(WDObjet o) {
		return o instanceof db ? (db) o : getFichierSansCasseNiAccent(o.getString());
	}

	private static WDAnalyseHF.Cle cle(db f, WDObjet cle) {
		return f.cle(cle.getString());
	}

	/** A value as a key component: the Java value of a number, text or boolean, else its text. */
	private static Object brut(WDObjet v) {
		Object o = v.getValeur();
		return o == null || o instanceof Number || o instanceof String || o instanceof Boolean ? o : v.getString();
	}

	/** The components of a key value (hConstruitValCle, a series, or one value). */
	private static Object[] composantes(WDObjet v) {
		if (v instanceof ValeurCle) return ((ValeurCle) v).composantes;
		if (v instanceof WDSerie) {
			WDObjet[] e = ((WDSerie) v).getElements();
			Object[] c = new Object[e.length];
			for (int i = 0; i < e.length; i++) c[i] = brut(e[i]);
			return c;
		}
		return new Object[] { brut(v) };
	}

	// ---- files, fields, keys -------------------------------------------------------------

	public static db getFichierSansCasseNiAccent(String nom) {
		db f = fichiers().get(WDAnalyseHF.normalise(nom));
		if (f == null) throw erreur("Unknown data file: " + nom);
		return f;
	}

	public static eb getRubriqueSansCasseNiAccent(String nom) {
		return new eb(nom);
	}

	public static WDObjet hConstruitValCle(WDObjet fichier, WDObjet cle, String[] valeurs) {
		Object[] c = new Object[valeurs.length];
		for (int i = 0; i < c.length; i++) {
			String v = valeurs[i];
			c[i] = v.equals(IWDConstanteGen.WL_CARACT_MIN.getString()) ? db.MIN : v.equals(IWDConstanteGen.WL_CARACT_MAX.getString()) ? db.MAX : v;
		}
		return new ValeurCle(c);
	}

	// ---- structure and place -------------------------------------------------------------

	public static WDObjet hCreationSiInexistant(WDObjet fichier) {
		return op(() -> { fichier(fichier).structure(false); return valeurDe(true); });
	}

	public static WDObjet hModifieStructure(WDObjet fichier) {
		return op(() -> { fichier(fichier).structure(true); return valeurDe(true); });
	}

	public static WDObjet hReindexe(WDObjet fichier, int options) {
		return op(() -> { fichier(fichier).reindexer(); return valeurDe(true); });
	}

	/** Sets the data folder of a file ("*": of every file). */
	public static WDObjet hChangeRep(WDObjet fichier, String repertoire) {
		return op(() -> {
			if (fichier.getString().equals("*")) for (db f : fichiers().values()) f.repertoire = repertoire;
			else fichier(fichier).repertoire = repertoire;
			if (!repertoire.isEmpty()) repertoireDefaut = repertoire;
			return valeurDe(true);
		});
	}

	/** Switches a file to a connection ("" : back to the local files). */
	public static WDObjet hChangeConnexion(WDObjet fichier, WDObjet connexion) {
		return op(() -> {
			fichier(fichier).connecter(!(connexion instanceof WDHF_Connexion) && connexion.getString().isEmpty() ? null : connexion(connexion));
			return valeurDe(true);
		});
	}

	/** Gives a file (or an alias) another physical table name. */
	public static WDObjet hChangeNom(WDObjet fichier, String nomPhysique) {
		return op(() -> { fichier(fichier).renommer(nomPhysique); return valeurDe(true); });
	}

	public static WDObjet hAlias(WDObjet fichier, WDObjet alias) {
		return op(() -> {
			db f = fichier(fichier);
			fichiers().put(WDAnalyseHF.normalise(alias.getString()), f.alias(alias.getString()));
			return valeurDe(true);
		});
	}

	public static WDObjet hAnnuleAlias(String alias) {
		return op(() -> {
			String n = WDAnalyseHF.normalise(alias);
			db f = fichiers().get(n);
			if (f == null || WDAnalyseHF.fichiers().containsKey(n)) throw erreur("Unknown alias: " + alias);
			fichiers().remove(n);
			return valeurDe(true);
		});
	}

	// ---- reading -------------------------------------------------------------------------

	public static WDObjet hLitPremier(WDObjet source) {
		return op(() -> {
			if (source instanceof WDSourceDonnees) return valeurDe(((WDSourceDonnees) source).lire(0));
			db f = fichier(source);
			f.premier(null, 1);
			return valeurDe(!f.enDehors());
		});
	}

	public static WDObjet hLitPremier(WDObjet fichier, WDObjet cle) {
		return op(() -> {
			db f = fichier(fichier);
			f.premier(cle(f, cle), 1);
			return valeurDe(!f.enDehors());
		});
	}

	public static WDObjet hLitDernier(WDObjet fichier) {
		return op(() -> {
			db f = fichier(fichier);
			f.premier(null, -1);
			return valeurDe(!f.enDehors());
		});
	}

	public static WDObjet hLitSuivant(WDObjet source) {
		return op(() -> {
			if (source instanceof WDSourceDonnees) {
				WDSourceDonnees ds = (WDSourceDonnees) source;
				return valeurDe(ds.lire(ds.ligne() + 1));
			}
			db f = fichier(source);
			f.suivant(null);
			return valeurDe(!f.enDehors());
		});
	}

	public static WDObjet hLitSuivant(WDObjet fichier, WDObjet cle) {
		return op(() -> {
			db f = fichier(fichier);
			f.suivant(cle(f, cle));
			return valeurDe(!f.enDehors());
		});
	}

	/** Searches the first record whose key equals the value (a shorter composite value: its first components). */
	public static WDObjet hLitRecherche(WDObjet fichier, WDObjet cle, WDObjet valeur, long options) {
		// The options argument is never read in this stub, so the search always works as the
		// comment above says. WLanguage's HReadSeek uses its options to choose between a generic
		// and an exact search.
		return op(() -> {
			db f = fichier(fichier);
			f.rechercher(cle(f, cle), composantes(valeur));
			return valeurDe(f.trouve());
		});
	}

	public static WDObjet hTrouve(WDObjet fichier) {
		return valeurDe(fichier(fichier).trouve());
	}

	public static WDObjet hEnDehors(WDObjet source) {
		if (source instanceof WDSourceDonnees) return valeurDe(((WDSourceDonnees) source).enDehors());
		return valeurDe(fichier(source).enDehors());
	}

	/** Keeps only the records whose key lies between the two values (reads of the file). */
	public static WDObjet hFiltre(WDObjet fichier, WDObjet cle, WDObjet min, WDObjet max) {
		return op(() -> {
			db f = fichier(fichier);
			f.filtre(cle(f, cle), composantes(min), composantes(max));
			return valeurDe(true);
		});
	}

	public static WDObjet hDesactiveFiltre(WDObjet fichier) {
		return op(() -> { fichier(fichier).desactiverFiltre(); return valeurDe(true); });
	}

	public static WDObjet hSauvePosition(WDObjet fichier) {
		return op(() -> {
			db f = fichier(fichier);
			positions.put(++numeroPosition, new Object[] { f, f.position() });
			return valeurDe((long) numeroPosition);
		});
	}

	public static WDObjet hRetourPosition(int position) {
		return op(() -> {
			Object[] p = positions.remove(position);
			if (p == null) throw erreur("Unknown saved position: " + position);
			((db) p[0]).retour((Object[]) p[1]);
			return valeurDe(true);
		});
	}

	// ---- writing -------------------------------------------------------------------------

	public static WDObjet hRaz(WDObjet fichier) {
		return op(() -> { fichier(fichier).raz(); return valeurDe(true); });
	}

	public static WDObjet hAjoute(WDObjet fichier) {
		return op(() -> valeurDe(fichier(fichier).ajouter()));
	}

	public static WDObjet hAjoute(WDObjet fichier, WDObjet options) {
		// The options are dropped in this stub, so the record is added as if none were given.
		// WLanguage's HAdd reads options such as lock modes.
		return hAjoute(fichier);
	}

	public static WDObjet hModifie(WDObjet fichier) {
		return op(() -> valeurDe(fichier(fichier).modifier()));
	}

	public static WDObjet hModifie(WDObjet fichier, long options) {
		// The options are dropped in this stub, so the record is modified as if none were given.
		// WLanguage's HModify reads options such as lock modes.
		return hModifie(fichier);
	}

	public static WDObjet hSupprime(WDObjet fichier) {
		return op(() -> { fichier(fichier).supprimer(); return valeurDe(true); });
	}

	public static WDObjet hSupprimeTout(WDObjet fichier) {
		return op(() -> { fichier(fichier).supprimerTout(); return valeurDe(true); });
	}

	/** Copies the fields of the same name from a file's buffer or a data source's current row into a file's buffer. */
	public static WDObjet hCopieEnreg(WDObjet destination, WDObjet source) {
		return op(() -> {
			fichier(destination).copier(source instanceof WDSourceDonnees ? source : fichier(source));
			return valeurDe(true);
		});
	}

	public static WDObjet hCopieEnreg(WDObjet destination, WDObjet source, WDObjet options) {
		return hCopieEnreg(destination, source);
	}

	// ---- errors --------------------------------------------------------------------------

	/** The message of the last error ("" when the last function succeeded). */
	public static WDObjet hErreurInfo(int info) {
		// The info argument is not read in this stub: every request returns the last message.
		// WLanguage's HErrorInfo returns a code, a message or other details, depending on the
		// constant passed.
		return valeurDe(erreur);
	}

	/** True when the last write was refused for a duplicate in a unique key. */
	public static WDObjet herreurDoublon() {
		return valeurDe(doublon);
	}

	// ---- SQL queries ---------------------------------------------------------------------

	/** Runs SQL on the local files (or on a connection given in place of the mode) into a data source. */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, WDObjet connexionOuMode, WDObjet sql) {
		WDHF_Connexion c = connexionOuMode instanceof WDHF_Connexion ? (WDHF_Connexion) connexionOuMode : null;
		return requete(source, c, sql.getString());
	}

	/** Runs SQL on a connection given by name ("" : the local files) into a data source. */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, String connexion, int mode, String sql) {
		// The mode is not read in this stub. In WLanguage it sets how the query runs, for example
		// whether the SQL is sent without correction.
		return requete(source, connexion.isEmpty() ? null : connexion(valeurDe(connexion)), sql);
	}

	private static WDObjet requete(WDObjet source, WDHF_Connexion c, String sql) {
		return op(() -> {
			WDSourceDonnees ds = source.checkType(WDSourceDonnees.class);
			if (c == null) fichiers(); // a new run closes the last run's databases first
			WDBaseHF b = c != null ? c.base() : WDBaseHF.BaseLocale.pour(repertoire(""));
			try {
				List<String> colonnes = new ArrayList<>();
				List<Object[]> lignes = b.requete(sql, colonnes);
				ds.remplir(colonnes, lignes);
				return valeurDe(true);
			} catch (RuntimeException e) {
				erreur = message(e);
				ds.liberer();
				return valeurDe(false);
			}
		});
	}

	public static WDObjet hLibereRequete(WDObjet source) {
		return op(() -> { source.checkType(WDSourceDonnees.class).liberer(); return valeurDe(true); });
	}

	// ---- connections and transactions ----------------------------------------------------

	private static WDHF_Connexion connexion(WDObjet c) {
		if (c instanceof WDHF_Connexion) return (WDHF_Connexion) c;
		WDHF_Connexion x = WDHF_Connexion.parNom(c.getString());
		if (x == null) throw erreur("Unknown connection: " + c.getString());
		return x;
	}

	/** Opens a connection; false when the server or the login is refused. */
	public static WDObjet hOuvreConnexion(WDObjet connexion) {
		return op(() -> valeurDe(connexion(connexion).ouvrir()));
	}

	public static WDObjet hFermeConnexion(WDObjet connexion) {
		return op(() -> { connexion(connexion).fermer(); return valeurDe(true); });
	}

	/** The databases of the server, separated by tabs. */
	public static WDObjet hListeBaseDeDonnees(WDObjet connexion, int options) {
		return op(() -> valeurDe(connexion(connexion).listeBases()));
	}

	public static WDObjet hTransactionDebut(String connexion) {
		return op(() -> { connexion(valeurDe(connexion)).transactionDebut(); return valeurDe(true); });
	}

	public static WDObjet hTransactionFin(WDObjet connexion) {
		return op(() -> { connexion(connexion).transactionFin(); return valeurDe(true); });
	}

	/** The transactions running on the connection ("" when none). */
	public static WDObjet hTransactionListe(WDObjet connexion) {
		return op(() -> valeurDe(connexion(connexion).transactionListe()));
	}

	private static WDObjet valeurDe(Object v) {
		return WDObjet.valeurDe(v);
	}
}
