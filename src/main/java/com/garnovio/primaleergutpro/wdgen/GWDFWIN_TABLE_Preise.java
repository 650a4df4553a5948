/*
 * Edits the prices each customer pays per article, on one window with two plans: plan 1 lists the
 * customers from the kunden file, and plan 2 shows every artikel record with that customer's price
 * from the preise file. Choosing a customer in TABLE_Kunden or COMBO_Kunden stores its number in
 * the project global vWD_gnKundenNummer. fWD_display and fWD_speichern both use that global as the
 * first part of the preisekey lookup, so it must be set before either of them runs. fWD_display
 * copies the artikel file into TABLE_Preise in artikelnr order, and fWD_speichern walks the rows
 * back, updating or adding one preise record per row. The window's modified flag decides whether
 * BTN_BackKey asks to save; it is cleared after each load, after each save and once by a system
 * timer started in init. BTN_Loeschen deletes the current customer's preise records through a
 * key-range filter.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * The controls are inner classes, so each one reaches the window through
 * GWDFWIN_TABLE_Preise.this. The fields below are assigned in creerChamps and configured in
 * initialiserObjet, and they stay null until creerChamps has run.
 */
public class GWDFWIN_TABLE_Preise extends WDFenetre
{
	/**
	 * Window global gbModified. It starts as the shared not-allocated placeholder and is replaced
	 * by a real boolean in declarerGlobale.
	 */
	public WDObjet vWD_gbModified=WDVarNonAllouee.ref;
	
   public GWDACTB_ActionBar mWD_ACTB_ActionBar;
   public GWDBTN_Back mWD_BTN_Back;
   public GWDBTN_BackKey mWD_BTN_BackKey;
   /**
    * The prices table, the customer combo and the delete and OK buttons are not fields of the
    * window; they sit inside this form and are reached as mWD_SC_Form.mWD_....
    */
   public GWDSC_Form mWD_SC_Form;
   public GWDTABLE_Kunden mWD_TABLE_Kunden;
   
   

/**
 * Writes TABLE_Preise back to the preise file for the customer held in vWD_gnKundenNummer, one row
 * at a time from 1 up to the row count, which is re-read on each pass. For each row the key search
 * either finds a record, whose preis is then overwritten, or finds none, and a new record with
 * kundennr, artikelnr and preis is added. With an empty table the body never runs, but the flag is
 * still cleared and true is returned. Callers use the result to decide whether to leave plan 2.
 */
public WDObjet fWD_speichern()
{
	// Opens the procedure's local execution context. The finally block closes it on every exit,
	// including an exception thrown by one of the file calls.
	initExecProcLocale("Speichern");
	try
	{
		// Rows are numbered from 1, so the counter starts at 1 and the loop runs while it is at
		// most the row count. With 3 rows it visits rows 1, 2 and 3 and stops when it reaches 4.
		WDObjet vWD_nZeile=new WDEntier4(1);
		{
			while (vWD_nZeile.opInfEgal(WDAPITable.tableOccurrence(mWD_SC_Form.mWD_TABLE_Preise))) {
			{
				// Looks up the price record by the composite key preisekey. The key is built from
				// the customer number held in the project global and the article number in row
				// vWD_nZeile. Because the key comes from the row's COL_ArtikelNr and not from the
				// row's position, sorting or moving rows does not change which record a price is
				// written to.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), new String[]{ GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(), mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_ArtikelNr").getString() }), 524288L);
				// hTrouve reports whether the search just made hit a record. A customer and
				// article pair that already has a record is therefore updated, not added a second
				// time.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean())
					{
					// Only preis changes here, because kundennr and artikelnr already match the
					// values the lookup key was built from.
					WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis").setValeur(mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_Preis"));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("preise"));
					}
					 else
				{
					// hRaz clears the record buffer first, so no field of the record read last
					// carries over into the new record.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("preise"));
					// kundennr and artikelnr receive the same two values the lookup key was built
					// from. Saving the same row again therefore finds this record and takes the
					// update branch.
					WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
					WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("artikelnr").setValeur(mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_ArtikelNr"));
					WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis").setValeur(mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_Preis"));
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("preise"));
					}
			}
			// Moves on to the next row. The loop condition compares the counter with a freshly
			// read row count, so the loop ends one step past the last row.
			vWD_nZeile.opInc();
			}
			}
		// Cleared only after every row has been written, so BTN_BackKey stops asking to save these
		// prices.
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_MODIFIE, false);
		return new WDBooleen(true);
	} finally {
		finExecProcLocale();
	}

}



/**
 * Called by the system timer that init starts under the name WIN_TABLE_Preise.ResetModified. It
 * clears the window's modified flag and then stops its own timer.
 */
public void fWD_resetModified()
{
	initExecProcLocale("ResetModified");
	try
	{
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_MODIFIE, false);

				// Stops timer 1 from inside the handler that timer calls, so the handler does not
				// run again. Without this, each later tick would clear the flag and hide real
				// edits from BTN_BackKey's prompt.
				WDAPITimer.finTimerSys(1);
	} finally {
		finExecProcLocale();
	}

}



/**
 * Rebuilds TABLE_Preise for the customer in vWD_gnKundenNummer. Each artikel record gives one row,
 * read in artikelnr order, with the article number in the hidden COL_ArtikelNr, its matchcode in
 * COL_Artikel and the stored price in COL_Preis. An article with no preise record shows 0, so a
 * save right after display adds a record with preis 0 for each such article. Both selection
 * handlers set the global immediately before they call this method.
 */
public void fWD_display()
{
	initExecProcLocale("Display");
	try
	{
		// Holds the row number that tableAjouteLigne returns. It needs no start value because each
		// pass assigns it before it is used.
		WDObjet vWD_nZeile=new WDEntier4();
		{
			// All old rows are removed first, so switching customers never leaves another
			// customer's prices in the table.
			WDAPITable.tableSupprimeTout(mWD_SC_Form.mWD_TABLE_Preise);
			// Positions on the first artikel record by artikelnr. On an empty artikel file
			// hEnDehors is true at once, and the table stays empty.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
		}
		{
			// The end of each pass advances artikel with hLitSuivant. The price search inside the
			// loop reads the preise file, so it does not move the current artikel record.
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean()) {
			{
				// tableAjouteLigne returns the number of the row it added. The column writes that
				// follow address that row through vWD_nZeile.
				vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(mWD_SC_Form.mWD_TABLE_Preise));
				// COL_ArtikelNr is hidden, but fWD_speichern reads it to build the preisekey, so
				// it has to be filled for every row.
				mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_ArtikelNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr"));
				mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("matchcode"));
				// This is the same preisekey search as in fWD_speichern, except that the article
				// number comes from the current artikel record instead of a table row. For
				// customer 100 and article 7, both methods build the key from the strings of 100
				// and 7.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), new String[]{ GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(), WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr").getString() }), 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean())
					{
					mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_Preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
					}
					 else 
				{
					mWD_SC_Form.mWD_TABLE_Preise.get(vWD_nZeile).get("COL_Preis").setValeur(0);
					}
				// Advances along the same artikelnr key that hLitPremier used, which keeps the
				// rows in article-number order.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
				}
			}
		}
		// Loading counts as no edit. Clearing the flag here means BTN_BackKey asks to save only
		// after the user changes a price.
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_MODIFIE, false);
	} finally {
		finExecProcLocale();
	}

}



 	
	/**
	 * Creates gbModified as a boolean and registers it with the window under the name gbModified,
	 * replacing the placeholder set in the field initializer.
	 */
	@Override
	public void declarerGlobale(WDObjet[] parametresFenetre)
	{
		super.declarerGlobale(parametresFenetre,0,0);		
		vWD_gbModified = new WDBooleen( );
		super.ajouterVariableGlobale( "gbModified" , vWD_gbModified );
	}



	@Override
	public void init()
	{
		super.init();
		// Plan 1 holds TABLE_Kunden and BTN_Back, while plan 2 holds SC_Form with the prices
		// table, so the window opens on the customer list.
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);

				// Modified-Flag kurz nach dem Aufbau der Fenster zurücksetzen
				WDAPITimer.timerSys(new WDChaineU("WIN_TABLE_Preise.ResetModified"), new WDEntier4(10), 1L);
	}



	/**
	 * Ends timer 1 when the window closes. This covers a close that happens before
	 * fWD_resetModified has run and ended the timer itself.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		WDAPITimer.finTimerSys(1);
	}


	/**
	 * Only constructs the control objects. initialiserObjet configures them afterwards and calls a
	 * method on each field assigned here, so both methods must list the same controls.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_BackKey = new GWDBTN_BackKey();
		
		mWD_SC_Form = new GWDSC_Form();
		
		mWD_TABLE_Kunden = new GWDTABLE_Kunden();
		
		mWD_BTN_Back = new GWDBTN_Back();
		
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}


	// Fenetre : WIN_TABLE_Preise
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * The activity that hosts this window takes it from the project singleton's
		 * mWD_WIN_TABLE_Preise field instead of creating a new window.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
	   		return GWDPprimaLeergutPro.getInstance().mWD_WIN_TABLE_Preise;
		}
	}



	/**
	 * Sets the window's own properties, then initializes each control and registers it by name,
	 * with every control's initialiserObjet running before its ajouter. The action bar goes
	 * through ajouterActionBar instead of ajouter. terminerInitialisation comes last, once all
	 * controls are in place.
	 */
	@Override
	public void initialiserObjet()
	{
	    super.setQuid( 3242923799137163865L );
	    super.setChecksum( "-1500682747" );
	    // This name is the prefix of the procedure name WIN_TABLE_Preise.ResetModified that init
	    // hands to the timer, so renaming the window means changing that string too.
	    super.setNom( "WIN_TABLE_Preise" );
	    super.setType( 1 );
	    super.setBulle(WDChaineMultilangue.getString("" ,""));
	    super.setMenuContextuelSysteme( );
	    super.setCurseurSouris( 0 );
	    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
	    super.setCouleur( 0 );
	    super.setCouleurFond( 16777215 );
	    super.setPositionInitiale( 0 , 0 );
	    // SC_Form is given the same 336 by 498 size at position 0,0, so on plan 2 the form covers
	    // the whole window.
	    super.setTailleInitiale( 336 , 498 );
	    super.setTitre(WDChaineMultilangue.getString("Preise ändern" ,"Price list change"));
	    super.setTailleMin( - 1 , - 1 );
	    super.setTailleMax( 20000 , 20000 );
	    super.setVisibleInitial( true );
	    super.setPositionFenetre( 1 );
	    super.setPersistant( true );
	    super.setGFI( true );
	    super.setAnimationFenetre( -1 );
		super.setImageFond( WDChaineMultilangue.getString("" ,""),1,0,1);
	    super.setCouleurTexteAutomatique( -201326592 );
	    super.setCouleurBarreSysteme( -16777215 );

		// The window's own activerEcoute registers nothing. Clicks and selections are enabled per
		// control, in each control's activerEcoute.
		activerEcoute();

		mWD_BTN_BackKey.initialiserObjet();
		super.ajouter( "BTN_BackKey" , mWD_BTN_BackKey);
		
		mWD_SC_Form.initialiserObjet();
		super.ajouter( "SC_Form" , mWD_SC_Form);
		
		mWD_TABLE_Kunden.initialiserObjet();
		super.ajouter( "TABLE_Kunden" , mWD_TABLE_Kunden);
		
		mWD_BTN_Back.initialiserObjet();
		super.ajouter( "BTN_Back" , mWD_BTN_Back);
		
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar( mWD_ACTB_ActionBar);
		
		super.terminerInitialisation();
	}


	@Override
	public void activerEcoute()
	{
	}

	/**
	 * getProjet and getEnsemble both return the project singleton, the same object that holds
	 * vWD_gnKundenNummer and vWD_gsCallInWindow.
	 */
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


	/**
	 * These overrides return fixed settings that the framework reads when it displays the window.
	 * The integer results are passed through as they stand.
	 */
	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

		@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}


	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * Action bar attached to the window through ajouterActionBar. It only sets appearance and has
	 * no handlers.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
		    super.initialiserObjet();
		    // Every control binds itself to the enclosing window through getWDFenetreThis before
		    // any of its other properties are set.
		    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
		    super.setNom( "ACTB_ActionBar" );
		    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
		    // The first argument turns the left button on; the call for the right button passes
		    // false and leaves it off.
		    super.setParamBoutonGauche( true , 1 , WDChaineMultilangue.getString("" ,"") , WDChaineMultilangue.getString("" ,""));
		    super.setParamBoutonDroit( false, 0 , WDChaineMultilangue.getString("" ,"") , WDChaineMultilangue.getString("" ,""));
		    super.setStyleActionBar( 16777215 , 15963681 , true );
			super.setImageFond( WDChaineMultilangue.getString("" ,""));
		    super.setStyleBarreNavigation( -16777215 , 8421504 );
			super.terminerInitialisation();
		}


	}
	/**
	 * Exit button created with setPlan(0), not with plan 1 or 2. Its click handler checks the
	 * current plan: from plan 1 it closes the window, and from plan 2 it goes back to plan 1,
	 * asking to save first when there are edits.
	 */
	class GWDBTN_BackKey extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
		    super.initialiserObjet();
		    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
		    super.setQuid( 3242923799137229401L );
		    super.setChecksum( "-1505931396" );
		    super.setNom( "BTN_BackKey" );
		    super.setType( 4 );
		    super.setBulle(WDChaineMultilangue.getString("" ,""));
		    super.setLibelle(WDChaineMultilangue.getString("Ende" ,"Exit"));
		    super.setMenuContextuelSysteme( );
		    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
		    super.setCurseurSouris( 0 );
		    super.setNavigable( true );
		    super.setEtatInitial( 0 );
		    super.setPositionInitiale( 442 , 14 );
		    super.setTailleInitiale( 160 , 48 );
		    super.setPlan( 0 );
		    super.setImageEtat( 1 );
		    super.setImageFondEtat( 5 );
		    super.setTailleMin( 0 , 0 );
		    super.setTailleMax( 2147483647 , 2147483647 );
		    super.setVisibleInitial( true );
		    super.setAltitude( 1 );
		    super.setAncrageInitial( 4 , 1000 , 1000 , 1000 , 1000 , 0);
		    super.setNumTab( 1 );
		    super.setLettreAppel( 27 );
		    super.setTypeBouton( 3 );
		    super.setTypeActionPredefinie( 0 );
		    super.setBoutonOnOff( false );
		    super.setTauxParallaxe( 0 , 0 );
		    super.setLibelleVAlign( 1 );
		    super.setLibelleHAlign( 5 );
		    super.setPresenceLibelle( true );
			super.setImage( WDChaineMultilangue.getString("" ,""),0,2,1,null,null,null);
		    super.setStyleLibelleRepos( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setStyleLibelleSurvol( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setStyleLibelleEnfonce( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setCadreRepos( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
		    super.setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
		    super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
		    super.setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// On plan 1 the window is closed. vWD_gsCallInWindow is set to IW_MAIN_PHONE before
			// ferme, so the global already holds that value by the time the window goes away.
			if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(1,0)) {
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
				WDAPIFenetre.ferme();
			} else {
				// On plan 2 the save question appears only when the modified flag is set. After a
				// display, a save or the reset timer, the flag stays false until the user edits a
				// cell.
				if (WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_MODIFIE).getBoolean()) {
					// Answering no discards the edits and goes back to the customer list; the
					// next customer chosen reloads the form.
					if (WDAPIDialogue.ouiNon(WDChaineMultilangue.getString("Sie haben Preise der Artikel geändert, wollen Sie die Änderungen speichern?", "Do you want to save your changes?")).opEgal(1,0)) {
						// When the save result is false, the window stays on plan 2 with the edits
						// still on screen.
						if (fWD_speichern().getBoolean()) {
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
						}
					} else {
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
					}
				} else {
					// Nothing was changed, so the window goes straight back to the customer list
					// without saving.
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
				}
			}			
}



		/**
		 * Turns on click events for this button; clicSurBoutonGauche is the handler those events
		 * reach.
		 */
		@Override
		public void activerEcoute()
		 {
    		super.activerEcouteurClic();
		}


	}
	/**
	 * Back button on plan 1, next to the customer list. Unlike BTN_BackKey on the same plan, it
	 * closes the window without setting vWD_gsCallInWindow.
	 */
	class GWDBTN_Back extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
		    super.initialiserObjet();
		    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
		    super.setQuid( 3245521653328008024L );
		    super.setChecksum( "-1233206473" );
		    super.setNom( "BTN_Back" );
		    super.setType( 4 );
		    super.setBulle(WDChaineMultilangue.getString("" ,""));
		    super.setLibelle(WDChaineMultilangue.getString("Zurück" ,"Back"));
		    super.setMenuContextuelSysteme( );
		    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
		    super.setCurseurSouris( 0 );
		    super.setNavigable( true );
		    super.setEtatInitial( 0 );
		    super.setPositionInitiale( 8 , 442 );
		    super.setTailleInitiale( 149 , 48 );
		    // Plan 1 only. BTN_Loeschen has the same position on plan 2, so the two buttons never
		    // show at the same time.
		    super.setPlan( 1 );
		    super.setImageEtat( 1 );
		    super.setImageFondEtat( 5 );
		    super.setTailleMin( 0 , 0 );
		    super.setTailleMax( 2147483647 , 2147483647 );
		    super.setVisibleInitial( true );
		    super.setAltitude( 4 );
		    super.setAncrageInitial( 9 , 500 , 1000 , 1000 , 1000 , 0);
		    super.setNumTab( 3 );
		    super.setLettreAppel( 65535 );
		    super.setTypeBouton( 0 );
		    super.setTypeActionPredefinie( 0 );
		    super.setBoutonOnOff( false );
		    super.setTauxParallaxe( 0 , 0 );
		    super.setLibelleVAlign( 1 );
		    super.setLibelleHAlign( 4 );
		    super.setPresenceLibelle( true );
			super.setImage( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
		    super.setStyleLibelleRepos( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setStyleLibelleSurvol( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setStyleLibelleEnfonce( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
		    super.setCadreRepos( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
		    super.setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15255216 , 2.0, 2.0, 1, 1) );
		    super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 14869218 , 2.0, 2.0, 1, 1) );
		    super.setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
			super.setImageFond( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window without checking the modified flag. On plan 1 no prices are on
			// screen to lose.
			WDAPIFenetre.ferme();
}



		@Override
		public void activerEcoute()
		 {
    		super.activerEcouteurClic();
		}


	}
	/**
	 * Customer list on plan 1, filled directly from the kunden file through its kundennr key.
	 * Selecting a row opens that customer's prices on plan 2.
	 */
	class GWDTABLE_Kunden extends WDTableFichierAccesDirect
	{
		public  GWDCOL_KundenNr mWD_COL_KundenNr;
		public  GWDCOL_MatchCode mWD_COL_MatchCode;
		/**
		 * The columns are built in the constructor because initialiserSousObjets, which
		 * initialiserObjet calls, adds and configures them.
		 */
		public GWDTABLE_Kunden() {
			super();
			mWD_COL_KundenNr = new GWDCOL_KundenNr();
			mWD_COL_MatchCode = new GWDCOL_MatchCode();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			// Each column is added to the table before its own initialiserObjet runs.
			super.initialiserSousObjets();
			super.ajouterColonne( "COL_KundenNr" , mWD_COL_KundenNr);
			super.ajouterColonne( "COL_MatchCode" , mWD_COL_MatchCode);
			mWD_COL_KundenNr.initialiserObjet();
			mWD_COL_MatchCode.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
		    super.initialiserObjet();
		    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
		    super.setQuid( 3245192660563033811L );
		    super.setChecksum( "496618595" );
		    super.setNom( "TABLE_Kunden" );
		    super.setType( 9 );
		    super.setBulle(WDChaineMultilangue.getString("" ,""));
		    super.setLibelle(WDChaineMultilangue.getString("Kunden" ,"Kunden"));
		    super.setMenuContextuelSysteme( );
		    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
		    super.setCurseurSouris( 0 );
		    super.setNavigable( true );
		    super.setEtatInitial( 1 );
		    super.setPositionInitiale( 0 , 0 );
		    super.setTailleInitiale( 336 , 433 );
		    super.setValeurInitiale( "" );
		    super.setPlan( 1 );
		    // Binds the table to the kunden file browsed by kundennr. The two columns take their
		    // values from the kunden fields named in their setLiaisonFichier calls.
		    super.setSourceRemplissage( "kunden" , "kundennr" , "" , true , "" , false );
		    super.setTailleMin( 0 , 0 );
		    super.setTailleMax( 2147483647 , 2147483647 );
		    super.setVisibleInitial( true );
		    super.setAltitude( 3 );
		    super.setTailleCellule( 42 , 3 , 3 , 3 , 3 , 0);
		    super.setAncrageInitial( 10 , 1000 , 1000 , 1000 , 1000 , 0);
		    super.setNumTab( 2 );
		    super.setModeAscenseur( 1 , 1 );
		    super.setModeSelection( 99 );
		    super.setSaisieEnCascade( false );
		    super.setLettreAppel( 65535 );
		    super.setNumColonneAncree( 2 );
		    super.setEnregistrementSortieLigne( true );
		    super.setPersistant( true );
		    super.setTauxParallaxe( 0 , 0 );
		    super.setPresenceLibelle( false );
		    super.setStyleLibelle( 2236962 , creerPolice_GEN("Roboto",-8.0,0) , -1 , 0 , 2236962 );
		    super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , -1 , 2.0, 2.0, 1, 1) , 0 , 0 , 0 , 0 );
		    super.setStyleSeparateurVerticaux( false , 14803425 );
		    super.setStyleSeparateurHorizontaux( 0 , 14803425 );
		    super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 2 , 14803425 , 6381921 , 15790320 , 2.0, 2.0, 1, 1) );
		    super.setDessinerLigneVide( true );
		    super.setCouleursLigne( 2236962 , 15790320 , 2236962 , 16777215 );
		    super.setStyleSelection( 2236962 , 14869218 , creerPolice_GEN("Roboto",-8.0,0) );
		    super.setStyleEnteteColonne( 28 , 1 , WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , 15963681 , 2.0, 2.0, 1, 1) , creerPolice_GEN("Roboto",-8.0,0) , 16777215 );
		    super.setStyleIconeTri( true , "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png",0,0,0,0,0,1,1);
		    super.setCadreFondLigne( WDCadreFactory.creerCadre_GEN( "" , new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},-1,0,5) );
		    super.setPoliceColonne( creerPolice_GEN("Roboto",-8.0,0) );
		    super.setScrollRapideTable( false , null);
		    super.setBtnEnrouleDeroule( true );
			super.setSwipe(0);
		    super.setNbMaxLignes( 0 );
			super.setImagePlusMoins( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O" );
		    super.setMargeInterneEnteteColonne( 0 , 0 , 0 , 0 );
			
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Switches to plan 2 first, then searches kunden for the COL_KundenNr value of the
		 * selected row. On a hit, the number goes into vWD_gnKundenNummer and into COMBO_Kunden,
		 * and only then does fWD_display reload the prices, so all three agree. Because the plan
		 * changes before the checks, having no selection or a failed search still shows plan 2,
		 * with the table holding its previous rows. Edits already made on plan 2 are not saved on
		 * this path.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
			// tableSelect gives the selected row number, counted from 1, so a value above 0 means
			// a row is selected.
			if (WDAPITable.tableSelect(this).opSup(0)){
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"), mWD_COL_KundenNr, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) 
				{
					/* Aktuellen Kunden in Global
					speichern
					*/
					GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(mWD_COL_KundenNr);
						// Makes COMBO_Kunden show the same customer as the global that fWD_display
						// is about to use.
						GWDFWIN_TABLE_Preise.this.mWD_SC_Form.mWD_COMBO_Kunden.setValeur(this.mWD_COL_KundenNr);
					    fWD_display();
				}
				else 
				{
					// The global is left unchanged here, so the form still belongs to the customer
					// shown before.
					WDAPIDialogue.info("Kunden konnte nicht gefunden werden!");
				}
			}
		
	
		}

		@Override
		public void activerEcoute()
		 {
    		super.activerEcouteurSelection();
		}

		/**
		 * No column header groups: every cell maps to header id 0, and getLibelleEnteteFromId
		 * gives no label for any id.
		 */
		@Override
		protected final int getIdEnteteAt(int nLigne, int nCol){
			return 0;
		}


		@Override
		protected final String getLibelleEnteteFromId(int nIdEntete){
			return null;
		}
		
		/**
		 * Customer name column, linked to the matchcode field of kunden, with sorting and search
		 * enabled.
		 */
		class GWDCOL_MatchCode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setQuid( 3245192660563361507L );
			    super.setNom( "COL_MatchCode" );
			    super.setType( 20001 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setEtatInitial( 0 );
			    super.setLargeurInitiale( 225 );
			    super.setTitre(WDChaineMultilangue.getString("Kunde" ,"Customer"));
				super.setLiaisonFichier( "kunden" , "matchcode");
			    super.setLargeurMin( 0 );
			    super.setVisibleInitial( true );
			    super.setTriable( true );
			    super.setDeplacable( true );
			    super.setTauxAncrageLargeur( 0 );
			    super.setAjustable( true );
			    super.setAvecRecherche( true );
			    super.setDessinBandeauSelection( true );
				
				initChampAssocie();
				super.terminerInitialisation();
			}
	
	
			@Override
			protected void initChampAssocie()
			{
			    super.setCadrageHorizontal( 0 );
			    super.setCadrageVertical( 1 );
			    super.setMotDePasse( false );
			    super.setTaille( 10 );
			    super.setEffacementAutomatique( true );
			    super.setFinSaisieAutomatique( false );
			    super.setTypeSaisie( 0 );
			    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("2" ,"2")));
			    super.setEllipse( 0 );
			    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" ,"")));
			    super.setMiseABlancSiZero( true );
			    super.setVerifieOrthographe( true );
			}
	
	
	
		}
		

		/**
		 * Customer number column, linked to kunden.kundennr. selectionLigne passes its value as
		 * the kundennr to search for.
		 */
		class GWDCOL_KundenNr extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setQuid( 3245192660563230435L );
			    super.setNom( "COL_KundenNr" );
			    super.setType( 20004 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setEtatInitial( 0 );
			    super.setLargeurInitiale( 109 );
			    super.setTitre(WDChaineMultilangue.getString("Kunden-Nr." ,"Kunden-Nr."));
				super.setLiaisonFichier( "kunden" , "kundennr");
			    super.setLargeurMin( 14 );
			    super.setVisibleInitial( true );
			    super.setTriable( true );
			    super.setDeplacable( true );
			    super.setTauxAncrageLargeur( 0 );
			    super.setAjustable( true );
			    super.setAvecRecherche( true );
			    super.setDessinBandeauSelection( true );
				
				initChampAssocie();
				super.terminerInitialisation();
			}
	
	
			@Override
			protected void initChampAssocie()
			{
			    super.setCadrageHorizontal( 2 );
			    super.setCadrageVertical( 1 );
			    super.setMotDePasse( false );
			    super.setTaille( 0 );
			    super.setEffacementAutomatique( true );
			    super.setFinSaisieAutomatique( false );
			    super.setTypeSaisie( 1 );
				super.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("+999 999 999" ,"+999 999 999")) );
				
				
				
			    super.setEllipse( 0 );
			    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" ,"")));
			    super.setMiseABlancSiZero( false );
			    super.setVerifieOrthographe( false );
			}



		}



		
	}

	/**
	 * Groups the plan 2 controls: the customer combo, the prices table and the delete and OK
	 * buttons. The window's methods reach all four through mWD_SC_Form.
	 */
	class GWDSC_Form extends WDSuperChamp
	{
		public  GWDBTN_Loeschen mWD_BTN_Loeschen;
		public  GWDBTN_OK mWD_BTN_OK;
		public  GWDCOMBO_Kunden mWD_COMBO_Kunden;
		public  GWDTABLE_Preise mWD_TABLE_Preise;
		
		/**
		 * The children are built here because initialiserSousObjets initializes and adds them and
		 * expects every one to exist.
		 */
		public GWDSC_Form() {
			super();
			mWD_BTN_Loeschen = new GWDBTN_Loeschen();
			mWD_BTN_OK = new GWDBTN_OK();
			mWD_COMBO_Kunden = new GWDCOMBO_Kunden();
			mWD_TABLE_Preise = new GWDTABLE_Preise();
		}

		
		@Override
		public void initialiserSousObjets()
		{
			// Unlike the two tables, which add their columns before initializing them, each child
			// here is initialized before it is added.
			super.initialiserSousObjets();
			
			mWD_BTN_Loeschen.initialiserObjet();
			super.ajouter( "BTN_Loeschen" , mWD_BTN_Loeschen);
			
			mWD_BTN_OK.initialiserObjet();
			super.ajouter( "BTN_OK" , mWD_BTN_OK);
			
			mWD_COMBO_Kunden.initialiserObjet();
			super.ajouter( "COMBO_Kunden" , mWD_COMBO_Kunden);
			
			mWD_TABLE_Preise.initialiserObjet();
			super.ajouter( "TABLE_Preise" , mWD_TABLE_Preise);
			}
			
		@Override
		public void initialiserObjet()
		{
		    super.initialiserObjet();
		    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
		    super.setQuid( 3242923799137294937L );
		    super.setChecksum( "-1505849444" );
		    super.setNom( "SC_Form" );
		    super.setType( 40 );
		    super.setBulle(WDChaineMultilangue.getString("" ,""));
		    super.setMenuContextuelSysteme( );
		    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
		    super.setNumTab( 4 );
		    super.setEtatInitial( 0 );
		    super.setPositionInitiale( 0 , 0 );
		    super.setTailleInitiale( 336 , 498 );
		    super.setValeurInitiale( "" );
		    // Plan 2 only. init and every return to the customer list set plan 1, which hides this
		    // form together with the prices table.
		    super.setPlan( 2 );
		    super.setTailleMin( 0 , 0 );
		    super.setTailleMax( 2147483647 , 2147483647 );
		    super.setVisibleInitial( true );
		    super.setAltitude( 2 );
		    super.setAncrageInitial( 10 , 1000 , 1000 , 1000 , 1000 , 0);
		    super.setPersistant( false );
		    super.setTailleUtile( 336 , 498 );
		    super.setTauxParallaxe( 0 , 0 );
		    super.setCouleurTexteAutomatique( -16777215 );
		    super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , -1 , -1 , -1 , 2.0, 2.0, 1, 1) , 0 , 0 , 0 , 0 );
			
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}


		@Override
		public void activerEcoute()
		{
		}


		/**
		 * Customer picker at the top of plan 2, fed from kunden: it lists the customers and its
		 * value is the customer's kundennr. Picking an entry saves the table and then switches the
		 * prices to the new customer.
		 */
		class GWDCOMBO_Kunden extends WDComboFichierAccesDirect
		{
			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setRectLibelle( 0 , 2 , 75 , 40 );
			    super.setRectCompPrincipal( 75 , 2 , 248 , 40 );
			    super.setQuid( 3242925216530572855L );
			    super.setChecksum( "-1451534727" );
			    super.setNom( "COMBO_Kunden" );
			    super.setType( 10002 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setLibelle(WDChaineMultilangue.getString("Kunde" ,"Customer"));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setNavigable( true );
			    super.setEtatInitial( 0 );
			    super.setPositionInitiale( 5 , 8 );
			    super.setTailleInitiale( 323 , 44 );
			    super.setValeurInitiale( WDChaineMultilangue.getString("" ,""));
			    super.setPlan( 2 );
			    super.setCadrageHorizontal( 0 );
			    super.setSourceRemplissage( "kunden" , "kundennr" , "matchcode" , "kundennr" , true , "" );
			    super.setContenuInitial( WDChaineMultilangue.getString("" ,""));
			    super.setTriee( false );
			    super.setTailleMin( 0 , 0 );
			    super.setTailleMax( 2147483647 , 2147483647 );
			    super.setVisibleInitial( true );
			    super.setAltitude( 3 );
			    super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
			    super.setNumTab( 1 );
			    super.setLettreAppel( 65535 );
			    super.setRetourneValeurProgrammation( true );
			    super.setPersistant( false );
			    super.setTauxParallaxe( 0 , 0 );
			    super.setPresenceLibelle( true );
			    super.setStyleLibelle( 2236962 , creerPolice_GEN("Roboto",-8.0,0) , -2 , 0 , 2236962 );
			    super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , -1 , 2.0, 2.0, 1, 1) , 0 , 0 , 0 , 0 );
			    super.setCadreInterne( WDCadreFactory.creerCadre_GEN( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Combo@dpi160.png?E5_3NP_32_6_42_6", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{6,42,6,32}, - 1 ,1,5) );
			    super.setStyleElement( 2236962 , -1 , creerPolice_GEN("Roboto",-8.0,0) , 48 );
			    super.setStyleSelection( 2236962 , 14869218 , creerPolice_GEN("Roboto",-8.0,0) );
			    super.setStyleBouton( WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , -1 , 2.0, 2.0, 1, 1) , -1 );
				
				activerEcoute();
				super.terminerInitialisation();
			}


			/**
			 * Saves the shown table under the customer in the global, then the global takes the
			 * chosen customer (the combo's value is kundennr) and the table is reloaded with his
			 * prices. If the save reports failure, an error is shown and the window goes back to
			 * the customer list.
			 */
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// The order matters. With customer 100 shown and 200 chosen, the rows are first
				// saved under 100 while the global still holds 100; then the global becomes 200
				// and display loads 200's prices. Swapping the two steps would store the prices on
				// screen, which belong to 100, under customer 200.
				if (fWD_speichern().getBoolean())
				{
					GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(this);
					fWD_display();
				}
					else
				{
					WDAPIDialogue.erreur("Speichern fehlgeschlagen!!");
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
					
					}
}



			/**
			 * Turns on selection events, which drive selectionLigne above.
			 */
			@Override
			public void activerEcoute()
			 {
	    		super.activerEcouteurSelection();
			}


		}

		/**
		 * In-memory table, not linked to any file: fWD_display fills it and fWD_speichern reads it
		 * back. Cells are reached by column name, and the table listens for no events of its own.
		 */
		class GWDTABLE_Preise extends WDTable
		{
			public  GWDCOL_ArtikelNr mWD_COL_ArtikelNr;
			public  GWDCOL_Artikel mWD_COL_Artikel;
			public  GWDCOL_Preis mWD_COL_Preis;
			/**
			 * The three columns are created here so that initialiserSousObjets can add and
			 * configure them.
			 */
			public GWDTABLE_Preise() {
				super();
				mWD_COL_ArtikelNr = new GWDCOL_ArtikelNr();
				mWD_COL_Artikel = new GWDCOL_Artikel();
				mWD_COL_Preis = new GWDCOL_Preis();
			}
			
			/**
			 * The names given to ajouterColonne are the strings that fWD_display and fWD_speichern
			 * pass to get(...). Renaming a column here without changing those calls breaks the
			 * lookups.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				super.ajouterColonne( "COL_ArtikelNr" , mWD_COL_ArtikelNr);
				super.ajouterColonne( "COL_Artikel" , mWD_COL_Artikel);
				super.ajouterColonne( "COL_Preis" , mWD_COL_Preis);
				mWD_COL_ArtikelNr.initialiserObjet();
				mWD_COL_Artikel.initialiserObjet();
				mWD_COL_Preis.initialiserObjet();
			}

			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setQuid( 3242925577320689114L );
			    super.setChecksum( "-1438929532" );
			    super.setNom( "TABLE_Preise" );
			    super.setType( 9 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setLibelle(WDChaineMultilangue.getString("Artikelpreise" ,"Product prices"));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setNavigable( true );
			    super.setEtatInitial( 0 );
			    super.setPositionInitiale( 5 , 60 );
			    super.setTailleInitiale( 326 , 374 );
			    super.setValeurInitiale( "" );
			    super.setPlan( 2 );
			    super.setTailleMin( 0 , 0 );
			    super.setTailleMax( 2147483647 , 2147483647 );
			    super.setVisibleInitial( true );
			    super.setAltitude( 4 );
			    super.setTailleCellule( 42 , 3 , 3 , 3 , 3 , 0);
			    super.setAncrageInitial( 10 , 1000 , 1000 , 1000 , 1000 , 0);
			    super.setNumTab( 2 );
			    super.setModeAscenseur( 1 , 1 );
			    super.setModeSelection( 99 );
			    super.setSaisieEnCascade( false );
			    super.setLettreAppel( 65535 );
			    super.setNumColonneAncree( 2 );
			    super.setEnregistrementSortieLigne( true );
			    super.setPersistant( true );
			    super.setTauxParallaxe( 0 , 0 );
			    super.setPresenceLibelle( false );
			    super.setStyleLibelle( 2236962 , creerPolice_GEN("Roboto",-8.0,0) , -1 , 0 , 2236962 );
			    super.setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , -1 , 2.0, 2.0, 1, 1) , 0 , 0 , 0 , 0 );
			    super.setStyleSeparateurVerticaux( false , 14803425 );
			    super.setStyleSeparateurHorizontaux( 0 , 14803425 );
			    super.setCadreInterne( WDCadreFactory.creerCadre_GEN( 2 , 14803425 , 6381921 , 15790320 , 2.0, 2.0, 1, 1) );
			    super.setDessinerLigneVide( true );
			    super.setCouleursLigne( 2236962 , 15790320 , 2236962 , 16777215 );
			    super.setStyleSelection( 2236962 , 14869218 , creerPolice_GEN("Roboto",-8.0,0) );
			    super.setStyleEnteteColonne( 28 , 1 , WDCadreFactory.creerCadre_GEN( 1 , 14803425 , 6381921 , 15963681 , 2.0, 2.0, 1, 1) , creerPolice_GEN("Roboto",-8.0,0) , 16777215 );
			    super.setStyleIconeTri( true , "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png",0,0,0,0,0,1,1);
			    super.setCadreFondLigne( WDCadreFactory.creerCadre_GEN( "" , new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},-1,0,5) );
			    super.setPoliceColonne( creerPolice_GEN("Roboto",-8.0,0) );
			    super.setScrollRapideTable( false , null);
			    super.setBtnEnrouleDeroule( true );
			    super.setSwipe( 0 );
			    super.setNbMaxLignes( 0 );
				super.setImagePlusMoins( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O" );
			    super.setMargeInterneEnteteColonne( 0 , 0 , 0 , 0 );
				
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}


			/**
			 * No events are registered. Price edits reach the file only when fWD_speichern reads
			 * the cells.
			 */
			@Override
			public void activerEcoute()
			{
			}

			@Override
			protected final int getIdEnteteAt(int nLigne, int nCol){
				return 0;
			}


			@Override
			protected final String getLibelleEnteteFromId(int nIdEntete){
				return null;
			}
			
			/**
			 * Hidden column with each row's article number. It is the only link from a row to its
			 * article when fWD_speichern builds the preisekey.
			 */
			class GWDCOL_ArtikelNr extends WDColonneTexteSimple
			{
				@Override
				public void initialiserObjet()
				{
				    super.initialiserObjet();
				    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
				    super.setQuid( 3242930443631179745L );
				    super.setNom( "COL_ArtikelNr" );
				    super.setType( 20004 );
				    super.setBulle(WDChaineMultilangue.getString("" ,""));
				    super.setMenuContextuelSysteme( );
				    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
				    super.setCurseurSouris( 0 );
				    super.setEtatInitial( 0 );
				    super.setLargeurInitiale( 80 );
				    super.setTitre(WDChaineMultilangue.getString("Artikel-Nr." ,"Artikel-Nr."));
				    super.setLargeurMin( 14 );
				    super.setVisibleInitial( false );
				    super.setTriable( true );
				    super.setDeplacable( true );
				    super.setTauxAncrageLargeur( 0 );
				    super.setAjustable( true );
				    super.setAvecRecherche( true );
				    super.setDessinBandeauSelection( true );
					
					initChampAssocie();
					super.terminerInitialisation();
				}


				@Override
				protected void initChampAssocie()
				{
				    super.setCadrageHorizontal( 2 );
				    super.setCadrageVertical( 1 );
				    super.setMotDePasse( false );
				    super.setTaille( 0 );
				    super.setEffacementAutomatique( true );
				    super.setFinSaisieAutomatique( false );
				    super.setTypeSaisie( 1 );
					super.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("MoneySystemMask" ,"MoneySystemMask")) );
				    super.setEllipse( 0 );
				    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" ,"")));
				    super.setMiseABlancSiZero( false );
				    super.setVerifieOrthographe( false );
				}



			}

			/**
			 * Article name column, filled from artikel.matchcode. fWD_speichern never reads it, so
			 * changes to it are not written back.
			 */
			class GWDCOL_Artikel extends WDColonneTexteSimple
			{
				@Override
				public void initialiserObjet()
				{
				    super.initialiserObjet();
				    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
				    super.setQuid( 3242925577320885722L );
				    super.setNom( "COL_Artikel" );
				    super.setType( 20001 );
				    super.setBulle(WDChaineMultilangue.getString("" ,""));
				    super.setMenuContextuelSysteme( );
				    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
				    super.setCurseurSouris( 0 );
				    super.setEtatInitial( 0 );
				    super.setLargeurInitiale( 208 );
				    super.setTitre(WDChaineMultilangue.getString("Artikel" ,"Product"));
				    super.setLargeurMin( 14 );
				    super.setVisibleInitial( true );
				    super.setTriable( true );
				    super.setDeplacable( true );
				    super.setTauxAncrageLargeur( 0 );
				    super.setAjustable( true );
				    super.setAvecRecherche( true );
				    super.setDessinBandeauSelection( true );
					
					initChampAssocie();
					super.terminerInitialisation();
				}


				@Override
				protected void initChampAssocie()
				{
				    super.setCadrageHorizontal( 0 );
				    super.setCadrageVertical( 1 );
				    super.setMotDePasse( false );
				    super.setTaille( 0 );
				    super.setEffacementAutomatique( true );
				    super.setFinSaisieAutomatique( false );
				    super.setTypeSaisie( 0 );
				    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0" ,"0")));
				    super.setEllipse( 0 );
				    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" ,"")));
				    super.setMiseABlancSiZero( false );
				    super.setVerifieOrthographe( true );
				}



			}

			/**
			 * Price column, the one value per row that fWD_speichern copies into preise.preis.
			 * fWD_display fills it with the stored price, or with 0 when none exists.
			 */
			class GWDCOL_Preis extends WDColonneTexteSimple
			{
				@Override
				public void initialiserObjet()
				{
				    super.initialiserObjet();
				    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
				    super.setQuid( 3242925577321016810L );
				    super.setNom( "COL_Preis" );
				    super.setType( 20005 );
				    super.setBulle(WDChaineMultilangue.getString("" ,""));
				    super.setMenuContextuelSysteme( );
				    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
				    super.setCurseurSouris( 0 );
				    super.setEtatInitial( 0 );
				    super.setLargeurInitiale( 114 );
				    super.setTitre(WDChaineMultilangue.getString("Preis" ,"Price"));
				    super.setLargeurMin( 14 );
				    super.setVisibleInitial( true );
				    super.setTriable( true );
				    super.setDeplacable( true );
				    super.setTauxAncrageLargeur( 0 );
				    super.setAjustable( true );
				    super.setAvecRecherche( true );
				    super.setDessinBandeauSelection( true );
					
					initChampAssocie();
					super.terminerInitialisation();
				}


				@Override
				protected void initChampAssocie()
				{
				    super.setCadrageHorizontal( 2 );
				    super.setCadrageVertical( 1 );
				    super.setMotDePasse( false );
				    super.setTaille( 0 );
				    super.setEffacementAutomatique( true );
				    super.setFinSaisieAutomatique( false );
				    super.setTypeSaisie( 4 );
					super.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("MoneySystemMask$" ,"MoneySystemMask$")) );
				    super.setEllipse( 0 );
				    super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("" ,"")));
				    super.setMiseABlancSiZero( false );
				    super.setVerifieOrthographe( false );
				}



			}

			
		}

		/**
		 * Delete button on plan 2, in the same position as BTN_Back on plan 1. After a yes/no
		 * question it removes every preise record of the customer in vWD_gnKundenNummer.
		 */
		class GWDBTN_Loeschen extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setQuid( 3242923799137557081L );
			    super.setChecksum( "-1505603716" );
			    super.setNom( "BTN_Loeschen" );
			    super.setType( 4 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setLibelle(WDChaineMultilangue.getString("Löschen" ,"Delete"));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setNavigable( true );
			    super.setEtatInitial( 0 );
			    super.setPositionInitiale( 8 , 442 );
			    super.setTailleInitiale( 142 , 48 );
			    super.setPlan( 2 );
			    super.setImageEtat( 1 );
			    super.setImageFondEtat( 5 );
			    super.setTailleMin( 0 , 0 );
			    super.setTailleMax( 2147483647 , 2147483647 );
			    super.setVisibleInitial( true );
			    super.setAltitude( 1 );
			    super.setAncrageInitial( 13 , 500 , 1000 , 0 , 1000 , 0);
			    super.setNumTab( 3 );
			    super.setLettreAppel( 65535 );
			    super.setTypeBouton( 0 );
			    super.setTypeActionPredefinie( 0 );
			    super.setBoutonOnOff( false );
			    super.setTauxParallaxe( 0 , 0 );
			    super.setLibelleVAlign( 1 );
			    super.setLibelleHAlign( 5 );
			    super.setPresenceLibelle( true );
				super.setImage( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Delete_16_5@dpi160.png" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Delete_16_5@dpi160.png"),0,1,1,null,null,null);
			    super.setStyleLibelleRepos( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setStyleLibelleSurvol( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setStyleLibelleEnfonce( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setCadreRepos( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
			    super.setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15255216 , 2.0, 2.0, 1, 1) );
			    super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 14869218 , 2.0, 2.0, 1, 1) );
			    super.setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
				super.setImageFond( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);
				
				activerEcoute();
				super.terminerInitialisation();
			}


			/**
			 * Narrows preise to the keys from (customer, smallest character) to (customer, largest
			 * character) and deletes the records one by one. Only the file changes: TABLE_Preise
			 * keeps its rows and the modified flag is left as it is. A later OK, back-with-save or
			 * switch through the combo therefore writes the shown prices back as new records.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// The yes answer compares equal to 1, the same test BTN_BackKey uses for its save
				// question.
				if (WDAPIDialogue.ouiNon("Wollen Sie wirklich ALLE Preise für diesen Kunden löschen?").opEgal(1,0))
				{
					// Filter auf alle Preise des aktuellen Kunden (von kleinstem bis größtem Artikelschlüssel)
					WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), new String[]{ GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(), IWDConstanteGen.WL_CARACT_MIN.getString() }), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), new String[]{ GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(), IWDConstanteGen.WL_CARACT_MAX.getString() }));
					// With the filter active, hLitPremier starts at this customer's first price
					// record, and hEnDehors turns true after the last one, so the loop never
					// reaches another customer's records.
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"));
					while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) {
					{
						// Deletes the current record and then reads the next one on the same key,
						// staying inside the filtered range.
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("preise"));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"));
						}
					}
					// The filter is removed before returning, so later reads of preise in
					// fWD_display and fWD_speichern are not limited to this customer's key range.
					WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("preise"));
					WDAPIDialogue.info("Fertig!");
				}
}



			@Override
			public void activerEcoute()
			 {
	    		super.activerEcouteurClic();
			}


		}

		/**
		 * Save button on plan 2. On a true save result it returns to the customer list; on a false
		 * result it stays on plan 2 and shows a message.
		 */
		class GWDBTN_OK extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
			    super.initialiserObjet();
			    super.setFenetre( GWDFWIN_TABLE_Preise.this.getWDFenetreThis());
			    super.setQuid( 3242923799137622617L );
			    super.setChecksum( "-1505538180" );
			    super.setNom( "BTN_OK" );
			    super.setType( 4 );
			    super.setBulle(WDChaineMultilangue.getString("" ,""));
			    super.setLibelle(WDChaineMultilangue.getString("OK" ,"OK"));
			    super.setMenuContextuelSysteme( );
			    super.setNote( "" ,WDChaineMultilangue.getString("" ,""));
			    super.setCurseurSouris( 0 );
			    super.setNavigable( true );
			    super.setEtatInitial( 0 );
			    super.setPositionInitiale( 186 , 442 );
			    super.setTailleInitiale( 142 , 48 );
			    super.setPlan( 2 );
			    super.setImageEtat( 1 );
			    super.setImageFondEtat( 5 );
			    super.setTailleMin( 0 , 0 );
			    super.setTailleMax( 2147483647 , 2147483647 );
			    super.setVisibleInitial( true );
			    super.setAltitude( 2 );
			    super.setAncrageInitial( 13 , 500 , 1000 , 500 , 1000 , 0);
			    super.setNumTab( 4 );
			    super.setLettreAppel( 65535 );
			    super.setTypeBouton( 0 );
			    super.setTypeActionPredefinie( 0 );
			    super.setBoutonOnOff( false );
			    super.setTauxParallaxe( 0 , 0 );
			    super.setLibelleVAlign( 1 );
			    super.setLibelleHAlign( 5 );
			    super.setPresenceLibelle( true );
				super.setImage( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0,1,1,null,null,null);
			    super.setStyleLibelleRepos( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setStyleLibelleSurvol( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setStyleLibelleEnfonce( 16777215 , creerPolice_GEN("Roboto",-8.0,0) , 0 , 2236962 );
			    super.setCadreRepos( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15963681 , 2.0, 2.0, 1, 1) );
			    super.setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 15255216 , 2.0, 2.0, 1, 1) );
			    super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2 , 15963681 , 7542272 , 14869218 , 2.0, 2.0, 1, 1) );
			    super.setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
				super.setImageFond( WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
				
				activerEcoute();
				super.terminerInitialisation();
			}


			@Override
			public void clicSurBoutonGauche()
			{
				// The base handler runs first; the save then uses the customer in
				// vWD_gnKundenNummer, the one whose prices the table shows.
				super.clicSurBoutonGauche();

				if (fWD_speichern().getBoolean()) {
					WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);	
				} else {
					WDAPIDialogue.info(WDChaineMultilangue.getString("Speichern fehlgeschlagen?!", "Saving failed?!"));
				}
			}


			/**
			 * Turns on click events for this button; clicSurBoutonGauche is the handler those
			 * events reach.
			 */
			@Override
			public void activerEcoute()
			 {
	    		super.activerEcouteurClic();
			}


		}

	}

}
