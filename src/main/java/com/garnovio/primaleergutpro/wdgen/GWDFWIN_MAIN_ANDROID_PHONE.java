/*
 * Builds the phone main window: one internal window control filling the window, an exit button, an
 * action bar and a main menu with four options. creerChamps only instantiates the four control
 * objects, and initialiserObjet then configures the window, initialises each control, attaches it
 * and ends with terminerInitialisation, so creerChamps has to run first. The code here never opens
 * a window itself; init, the back button and the logout and settings options write a window name
 * into the project singleton's vWD_gsCallInWindow string. The back button reads the internal
 * control's source window to choose between resetting that name and asking whether to quit.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeoTracking;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFWIN_MAIN_ANDROID_PHONE extends WDFenetre
{
    //Accès aux champs
	public GWDBTN_BackKey mWD_BTN_BackKey;
	/**
	 * Each control field stays null until creerChamps runs, and initialiserObjet dereferences all
	 * four without checks, so it relies on that call order.
	 */
	public GWDIWC_MAIN mWD_IWC_MAIN;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDM_Menu mWD__Menu;

    @Override
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		// Forwards the incoming parameter array unchanged to the base implementation, adding two
		// zero arguments.
		super.declarerGlobale(tabParametres,0,0);
	}
	
	@Override
	public void init()
	{
		super.init();
		// Runs after the base init, so every initialisation of this window resets the shared
		// target name to the main phone view, the same value the back button writes when leaving
		// an input window.
		GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE") ;
	}
	@Override
	protected void creerChamps()
	{
		// Only construction happens here; no property is set until initialiserObjet calls each
		// control's own initialiserObjet.
		mWD_BTN_BackKey=new GWDBTN_BackKey();
		mWD_IWC_MAIN=new GWDIWC_MAIN();
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();
		mWD__Menu=new GWDM_Menu();
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3245147546495368075L);
		super.setChecksum("769805444");
		super.setNom("WIN_MAIN_ANDROID_PHONE");
		super.setType(1);

		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("",WDChaineMultilangue.getString("",""));
		super.setCouleur(0x000000);
		super.setCouleurFond(0xFFFFFF);
		super.setPositionInitiale(0,0);
		// 320 by 407 is also the internal control's initial size at position 0,0, so that control
		// covers the whole window area.
		super.setTailleInitiale(320,407);
		super.setTitre(WDChaineMultilangue.getString("primaLeergut Pro","primaLeergut Pro"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xFF000001);
		// The window's own activerEcoute is empty, so this registers no window-level listener;
		// only the button and menu options register listeners.
		activerEcoute();
		// Each control is initialised before it is attached; the button and internal control are
		// added by name, while the action bar and menu go through their dedicated attach methods.
		mWD_BTN_BackKey.initialiserObjet();
		super.ajouter("BTN_BackKey",mWD_BTN_BackKey);
		mWD_IWC_MAIN.initialiserObjet();
		super.ajouter("IWC_MAIN",mWD_IWC_MAIN);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// Called last, after all four children are attached, so the base class finishes setup with
		// the complete control set.
		super.terminerInitialisation();
	}
	
	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble return the same project singleton, which serves both as the
		// project and as the element set.
		return GWDPprimaLeergutPro.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * These fixed overrides give the base class its layout flags: title bar shown, window
	 * maximised, action bar never auto-hidden, light template, automatic scrollbar on.
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{ 
		return true;
	}
	
	@Override
	public boolean isMaximisee()
	{ 
		return true;
	}
	
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{ 
		return false;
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
	public boolean isGabaritSombre()
	{ 
		return false;
	}
	
	@Override
	public int getModeActionBar()
	{ 
		return 1;
	}
	
	@Override
	public int getModeBarreSysteme()
	{ 
		return 1;
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	/**
	 * The action bar binds to the outer window and passes false as the first argument for both its
	 * left and right button settings, then applies white and 0xF39621 as its colours.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setParamBoutonGauche(false,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(0xFFFFFF,0xF39621,true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(0xFF000001,0x808080);
			super.terminerInitialisation();
		}
		
	}
	/**
	 * The internal window control starts with an empty internal window name and value; its source
	 * window property is what the back button inspects to decide how to react.
	 */
	class GWDIWC_MAIN extends WDChampFenetreInterne
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
			super.setQuid(3245149105641801106L);
			super.setChecksum("838734517");
			super.setNom("IWC_MAIN");
			super.setType(31);

			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,407);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setAltitude(2);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setPersistant(false);
			super.setFenetreInterne("");
			super.setTauxParallaxe(0,0);
			super.setCouleurTexteAutomatique(0xFF000001);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF3000000,0xFFFFFFFF,2.0,2.0,1,1),0,0,0,0);
			// Animation settings are applied before activerEcoute, which is empty here, and before
			// terminerInitialisation closes the setup.
			super.setParamAnimationChamp(25,26,300);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
		protected boolean isBalayageVertical()
		{ 
			return false;
		}
		
		@Override
		protected boolean isAvecAscenseurAuto()
		{ 
			return false;
		}
		
	}
	/**
	 * The exit button is the only control in this window that registers a click listener, so all
	 * back-key logic lives in its click handler.
	 */
	class GWDBTN_BackKey extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
			super.setQuid(3245147546495695755L);
			super.setChecksum("765744939");
			super.setNom("BTN_BackKey");
			super.setType(4);

			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("Ende","Exit"));
			super.setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(435,18);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000,0);
			super.setNumTab(2);
			super.setLettreAppel(27);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("",""),0,2,1,null,null,null);
			super.setStyleLibelleRepos(0xFFFFFF,creerPolice_GEN("Roboto",-8.0,0),0,0x222222);
			super.setStyleLibelleSurvol(0xFFFFFF,creerPolice_GEN("Roboto",-8.0,0),0,0x222222);
			super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("Roboto",-8.0,0),0,0x222222);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF39621,0x731600,0xF39621,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF39621,0x731600,0xF39621,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF39621,0x731600,0xF39621,2.0,2.0,1,1));
			super.setImageFond9Images(new int []{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			// Without this registration clicSurBoutonGauche would not be dispatched for this
			// button.
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs first; the navigation decision follows.
			super.clicSurBoutonGauche();
			// From an input window go back to the main window; elsewhere (except licence, login and settings) ask to quit
			// The source window name is upper-cased before comparing, so the checks below match
			// whatever case the name was stored in.
			WDObjet vWD_sourcewin = WDAPIChaine.majuscule(mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE));
			// For example a stored source name of iw_eingabe_retouren becomes IW_EINGABE_RETOUREN
			// and matches here, so the target is reset to IW_MAIN_PHONE with no prompt shown.
			if(vWD_sourcewin.opEgal("IW_EINGABE_LIEFERUNG",0) || vWD_sourcewin.opEgal("IW_EINGABE_RETOUREN",0)) {
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE") ;
			}
			else {
				// From the licence, login or settings window the click does nothing beyond the
				// base handler; any other source name, including an empty one, leads to the quit
				// confirmation.
				if (!vWD_sourcewin.opEgal("IW_LIZENZPRO",0) && !vWD_sourcewin.opEgal("IW_ANMELDEN",0) && !vWD_sourcewin.opEgal("IW_SETTINGS",0)) {
					// Sets the title for the next dialog, so it must come before the yes/no call
					// to apply to that prompt.
					WDAPIFenetre.titreSuivant( WDChaineMultilangue.getString("primaLeergut","primaLeergut" ));
					// A result of 1 ends the program; any other answer resumes input on the
					// current object so the window stays usable.
					if(WDAPIDialogue.ouiNon( WDChaineMultilangue.getString("Wollen Sie das Programm beenden?","Do you wish to exit the application?" )).opEgal(1,0))
					{
						WDAPIVM.finProgramme();
					}
					else {
						WDAPIDivers.repriseSaisie(WDContexte.getMoiMeme());
					}
				}
			}
		}
		
	}
	/**
	 * All four options are created eagerly at field initialisation with bReduit true and added in
	 * field order, while setNumero gives a different order: Settings 1, Logout 2, Close 3, About
	 * 4.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMOPT_Abmelden mWD_OPT_Abmelden=new GWDMOPT_Abmelden(true);
		public GWDMOPT_Settings mWD_OPT_Settings=new GWDMOPT_Settings(true);
		public GWDMOPT_Programmende1 mWD_OPT_Programmende1=new GWDMOPT_Programmende1(true);
		public GWDMOPT_Programmende mWD_OPT_Programmende=new GWDMOPT_Programmende(true);

		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Abmelden.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Abmelden);
			mWD_OPT_Settings.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Settings);
			mWD_OPT_Programmende1.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Programmende1);
			mWD_OPT_Programmende.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Programmende);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
			super.setQuid(3245147546496154507L);
			super.setNom("_Menu");
			super.setType(40001);

			super.setStyleOptionRepos(0xF7000000,0xFF000001,GWDFWIN_MAIN_ANDROID_PHONE.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(0xF7000000,0xFF000001,GWDFWIN_MAIN_ANDROID_PHONE.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// Calls the outer window's activerEcoute, which is empty, rather than one on the menu
			// itself.
			GWDFWIN_MAIN_ANDROID_PHONE.this.activerEcoute();
			// Sub-options are initialised only after the menu has its window, name and styles,
			// since each option points back to this menu as its container.
			initialiserSousObjets();
		}
		class GWDMOPT_Abmelden extends WDOptionMenu
		{
			public GWDMOPT_Abmelden(boolean bReduit)
			{
				super(bReduit, true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3245147546496220043L);
				super.setNom("OPT_Abmelden");
				super.setType(40001);

				super.setLibelle(WDChaineMultilangue.getString("Abmelden","Logout"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Only a result of 1 logs out; any other answer leaves every stored and in-memory
				// value unchanged.
				if(WDAPIDialogue.ouiNon( WDChaineMultilangue.getString("Wollen Sie sich wirklich jetzt abmelden?","Do you really want to logout now?" )).opEgal(1,0))
				{
					// Persisted user, password and tour are cleared to empty strings before the
					// in-memory driver number, password, driver text and tour are reset to 0 or
					// empty, and the target becomes the login window.
					WDAPIPersist.sauveParametre( "user","" );
					WDAPIPersist.sauveParametre( "password","" );
					WDAPIPersist.sauveParametre( "tour","" );
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(0);
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(0);
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_ANMELDEN") ;
				}
			}
			public void activerEcoute()
			{
				// Registers the selection listener that dispatches selectionOptionMenu for this
				// option; each of the four options does the same.
				activerEcouteurSelectionMenu();
			}
			
		}
		class GWDMOPT_Settings extends WDOptionMenu
		{
			public GWDMOPT_Settings(boolean bReduit)
			{
				super(bReduit, true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3245147546496285579L);
				super.setNom("OPT_Settings");
				super.setType(40001);

				super.setLibelle(WDChaineMultilangue.getString("Einstellungen","Settings"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(1);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// With driver number 0, for instance right after logout, selecting Settings does
				// nothing at all.
				if (GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.opDiff(0)) {
					// The stored flag is read as text with default "0" and converted by val, so a
					// missing value disables the GPS shutdown step.
					if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden","0")).opSup(0)) {
						// Mode 0 disables geo tracking, mode 1 ends GPS, and any other value stops
						// neither; for example flag "1" with mode "1" calls gpsTermine before the
						// target is set.
						WDObjet vWD_nGPSModus = WDAPIChaine.val(WDAPIPersist.chargeParametre("gps","0"));
						if(vWD_nGPSModus.opEgal(0,0)) {
							WDAPIGeoTracking.geoSuiviDesactive();
						}
						else {
							if(vWD_nGPSModus.opEgal(1,0)) {
								WDAPIGPS.gpsTermine();
							}
						}
					}
					// Reached whenever a driver is set, whether or not GPS handling ran above.
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_SETTINGS") ;
				}
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			
		}
		class GWDMOPT_Programmende1 extends WDOptionMenu
		{
			public GWDMOPT_Programmende1(boolean bReduit)
			{
				super(bReduit, true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2320641001447082016L);
				super.setNom("OPT_Programmende1");
				super.setType(40001);

				super.setLibelle(WDChaineMultilangue.getString("Programminfo","About App"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDObjet vWD_Android = new WDBooleen();
				WDObjet vWD_Aktuelle_OS = new WDChaineU();
				WDObjet vWD_IOS = new WDBooleen();
				// Android is checked first, then iOS, and any other platform falls back to the
				// Windows version text.
				vWD_Android.setValeur(WDAPIVM.enModeAndroid());
				vWD_IOS.setValeur(WDAPIVM.enModeiOS());
				if(vWD_Android.getBoolean()) {
					// The Android line is built as "Android: ", part 3, a space, part 1, " API: "
					// and part 6 of the system version query.
					vWD_Aktuelle_OS.setValeur(new WDChaineU("Android: ").opPlus(WDAPISys.sysVersionAndroid( 3 )).opPlus(" ").opPlus(WDAPISys.sysVersionAndroid( 1 )).opPlus(" API: ").opPlus(WDAPISys.sysVersionAndroid( 6 )));
				}
				else {
					if(vWD_IOS.getBoolean()) {
						vWD_Aktuelle_OS.setValeur(new WDChaineU("iOS: ").opPlus(WDAPIExe.exeInfo( "DESCRIPTION" )));
					}
					else {
						vWD_Aktuelle_OS.setValeur(new WDChaineU("OS: ").opPlus(WDAPISys.sysVersionWindows()));
					}
				}
				// The message joins five lines with CRLF: the company line, the OS line, then
				// three further exeInfo values.
				WDAPIDialogue.info(new WDChaineU("Firma: ").opPlus( WDAPIExe.exeInfo( "SOCIETE" )).opPlus("\r\n").opPlus( vWD_Aktuelle_OS).opPlus("\r\n").opPlus( WDAPIExe.exeInfo( "REPERTOIRE" )).opPlus("\r\n").opPlus( WDAPIExe.exeInfo( "Nom" )).opPlus("\r\n").opPlus( WDAPIExe.exeInfo( "VERSION" )).getString());
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			
		}
		class GWDMOPT_Programmende extends WDOptionMenu
		{
			public GWDMOPT_Programmende(boolean bReduit)
			{
				super(bReduit, true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_MAIN_ANDROID_PHONE.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3245147546496351115L);
				super.setNom("OPT_Programmende");
				super.setType(40001);

				super.setLibelle(WDChaineMultilangue.getString("Programmende","Close the app"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(3);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Ends the program immediately, with no confirmation, unlike the exit button path.
				WDAPIVM.finProgramme();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			
		}
	}
	
	/**
	 * The activity does not create its own window; getFenetre returns whatever window instance the
	 * project singleton holds in its field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_MAIN_ANDROID_PHONE;
		}
	}
}
