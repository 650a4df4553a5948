/*
 * Builds the login page and fills its tour list from the file touren when the page is initialised.
 * On a click, it checks the chosen driver against the file fahrer before writing anything. The
 * checks run in a fixed order: a driver is chosen, the record is found and the password equals
 * fWD_genUnCrypt of its code, and the driver is admin if tour -2 is chosen. Each failed check
 * shows a message and returns, so the globals and the saved parameters only ever change together.
 * Setting gsCallInWindow to IW_MAIN_PHONE is the final step and is what passes control on.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Login page: the driver (file fahrer), the password and the tour. A correct password sets the
 * driver, password and tour globals, stores them as user, password and tour, and hands back to
 * IW_MAIN_PHONE, which checks the login again and builds the tour list.
 */
public class GWDFIIW_ANMELDEN extends WDFenetreInterne
{
	// Champs
	public GWDCOMBO_Fahrer mWD_COMBO_Fahrer;
	/**
	 * These control fields stay null until creerChamps runs; initialiserObjet, init and the click
	 * handler use them only after that.
	 */
	public GWDEDT_Passwort mWD_EDT_Passwort;
	public GWDTABLE_Touren mWD_TABLE_Touren;
	public GWDBTN_Anmelden mWD_BTN_Anmelden;

	/**
	 * Fills the tour choice: the three special values first (0 all tours, -1 the driver's tours of
	 * today, -2 everything, admin only), then every tour of the file touren. The current tour is
	 * selected.
	 */
	public void init()
	{
		super.init();
		// Row counter for the selection pass below; as a WDEntier4 it works with opInfEgal and
		// opInc.
		WDObjet vWD_nZeile = new WDEntier4();
		// The special rows are added first, so they take rows 1 to 3 and tours from the file start
		// at row 4; the click handler tests the -2 value read back from COL_TourNr.
		fWD_tourZeile(new WDEntier4(0), WDChaineMultilangue.getString("Alle Touren", "All tours"));
		fWD_tourZeile(new WDEntier4(-1), WDChaineMultilangue.getString("Standard Touren", "Standard tours"));
		fWD_tourZeile(new WDEntier4(-2), WDChaineMultilangue.getString("Alles (nur Administrator)", "Everything (administrator only)"));
		// Reads touren in tournr order until hEnDehors reports that the read has passed the last
		// record, so an empty file adds no rows after the three special ones.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("touren"), WDAPIHF.getRubriqueSansCasseNiAccent("tournr"));
		while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("touren")).getBoolean()) {
			fWD_tourZeile(WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("tournr"), WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("bezeichnung").getString());
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("touren"), WDAPIHF.getRubriqueSansCasseNiAccent("tournr"));
		}
		// Row 1 (tour 0) stays selected when no row matches the current tour.
		mWD_TABLE_Touren.setValeur(1);
		// Every row is checked and there is no break, so if two rows share the tour number the
		// last match wins. Example: a current tour of -1 selects row 2, and a tour number missing
		// from the list leaves row 1 selected.
		for (vWD_nZeile.setValeur(1); vWD_nZeile.opInfEgal(WDAPITable.tableOccurrence(mWD_TABLE_Touren)); vWD_nZeile.opInc()) {
			if (mWD_TABLE_Touren.get(vWD_nZeile).get("COL_TourNr").opEgal(GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour, 0)) {
				mWD_TABLE_Touren.setValeur(vWD_nZeile);
			}
		}
	}

	/** Adds one row to the tour choice. */
	public void fWD_tourZeile(WDObjet pWD_nTour, String pWD_sText)
	{
		// tableAjouteLigne returns the index of the new row, which is then used to address both
		// columns of that row.
		WDObjet vWD_nZeile = WDAPITable.tableAjouteLigne(mWD_TABLE_Touren);
		mWD_TABLE_Touren.get(vWD_nZeile).get("COL_TourNr").setValeur(pWD_nTour);
		mWD_TABLE_Touren.get(vWD_nZeile).get("COL_Bezeichnung").setValeur(pWD_sText);
	}

	/**
	 * Only creates the control objects; their names, sizes and place in the page are set in
	 * initialiserObjet, which uses these fields and so must run afterwards.
	 */
	protected void creerChamps()
	{
		mWD_COMBO_Fahrer = new GWDCOMBO_Fahrer();
		mWD_EDT_Passwort = new GWDEDT_Passwort();
		mWD_TABLE_Touren = new GWDTABLE_Touren();
		mWD_BTN_Anmelden = new GWDBTN_Anmelden();
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("IW_ANMELDEN");
		super.setTailleInitiale(320, 407);
		super.setCouleurFond(-1);
		activerEcoute();
		// Each control is set up before it is added under its name, and terminerInitialisation
		// comes last, once all four are in place.
		mWD_COMBO_Fahrer.initialiserObjet();
		super.ajouter("COMBO_Fahrer", mWD_COMBO_Fahrer);
		mWD_EDT_Passwort.initialiserObjet();
		super.ajouter("EDT_Passwort", mWD_EDT_Passwort);
		mWD_TABLE_Touren.initialiserObjet();
		super.ajouter("TABLE_Touren", mWD_TABLE_Touren);
		mWD_BTN_Anmelden.initialiserObjet();
		super.ajouter("BTN_Anmelden", mWD_BTN_Anmelden);
		super.terminerInitialisation();
	}

	public void activerEcoute()
	{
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

	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * <p>Champ 1 : COMBO_Fahrer</p> every driver of the file fahrer by its login name; returns its fahrernr.
	 */
	class GWDCOMBO_Fahrer extends WDComboFichierAccesDirect
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
			super.setNom("COMBO_Fahrer");
			super.setType(10002);
			super.setLibelle(WDChaineMultilangue.getString("Fahrer", "Driver"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 10);
			super.setTailleInitiale(300, 44);
			// Fills the combo straight from the file fahrer, showing anmeldename and storing
			// fahrernr. The click handler therefore gets fahrernr through val and treats 0 as no
			// driver chosen.
			super.setSourceRemplissage("fahrer", "fahrernr", "anmeldename", "fahrernr", true, "");
			super.setRetourneValeurProgrammation(true);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * <p>Champ 2 : EDT_Passwort</p>
	 */
	class GWDEDT_Passwort extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
			super.setNom("EDT_Passwort");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Passwort", "Password"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 60);
			super.setTailleInitiale(300, 44);
			super.setValeurInitiale("");
			// Hides the typed characters on screen; the click handler still reads the field's
			// value directly for its comparison.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * <p>Champ 3 : TABLE_Touren</p> the tour choice, filled by init.
	 */
	class GWDTABLE_Touren extends WDTable
	{
		class GWDCOL_TourNr extends WDColonneTexteSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
				setNom("COL_TourNr");
				setType(20004);
				setTitre(WDChaineMultilangue.getString("Tour", "Tour"));
				setTypeSaisie(1);
				setVisibleInitial(true);
				super.terminerInitialisation();
			}
		}

		class GWDCOL_Bezeichnung extends WDColonneTexteSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
				setNom("COL_Bezeichnung");
				setType(20001);
				setTitre(WDChaineMultilangue.getString("Bezeichnung", "Name"));
				setTypeSaisie(0);
				setVisibleInitial(true);
				super.terminerInitialisation();
			}
		}

		/**
		 * The columns are created together with the table object; initialiserSousObjets later
		 * registers each one and then sets it up.
		 */
		public GWDCOL_TourNr mWD_COL_TourNr = new GWDCOL_TourNr();
		public GWDCOL_Bezeichnung mWD_COL_Bezeichnung = new GWDCOL_Bezeichnung();

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
			setNom("TABLE_Touren");
			setType(9);
			setLibelle(WDChaineMultilangue.getString("Tour", "Tour"));
			setEtatInitial(1);
			setPositionInitiale(10, 110);
			setTailleInitiale(300, 230);
			setVisibleInitial(true);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Each column is registered before it is initialised; init and the click handler find
		 * COL_TourNr and COL_Bezeichnung by these names.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			ajouterColonne("COL_TourNr", mWD_COL_TourNr);
			ajouterColonne("COL_Bezeichnung", mWD_COL_Bezeichnung);
			mWD_COL_TourNr.initialiserObjet();
			mWD_COL_Bezeichnung.initialiserObjet();
		}
	}

	/**
	 * <p>Champ 4 : BTN_Anmelden</p>
	 */
	class GWDBTN_Anmelden extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_ANMELDEN.this.getWDFenetreInterneThis());
			super.setNom("BTN_Anmelden");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Anmelden", "Login"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 350);
			super.setTailleInitiale(300, 48);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * SI BTN_Anmelden.Clic SUR BOUTON GAUCHE ALORS
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// val turns the combo's returned fahrernr into a number, so an empty choice gives 0
			// and is refused by the check that follows.
			WDObjet vWD_nFahrer = WDAPIChaine.val(mWD_COMBO_Fahrer);
			if (vWD_nFahrer.opEgal(0, 0)) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Bitte wählen Sie einen Fahrer!", "Please choose a driver!"));
				return;
			}
			// Nothing is set or saved unless the password is the driver's decoded code.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), vWD_nFahrer, 524288L);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean() || !mWD_EDT_Passwort.opEgal(GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code")), 0)) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Fahrer oder Passwort falsch!", "Driver or password wrong!"));
				return;
			}
			// The column value is the one in the selected row, so only the Alles row (-2) is
			// refused, and only when the driver's admin item is false; the password has already
			// been checked at this point.
			if (mWD_TABLE_Touren.mWD_COL_TourNr.opEgal(-2, 0) && !WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").getBoolean()) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Diese Option steht nur dem Administrator zur Verfügung!", "This option is only available to the administrator!"));
				return;
			}
			// The three globals take the new login at once; sauveParametre then keeps the same
			// three values as strings under user, password and tour.
			GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(vWD_nFahrer);
			GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur(mWD_EDT_Passwort);
			GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(mWD_TABLE_Touren.mWD_COL_TourNr);
			WDAPIPersist.sauveParametre("user", vWD_nFahrer.getString());
			WDAPIPersist.sauveParametre("password", mWD_EDT_Passwort.getString());
			WDAPIPersist.sauveParametre("tour", mWD_TABLE_Touren.mWD_COL_TourNr.getString());
			// Because this is set last, the page only switches after every check has passed and
			// every value has been written.
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}
}
