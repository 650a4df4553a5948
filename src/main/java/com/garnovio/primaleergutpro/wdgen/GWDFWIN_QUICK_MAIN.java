/*
 * Builds a maximised window whose single internal-window control, IWC_MAIN, shows the internal
 * window named by the project global gsCallInWindowQuick, plus an action bar, two sliding menus
 * and a one-option menu. Two timer-driven procedures share state through the GWDPprimaLeergutPro
 * singleton's globals. MainLoopQuick reloads IWC_MAIN when that name changes. KundenSuche picks
 * the nearest customer whose own radius contains the current position and writes it into
 * IW_QUICK_1's fields and gnKundenNummer. init resets the globals and starts the customer search,
 * runAutoProc starts both timers, and the menu option saves the current position for the current
 * customer and driver in the kundenfahrerkoordinaten file.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFWIN_QUICK_MAIN extends WDFenetre
{
	/**
	 * Child objects are created in creerChamps and configured in initialiserObjet, so they are
	 * null until creerChamps has run.
	 */
	public GWDIWC_MAIN mWD_IWC_MAIN;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDWIN_QUICK_MAIN_LeftSliding mWD_WIN_QUICK_MAIN_LeftSliding;
	public GWDWIN_QUICK_MAIN_RightSliding mWD_WIN_QUICK_MAIN_RightSliding;
	public GWDM_Menu mWD__Menu;
	
	/**
	 * Activity wrapper that resolves its window through the project singleton rather than holding
	 * its own reference.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window instance stored on the project, which may be a different object
			// from the one running this code.
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_QUICK_MAIN;
		}				
	}
	
	/**
	 * Body run by the MainLoopQuick timer; it only reloads IWC_MAIN when the requested name
	 * differs from the loaded one.
	 */
	public void fWD_mainLoopQuick_autoWX()
	{
		try
		{
			// Paired with finExecProcLocale in the outer finally, so the pair stays balanced even
			// when the load throws.
			initExecProcLocale("MainLoopQuick");										
			try
			{
				// Je nach Aufruf unterschiedliche Internen anzeigen  
				if (GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.opDiff("")) 
					{                                                                                           
					// Both names are upper-cased before comparing, so "iw_quick_1" and
					// "IW_QUICK_1" count as equal and a tick with an unchanged name does not call
					// changeFenetreSource again. An empty name skips the whole check.
					if (WDAPIChaine.majuscule(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick).opDiff(WDAPIChaine.majuscule(mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE)))) 
						{				                                                                                                                   
						// On failure the exception goes to the catch below, and IWC_MAIN keeps
						// whatever it showed before.
						WDAPIFenetreInterne.changeFenetreSource(
							mWD_IWC_MAIN,
							GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick                                                                                        
							);
					}                                                                                                                                                                                                                              
				}				
			}
			catch (WDException exception)
			{
				// The error text joins the requested window name, a CR LF line break and the VM's
				// exception info.
				WDAPIDialogue.erreur(new WDChaineU("Fenster: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick).opPlus(" kann nicht geladen werden!").opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo(19)).getString());                
			}
			finally
			{
				// Clears the pending error state on every tick, whether or not the load failed.
				WDException.reset();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Body run by the KundenSuche timer: a linear scan over vWD_garrKundenGPS that keeps the
	 * closest customer whose distance is within that customer's own mWD_nMeter radius.
	 */
	public void fWD_kundenSuche_autoWX()
	{
		try
		{
			initExecProcLocale("KundenSuche");			
			// Scan state: the current distance, the array size, the best distance so far, and the
			// customer number and match code of the best candidate.
			WDObjet distance = new WDReel();
			WDObjet customerCount = new WDEntier4();
			WDObjet nearestDistance = new WDReel();
			WDObjet customerNumber = new WDEntier4();
			WDObjet matchCode = new WDChaineU();
		 
			// In IW_QUICK_1 benötigte Kundendaten auslesen
			nearestDistance.setValeur(99999999);
			
			// ##### DEBUG TESTCODE #####                                             
			 if (WDAPIVM.enModeTest().getBoolean())
			 {	                                                                                                  
				 // In test mode the shared position gPos is overwritten with fixed coordinates
				 // before the search, so the scan runs against that point.
				 GWDPprimaLeergutPro.getInstance().vWD_gPos.setProp(EWDPropriete.PROP_LATITUDE, 48.515844);                                                                                                                  
				 GWDPprimaLeergutPro.getInstance().vWD_gPos.setProp(EWDPropriete.PROP_LONGITUDE, 16.627298);                                                                                                                                                                                                                
			 }
			// ##### END OF DEBUG TESTCODE #####                 
			 
			 if (GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.getBoolean()) 
			 {
				 // Manual customer entry stops the search and leaves the fields untouched; the
				 // outer finally still runs finExecProcLocale.
				 return;
			 }
			 
			 // Nächstgelegenen Kunden innerhalb seines Radius suchen
			 customerCount.setValeur(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS));                 
			 // Indices run from 1 to the array size inclusive. An empty array skips the loop,
			 // leaving customerNumber at zero, which takes the clearing branch below.
			 for (WDObjet index = new WDEntier4(1); index.opInfEgal(customerCount); index.opInc()) 
			 {                 
				 // Entfernung zu Koordinaten                                                                                  
				 distance.setValeur(WDAPIGeo.geoDistance(                                                                                     
					 GWDPprimaLeergutPro.getInstance().vWD_gPos,                                                                                     
					 GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(index).checkType(GWDCstKundenGPS.class).mWD_posGPS,                                                                                     
					 1                                                                                        
					 ));   
				 
				 // Referenz Entfernung                                                                               
				 if (distance.opInfEgal(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(index).checkType(GWDCstKundenGPS.class).mWD_nMeter)                                                                                 
						 && nearestDistance.opSup(distance)) 
				 {                                                                                                                   
					 // Je nach ermittelter Entfernung, aktueller Kunde                                                                                                       
					 nearestDistance.setValeur(distance);                                                                                                                                                                                               
					 // The number and match code are copied only on a better match, so they always
					 // belong to the entry that set nearestDistance.
					 customerNumber.setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(index).checkType(GWDCstKundenGPS.class).mWD_nKundenNr);                                                                                        
					 matchCode.setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(index).checkType(GWDCstKundenGPS.class).mWD_sMatchCode);						 	   
				 }                                                                                                                                                                                                         
			 }

			 // Zero means no customer qualified, or that the winning entry's number is itself
			 // zero; both cases clear the fields.
			 if (customerNumber.opDiff(0)) 
			 {					 
				 try
				 {
					 // Fields are reached by name path. If any of the three assignments throws,
					 // the rest are skipped and the catch swallows the error, so gnKundenNummer is
					 // updated only when both fields were set.
					 WDIndirection.get("WIN_QUICK_MAIN.IW_QUICK_1.EDT_KundenNr", 4).setValeur(customerNumber);
					 WDIndirection.get("WIN_QUICK_MAIN.IW_QUICK_1.EDT_MatchCode", 4).setValeur(matchCode);
					 GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(customerNumber);
				 }
				 catch (WDException exception)
				 {
					 // Fehler beim Setzen der Felder werden ignoriert
				 }
				 finally
				 {
					 WDException.reset();
				 }
			 }				                 
			 else                 
			 {         
				 try
				 {
					 // Clears both fields and resets the global customer number, so the menu
					 // option's "customer chosen" check fails.
					 WDIndirection.get("WIN_QUICK_MAIN.IW_QUICK_1.EDT_KundenNr", 4).setValeur("");
					 WDIndirection.get("WIN_QUICK_MAIN.IW_QUICK_1.EDT_MatchCode", 4).setValeur("");
					 GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
				 }
				 catch (WDException exception)
				 {
					 // Fehler beim Setzen der Felder werden ignoriert
				 }
				 finally
				 {
					 WDException.reset();
				 }
			 }								
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public void fWD_mainLoopQuick()
	{
		// Registers MainLoopQuick with the timer executor under the same name the _autoWX body
		// passes to initExecProcLocale.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("MainLoopQuick",0,20,20,0);
	}
	
	public void fWD_kundenSuche()
	{
		// Registers KundenSuche the same way, with different timing arguments than MainLoopQuick.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("KundenSuche",0,40,40,0);
	}
	
	/**
	 * Starts both timers; init starts only the customer search.
	 */
	public void runAutoProc()
	{
		fWD_mainLoopQuick();
		fWD_kundenSuche();
	}
	
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		// Forwards the parameter array to the base declaration with both extra arguments set to
		// zero.
		super.declarerGlobale(tabParametres, 0, 0);
	}
	
	public void init()
	{
		// Base initialisation runs before the globals are reset.
		super.init();
		// Resets the photo, customer, manual-entry and article globals so a reopened window starts
		// without a customer.
		GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(false);
		GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur("");
		GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
		GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false);
		GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNr.setValeur(0);
		// Names the internal window that MainLoopQuick loads into IWC_MAIN once its timer runs;
		// IWC_MAIN itself starts with an empty source.
		GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_1");
		// Only the customer search timer is started here.
		fWD_kundenSuche();
	}
	
	/**
	 * Empty, so the window registers no listeners of its own; both initialiserObjet and the menu
	 * call it.
	 */
	public void activerEcoute() {}
	
	/**
	 * Must run before initialiserObjet, which calls methods on each of these fields.
	 */
	protected void creerChamps()
	{
		mWD_IWC_MAIN = new GWDIWC_MAIN();				
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD_WIN_QUICK_MAIN_LeftSliding = new GWDWIN_QUICK_MAIN_LeftSliding();
		mWD_WIN_QUICK_MAIN_RightSliding = new GWDWIN_QUICK_MAIN_RightSliding();
		mWD__Menu = new GWDM_Menu();
	}
	
	public void initialiserObjet()
	{
		// Window properties are set first, then the children are initialised and attached, and
		// terminerInitialisation comes last.
		super.setQuid(3296586346875307376L);
		super.setChecksum("787475690");
		super.setNom("WIN_QUICK_MAIN");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// Same initial size as IWC_MAIN, which is anchored to follow the window.
		super.setTailleInitiale(320, 442);
		super.setTitre(WDChaineMultilangue.getString("Lieferungen und Rücknahmen", "Deliveries and returns"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each child is initialised before it is attached, so it is complete when the window takes
		// it.
		mWD_IWC_MAIN.initialiserObjet();
		super.ajouter("IWC_MAIN", mWD_IWC_MAIN);		
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD_WIN_QUICK_MAIN_LeftSliding.initialiserObjet();
		// Both sliding menus are added with the same second argument; they differ in the side
		// value passed to setParamSlidingMenu.
		super.ajouterSlidingMenu(mWD_WIN_QUICK_MAIN_LeftSliding, 0);
		mWD_WIN_QUICK_MAIN_RightSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_WIN_QUICK_MAIN_RightSliding, 0);	
		mWD__Menu.initialiserObjet();
		// The main menu is attached last, just before the window finishes initialising.
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}
	
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	
	public WDProjet getProjet()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
	
	public int getModeActionBar()
	{
		return 1;
	}
	
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	/**
	 * Left sliding panel that hosts the internal window IW_QUICK_Kunden.
	 */
	class GWDWIN_QUICK_MAIN_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
			super.setFenetreInterne("IW_QUICK_Kunden");
			super.setParamSlidingMenu(100, true, 0);
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Right sliding panel that hosts IW_QUICK_IMAGE; its settings differ from the left panel only
	 * in the last setParamSlidingMenu value.
	 */
	class GWDWIN_QUICK_MAIN_RightSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
			super.setFenetreInterne("IW_QUICK_IMAGE");
			super.setParamSlidingMenu(100, true, 1);
			super.terminerInitialisation();
		}
	}
	
	/**
	 * The internal-window control whose source MainLoopQuick switches and whose source the menu
	 * option checks.
	 */
	class GWDIWC_MAIN extends WDChampFenetreInterne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
			super.setQuid(3296586445664493603L);
			super.setChecksum("787688259");
			super.setNom("IWC_MAIN");
			super.setType(31);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 442);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setPersistant(false);
			// Starts empty; the window to show comes from gsCallInWindowQuick on the first
			// MainLoopQuick tick.
			super.setFenetreInterne("");
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			super.setParamAnimationChamp(25, 26, 300);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Both overrides return false, turning off automatic scrolling and vertical swipe for the
		 * control itself, while the window keeps automatic scrolling.
		 */
		protected boolean isAvecAscenseurAuto()
		{
			return false;
		}		
		
		protected boolean isBalayageVertical()
		{
			return false;
		}
		
		public void activerEcoute() {}
	}
	
	/**
	 * Action bar with different settings for the left and right buttons and its own colour style.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setParamBoutonGauche(true, 3, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setStyleActionBar(16777215, 15963681, true);
			super.setImageFond(WDChaineMultilangue.getString("", ""));
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Main menu holding the single option OPT_GPS_Setzen.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMOPT_GPS_Setzen mWD_OPT_GPS_Setzen;
		
		GWDM_Menu()
		{
			super();
			// The option is created in the constructor so it exists before initialiserSousObjets
			// initialises and adds it.
			mWD_OPT_GPS_Setzen = new GWDMOPT_GPS_Setzen(true);
		}
		
		public void initialiserSousObjets()
		{
			mWD_OPT_GPS_Setzen.initialiserObjet();
			super.ajouterMenu(mWD_OPT_GPS_Setzen);
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
			super.setQuid(3024189436375393722L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944, -16777215, GWDFWIN_QUICK_MAIN.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFWIN_QUICK_MAIN.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// Calls the outer window's empty activerEcoute, not the option's listener setup.
			GWDFWIN_QUICK_MAIN.this.activerEcoute();
			// The option is initialised and added after the menu's own properties are set.
			initialiserSousObjets();
		}
		
		/**
		 * Menu option that saves the current GPS position for the shown customer.
		 */
		class GWDMOPT_GPS_Setzen extends WDOptionMenu
		{
			public GWDMOPT_GPS_Setzen(boolean bReduit)
			{
				// Passes bReduit through unchanged, with a fixed true as the second argument.
				super(bReduit, true);
			}
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_QUICK_MAIN.this.getWDFenetreThis());
				// Back-reference to the owning menu, set before the option is added to it.
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(3312712120631912974L);
				super.setNom("OPT_GPS_Setzen");
				super.setType(40001);
				super.setLibelle(WDChaineMultilangue.getString( "GPS Setzen", "GPS Setzen"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(1);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			
			public void activerEcoute()
			{
				// Turns on selection listening for this option.
				activerEcouteurSelectionMenu();
			}
			
			/**
			 * Saves the current position as the coordinates of the current customer for the
			 * current driver. It acts only while IW_QUICK_1 is shown, a customer is chosen and
			 * the user confirms.
			 */
			public void selectionOptionMenu()
			{
				// Base handling runs before the save logic.
				super.selectionOptionMenu();

				// Aktuelle Koordinaten als Kundendaten sichern
				if (GWDFWIN_QUICK_MAIN.this.mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("IW_QUICK_1", 0) && GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.opDiff(0)) 
				{					
					// The prompt shows the current latitude and longitude, and the save proceeds
					// only when the dialog returns 1.
					if (WDAPIDialogue.ouiNon(new WDChaineU("Wollen Sie wirklich die aktuelle GPS Position (Aktuelle POS: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LATITUDE)).opPlus(" / ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LONGITUDE)).opPlus(") für diesen Kunden speichern??").getString()).opEgal(1, 0)) 
					{
						// Satz zu Kunde und Fahrer lesen
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"), WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey"), new WDSerie(new WDObjet[] {GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer, GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer}), 524288L);
						
						// The lookup is keyed on customer number and current driver together, so
						// each customer and driver pair has its own record.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()) 
						{     
							// Satz vorhanden =>  überschreiben
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsx").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LATITUDE));                                           
							// gpsx receives latitude and gpsy longitude, the same mapping the
							// insert branch uses.
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsy").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LONGITUDE));                                    
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsvonhandygesetzt").setValeur(true);
							// Stamps the record with the system date plus the system time.
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("exportmobil").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
							// Writes the changed buffer back to the record found by the lookup.
							WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"));
						}                                         
						else 
						{                                                                                           
							// Satz nicht vorhanden => Neu hinzufügen                                                        
							WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"));
							// The buffer was cleared by hRaz just above, so the key fields are set
							// here. Only the insert path needs them, because a found record
							// already carries them.
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);                                     
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);                               
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsx").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LATITUDE));
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsy").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gPos.getProp(EWDPropriete.PROP_LONGITUDE));                                    
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("gpsvonhandygesetzt").setValeur(true);                                              
							WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("exportmobil").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
							// Adds the new record built in the cleared buffer.
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"));
						}        
						
						// Runs after either the update or the insert, before the confirmation is
						// shown.
						GWDCPCOL_GlobalProcedures.fWD_initAPP();
						
				   		// Confirms with the customer number whose position was stored.
				   		WDAPIDialogue.info(new WDChaineU("GPS wurde für Kunde: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer).opPlus(" gesetzt!").getString());				   						 
					}								    											
				}								
			}
		}
	}
}
