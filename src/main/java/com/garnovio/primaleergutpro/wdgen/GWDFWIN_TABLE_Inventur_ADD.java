/*
 * Adds products to the inventory by scanning barcodes for one article, whose number arrives as the
 * first window parameter and is kept in vWD_nArtikelNr. init reads that article from the artikel
 * file and shows its number and designation in the label; if the article is missing, it shows an
 * error and closes the window. Each barcode the camera decodes goes to fWD_decodageCodeBarres,
 * which looks the code up in the inventur file and adds a new record pairing it with the article
 * number when it is absent. The OK button refreshes the inventory window and closes this one.
 * creerChamps must create the control objects before initialiserObjet, which calls each field's
 * initialiserObjet.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFWIN_TABLE_Inventur_ADD extends WDFenetre
{
	// Déclaration des WL et composants propriétaires
	public GWDBTN_OK mWD_BTN_OK;
	public GWDSTC_Artikel mWD_STC_Artikel;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDCAM_BARCODE mWD_CAM_BARCODE;

	// Déclaration des variables globales
	public WDObjet vWD_nArtikelNr = WDVarNonAllouee.ref;

	
	@Override
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		super.declarerGlobale(tabParametres,1,1);
		// With no parameter array, or an empty one, the variable is set to null rather than kept
		// unallocated, and init then searches artikel with that value.
		if (tabParametres != null && tabParametres.length > 0)
		{
			vWD_nArtikelNr = tabParametres[0];
		}
		else
		{
			vWD_nArtikelNr = null;
		}
		// Registers the value under the name nArtikelNr, in addition to the Java field.
		super.ajouterVariableGlobale("nArtikelNr", vWD_nArtikelNr);
	}

	@Override
	public void init()
	{
		super.init();
		
		// Reads the artikel record whose artikelnr matches the passed number; hTrouve on the same
		// file then reports whether the search matched.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"), vWD_nArtikelNr, 524288L );
		if ( ! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean())
		{
			// The message embeds the searched number, so number 42 gives "Artikel-Nr. 42 konnte
			// nicht gefunden werden!!" before the window closes and no scanning can be done.
			WDAPIDialogue.erreur(
				new WDChaineU("Artikel-Nr. ")
					.opPlus(vWD_nArtikelNr)
					.opPlus(" konnte nicht gefunden werden!!").getString());
			WDAPIFenetre.ferme();
		}
		else
		{
			// Builds the label text from the record just read as artikelnr, a space, then
			// bezeichnung, so number 42 with designation Kiste shows "42 Kiste".
			mWD_STC_Artikel.setValeur(
				WDAPIHF.getFichierSansCasseNiAccent("artikel")
					.getRubriqueSansCasseNiAccent("artikelnr")
					.opPlus(" ")
					.opPlus(WDAPIHF.getFichierSansCasseNiAccent("artikel")
						.getRubriqueSansCasseNiAccent("bezeichnung")));
		}
	}

	@Override
	protected void creerChamps()
	{
		// Only constructs the controls; their properties are set later in initialiserObjet, which
		// would fail on a null field if this had not run first.
		mWD_CAM_BARCODE = new GWDCAM_BARCODE();
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_STC_Artikel = new GWDSTC_Artikel();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3243686837004510994L);
		super.setChecksum("1067063273");
		super.setNom("WIN_TABLE_Inventur_ADD");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		super.setCouleurFond(0xffffff);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(360,505);
		super.setTitre(WDChaineMultilangue.getString("Artikelinventur hinzufügen","Add product to inventory"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setModeClavierCompat22();

		// The window's activerEcoute override is empty, so this call registers no window-level
		// listener.
		activerEcoute();
		
		// Each control is initialized before it is registered under its name, and
		// terminerInitialisation runs last. The action bar is attached with ajouterActionBar
		// instead of ajouter.
		mWD_CAM_BARCODE.initialiserObjet();
		super.ajouter("CAM_BARCODE", mWD_CAM_BARCODE);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_STC_Artikel.initialiserObjet();
		super.ajouter("STC_Artikel", mWD_STC_Artikel);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);		
		super.terminerInitialisation();
	}
	
	/**
	 *  Activité associée à la fenêtre	
	 */
	public static class WDActiviteFenetre extends WDActivite
	{		
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity finds its window through the project singleton's field, so it works on
			// the instance the project holds, not on a new one.
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_TABLE_Inventur_ADD;
		}
	}

	/**
	 *  Acces au projet	
	 */
	@Override
	public WDProjet getProjet()
	{
		// The same project singleton also answers getEnsemble below.
		return GWDPprimaLeergutPro.getInstance();
	}

	/**
	 *  Acces a la description de l'ensemble	
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	/**
	 *  Mode de la barre de navigation (non modifiable a l'execution)	
	 */
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	/**
	 *  Mode de l'action bar (non modifiable a l'execution)	
	 */
	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	/**
	 *  Mode du contexte HFSQL	
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 *  Nom du gabarit
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 *  Ecoute des event	
	 */
	@Override
	public void activerEcoute()
	{
				
	}

	/**
	 *  mode maximise automatique de la fenetre (non modifiable a l'execution)	
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	/**
	 *  option "actionbar avec masquage automatique" (non modifiable a l'execution)	
	 */
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 *  Option "Contenu en 16:9" (non modifiable a l'execution)	
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 *  option "Ignorer le mode nuit" (non modifiable a l'execution)	
	 */
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	/**
	 *  option "Avec ascenseur automatique" (non modifiable a l'execution)	
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}	

	/**
	 *  result de la routine "IsSombre" du gabarit
	 */
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	/**
	 *  option "avec barre de titre" (non modifiable a l'execution)	
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	
	/**
	 *  Action bar	
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Binds the action bar to the enclosing window instance. The left button is enabled
			// with a true first argument; the right one is disabled with false.
			super.setFenetre(GWDFWIN_TABLE_Inventur_ADD.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", WDChaineMultilangue.getString("",""));
			super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("","")/*icône*/, WDChaineMultilangue.getString("",""));
			super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("","")/*icône*/, WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(0xffffff, 15963681, true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215, 0x808080);
			super.terminerInitialisation();
		}
	}

	/**
	 *  STC_Artikel	
	 */
	class GWDSTC_Artikel extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Label bound to the enclosing window; its caption is "Artikel:" and its value is
			// filled by init once the article is found.
			super.setFenetre(GWDFWIN_TABLE_Inventur_ADD.this.getWDFenetreThis());
			super.setQuid(3243687545687911916L);
			super.setChecksum("1075451879");
			super.setNom("STC_Artikel");
			super.setType(3);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
			super.setLibelle(WDChaineMultilangue.getString("Artikel:","Product:"));
			super.setNote("", WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// Left edge 8 and width 344 leave an 8-pixel margin on both sides of the 360-wide
			// window (8 + 344 = 352); the camera and the OK button's right edge use the same
			// margins.
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(344,38);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			
		}
	}

	/**
	 *  BTN_OK	
	 */
	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_TABLE_Inventur_ADD.this.getWDFenetreThis());
			super.setQuid(3243687111887856015L);
			super.setChecksum("1067093229");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("OK","OK"));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position and size put the button in the bottom-right corner with 8-pixel margins:
			// 192 + 160 = 352 of 360 wide, and 449 + 48 = 497 of 505 high.
			super.setPositionInitiale(192,449);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("",""), 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 *  Rafraîchit la fenêtre d'inventaire puis ferme cette fenêtre	
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first. The inventory window's fWD_display is then
			// called while this window is still open, and closing comes last, so that window has
			// been asked to refresh by the time this one is gone.
			super.clicSurBoutonGauche();
			GWDPprimaLeergutPro.getInstance().getWIN_TABLE_Inventur().fWD_display();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			// This is the only activerEcoute override here that registers a listener; those of the
			// window, the label and the camera are empty, so only the OK button reacts to clicks.
			super.activerEcouteurClic();
		}
	}
	
	/**
	 *  CAM_BARCODE	
	 */
	class GWDCAM_BARCODE extends WDChampCamera
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFWIN_TABLE_Inventur_ADD.this.getWDFenetreThis());
			super.setQuid(3243687060347516005L);
			super.setChecksum("1066369879");
			super.setNom("CAM_BARCODE");
			super.setType(24);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNote("", WDChaineMultilangue.getString("",""));
			super.setCouleurFond(0xf0f0f0);
			super.setEtatInitial(0);
			// Placed 8 pixels under the label (8 + 38 + 8 = 54); its bottom edge at 54 + 386 = 440
			// stays 9 pixels above the OK button at 449.
			super.setPositionInitiale(8,54);
			super.setTailleInitiale(344,386);
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setParamDecodageCodeBarres(2, 3, 60);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -11.0, 0), -1, 0, 2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 0xf0f0f0, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			
		}
		
		
		/**
		 * Associe le décodage de code-barres au champ Caméra.
		 */
		@Override
		public void decodageCodeBarres()
		{
			// Associe la méthode fWD_decodageCodeBarres à l'événement
			// "Décodage de code barres" du champ
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}
		
		/**
		 * Called once per decoded barcode with the decoding result. It adds an inventur record
		 * only when the code is not already stored, gives sound or toast feedback, and returns a
		 * boolean false.
		 */
		public WDObjet fWD_decodageCodeBarres(final WDObjet pWD_CodeBarres)
		{
			WDObjet vWD_sBarcode = new WDChaineU();
			
			// Converts the parameter to a WDCodeBarres and copies its content property into the
			// string variable, which becomes the search key and the stored value.
			vWD_sBarcode.setValeur(WDParametre.traiterParametreClasse(pWD_CodeBarres, 1, false, WDCodeBarres.class, 111).getProp( EWDPropriete.PROP_CONTENU ));
			
			// Searches inventur by the barcode field; when hTrouve reports a match, the code is
			// not added again and only the toast is shown.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventur"), WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), vWD_sBarcode, 524288L );
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
			{
				// Clears the record buffer first, so values left from the previous read or search
				// do not end up in the new record; only artikelnr and barcode are then set.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventur"));
				// Nouvel enregistrement : article courant et code-barres lu
				WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr").setValeur(vWD_nArtikelNr);
				WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("barcode").setValeur(vWD_sBarcode);
				
				// Success plays one sound and pauses the thread briefly; a failed hAjoute plays a
				// different sound and shows no message, so the record is simply not stored.
				if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
				{
					WDAPIMedia.son("keypress4.wav" );
					WDAPIThread.threadPause(new WDEntier4(10));
				}
				else
				{
					WDAPIMedia.son("zag_x.wav" );
				}
			}
			else
			{
				// A barcode already in inventur, even if stored with another article number,
				// produces this toast and no change.
				WDAPIToast.toastAffiche("Ist schon vorhanden!!");
			}
			
			// Every path returns the same boolean false, whether the record was added, its adding
			// failed or it already existed.
			return new WDBooleen(false);
		}
	}
}
