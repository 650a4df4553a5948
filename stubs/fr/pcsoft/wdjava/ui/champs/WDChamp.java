// Stand-in runtime: common base of every window, control, menu and action bar of the plain screen.
// It keeps the state the code reads (name, value, caption, state, visibility, plane, colours),
// switches on the listeners, and takes every purely cosmetic initialiser without doing anything.
package fr.pcsoft.wdjava.ui.champs;

import java.util.HashSet;
import java.util.Set;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public abstract class WDChamp extends WDObjet {
	/** PROP_ETAT values: active, read only, greyed. */
	public static final int ETAT_ACTIF = 0, ETAT_LECTURE_SEULE = 1, ETAT_GRISE = 4;

	private String nom = "", libelle = "", titre = "";
	private Object valeur;
	private int etat, plan, couleur = -1, couleurFond = -1, largeur, hauteur, typeSaisie = -1;
	private boolean visible = true;
	private String liaisonFichier, liaisonRubrique;
	private WDFenetre fenetre;
	private WDFenetreInterne fenetreInterne;
	private WDChamp parent;
	private WDChampLignes champLignes;
	private final Set<String> ecouteurs = new HashSet<>();

	// ---- identity and state --------------------------------------------------------------

	public void setNom(String s) { nom = s == null ? "" : s; }
	public String getNom() { return nom; }
	public void setLibelle(String s) { libelle = s == null ? "" : s; }
	public String getLibelle() { return libelle; }
	public void setTitre(String s) { titre = s == null ? "" : s; }
	public String getTitre() { return titre; }
	public void setEtatInitial(int e) { etat = e; }
	public void setEtat(int e) { etat = e; }
	public void setVisibleInitial(boolean b) { visible = b; }
	public void setVisible(boolean b) { visible = b; }
	public boolean isVisible() { return visible; }
	public void setPlan(int p) { plan = p; }
	public void setCouleur(int c) { couleur = c; }
	public void setCouleurFond(int c) { couleurFond = c; }
	public void setTailleInitiale(int l, int h) { largeur = l; hauteur = h; }
	public void setTypeSaisie(int t) { typeSaisie = t; }
	public void setValeurInitiale(String s) { valeur = s; }
	public void setLiaisonFichier(String fichier, String rubrique) { liaisonFichier = fichier; liaisonRubrique = rubrique; }
	/** The file and item the control is bound to ({file, item}), or null. */
	public String[] getLiaisonFichier() { return liaisonFichier == null ? null : new String[] { liaisonFichier, liaisonRubrique }; }
	public void setFenetre(WDFenetre f) { fenetre = f; }
	public void setFenetreInterne(WDFenetreInterne f) { fenetreInterne = f; }

	/** The container holding this control (window, internal window, super control, host control, looper). */
	public WDChamp getParentChamp() { return parent; }
	public void rattacher(WDChamp p) { parent = p; }
	/** Called by a table or looper: the control then reads and writes the cells of its current row. */
	public void rattacherLignes(WDChampLignes l) { champLignes = l; parent = l; }

	/** The window the control belongs to (for an internal window: the window hosting it). */
	public WDFenetre getFenetreHote() {
		if (fenetre != null) return fenetre;
		if (fenetreInterne != null) return fenetreInterne.getFenetreHote();
		return parent == null ? null : parent.getFenetreHote();
	}

	// ---- life cycle (hooks of the generated classes) --------------------------------------

	public void initialiserObjet() {}
	public void initialiserSousObjets() {}
	public void activerEcoute() {}
	/** End of the initialisers: the initial value takes the control's type. */
	public void terminerInitialisation() { valeur = convertir(valeur); }
	/** Fills the control from its bound file when its window is shown (file-bound controls). */
	public void remplirDepuisFichier() {}

	public WDCadreFactory.Style creerPolice_GEN(String police, double taille, int style) { return new WDCadreFactory.Style(); }

	// ---- listeners -----------------------------------------------------------------------

	public void activerEcouteurClic() { ecouteurs.add("clic"); }
	public void activerEcouteurModification() { ecouteurs.add("modification"); }
	public void activerEcouteurMouvement() { ecouteurs.add("mouvement"); }
	public void activerEcouteurSelection() { ecouteurs.add("selection"); }
	public void activerEcouteurSelectionMenu() { ecouteurs.add("selectionMenu"); }
	protected boolean ecoute(String ecouteur) { return ecouteurs.contains(ecouteur); }

	/** Runs an event handler in the context of the control's window; false when its listener is off. */
	protected boolean declencher(String ecouteur, Runnable traitement) {
		if (!ecoute(ecouteur)) return false;
		WDContexte.executer(getFenetreHote(), this, traitement);
		return true;
	}

	// ---- value ---------------------------------------------------------------------------

	/** The cell of the current row when the control is a column or a looper control with rows. */
	protected WDChampLignes.Cellule cellule() { return champLignes == null ? null : champLignes.celluleCourante(this); }

	/** The control's own value (not the cell of a row). */
	public Object getValeurPropre() { return valeur; }
	public int getEtatPropre() { return etat; }

	@Override public Object getValeur() {
		WDChampLignes.Cellule c = cellule();
		return c != null ? c.getValeur() : valeur;
	}

	@Override public void setValeur(WDObjet v) {
		Object x = convertir(v == null ? null : v.getValeur());
		WDChampLignes.Cellule c = cellule();
		if (c != null) c.affecter(x);
		else valeur = x;
	}

	/** A value as the control keeps it: text for a text input, a number for a numeric input (1) or currency (4). */
	protected Object convertir(Object v) {
		if (v instanceof WDObjet) v = ((WDObjet) v).getValeur();
		if (typeSaisie == 0) return texte(v);
		if (typeSaisie == 1 || typeSaisie == 4) return nombreSaisi(v);
		return v;
	}

	/** A typed or assigned number: empty is 0, an integer stays whole. */
	protected static Object nombreSaisi(Object v) {
		if (v instanceof Long || v instanceof Double) return v;
		if (v instanceof Number) return v instanceof Float ? (Object) ((Number) v).doubleValue() : (Object) ((Number) v).longValue();
		if (v instanceof Boolean) return ((Boolean) v) ? 1L : 0L;
		String s = texte(v).trim().replace(" ", "");
		if (s.matches("[-+]?\\d{1,18}")) return Long.valueOf(s);
		double d = val(s);
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
	}

	public int getEtat() {
		WDChampLignes.Cellule c = cellule();
		return c != null ? c.getEtat() : etat;
	}

	// ---- properties ----------------------------------------------------------------------

	@Override public WDObjet getProp(EWDPropriete p) {
		switch (p) {
			case PROP_LIBELLE: return valeurDe(libelle);
			case PROP_ETAT: return valeurDe(getEtat());
			case PROP_PLAN: return valeurDe(plan);
			case PROP_COULEUR: return valeurDe(couleur);
			case PROP_COULEURFOND: return valeurDe(couleurFond);
			case PROP_LARGEUR: return valeurDe(largeur);
			case PROP_HAUTEUR: return valeurDe(hauteur);
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v) {
		switch (p) {
			case PROP_LIBELLE: setLibelle(v.getString()); break;
			case PROP_ETAT: { WDChampLignes.Cellule c = cellule(); if (c != null) c.setProp(p, v); else etat = v.getInt(); break; }
			case PROP_PLAN: plan = v.getInt(); break;
			case PROP_COULEUR: couleur = v.getInt(); break;
			case PROP_COULEURFOND: couleurFond = v.getInt(); break;
			case PROP_LARGEUR: largeur = v.getInt(); break;
			case PROP_HAUTEUR: hauteur = v.getInt(); break;
			default: super.setProp(p, v);
		}
	}

	// ---- the person in front of the screen -------------------------------------------------

	/** True when the control is shown: visible, on the current plane, inside a shown container. */
	public boolean isAffiche() {
		if (!visible) return false;
		if (plan != 0 && !(this instanceof WDFenetre)) {
			WDFenetre f = getFenetreHote();
			if (f != null && f.getPlanCourant() != plan) return false;
		}
		return parent == null ? (this instanceof WDFenetre && ((WDFenetre) this).isOuverte()) : parent.isAffiche();
	}

	/** A person can reach the control: its window is in front, it is shown and (to type) active. */
	protected void verifierAccessible(boolean saisie) {
		WDFenetre f = getFenetreHote();
		if (f == null || !f.isEnPremierPlan()) throw new IllegalStateException(nom + " is not on the screen");
		if (!isAffiche()) throw new IllegalStateException(nom + " is not shown");
		int e = getEtat();
		if (e == ETAT_GRISE || saisie && e != ETAT_ACTIF) throw new IllegalStateException(nom + (e == ETAT_GRISE ? " is greyed" : " is read only"));
	}

	/** A person taps the control; true when the event reached a handler. */
	public boolean cliquer() { throw new IllegalStateException(nom + " can't be tapped"); }

	/** A person types a value into the control; true when the modification reached a handler. */
	public boolean taper(String texte) {
		verifierAccessible(true);
		setValeur(valeurDe(texte));
		WDFenetre f = getFenetreHote();
		if (f != null) f.setModifie(true);
		return declencher("modification", this::modification);
	}

	/** Modification by the person (hook). */
	public void modification() {}

	// ---- screen print --------------------------------------------------------------------

	/** Appends the control as the screen shows it (one line, then its content). */
	public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append(nom);
		if (!libelle.isEmpty()) sb.append(" \"").append(libelle.replaceAll("\\s*\\R\\s*", " ")).append('"');
		String v = texteValeur();
		if (v != null) sb.append(" = ").append(v);
		int e = getEtat();
		if (e == ETAT_GRISE) sb.append(" (greyed)");
		else if (e == ETAT_LECTURE_SEULE) sb.append(" (read only)");
		sb.append('\n');
	}

	/** The value shown, or null for a control without a value. */
	protected String texteValeur() { return getString(); }

	// ---- cosmetic initialisers: accepted, nothing else -------------------------------------

	public void setQuid(long q) {}
	public void setChecksum(String s) {}
	public void setType(int t) {}
	public void setBulle(String s) {}
	public void setNote(String a, String b) {}
	public void setMenuContextuelSysteme() {}
	public void setCurseurSouris(int c) {}
	public void setNavigable(boolean b) {}
	public void setPositionInitiale(int x, int y) {}
	public void setTailleMin(int l, int h) {}
	public void setTailleMax(int l, int h) {}
	public void setTailleUtile(int l, int h) {}
	public void setAltitude(int a) {}
	public void setAncrageInitial(int a, int b, int c, int d, int e, int f) {}
	public void setNumTab(int n) {}
	public void setLettreAppel(int l) {}
	public void setTauxParallaxe(int a, int b) {}
	public void setPersistant(boolean b) {}
	public void setPresenceLibelle(boolean b) {}
	public void setCouleurTexteAutomatique(int c) {}
	public void setCouleurBarreSysteme(int c) {}
	public void setCouleurCellule(int a, int b, int c, int d, int e) {}
	public void setCouleursLigne(int a, int b, int c, int d) {}
	public void setCadreExterieur(Object cadre, int a, int b, int c, int d) {}
	public void setCadreInterne(Object cadre) {}
	public void setCadreRepos(Object cadre) {}
	public void setCadreSurvol(Object cadre) {}
	public void setCadreEnfonce(Object cadre) {}
	public void setCadreFondLigne(Object cadre) {}
	public void setImage(String image) {}
	public void setImage(String image, int a, int b, int c, Object d, Object e, Object f) {}
	public void setImageEtat(int e) {}
	public void setImageFond(String image) {}
	public void setImageFond(String image, int a, int b, int c) {}
	public void setImageFond(String image, int a, int b, int c, int d) {}
	public void setImageFond9Images(int[] decoupe, int a, int b, int c, int d) {}
	public void setImageFondEtat(int e) {}
	public void setImagePlusMoins(String image) {}
	public void setIconePredefinie(int i) {}
	public void setLibelleHAlign(int a) {}
	public void setLibelleVAlign(int a) {}
	public void setTypeBouton(int t) {}
	public void setTypeActionPredefinie(int t) {}
	public void setBoutonOnOff(boolean b) {}
	public void setBoutonSuppression(int b) {}
	public void setStyleLibelle(int couleur, Object police, int a, int b, int c) {}
	public void setStyleLibelle(int couleur, int fond, Object police, int a, int b, int c) {}
	public void setStyleLibelleRepos(int couleur, Object police, int a, int b) {}
	public void setStyleLibelleSurvol(int couleur, Object police, int a, int b) {}
	public void setStyleLibelleEnfonce(int couleur, Object police, int a, int b) {}
	public void setStyleLibelleOn(int a, int b, Object police) {}
	public void setStyleLibelleOff(int a, int b, Object police) {}
	public void setStyleSaisie(int couleur, Object police) {}
	public void setStyleTexteIndication(int couleur, Object police, int a) {}
	public void setStyleJeton(Object cadre, int a, int b, String c, int d) {}
	public void setStyleSelection(int a, int b, Object police) {}
	public void setStyleElement(int a, int b, Object police, int c) {}
	public void setStyleBouton(Object cadre, int a) {}
	public void setStyleEnteteColonne(int a, int b, Object cadre, Object police, int c) {}
	public void setStyleIconeTri(boolean a, String b, int c, int d, int e, int f, int g, int h, int i) {}
	public void setStyleSeparateurHorizontaux(int a, int b) {}
	public void setStyleSeparateurVerticaux(boolean a, int b) {}
	public void setStyleOptionRepos(int a, int b, Object police) {}
	public void setStyleOptionSurvol(int a, int b, Object police) {}
	public void setStyleActionBar(int a, int b, boolean c) {}
	public void setStyleBarreNavigation(int a, int b) {}
	public void setStyleGlissiere(String a, Object b, Object c, Object d, Object e, Object f, String g, Object h, Object i, Object j, Object k, Object l, int m, int n, int o, int p, int q) {}
	public void setStyleCurseur(String a, Object b, Object c, Object d, Object e, Object f, String g, Object h, Object i, Object j, Object k, Object l, int m, int n, int o) {}
	public void setPoliceColonne(Object police) {}
	public void setCadrageHorizontal(int c) {}
	public void setCadrageVertical(int c) {}
	public void setEllipse(int e) {}
	public void setMasqueSaisie(WDObjet masque) {}
	public void setMasqueAffichage(WDObjet masque) {}
	public void setMiseABlancSiZero(boolean b) {}
	public void setMotDePasse(boolean b) {}
	public void setTaille(int t) {}
	public void setEffacementAutomatique(boolean b) {}
	public void setFinSaisieAutomatique(boolean b) {}
	public void setVerifieOrthographe(boolean b) {}
	public void setIndication(String s) {}
	public void setSelectionEnAffichage(boolean b) {}
	public void setClavierEnSaisie(boolean b) {}
	public void setParamBtnActionClavier(int a, String b) {}
	public void setRetraitGauche(int r) {}
	public void setRectLibelle(int a, int b, int c, int d) {}
	public void setRectCompPrincipal(int a, int b, int c, int d) {}
	public void setModeAscenseur(int a, int b) {}
	public void setModeSelection(int m) {}
	public void setSaisieEnCascade(boolean b) {}
	public void setEnregistrementSortieLigne(boolean b) {}
	public void setParamAffichage(int a, int b, int c, int d, int e) {}
	public void setBtnEnrouleDeroule(boolean b) {}
	public void setScrollRapide(boolean b, Object o) {}
	public void setScrollRapideTable(boolean b, Object o) {}
	public void setDeplacementParDnd(int d) {}
	public void setSwipe(int s) {}
	public void setSwipe(int a, String b, boolean c, boolean d, String e, boolean f, boolean g) {}
	public void setRecyclageChamp(boolean b) {}
	public void setDessinerLigneVide(boolean b) {}
	public void setMargeInterneEnteteColonne(int a, int b, int c, int d) {}
	public void setNbMaxLignes(int n) {}
	public void setNumColonneAncree(int n) {}
	public void setTailleCellule(int a, int b, int c, int d, int e, int f) {}
	public void setLargeurInitiale(int l) {}
	public void setLargeurMin(int l) {}
	public void setTriable(boolean b) {}
	public void setDeplacable(boolean b) {}
	public void setTauxAncrageLargeur(int t) {}
	public void setAjustable(boolean b) {}
	public void setAvecRecherche(boolean b) {}
	public void setDessinBandeauSelection(boolean b) {}
	public void setTransparence(int t) {}
	public void setParamImage(int a, int b, boolean c, int d) {}
	public void setSymetrie(int s) {}
	public void setZoneClicage(boolean b) {}
	public void setPCodeMultitouch(boolean b) {}
	public void setChargementEnTacheDeFond(boolean b) {}
	public void setOrientationExif(boolean b) {}
	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) {}
	public void setAnimationInitiale(boolean b) {}
	public void setParamAnimationChamp(int a, int b, int c) {}
	public void setModeAffichage(int a, int b, boolean c) {}
	public void setParamBoutonGauche(boolean a, int b, String c, String d) {}
	public void setParamBoutonDroit(boolean a, int b, String c, String d) {}
	public void setPositionFenetre(int p) {}
	public void setGFI(boolean b) {}
	public void setAnimationFenetre(int a) {}
	public void setModeClavierCompat22() {}
	public void setAffichageDansActionBar(boolean b) {}
	public void setCochee(boolean b) {}
	public void setNumero(int n) {}
	public void setTriee(boolean b) {}

	protected boolean isAvecAscenseurAuto() { return false; }
}
