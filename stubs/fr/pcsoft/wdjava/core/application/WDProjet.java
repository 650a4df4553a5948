// Stand-in runtime: the project: it keeps the registered windows, internal windows,
// procedure collections and associated files, runs the start sequence and the end of the program,
// knows the open windows (the last one is in front) and calls procedures named in a string.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public abstract class WDProjet implements IWDEnsembleElement {
	/** The window opened at start (the generated code does not name it). */
	public static final String PREMIERE_FENETRE = "WIN_MAIN_ANDROID_PHONE";

	private static volatile WDProjet instance;
	private static volatile Context contexte;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final List<String> fenetresInternes = new ArrayList<>();
	private final List<WDCollProcAndroid> collections = new ArrayList<>();
	private final Map<String, String> fichiers = new LinkedHashMap<>();
	private final ArrayDeque<WDFenetre> ouvertes = new ArrayDeque<>();
	private boolean lance, termine;
	private Activity lanceur;

	protected WDProjet() { instance = this; }

	/** The running project (the last one created), or null. */
	public static WDProjet getInstanceProjet() { return instance; }

	/** The application context: the running application (else the one the launcher gave). */
	public static Context getContexteAndroid() {
		try {
			if (methodeApplicationCourante == null) methodeApplicationCourante = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
			Object app = methodeApplicationCourante.invoke(null);
			if (app instanceof Context) return (Context) app;
		} catch (ReflectiveOperationException | RuntimeException e) {
			// no running application: the launcher's context
		}
		return contexte;
	}

	private static Method methodeApplicationCourante;

	static void setContexteAndroid(Context c) { contexte = c; }

	// ---- registration (constructor and declarerRessources of the generated project) ---------

	protected void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean b) { WDChaineMultilangue.setLangues(langues, langueDefaut); }
	protected void setPaletteCouleurGabarit(int[] couleurs) {} // cosmetic
	protected void ajouterCollectionProcedures(WDCollProcAndroid c) { collections.add(c); }
	protected void ajouterFenetre(String nom, WDFenetre f) { fenetres.put(nom, f); }
	protected void ajouterFenetreInterne(String nom) { fenetresInternes.add(nom); }
	protected void ajouterVariableGlobale(String nom, WDObjet v) {} // globals are the generated fields; nothing reads them by name

	/** A file packaged with the app under a design-time name (an image or a sound resource). */
	protected void ajouterFichierAssocie(String nom, int idRessource, String options) {
		Context c = getContexteAndroid();
		fichiers.put(nom, "android.resource://" + (c != null ? c.getPackageName() : getPackageRacine()) + "/" + idRessource);
	}

	/** The resource of a file registered with ajouterFichierAssocie (same name, any case), or null. */
	public String getFichierAssocie(String nom) {
		String r = fichiers.get(nom);
		if (r != null) return r;
		for (Map.Entry<String, String> e : fichiers.entrySet()) if (e.getKey().equalsIgnoreCase(nom)) return e.getValue();
		return null;
	}

	public WDFenetre getFenetre(String nom) {
		for (Map.Entry<String, WDFenetre> e : fenetres.entrySet()) if (e.getKey().equalsIgnoreCase(nom)) return e.getValue();
		return null;
	}

	/** The registered spelling of an internal window's name, or null. */
	public String getNomFenetreInterne(String nom) {
		for (String n : fenetresInternes) if (n.equalsIgnoreCase(nom.trim())) return n;
		return null;
	}

	/** The project's instance of a registered internal window (its field mWD_<name>), or null. */
	public WDFenetreInterne getFenetreInterne(String nom) {
		String n = getNomFenetreInterne(nom);
		if (n == null) return null;
		try {
			Field f = getClass().getField("mWD_" + n);
			Object o = f.get(this);
			return o instanceof WDFenetreInterne ? (WDFenetreInterne) o : null;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			return null;
		}
	}

	// ---- hooks of the generated project ------------------------------------------------------

	protected void declarerRessources() {}
	public void initCollections() {}
	public void terminaisonCollections() {}
	public void trtInitProjet() {}
	public void trtTerminaisonProjet() {}
	public void runAutoProc() {}
	public abstract String getAdresseEmail();
	public abstract String getFichierWDM();
	public abstract int getIdIconeApplication();
	public abstract int getIdNomApplication();
	public abstract String getMotDePasseAnalyse();
	public abstract String getNomAnalyse();
	public abstract String getNomAPK();
	public abstract String getNomConfiguration();
	public abstract String getNomProjet();
	public abstract String getNomSociete();
	public abstract String getPackageRacine();
	public abstract String getVersionApplication();
	public abstract int getInfoPlateforme(EWDInfoPlateforme info);
	public abstract boolean isActiveThemeMaterialDesign();
	public abstract boolean isAffectationTableauParCopie();
	public abstract boolean isAssistanceAutoHFActive();
	public abstract boolean isCreationAutoFichierDonnees();
	public abstract boolean isIgnoreErreurCertificatHTTPS();
	public abstract boolean isModeAnsi();
	public abstract boolean isModeGestionFichierMultiUtilisateur();
	public abstract boolean isUniteAffichageLogique();

	/** Dialogs by id: the generated project answers its own ids, other ids do not exist. */
	public WDObjet afficherDialogue(int id, WDCallback callback, String... args) {
		throw new WDException("The dialog " + id + " does not exist");
	}

	public WDObjet afficherSaisie(int id, WDObjet saisie, String... args) {
		throw new WDException("The input dialog " + id + " does not exist");
	}

	// ---- start and end -----------------------------------------------------------------------

	public boolean isLance() { return lance && !termine; }

	/** The start: resources, collections, trtInitProjet, then the first window and runAutoProc. */
	public void lancer(Activity lanceur) {
		this.lanceur = lanceur;
		lance = true;
		termine = false;
		WDContexte.vider();
		declarerRessources();
		initCollections();
		trtInitProjet();
		if (termine) return;
		WDFenetre premiere = getFenetre(PREMIERE_FENETRE);
		if (premiere == null) throw new WDException("The first window " + PREMIERE_FENETRE + " is not registered");
		premiere.ouvrir(null);
		if (!termine) runAutoProc();
	}

	/** The end of the program: trtTerminaisonProjet, terminaisonCollections, then every window closes. */
	public void terminer() {
		if (termine) return;
		termine = true;
		try {
			trtTerminaisonProjet();
			terminaisonCollections();
		} finally {
			while (!ouvertes.isEmpty()) {
				WDFenetre f = ouvertes.peekLast();
				f.fermer();
				ouvertes.remove(f);
			}
			for (WDCollProcAndroid c : collections) WDFenetre.arreterProceduresAuto(c.getClass());
			WDContexte.vider();
			if (lanceur != null) lanceur.finish();
		}
	}

	public boolean isTermine() { return termine; }

	// ---- open windows ------------------------------------------------------------------------

	/** The window in front, or null. */
	public WDFenetre getFenetreCourante() { return ouvertes.peekLast(); }
	/** The open windows, the one in front last. */
	public ArrayDeque<WDFenetre> getFenetresOuvertes() { return new ArrayDeque<>(ouvertes); }

	public void mettreDevant(WDFenetre f) {
		ouvertes.remove(f);
		ouvertes.addLast(f);
	}

	/** A window closed; closing the first window ends the program. */
	public void retirer(WDFenetre f) {
		ouvertes.remove(f);
		if (f == getFenetre(PREMIERE_FENETRE)) terminer();
	}

	/** The screen as text: the window in front with its shown controls and pages. */
	public String decrireEcran() {
		WDFenetre f = getFenetreCourante();
		if (f == null) return termine ? "(program ended)\n" : "(no window open)\n";
		StringBuilder sb = new StringBuilder();
		f.decrire(sb, "");
		return sb.toString();
	}

	/** A control of the window in front by name (also in its pages and menu), or null. */
	public WDChamp chercherChamp(String nom) {
		WDFenetre f = getFenetreCourante();
		return f == null ? null : f.chercherChamp(nom);
	}

	// ---- procedures named in a string --------------------------------------------------------

	/**
	 * Calls a procedure named as the code names it ("MainLoop_autoWX", "KundenSuche",
	 * "COL_GlobalProcedures.GetAktuelleGPSPosition", "WIN_TABLE_Preise.ResetModified"): the
	 * method fWD_<name, first letter lower case> of a procedure collection, else of an open window
	 * (the one in front first) or an internal window loaded in it.
	 */
	public static WDObjet appelerProcedure(String nom, WDObjet... params) {
		WDProjet p = instance;
		if (p == null) throw new WDException("No project runs: " + nom + " can't be called");
		String proc = nom.trim(), cible = null;
		int i = proc.lastIndexOf('.');
		if (i > 0) {
			cible = proc.substring(0, i);
			proc = proc.substring(i + 1);
		}
		String methode = nomMethode(proc);
		Method m;
		for (WDCollProcAndroid c : p.collections)
			if ((cible == null || cible.equalsIgnoreCase(c.getNomCollection())) && (m = trouver(c.getClass(), methode, params.length)) != null)
				return invoquer(c, m, params);
		for (Iterator<WDFenetre> it = p.ouvertes.descendingIterator(); it.hasNext();) {
			WDFenetre f = it.next();
			if ((cible == null || cible.equalsIgnoreCase(f.getNom())) && (m = trouver(f.getClass(), methode, params.length)) != null)
				return invoquer(f, m, params);
			WDFenetreInterne page = cible == null ? null : f.chercherFenetreInterne(cible);
			if (cible != null && page == null) continue;
			for (WDFenetreInterne fi : page != null ? List.of(page) : p.pages(f))
				if ((m = trouver(fi.getClass(), methode, params.length)) != null) return invoquer(fi, m, params);
		}
		throw new WDException("The procedure " + nom + " does not exist or its window is not open");
	}

	private List<WDFenetreInterne> pages(WDFenetre f) {
		List<WDFenetreInterne> l = new ArrayList<>();
		for (String n : fenetresInternes) {
			WDFenetreInterne fi = f.chercherFenetreInterne(n);
			if (fi != null) l.add(fi);
		}
		return l;
	}

	private static String nomMethode(String proc) {
		if (proc.startsWith("fWD_") || proc.isEmpty()) return proc;
		return "fWD_" + Character.toLowerCase(proc.charAt(0)) + proc.substring(1);
	}

	/** The public method of that name taking WDObjet parameters, preferring the given count. */
	private static Method trouver(Class<?> c, String nom, int n) {
		Method exacte = null, moins = null, plus = null;
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(nom)) continue;
			boolean ok = true;
			for (Class<?> t : m.getParameterTypes()) ok &= t.isAssignableFrom(WDObjet.class);
			if (!ok) continue;
			int k = m.getParameterCount();
			if (k == n) exacte = m;
			else if (k < n && (moins == null || k > moins.getParameterCount())) moins = m;
			else if (k > n && (plus == null || k < plus.getParameterCount())) plus = m;
		}
		return exacte != null ? exacte : moins != null ? moins : plus;
	}

	/** Calls the method of that name on an object (a window, a control, a collection) in its window's context. */
	public static WDObjet appelerSur(Object cible, String methode, WDObjet... params) {
		Method m = trouver(cible.getClass(), methode, params.length);
		if (m == null) throw new WDException("The procedure " + methode + " does not exist on " + cible.getClass().getSimpleName());
		return invoquer(cible, m, params);
	}

	private static WDObjet invoquer(Object cible, Method m, WDObjet[] params) {
		Object[] args = new Object[m.getParameterCount()];
		for (int i = 0; i < args.length; i++) args[i] = i < params.length ? params[i] : WDObjet.NULL;
		m.setAccessible(true);
		Object[] resultat = new Object[1];
		Runnable appel = () -> {
			try {
				resultat[0] = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : cible, args);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof RuntimeException) throw (RuntimeException) t;
				if (t instanceof Error) throw (Error) t;
				throw new WDException(m.getName() + ": " + t, t);
			} catch (IllegalAccessException e) {
				throw new WDException(m.getName() + " can't be called", e);
			}
		};
		if (cible instanceof WDChamp) WDContexte.executer(((WDChamp) cible).getFenetreHote(), cible instanceof WDFenetre ? null : (WDChamp) cible, appel);
		else appel.run();
		return resultat[0] instanceof WDObjet ? (WDObjet) resultat[0] : null;
	}
}
