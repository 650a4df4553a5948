// Stand-in runtime: a window of the plain screen. Opening runs creerChamps, initialiserObjet,
// declarerGlobale(parameters), loads its internal windows, init, fills file-bound controls and
// starts its automatic procedures; it keeps its plane and its modified flag.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampConteneur;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

public abstract class WDFenetre extends WDChampConteneur {
	private boolean ouverte, modifie;
	private int planCourant = 1;
	private WDActionBar actionBar;
	private WDMenuPrincipal menu;
	private final List<WDSlidingMenu> slidingMenus = new ArrayList<>();

	// ---- hooks of the generated window -----------------------------------------------------

	protected void creerChamps() {}
	public void declarerGlobale(WDObjet[] parametres) {}
	public void declarerGlobale(WDObjet[] parametres, int nbDeclares, int nbObligatoires) {}
	public void init() {}
	public void runAutoProc() {}
	public void fermetureFenetre() {}
	public String getNomGabarit() { return ""; }
	public int getModeActionBar() { return 0; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isAvecBarreDeTitre() { return true; }
	public boolean isGabaritSombre() { return false; }
	public boolean isIgnoreModeNuit() { return false; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
	public boolean isMaximisee() { return true; }

	public WDFenetre getWDFenetreThis() { return this; }
	@Override public WDFenetre getFenetreHote() { return this; }

	public void ajouterActionBar(WDActionBar a) { actionBar = a; a.rattacher(this); }
	public void ajouterMenuPrincipal(WDMenuPrincipal m) { menu = m; m.rattacher(this); }
	public void ajouterSlidingMenu(WDSlidingMenu s, int n) { slidingMenus.add(s); s.rattacher(this); }
	public List<WDSlidingMenu> getSlidingMenus() { return new ArrayList<>(slidingMenus); }
	public void ajouterVariableGlobale(String nom, WDObjet v) {} // globals are the generated fields; nothing reads them by name

	// ---- state ---------------------------------------------------------------------------

	public boolean isOuverte() { return ouverte; }
	public int getPlanCourant() { return planCourant; }
	public void setModifie(boolean b) { modifie = b; }

	/** The window's accessor checks it is open: code can't reach the controls of a closed window. */
	public void checkOuverture() {
		if (!ouverte) throw new WDException("The window " + getNom() + " is not open");
	}

	/** True when the window is the one in front. */
	public boolean isEnPremierPlan() {
		WDProjet p = WDProjet.getInstanceProjet();
		return ouverte && p != null && p.getFenetreCourante() == this;
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		switch (p) {
			case PROP_PLAN: return valeurDe(planCourant);
			case PROP_MODIFIE: return valeurDe(modifie);
			case PROP_LIBELLE: return valeurDe(getTitre());
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v) {
		switch (p) {
			case PROP_PLAN: planCourant = v.getInt(); break;
			case PROP_MODIFIE: modifie = v.getBoolean(); break;
			case PROP_LIBELLE: setTitre(v.getString()); break;
			default: super.setProp(p, v);
		}
	}

	@Override public Object getValeur() { return getNom(); }

	// ---- opening and closing ---------------------------------------------------------------

	/** Opens the window in front with its parameters; a window already open only comes to the front. */
	public void ouvrir(WDObjet[] params) {
		WDProjet p = WDProjet.getInstanceProjet();
		if (ouverte) {
			if (p != null) p.mettreDevant(this);
			return;
		}
		viderChamps();
		slidingMenus.clear();
		menu = null;
		actionBar = null;
		planCourant = 1;
		modifie = false;
		creerChamps();
		initialiserObjet();
		ouverte = true;
		if (p != null) p.mettreDevant(this);
		WDContexte.executer(this, null, () -> {
			declarerGlobale(params);
			for (WDChamp c : getChamps()) chargerSource(c);
			for (WDSlidingMenu s : slidingMenus) s.chargerFenetreInterne();
			init();
			if (!ouverte) return;
			remplirDepuisFichier();
			modifie = false;
			runAutoProc();
		});
	}

	private static void chargerSource(WDChamp c) {
		if (c instanceof WDChampFenetreInterne) ((WDChampFenetreInterne) c).chargerSourceInitiale();
		else if (c instanceof WDChampConteneur) for (WDChamp e : ((WDChampConteneur) c).getChamps()) chargerSource(e);
	}

	/** Closes the window: fermetureFenetre runs, its automatic procedures stop. */
	public void fermer() {
		if (!ouverte) return;
		WDContexte.executer(this, null, this::fermetureFenetre);
		arreterProceduresAuto(getClass());
		ouverte = false;
		WDProjet p = WDProjet.getInstanceProjet();
		if (p != null) p.retirer(this);
	}

	/** Stops the automatic procedures (fWD_<name>_autoWX methods) a class declares. */
	public static void arreterProceduresAuto(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			String n = m.getName();
			if (n.startsWith("fWD_") && n.endsWith("_autoWX") && n.length() > 11)
				WDProcExecutorTimer.getInstance().arreter(Character.toUpperCase(n.charAt(4)) + n.substring(5, n.length() - 7));
		}
	}

	// ---- internal windows and controls by name ---------------------------------------------

	/** The internal window of that name loaded in a host control or sliding menu of this window, or null. */
	public WDFenetreInterne chercherFenetreInterne(String nom) {
		for (WDSlidingMenu s : slidingMenus) {
			WDFenetreInterne fi = s.getFenetreInterneChargee();
			if (fi != null && fi.getNom().equalsIgnoreCase(nom)) return fi;
		}
		for (WDFenetreInterne fi : getFenetresInternesChargees()) if (fi.getNom().equalsIgnoreCase(nom)) return fi;
		return null;
	}

	/** The internal windows loaded in the host controls of this window, depth-first (a page before the pages in it). */
	private List<WDFenetreInterne> getFenetresInternesChargees() {
		List<WDFenetreInterne> l = new ArrayList<>();
		ajouterChargees(this, l);
		return l;
	}

	private static void ajouterChargees(WDChampConteneur c, List<WDFenetreInterne> l) {
		for (WDChamp e : c.getChamps()) {
			if (e instanceof WDChampFenetreInterne) {
				WDFenetreInterne fi = ((WDChampFenetreInterne) e).getFenetreInterneChargee();
				if (fi != null) {
					l.add(fi);
					ajouterChargees(fi, l);
				}
			} else if (e instanceof WDChampConteneur) ajouterChargees((WDChampConteneur) e, l);
		}
	}

	/** A control by name, also a menu option, a control of a page, a sliding panel (by its internal window's name) or a control in it. */
	public WDChamp chercherChamp(String nom) {
		WDChamp c = getChamp(nom);
		if (c != null) return c;
		if (menu != null && (c = menu.getOption(nom)) != null) return c;
		if (actionBar != null && actionBar.getNom().equalsIgnoreCase(nom)) return actionBar;
		for (WDFenetreInterne fi : getFenetresInternesChargees()) if ((c = fi.getChamp(nom)) != null) return c;
		for (WDSlidingMenu s : slidingMenus) {
			WDFenetreInterne fi = s.getFenetreInterneChargee();
			if (fi != null && fi.getNom().equalsIgnoreCase(nom)) return s;
			if (fi != null && (c = fi.getChamp(nom)) != null) return c;
		}
		return null;
	}

	// ---- screen print --------------------------------------------------------------------

	@Override public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append("window ").append(getNom());
		if (!getTitre().isEmpty()) sb.append(" \"").append(getTitre()).append('"');
		sb.append(" (plane ").append(planCourant).append(")\n");
		decrireChamps(sb, retrait + "  ");
		if (menu != null) menu.decrire(sb, retrait + "  ");
		for (WDSlidingMenu s : slidingMenus) if (s.isVisible()) s.decrire(sb, retrait + "  ");
	}
}
