/*
 * Works as a two-plane master and detail view held in one window. creerChamps creates the five
 * controls, initialiserObjet initialises and adds each one, and init starts on plane 1. Choosing a
 * row in TABLE_Kunden copies the row into the two labels, rebuilds TABLE_Lagerstand through
 * fWD_display by walking the artikel file and looking each article up in lagerstand, and then
 * switches to plane 2. The window's PROP_PLAN property is the only state the controls share, read
 * by the back key and written by init, the selection and the back key.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window WIN_KUNDEN_INFO: information about the customers from the phone's own data. Plane 1 lists
 * the kunden file; choosing a customer shows plane 2, his number, match code and the stock of each
 * article from lagerstand (0 where he has no stock row). The back key goes from plane 2 to plane 1
 * and from plane 1 closes the window, as in WIN_TABLE_Preise.
 */
public class GWDFWIN_KUNDEN_INFO extends WDFenetre
{
	public GWDBTN_BackKey mWD_BTN_BackKey;
	public GWDTABLE_Kunden mWD_TABLE_Kunden;
	/**
	 * Both labels are the same class and differ only by the name and the two captions given to the
	 * constructor.
	 */
	public GWDSTC_Kunde mWD_STC_KundenNr;
	public GWDSTC_Kunde mWD_STC_MatchCode;
	public GWDTABLE_Lagerstand mWD_TABLE_Lagerstand;

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_KUNDEN_INFO;
		}
	}

	/**
	 * Fills TABLE_Lagerstand with every article in artikelnr order and the stock of the customer
	 * whose number is given.
	 */
	public void fWD_display(WDObjet pWD_nKundenNr)
	{
		// The local procedure is opened here and closed in the finally block, so finExecProcLocale
		// runs even when a file read throws.
		initExecProcLocale("Display");
		try
		{
			// Holds the index that tableAjouteLigne returns, used to address the two columns of
			// the row just added.
			WDObjet vWD_nZeile = new WDEntier4();
			// Emptying first keeps a second customer's rows from being appended after the first
			// customer's.
			WDAPITable.tableSupprimeTout(mWD_TABLE_Lagerstand);
			// Puts the artikel cursor on the first record in artikelnr order; an empty artikel
			// file leaves hEnDehors true at once and the table empty.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean())
			{
				vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(mWD_TABLE_Lagerstand));
				mWD_TABLE_Lagerstand.get(vWD_nZeile).get("COL_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("matchcode"));
				// Searches lagerstand on the composite key lagerstandkey, built from the customer
				// number first and the current artikelnr second; for customer 17 and article 4 the
				// key is built from "17" and "4".
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"), new String[]{pWD_nKundenNr.getString(), WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr").getString()}), 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean())
				{
					mWD_TABLE_Lagerstand.get(vWD_nZeile).get("COL_Lagerstand").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand"));
				}
				else
				{
					// An article without a stock row for this customer shows 0.
					mWD_TABLE_Lagerstand.get(vWD_nZeile).get("COL_Lagerstand").setValeur(0);
				}
				// Advancing last is what ends the loop: without this read hEnDehors never turns
				// true and rows are added without end.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void init()
	{
		super.init();
		// The list plane is shown first; the table selection and the back key change this same
		// property later.
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
	}

	@Override
	protected void creerChamps()
	{
		// initialiserObjet calls methods on these fields, so creerChamps must have run before it.
		mWD_BTN_BackKey = new GWDBTN_BackKey();
		mWD_TABLE_Kunden = new GWDTABLE_Kunden();
		mWD_STC_KundenNr = new GWDSTC_Kunde("STC_KundenNr", "Kunden-Nr.", "Customer no.");
		mWD_STC_MatchCode = new GWDSTC_Kunde("STC_MatchCode", "MatchCode", "MatchCode");
		mWD_TABLE_Lagerstand = new GWDTABLE_Lagerstand();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_KUNDEN_INFO");
		super.setType(1);
		super.setTailleInitiale(320, 442);
		super.setTitre(WDChaineMultilangue.getString("Kunden Info", "Customer info"));
		super.setVisibleInitial(true);
		// Each control is initialised before it is added under the name it sets for itself, and
		// that name is the one used later to look controls up, BTN_BackKey for one.
		mWD_BTN_BackKey.initialiserObjet();
		super.ajouter("BTN_BackKey", mWD_BTN_BackKey);
		mWD_TABLE_Kunden.initialiserObjet();
		super.ajouter("TABLE_Kunden", mWD_TABLE_Kunden);
		mWD_STC_KundenNr.initialiserObjet();
		super.ajouter("STC_KundenNr", mWD_STC_KundenNr);
		mWD_STC_MatchCode.initialiserObjet();
		super.ajouter("STC_MatchCode", mWD_STC_MatchCode);
		mWD_TABLE_Lagerstand.initialiserObjet();
		super.ajouter("TABLE_Lagerstand", mWD_TABLE_Lagerstand);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	/** Exit key on plane 0: plane 1 closes the window, any other plane goes back to the list. */
	class GWDBTN_BackKey extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_KUNDEN_INFO.this.getWDFenetreThis());
			setNom("BTN_BackKey");
			setLibelle(WDChaineMultilangue.getString("Ende", "Exit"));
			setEtatInitial(0);
			setTailleInitiale(160, 48);
			setPlan(0);
			setVisibleInitial(true);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Compares the current plane with 1: on the list the window closes, and on plane 2 or
			// any other plane the list comes back.
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1, 0))
			{
				WDAPIFenetre.ferme();
			}
			else
			{
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			}
		}
	}

	/** The kunden file in kundennr order, read only; choosing a customer shows plane 2. */
	class GWDTABLE_Kunden extends WDTableFichierAccesDirect
	{
		/**
		 * The fourth argument binds each column to a kunden item, and selectionLigne reads these
		 * columns as the values of the chosen row.
		 */
		public GWDCOL_Texte mWD_COL_KundenNr = new GWDCOL_Texte("COL_KundenNr", "Kunden-Nr.", "Customer no.", "kundennr");
		public GWDCOL_Texte mWD_COL_MatchCode = new GWDCOL_Texte("COL_MatchCode", "Kunde", "Customer", "matchcode");

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_KundenNr", mWD_COL_KundenNr);
			super.ajouterColonne("COL_MatchCode", mWD_COL_MatchCode);
			mWD_COL_KundenNr.initialiserObjet();
			mWD_COL_MatchCode.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_KUNDEN_INFO.this.getWDFenetreThis());
			setNom("TABLE_Kunden");
			setLibelle(WDChaineMultilangue.getString("Kunden", "Customers"));
			setEtatInitial(1);
			setTailleInitiale(320, 380);
			setPlan(1);
			// Fills the table from the kunden file through its kundennr key, which gives the
			// kundennr order of the list.
			setSourceRemplissage("kunden", "kundennr", "", true, "", false);
			setVisibleInitial(true);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// The labels and stock table are filled before the plane switch, so plane 2 already
			// shows the chosen customer when it appears.
			mWD_STC_KundenNr.setValeur(mWD_COL_KundenNr);
			mWD_STC_MatchCode.setValeur(mWD_COL_MatchCode);
			// The column itself is passed as the customer number; fWD_display only calls getString
			// on it to build the lagerstand key.
			fWD_display(mWD_COL_KundenNr);
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
		}
	}

	/** The chosen customer's number or match code on plane 2. */
	class GWDSTC_Kunde extends WDLibelle
	{
		/**
		 * The constructor runs in creerChamps, before initialisation, so name and captions are
		 * held here until initialiserObjet applies them.
		 */
		private final String nom, libelle, libelleEn;

		GWDSTC_Kunde(String nom, String libelle, String libelleEn)
		{
			this.nom = nom;
			this.libelle = libelle;
			this.libelleEn = libelleEn;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_KUNDEN_INFO.this.getWDFenetreThis());
			setNom(nom);
			setLibelle(WDChaineMultilangue.getString(libelle, libelleEn));
			setTailleInitiale(310, 29);
			setPlan(2);
			setVisibleInitial(true);
			terminerInitialisation();
		}
	}

	/** The chosen customer's stock per article, read only, filled by fWD_display. */
	class GWDTABLE_Lagerstand extends WDTable
	{
		/**
		 * A null item leaves these columns unbound, so only fWD_display writes their values.
		 */
		public GWDCOL_Texte mWD_COL_Artikel = new GWDCOL_Texte("COL_Artikel", "Artikel", "Article", null);
		public GWDCOL_Texte mWD_COL_Lagerstand = new GWDCOL_Texte("COL_Lagerstand", "Lagerstand", "Stock", null);

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_Artikel", mWD_COL_Artikel);
			super.ajouterColonne("COL_Lagerstand", mWD_COL_Lagerstand);
			mWD_COL_Artikel.initialiserObjet();
			mWD_COL_Lagerstand.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_KUNDEN_INFO.this.getWDFenetreThis());
			setNom("TABLE_Lagerstand");
			setLibelle(WDChaineMultilangue.getString("Lagerstand", "Stock"));
			setEtatInitial(1);
			setTailleInitiale(320, 320);
			setPlan(2);
			setVisibleInitial(true);
			initialiserSousObjets();
			terminerInitialisation();
		}
	}

	/** A text column; a column of TABLE_Kunden is bound to its kunden item. */
	class GWDCOL_Texte extends WDColonneTexteSimple
	{
		private final String nom, titre, titreEn, rubrique;

		GWDCOL_Texte(String nom, String titre, String titreEn, String rubrique)
		{
			this.nom = nom;
			this.titre = titre;
			this.titreEn = titreEn;
			this.rubrique = rubrique;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_KUNDEN_INFO.this.getWDFenetreThis());
			setNom(nom);
			setTitre(WDChaineMultilangue.getString(titre, titreEn));
			// Only columns given an item get a file link, and every link goes to the kunden file
			// whatever table the column belongs to.
			if (rubrique != null) setLiaisonFichier("kunden", rubrique);
			setVisibleInitial(true);
			terminerInitialisation();
		}
	}
}
