/*
 * Implements an internal screen for picking a customer, either by scanning a code with the camera
 * field or by prefilling from the customer number already held in the project's global state.
 * `init` starts barcode decoding. Each decoded code goes through `fWD_sucheKunde`, which reads the
 * "kunden" file, fills the number and match code fields, and writes the number into the shared
 * project instance. The buttons then act on that shared state: open the customer form, take a
 * photo, go back to the main screen, or choose the next quick screen from a saved setting.
 * `creerChamps` must run before `initialiserObjet`, because the latter dereferences every field it
 * creates.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * All cross-screen state read or written here lives on the project singleton returned by
 * `GWDPprimaLeergutPro.getInstance()`, not in this class. That state includes the customer number,
 * the photo flag and name, and the window-name variables. The seven field members below are the
 * only per-instance state.
 */
public class GWDFIIW_QUICK_1 extends WDFenetreInterne {
	/**
	 * Small button beside the customer number field that opens the customer form for the number
	 * currently shown.
	 */
	class GWDBTN_NoName1 extends WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// The form opens only when the field holds a non-zero value, so an empty or zero
			// number does nothing. The field object itself is passed as the single parameter, not
			// a copy of its value.
			if (mWD_EDT_KundenNr.opDiff(0)) {
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_FORM_Kunden,new WDObjet[] {mWD_EDT_KundenNr});
			}
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setQuid(3312964969951574812L);
			setChecksum("-1992243630");
			setNom("BTN_NoName1");
			setType(0x00000004);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Sits at x=211, right after the number field, which starts at x=4 and is 202 wide, so
			// it ends at 206 and leaves a 5-pixel gap. At 43 wide this button ends at 254, leaving
			// room for the photo button at 259.
			setPositionInitiale(211,390);
			setTailleInitiale(43,41);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(0x00000005,0x00000000,0x000003E8,0x000003E8,0x000003E8,0x00000000);
			setNumTab(2);
			setLettreAppel(0x0000FFFF);
			setTypeBouton(0x0);
			setTypeActionPredefinie(0x0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_List_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_List_16_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleSurvol(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E8C6B0,2.00d,2.00d,0x00000001,0x00000001));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E2E2E2,2.00d,2.00d,0x00000001,0x00000001));
			setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},10, 10, 10, 10);
			setImageFond(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),0x00000001,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Photo button: launches the device camera application and, when a file comes back, records in
	 * global state that a photo exists and under which name.
	 */
	class GWDBTN_FOTO extends WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_sFotoName = new WDChaineU();
			// Because `&&` short-circuits, the overwrite question is asked only when a photo was
			// already taken. Any answer other than 1 returns before the camera is launched, so the
			// stored photo name stays unchanged.
			if(GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean() && (WDAPIDialogue.ouiNon("Sie haben bereits ein Foto aufgenommen, wollen Sie ein neues Foto machen (das Alte wird dann überschrieben!!)").opDiff(1))){
				return;
			}
			// `videoLanceAppli` returns the path of the captured file. That path is checked before
			// anything global changes.
			vWD_sFotoName.setValeur(WDAPICamera.videoLanceAppli(2));				
			// The flag and the name are updated only when the returned path is non-empty and an
			// existing file sits at it. Otherwise the earlier photo state is kept as it was.
			if(WDAPIFichier.fFichierExiste(vWD_sFotoName.getString()).getBoolean() & vWD_sFotoName.opDiff("")){
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(true);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur(vWD_sFotoName);
			}
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setQuid(2330420865304897753L);
			setChecksum("771719527");
			setNom("BTN_FOTO");
			setType(0x00000004);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Foto", "Image"));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(259,390);
			setTailleInitiale(56,41);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(0x00000005,0x000001F4,0x000003E8,0x000003E8,0x000003E8,0x00000000);
			setNumTab(3);
			setLettreAppel(0x0000FFFF);
			setTypeBouton(0x0);
			setTypeActionPredefinie(0x0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(false);
			setImage(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5", "D:\\WdMobile25\\primaLeergutPro\\image.png?E5"),0,1,5,null,null,null);
			setStyleLibelleRepos(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,1),0,0x00222222);
			setStyleLibelleSurvol(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,1),0,0x00222222);
			setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,1),0,0x00222222);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},10, 10, 10, 10);
			setImageFond(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"),0x00000001,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Back button spanning the left part of the bottom row (x=8, 138 wide).
	 */
	class GWDBTN_Back1 extends WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Decoding is started on this camera field in `init`. It is stopped here before the
			// window closes, so the camera is not left scanning.
			WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
			// Sets the name of the internal window to show next, before `ferme` closes this one.
			// The caller reads this shared variable and gets nothing else back.
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
			WDAPIFenetre.ferme();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setQuid(3296587974844910799L);
			setChecksum("959736123");
			setNom("BTN_Back1");
			setType(0x00000004);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Zurück", "Back"));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8,476);
			setTailleInitiale(138,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(0x0000000D,0x000001F4,0x000003E8,0x00000000,0x000003E8,0x00000000);
			setNumTab(5);
			setLettreAppel(0x0000FFFF);
			setTypeBouton(0x0);
			setTypeActionPredefinie(0x0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleSurvol(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E8C6B0,2.00d,2.00d,0x00000001,0x00000001));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E2E2E2,2.00d,2.00d,0x00000001,0x00000001));
			setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},8, 8, 8, 8);
			setImageFond(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),0x00000001,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * OK button. It does not close the window; it only stores in global state which quick screen
	 * should follow.
	 */
	class GWDBTN_Ok extends WDBouton {
		@Override
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Proceeds only once a customer number is known. That number is set by a successful
			// `fWD_sucheKunde` or carried in from an earlier screen, so pressing OK with no
			// customer selected has no effect.
			if (GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.opDiff(0)) {
				WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
				// The saved parameter "quick_barcode" defaults to "0" when absent. It is converted
				// with `val`, and only a value equal to 1 selects "IW_QUICK_3". Any other value,
				// including a missing parameter, selects "IW_QUICK_2".
				if (WDAPIChaine.val(WDAPIPersist.chargeParametre("quick_barcode","0")).opEgal(1,0)) {
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_3");
				} else {
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_2");
				}
			}
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setQuid(3296587974844779727L);
			setChecksum("959605051");
			setNom("BTN_Ok");
			setType(0x00000004);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("OK", "OK"));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(154,476);
			setTailleInitiale(158,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(0x0000000D,0x000001F4,0x000003E8,0x000001F4,0x000003E8,0x00000000);
			setNumTab(6);
			setLettreAppel(0x0000FFFF);
			setTypeBouton(0x0);
			setTypeActionPredefinie(0x0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleSurvol(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("Roboto",-8.00d,0),0,0x00222222);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,2.00d,2.00d,0x00000001,0x00000001));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E8C6B0,2.00d,2.00d,0x00000001,0x00000001));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00E2E2E2,2.00d,2.00d,0x00000001,0x00000001));
			setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1},10, 10, 10, 10);
			setImageFond(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),0x00000001,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Camera preview field that fills the top of the screen and hands every decoded barcode to the
	 * customer lookup.
	 */
	class GWDCAM_KAMERA extends fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera	{
		@Override
		public void activerEcoute() {
		}
		
		@Override
		public void decodageCodeBarres() {
			// Registers the decode callback by its method name as a string. Renaming
			// `fWD_decodageCodeBarres` without changing this string would break the link.
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}
		
		/**
		 * Pulls the barcode content out of the framework parameter and passes it to the customer
		 * lookup as text. The expected shape is a one-character prefix followed by the customer
		 * number.
		 */
		public WDObjet fWD_decodageCodeBarres(WDObjet pWD_CodeBarres) {
			WDObjet vWD_sBarcode = new WDChaineU();
			vWD_sBarcode.setValeur(WDParametre.traiterParametreClasse(pWD_CodeBarres,1,false,WDCodeBarres.class,111).getProp(EWDPropriete.PROP_CONTENU));
			fWD_sucheKunde(vWD_sBarcode);
			// Returns false whatever the lookup finds. The Boolean from `fWD_sucheKunde` is
			// discarded here, and the outcome is visible only through the fields and global state
			// it fills.
			return new WDBooleen(false);
		}
		
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setQuid(3296587974844386495L);
			setChecksum("959220939");
			setNom("CAM_KAMERA");
			setType(0x00000018);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCouleurFond(0x00F0F0F0);
			setEtatInitial(0);
			setPositionInitiale(0,0);
			// 320 by 387, the full window width, leaving 137 of the 524-pixel height for the two
			// field rows and the button row below.
			setTailleInitiale(320,387);
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAncrageInitial(0x0000000A,0x000003E8,0x000003E8,0x000003E8,0x000003E8,0x00000000);
			setParamDecodageCodeBarres(0x00000003,0x00000000,0x0000003C);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(0x00222222, creerPolice_GEN("Roboto",-11.00d,0),-1,0,0x00222222);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00E1E1E1,0x00616161,0x00F0F0F0,2.00d,2.00d,0x00000001,0x00000001),0x00000000,0x00000000,0x00000000,0x00000000);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Customer number field, bound to item "kundennr" of file "kunden". The lookup writes the
	 * found number into it, and the small form button reads it.
	 */
	class GWDEDT_KundenNr extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple {
		@Override
		public void activerEcoute() {
		}
		@Override
		public int getModeSaisieAssistee() {
			return 1;
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			// The label takes 99 pixels and the input starts at x=99 with width 103. 99+103=202
			// matches the field's overall width set further down.
			setRectLibelle(0,2,99,37);
			setRectCompPrincipal(99,2,103,37);
			setQuid(3296587974844517567L);
			setChecksum("959388440");
			setNom("EDT_KundenNr");
			setType(0x00004E24);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Kunden-Nr.", "Customer no."));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(4,390);
			setTailleInitiale(202,41);
			setValeurInitiale(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("kunden", "kundennr");
			setTypeSaisie(0x00000001);
			// Input mask for the number. The field's value is also compared with 0 by the form
			// button, so a cleared field counts as "no customer".
			setMasqueSaisie(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("+999 999 999", "+999 999 999")));
			setTailleMin(0,0);
			setTailleMax(0x07FFFFFF,0x07FFFFFF);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(0x00000009,0x000003E8,0x000003E8,0x000003E8,0x000003E8,0x00000000);
			setEllipse(0);
			setIndication(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setNumTab(1);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0x0000FFFF);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "")));
			setParamBtnActionClavier(0, fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setRetraitGauche(0x00000002);
			setMiseABlancSiZero(false);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x00222222, creerPolice_GEN("Roboto",-8.00d,0),-2,0,0x00222222);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000001,0x00E1E1E1,0x00616161,0xFFFFFFFF,2.00d,2.00d,0x00000001,0x00000001),0x00000000,0x00000000,0x00000000,0x00000000);
			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000001,0x00757575,0x00000000,0xFFFFFFFF,2.00d,2.00d,0x00000001,0x00000001));
			setStyleSaisie(0x00222222, creerPolice_GEN("Roboto",-8.00d,0));
			setStyleTexteIndication(0x008E8E8F, creerPolice_GEN("Roboto",-8.00d,0),0x00000000);
			setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,4.00d,4.00d,0x00000001,0x00000001),0x00FFFFFF,-16777215,"",0x00000001);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Match code field bound to "kunden.matchcode". It is filled by the lookup alongside the
	 * number, and its input length is set to 20.
	 */
	class GWDEDT_MatchCode extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple {
		@Override
		public void activerEcoute() {
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_QUICK_1.this.getWDFenetreInterneThis());
			setRectLibelle(0,2,94,37);
			// Label 94 wide plus input 217 wide gives 311, the field width. The field starts at
			// x=4 and so ends at 315, just inside the 320-wide window.
			setRectCompPrincipal(94,2,217,37);
			setQuid(3296587974844648655L);
			setChecksum("959473067");
			setNom("EDT_MatchCode");
			setType(0x00004E21);
			setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("MatchCode", "MatchCode"));
			setMenuContextuelSysteme();
			setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setTaille(20);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(4,431);
			setTailleInitiale(311,41);
			setValeurInitiale(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setLiaisonFichier("kunden", "matchcode");
			setTypeSaisie(0x00000000);
			setMasqueSaisie(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("2", "2")));
			setTailleMin(0,0);
			setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(0x00000009,0x000003E8,0x000003E8,0x000003E8,0x000003E8,0x00000000);
			setEllipse(0);
			setIndication(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setNumTab(4);
			setModeAscenseur(2,2);
			setEffacementAutomatique(false);
			setFinSaisieAutomatique(false);
			setLettreAppel(0x0000FFFF);
			setSelectionEnAffichage(false);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", "")));
			setParamBtnActionClavier(0, fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			setRetraitGauche(0x00000002);
			setMiseABlancSiZero(true);
			setVerifieOrthographe(false);
			setTauxParallaxe(0,0);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setStyleLibelle(0x00222222, creerPolice_GEN("Roboto",-8.00d,0),-2,0,0x00222222);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000001,0x00E1E1E1,0x00616161,0xFFFFFFFF,2.00d,2.00d,0x00000001,0x00000001),0x00000000,0x00000000,0x00000000,0x00000000);
			setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000001,0x00757575,0x00000000,0xFFFFFFFF,2.00d,2.00d,0x00000001,0x00000001));
			setStyleSaisie(0x00222222, creerPolice_GEN("Roboto",-8.00d,0));
			setStyleTexteIndication(0x008E8E8F, creerPolice_GEN("Roboto",-8.00d,0),0x00000000);
			setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x00000002,0x00F39621,0x00731600,0x00F39621,4.00d,4.00d,0x00000001,0x00000001),0x00FFFFFF,-16777215,"",0x00000001);
			activerEcoute();
			terminerInitialisation();
		}
	}
	
	/**
	 * Field members are assigned in `creerChamps` and stay null until then. The inner classes and
	 * `fWD_sucheKunde` reach them directly through the enclosing instance.
	 */
	public GWDBTN_Back1 mWD_BTN_Back1;
	public GWDBTN_FOTO mWD_BTN_FOTO;
	public GWDBTN_NoName1 mWD_BTN_NoName1;
	public GWDBTN_Ok mWD_BTN_Ok;
	public GWDCAM_KAMERA mWD_CAM_KAMERA;
	public GWDEDT_KundenNr mWD_EDT_KundenNr;
	public GWDEDT_MatchCode mWD_EDT_MatchCode;

	/**
	 * Looks up a customer from a scanned or composed code and, on success, copies the record into
	 * both fields and into global state. Returns true if a record was found, false otherwise.
	 */
	public WDObjet fWD_sucheKunde(final WDObjet pWD_sCodeKunde) {
		// The local-procedure context opened here is closed in `finally`, so it is released on
		// both return paths and if the read throws.
		initExecProcLocale("SucheKunde");
		try {
			// the customer number follows the one-character prefix of the code
			WDObjet vWD_nKundenNr = new WDEntier4();
			// `milieu(code, 2)` keeps everything from the second character on, and `val` turns it
			// into a number. For example, "K1234" becomes "1234" and then 1234. A code of one
			// character or less leaves nothing to convert.
			vWD_nKundenNr.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(pWD_sCodeKunde,2)));				
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"),WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"),vWD_nKundenNr,524288L);
			// `hTrouve` reports whether the preceding read positioned on a matching record. Only
			// then are the current record's items copied out.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) {
				mWD_EDT_KundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));				
				mWD_EDT_MatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));				
				// The global customer number is taken from the record, not from the parsed code.
				// This is what later unlocks the OK button.
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));				
				// Marks in global state that the customer was chosen on this screen. The flag is
				// set only on a successful read and is never reset here.
				GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(true);				
				return new WDBooleen(true);
			} else {
				return new WDBooleen(false);
			}
		} finally {
			finExecProcLocale();
		}
	}
	

	@Override
	public void declarerGlobale(final WDObjet[] tabParametres) {
		// Declares no window parameters; both counts passed to the base class are zero.
		super.declarerGlobale(tabParametres,0,0);
	}
	
	@Override
	public void init() {
		super.init();
		WDObjet vWD_sCodeKunde = new WDChaineU();
		// In test mode the camera decoding is never started, so the only way to look up a customer
		// is the manual prompt.
		if (WDAPIVM.enModeTest().getBoolean()) {
			// The prompt writes its input into vWD_sCodeKunde. Its result tells which button closed
			// it.
			WDObjet vWD_nAntwort = WDAPIDialogue.saisie(1,vWD_sCodeKunde);				
			// The lookup runs only when the prompt's result equals 1. Any other answer leaves the
			// fields and global state untouched.
			if (vWD_nAntwort.opEgal(1,0)) {
				fWD_sucheKunde(vWD_sCodeKunde);
				// Copies the number field back into the global number even when the lookup found
				// nothing. In that case the global number takes whatever the field held.
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(mWD_EDT_KundenNr);
			}
		} else {
			if (GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.opDiff(0)) {
				// Rebuilds the scanned format so the same lookup can be reused. For example, a
				// global number 1234 formatted with "d" gives "1234", prefixed to "K1234", and the
				// lookup strips the "K" again.
				fWD_sucheKunde(new WDChaineU("K").opPlus(WDAPINum.numeriqueVersChaine(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,"d")));
			}
			// Decoding starts after the optional pre-lookup. Each code read from here on goes to
			// `fWD_decodageCodeBarres` until the back or OK button stops it.
			WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA,0);
		}
	}
	
	@Override
	protected void creerChamps() {
		mWD_CAM_KAMERA = new GWDCAM_KAMERA();
		mWD_EDT_KundenNr = new GWDEDT_KundenNr();
		mWD_EDT_MatchCode = new GWDEDT_MatchCode();
		mWD_BTN_Ok = new GWDBTN_Ok();
		mWD_BTN_Back1 = new GWDBTN_Back1();
		mWD_BTN_NoName1 = new GWDBTN_NoName1();
		mWD_BTN_FOTO = new GWDBTN_FOTO();
	}
	
	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setQuid(3296587695666270099L);
		setChecksum("953982366");
		setNom("IW_QUICK_1");
		setMenuContextuelSysteme();
		setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
		// 320 by 524. The bottom button row at y=476 with height 48 ends exactly at 524.
		setTailleInitiale(320,524);
		setTailleMin(0,0);
		setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
		setCouleurFond(0xFFFFFFFF);
		activerEcoute();
		mWD_CAM_KAMERA.initialiserObjet();
		ajouter("CAM_KAMERA",mWD_CAM_KAMERA);
		mWD_EDT_KundenNr.initialiserObjet();
		ajouter("EDT_KundenNr",mWD_EDT_KundenNr);
		mWD_EDT_MatchCode.initialiserObjet();
		ajouter("EDT_MatchCode",mWD_EDT_MatchCode);
		mWD_BTN_Ok.initialiserObjet();
		ajouter("BTN_Ok",mWD_BTN_Ok);
		mWD_BTN_Back1.initialiserObjet();
		ajouter("BTN_Back1",mWD_BTN_Back1);
		mWD_BTN_NoName1.initialiserObjet();
		ajouter("BTN_NoName1",mWD_BTN_NoName1);
		mWD_BTN_FOTO.initialiserObjet();
		ajouter("BTN_FOTO",mWD_BTN_FOTO);
		terminerInitialisation();
	}
	
	@Override
	public WDProjet getProjet() {
		// The window belongs to the single project instance, the same object that holds all the
		// global variables this screen reads and writes.
		return GWDPprimaLeergutPro.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble() {
		// Returns the same project instance as `getProjet` as the set this element belongs to.
		return GWDPprimaLeergutPro.getInstance();
	}
	
	@Override
	public void activerEcoute() {
	}
	
	@Override
	public int getModeContexteHF() {
		return 1;
	}
	
	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}
}
