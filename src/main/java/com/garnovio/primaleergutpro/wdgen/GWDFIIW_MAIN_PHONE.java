/*
 * Builds the phone start screen as an internal window with three buttons and a status label, and
 * checks the licence and the login in init. init reads the driver record and the tour data through
 * WDAPIHF calls and writes the results into globals of the GWDPprimaLeergutPro singleton. Those
 * globals are the driver name, admin flag, tour text and tour list, plus the window name in
 * vWD_gsCallInWindow to switch to when a check fails. creerChamps must create the field objects
 * before initialiserObjet configures and registers them, and init finally writes the status label
 * from those globals. The button click handlers open other windows held by the same singleton or
 * call the shared transfer procedure.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFIIW_MAIN_PHONE extends WDFenetreInterne
{
	// Champs
	public  GWDBTN_Lieferung				mWD_BTN_Lieferung;
	public  GWDBTN_Transfer				mWD_BTN_Transfer;
	public  GWDSTC_Fahrer				mWD_STC_Fahrer;
	public  GWDBTN_Retoure2				mWD_BTN_Retoure2;

	/**
	 * Déclaration des variables globales de la fenêtre interne 
	 *    et initialisations des champs.
	 */
	public void
	declarerGlobale( WDObjet [] pWD_parametres )
	{
		// No window-level globals are declared here, so the parameters go straight to the base
		// class with two zero arguments.
		super.declarerGlobale(pWD_parametres, 0, 0);
	}

	/**
	 * Initialisation de la fenêtre, des champs, des collections et globales locales.
	 */
	public void
	init()
	{
		super.init();

		WDObjet vWD_nWochentag = new WDEntier4();
		// The weekday number picks the field "Fahrer.Tour<n>" read by indirection below. With
		// vWD_nWochentag = 3, the field read is "Fahrer.Tour3".
		vWD_nWochentag.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()));


		// Licenz prüfen
		if((GWDCPCOL_GlobalProcedures.fWD_initLizenz().getBoolean()) || (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
			// This branch is empty on purpose: a valid licence or demo mode lets init go on
			// without changing vWD_gsCallInWindow.
			;
		} else {
			// ab ins Lizenzprogramm mit uns !
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_LIZENZPRO");
		}

		// Anmeldung prüfen
		if(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.opEgal(0, 0)) {
			// A driver number of 0 means nobody is logged in, so none of the driver or tour
			// globals are touched. Setting vWD_gsCallInWindow to IW_ANMELDEN here overwrites an
			// IW_LIZENZPRO set above, so a missing login takes precedence over a missing licence.
			WDAPIDialogue.erreur(WDChaineMultilangue.getString("Bitte anmelden!","Please login!"));
			
			// ab in den Startbildschirm mit uns !
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
		} else {
			// ID des Fahrers bestimmen
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer, 524288L);

			// hTrouve reports whether the search above found the driver. Everything below also
			// depends on the fahrer file now being positioned on that record, because the code,
			// anmeldename, admin and Tour<n> reads all take the current record.
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean()) {
				// PW vergleich

				if(!GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.opEgal(GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code")), 0)) {
										
					// The entered password in vWD_gsAktuellesPasswort is compared with the
					// fWD_genUnCrypt result for the stored code field. On a mismatch, init stops
					// filling the driver globals and routes back to IW_ANMELDEN.
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Fahrer oder Passwort falsch!","Driver or password wrong!"));
					
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
				} else {
					// From here on the login is accepted: the login name and admin flag are copied
					// from the current fahrer record into the project globals that the status line
					// reads at the end.
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("anmeldename"));
					GWDPprimaLeergutPro.getInstance().vWD_gbAdmin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin"));
	
					// Anzeigen auf dem Startbildschirm
					if(GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.opSup(0)) {
						// Bestimme Tour anhand der ID
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("touren"), WDAPIHF.getRubriqueSansCasseNiAccent("tournr"), GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour, 524288L);
						// A found tour becomes the only entry of the list. If the tour number is
						// not in touren, the list stays as it was and only the text shows the
						// placeholder.
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("touren")).getBoolean()) {
							// The tour's bezeichnung becomes the tour text shown in the status
							// line.
							GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("bezeichnung"));
							WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrTourenListe);
							WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.getInstance().vWD_garrTourenListe,WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("tournr"));
						} else {
							// Tour nicht gefunden?
							GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText.setValeur("Touren nicht gefunden?!");
						}
					} else {
						// A tour number of -1 selects the driver's standard tours for today and 0
						// selects all tours. Any value below -1 leaves both the tour text and the
						// list unchanged.
						if (GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.opEgal(-1, 0)) {
							// StandardTour: Tourliste des Fahrers für den heutigen Wochentag
							GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText.setValeur("Standard Touren");
							// The list is emptied before the loop, so afterwards it holds only
							// today's standard tours. If no piece parses to a nonzero value, it
							// stays empty.
							WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrTourenListe);
							// vWD_j is a 1-based index into the comma-separated Tour<n> field of
							// the current fahrer record.
							WDObjet vWD_j = new WDEntier8(1);
							// The bound is the comma count plus one, which is the number of
							// pieces. For "12,0,7" there are 2 commas, so vWD_j runs from 1 to 3.
							// The field is re-read by indirection on every pass rather than held
							// in a variable.
							while( vWD_j.opInfEgal( WDAPIChaine.chaineOccurrence(WDIndirection.get(new WDChaineU("Fahrer.Tour").opPlus(WDAPINum.numeriqueVersChaine(vWD_nWochentag, "d")).getString(), 6), new WDChaineU(",")).opPlus( 1 ) ) ){
								// Each piece is converted with val and kept only if the result is
								// nonzero. For "12,0,7" the list becomes 12, then 7, and any piece
								// whose val is 0 is dropped.
								if(WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(new WDChaineU("Fahrer.Tour").opPlus(WDAPINum.numeriqueVersChaine(vWD_nWochentag, "d")).getString(), 6), vWD_j.getInt(), new WDChaineU( "," ) )).opDiff(0)) {
									WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.getInstance().vWD_garrTourenListe,WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(new WDChaineU("Fahrer.Tour").opPlus(WDAPINum.numeriqueVersChaine(vWD_nWochentag, "d")).getString(), 6), vWD_j.getInt(), new WDChaineU( "," ))));
								    }
								// The increment sits outside the if, so skipped pieces still
								// advance the index and the loop reaches its bound.
								vWD_j.opInc();
							}
						} else {
							// For 0 only the text is set, and vWD_garrTourenListe keeps whatever
							// it held before.
							if (GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.opEgal(0, 0)) {
								GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText.setValeur("Alle Touren");
							}
						}
					}

				}
			} else {																						
				// The driver number is nonzero but no fahrer record has it, so this is handled the
				// same way as a failed login.
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Dieser Fahrer konnte nicht gefunden werden!!","We cannot find this driver!"));
				
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
			}

		}
		// Status festlegen
		if (GWDPprimaLeergutPro.getInstance().vWD_gbAdmin.getBoolean() & (!GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
			// The status line is built whether or not the checks above passed, from whatever the
			// globals hold at this point. The four branches differ only in the role word. With
			// admin set and demo off, it reads "Version <exe version> | Admin <driver> | <tour
			// text>".
			this.mWD_STC_Fahrer.setValeur(new WDChaineU("Version ").opPlus(WDAPIExe.exeInfo("VERSION")).opPlus(" | Admin ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText).opPlus(" | ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText));
		}
		else
		{
			// An admin in demo mode gets the role word Demo/Admin.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbAdmin.getBoolean() & (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
				this.mWD_STC_Fahrer.setValeur(new WDChaineU("Version ").opPlus(WDAPIExe.exeInfo("VERSION")).opPlus(" | Demo/Admin ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText).opPlus(" | ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText));
			}
			else
			{
				// Demo without admin shows Demo, and the final else, with both flags false, shows
				// Fahrer.
				if ((!GWDPprimaLeergutPro.getInstance().vWD_gbAdmin.getBoolean()) & (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
					this.mWD_STC_Fahrer.setValeur(new WDChaineU("Version ").opPlus(WDAPIExe.exeInfo("VERSION")).opPlus(" | Demo ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText).opPlus(" | ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText));
				}
				else
				{
					this.mWD_STC_Fahrer.setValeur(new WDChaineU("Version ").opPlus(WDAPIExe.exeInfo("VERSION")).opPlus(" | Fahrer ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText).opPlus(" | ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsAktuelleTourText));
				}
			}
		}
	}
	
	/**
	 * Création des champs de la fenêtre.
	 */
	protected void
	creerChamps()
	{
		// initialiserObjet calls methods on all four of these objects, so this must run first or
		// those calls would throw NullPointerException.
		mWD_BTN_Lieferung = new GWDBTN_Lieferung();
		mWD_BTN_Transfer = new GWDBTN_Transfer();
		mWD_STC_Fahrer = new GWDSTC_Fahrer();
		mWD_BTN_Retoure2 = new GWDBTN_Retoure2();
	}

	/**
	 * Initialisation des objets de la fenêtre.
	 */
	public void
	initialiserObjet()
	{
		// Window-level settings come first. Each field is then initialised and added under the
		// name it set for itself, and terminerInitialisation closes the sequence once all four are
		// registered.
		super.initialiserObjet();
		super.setQuid( 3245148010393625111L );
		super.setChecksum( "807219203" );
		super.setNom( "IW_MAIN_PHONE" );
		super.setMenuContextuelSysteme();
		super.setNote( "",  WDChaineMultilangue.getString( "",  "" ) );
		// The window is 320 by 410, and the field positions below fit inside it. The buttons start
		// at x 13 and are 294 wide in total, since 13 + 294 + 13 = 320.
		super.setTailleInitiale( 320, 410 );
		super.setTailleMin( 0, 0 );
		// 2147483647 is Integer.MAX_VALUE, so no practical maximum size is set.
		super.setTailleMax( 2147483647, 2147483647 );
		super.setCouleurFond( -1 );
		// The window's activerEcoute is empty, so the window itself registers no event listeners;
		// only the buttons do.
		activerEcoute();
		mWD_BTN_Lieferung.initialiserObjet();
		super.ajouter( "BTN_Lieferung", mWD_BTN_Lieferung );
		mWD_BTN_Transfer.initialiserObjet();
		super.ajouter( "BTN_Transfer", mWD_BTN_Transfer );
		mWD_STC_Fahrer.initialiserObjet();
		super.ajouter( "STC_Fahrer", mWD_STC_Fahrer );
		mWD_BTN_Retoure2.initialiserObjet();
		super.ajouter( "BTN_Retoure2", mWD_BTN_Retoure2 );
		super.terminerInitialisation();
	}
	
	/**
	 * Active l'écoute des évenements de la fenêtre et de ses champs.
	 */
	public void activerEcoute()
	{
	}

	/**
	 * Retourne le projet parent de cette fenêtre interne
	 * @return Le projet parent (WDProjet)
	 */
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		// getProjet and getEnsemble return the same GWDPprimaLeergutPro singleton whose globals
		// init reads and writes.
		return GWDPprimaLeergutPro.getInstance();
	}

	/**
	 * Retourne l'ensemble parent de cette fenêtre interne
	 * @return L'ensemble parent (IWDEnsemble)
	 */
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	public int
	getModeContexteHF()
	{
		return 1;
	}

	public boolean
	isUniteAffichageLogique()
	{
		return false;
	}

	// ======================================================================
	// Accès aux champs de la fenêtre interne
	// ======================================================================

	/**
	 * <p>Champ 1 : BTN_Lieferung</p>
	 * <p>Commentaire :</p>
	 */
	class GWDBTN_Lieferung extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Links the button to the enclosing window instance through the outer this; each
			// field's setup starts with the same call.
			super.setFenetreInterne( GWDFIIW_MAIN_PHONE.this.getWDFenetreInterneThis() );
			super.setQuid( 3245148066229195999L );
			super.setChecksum( "808202488" );
			super.setNom( "BTN_Lieferung" );
			super.setType( 4 );
			super.setBulle( WDChaineMultilangue.getString( "",  "" ) );
			super.setLibelle( WDChaineMultilangue.getString( "Lieferung\r\nEingabe",  "Delivery\r\nEntry" ) );
			super.setMenuContextuelSysteme();
			super.setNote( "",  WDChaineMultilangue.getString( "",  "" ) );
			super.setCurseurSouris( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			// At (13, 12) with height 114 the button ends at y 126, which leaves 8 units above the
			// row of two buttons at y 134.
			super.setPositionInitiale( 13, 12 );
			super.setTailleInitiale( 294, 114 );
			super.setPlan( 0 );
			super.setImageEtat( 5 );
			super.setImageFondEtat( 5 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 2147483647, 2147483647 );
			super.setVisibleInitial( true );
			super.setAltitude( 1 );
			super.setAncrageInitial( 8, 1000, 1000, 0, 1000, 0 );
			// Tab order 1; the other two buttons take 2 and 3.
			super.setNumTab( 1 );
			super.setLettreAppel( 65535 );
			super.setTypeBouton( 0 );
			super.setTypeActionPredefinie( 0 );
			super.setBoutonOnOff( false );
			super.setTauxParallaxe( 0, 0 );
			super.setLibelleVAlign( 1 );
			super.setLibelleHAlign( 5 );
			super.setPresenceLibelle( true );
			super.setImage(  WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\calculator@dpi1x.png?E5",  "D:\\WdMobile25\\primaLeergutPro\\calculator@dpi1x.png?E5" ), 0, 2, 5, null, null, null );
			super.setStyleLibelleRepos( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleSurvol( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleEnfonce( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );			
			super.setCadreRepos( WDCadreFactory.creerCadre_GEN(2, 0, 0, 16711808, 2.0, 2.0, 1, 1 ) );
			super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, 0, 0, 16711808, 2.0, 2.0, 1, 1 ) );
			super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, 0, 0, 16711808, 2.0, 2.0, 1, 1 ) );			
			super.setImageFond9Images( new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10 );
			super.setImageFond( WDChaineMultilangue.getString( "",  "" ), 1, 0, 1, 1 );			
			// Click listening is switched on here, before terminerInitialisation finishes the
			// field's setup.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * SI BTN_Lieferung.Clic SUR BOUTON GAUCHE   ALORS 
		 */
		public void clicSurBoutonGauche()
		{
			// The base handler runs before the project code.
			super.clicSurBoutonGauche();
			// Customer number 0 and the hand-entry flag false are written before the child window
			// opens, so that window does not see values left from an earlier use.
			GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
			GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false); 
			WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_QUICK_MAIN);
		}
	}

	/**
	 * <p>Champ 2 : BTN_Transfer</p>
	 * <p>Commentaire :</p>
	 */
	class GWDBTN_Transfer extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne( GWDFIIW_MAIN_PHONE.this.getWDFenetreInterneThis() );
			super.setQuid( 3245148066229720287L );
			super.setChecksum( "808726776" );
			super.setNom( "BTN_Transfer" );
			super.setType( 4 );
			super.setBulle( WDChaineMultilangue.getString( "",  "" ) );
			super.setLibelle( WDChaineMultilangue.getString( "Daten\r\nSenden",  "Send\r\nData" ) );
			super.setMenuContextuelSysteme();
			super.setNote( "",  WDChaineMultilangue.getString( "",  "" ) );
			super.setCurseurSouris( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			// Transfer and Retoure2 share the row at y 134 and are each 144 wide. They span 13 to
			// 157 and 163 to 307, with 6 units between them.
			super.setPositionInitiale( 13, 134 );
			super.setTailleInitiale( 144, 114 );
			super.setPlan( 0 );
			super.setImageEtat( 5 );
			super.setImageFondEtat( 5 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 2147483647, 2147483647 );
			super.setVisibleInitial( true );
			super.setAltitude( 2 );
			super.setAncrageInitial( 12, 500, 1000, 0, 1000, 0 );
			super.setNumTab( 2 );
			super.setLettreAppel( 65535 );
			super.setTypeBouton( 0 );
			super.setTypeActionPredefinie( 0 );
			super.setBoutonOnOff( false );
			super.setTauxParallaxe( 0, 0 );
			super.setLibelleVAlign( 1 );
			super.setLibelleHAlign( 5 );
			super.setPresenceLibelle( true );
			super.setImage(  WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\internet.png?E5",  "D:\\WdMobile25\\primaLeergutPro\\internet.png?E5" ), 0, 2, 5, null, null, null );
			super.setStyleLibelleRepos( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleSurvol( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleEnfonce( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );			
			super.setCadreRepos( WDCadreFactory.creerCadre_GEN(2, 0, 0, 8388608, 2.0, 2.0, 1, 1 ) );
			super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, 0, 0, 8388608, 2.0, 2.0, 1, 1 ) );
			super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, 0, 0, 8388608, 2.0, 2.0, 1, 1 ) );			
			super.setImageFond9Images( new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10 );
			super.setImageFond( WDChaineMultilangue.getString( "",  "" ), 1, 0, 1, 1 );			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * SI BTN_Transfer.Clic SUR BOUTON GAUCHE   ALORS 
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The whole action is delegated to the shared procedure with a true argument, and the
			// button keeps no state of its own.
			GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen_Proc(new WDBooleen(true));
		}
	}

	/**
	 * <p>Champ 3 : STC_Fahrer</p>
	 * <p>Commentaire :</p>
	 */
	class GWDSTC_Fahrer extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne( GWDFIIW_MAIN_PHONE.this.getWDFenetreInterneThis() );
			super.setQuid( 3245148066229851359L );
			super.setChecksum( "808857392" );
			super.setNom( "STC_Fahrer" );
			super.setType( 3 );
			super.setBulle( WDChaineMultilangue.getString( "",  "" ) );
			super.setTypeSaisie( 0 );
			super.setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0",  "0" ) ) );
			super.setLibelle( WDChaineMultilangue.getString( "",  "" ) );
			super.setNote( "",  WDChaineMultilangue.getString( "",  "" ) );
			super.setCurseurSouris( 0 );
			super.setEtatInitial( 0 );
			// The label sits on the bottom edge, since y 379 plus height 31 equals the window
			// height of 410, and it spans the full width of 320.
			super.setPositionInitiale( 0, 379 );
			super.setTailleInitiale( 320, 31 );
			super.setPlan( 0 );
			super.setCadrageHorizontal( 1 );
			super.setCadrageVertical( 1 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 2147483647, 2147483647 );
			super.setVisibleInitial( true );
			super.setAltitude( 3 );
			super.setAncrageInitial( 9, 1000, 1000, 1000, 1000, 0 );
			super.setEllipse( 0 );
			super.setTauxParallaxe( 0, 0 );
			super.setPresenceLibelle( true );
			super.setStyleLibelle( 2236962, 14474460, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 2236962 );
			super.setCadreExterieur( WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 14474460, 2.0, 2.0, 0, 1 ), 0, 0, 0, 0 );
			super.setMiseABlancSiZero( true );
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * This is empty, so the label listens to no events; its text is set only by init.
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * <p>Champ 4 : BTN_Retoure2</p>
	 * <p>Commentaire :</p>
	 */
	class GWDBTN_Retoure2 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne( GWDFIIW_MAIN_PHONE.this.getWDFenetreInterneThis() );
			super.setQuid( 3251425500438045936L );
			super.setChecksum( "1012993620" );
			super.setNom( "BTN_Retoure2" );
			super.setType( 4 );
			super.setBulle( WDChaineMultilangue.getString( "",  "" ) );
			super.setLibelle( WDChaineMultilangue.getString( "Kunde\r\nINFO",  "Client\r\nINFO" ) );
			super.setMenuContextuelSysteme();
			super.setNote( "",  WDChaineMultilangue.getString( "",  "" ) );
			super.setCurseurSouris( 0 );
			super.setNavigable( true );
			super.setEtatInitial( 0 );
			super.setPositionInitiale( 163, 134 );
			super.setTailleInitiale( 144, 114 );
			super.setPlan( 0 );
			super.setImageEtat( 5 );
			super.setImageFondEtat( 5 );
			super.setTailleMin( 0, 0 );
			super.setTailleMax( 2147483647, 2147483647 );
			super.setVisibleInitial( true );
			super.setAltitude( 4 );
			super.setAncrageInitial( 12, 500, 1000, 500, 1000, 0 );
			super.setNumTab( 3 );
			super.setLettreAppel( 65535 );
			super.setTypeBouton( 0 );
			super.setTypeActionPredefinie( 0 );
			super.setBoutonOnOff( false );
			super.setTauxParallaxe( 0, 0 );
			super.setLibelleVAlign( 1 );
			super.setLibelleHAlign( 5 );
			super.setPresenceLibelle( true );
			super.setImage(  WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\FLS010401.png?E5",  "D:\\WdMobile25\\primaLeergutPro\\FLS010401.png?E5" ), 0, 2, 5, null, null, null );
			super.setStyleLibelleRepos( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleSurvol( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );
			super.setStyleLibelleEnfonce( 16777215, creerPolice_GEN("Roboto", -11.0, 1), 0, 2236962 );			
			super.setCadreRepos( WDCadreFactory.creerCadre_GEN(2, 0, 0, 32768, 2.0, 2.0, 1, 1 ) );
			super.setCadreSurvol( WDCadreFactory.creerCadre_GEN(2, 0, 0, 32768, 2.0, 2.0, 1, 1 ) );
			super.setCadreEnfonce( WDCadreFactory.creerCadre_GEN(2, 0, 0, 32768, 2.0, 2.0, 1, 1 ) );			
			super.setImageFond9Images( new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10 );
			super.setImageFond( WDChaineMultilangue.getString( "",  "" ), 1, 0, 1, 1 );			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * SI Clic SUR BOUTON GAUCHE   ALORS 
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Unlike BTN_Lieferung, this opens its child window without resetting any customer
			// globals.
			WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_KUNDEN_INFO);
		}
	}

}
