/*
 * Shows a sliding internal panel with a photo area, a button that takes a picture with the device
 * camera and a button that closes the panel. The photo is tracked in two static globals of the
 * application class, a taken-photo flag and the photo file name. The image control reloads from
 * the file-name global on init, on focus and on every display refresh, so it shows the last stored
 * photo whenever the panel appears. creerChamps must create the controls before initialiserObjet
 * configures the window, initialises each control and registers it by name. Both buttons finish by
 * hiding a sliding window through fenCoulissanteVisible.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFIIW_QUICK_IMAGE extends WDFenetreInterne
{
	// Déclaration des champs
	public GWDBTN_FOTO mWD_BTN_FOTO;
	/**
	 * Camera button: on tap it asks the camera app for a picture and keeps the result only if it
	 * names an existing file.
	 */
	class GWDBTN_FOTO extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
			// Launch the camera app and keep the photo if a file was produced
			WDObjet vWD_sFotoName = new WDChaineU();
			vWD_sFotoName.setValeur(WDAPICamera.videoLanceAppli(2));
			// Both tests must hold: the file exists and the name is not empty. The single &
			// evaluates both sides, so fFichierExiste is called even for an empty name.
			if (WDAPIFichier.fFichierExiste(vWD_sFotoName.getString()).getBoolean() & vWD_sFotoName.opDiff(""))
			{
				// The flag and the name go into static globals of the application class; these are
				// the same fields the panel reads back through getInstance() in init, priseDeFocus
				// and demandeMAJAffichage.
				GWDPprimaLeergutPro.vWD_gbFotoGeschossen.setValeur(true);
				GWDPprimaLeergutPro.vWD_gsFotoName.setValeur(vWD_sFotoName);
				// Shows the new photo immediately instead of waiting for the next refresh to
				// reload it from the global.
				mWD_IMG_Bild.setValeur(vWD_sFotoName);
			}
			// This call sits outside the if, so the panel is hidden whether or not a photo was
			// kept, for instance after the camera returns nothing usable.
			WDAPIFenetre.fenCoulissanteVisible(
				1, 
				false
				);
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing panel instance before its remaining settings are
			// applied.
			setFenetreInterne(GWDFIIW_QUICK_IMAGE.this.getWDFenetreInterneThis());
			setQuid(3284934841131420260L);
			setChecksum("-1719156647");
			setNom("BTN_FOTO");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			// The first string is the German label and the second is the English one.
			setLibelle(WDChaineMultilangue.getString("Foto machen", "Record a Image"));
			setMenuContextuelSysteme();
			setNote("", WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// x 138 with width 165 spans 138 to 303, and y 448 with height 48 spans 448 to 496,
			// which places the button right of the back button and below the image within the
			// 310-wide panel.
			setPositionInitiale(138, 448);
			setTailleInitiale(165, 48);
			setPlan(0);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(13, 500, 1000, 500, 1000, 0);
			setNumTab(2);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5", "D:\\WdMobile25\\primaLeergutPro\\image.png?E5"), 0, 1, 5, null, null,null);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0x0, 2236962);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0x0, 2236962);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0x0, 2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.000000, 2.000000, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.000000, 2.000000, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.000000, 2.000000, 1, 1));
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
			// Click handling is enabled only after all layout and style settings, just before
			// terminerInitialisation.
			activerEcoute();
			terminerInitialisation();
		}
	}
	public GWDBTN_Back1 mWD_BTN_Back1;
	/**
	 * Back button: hides the panel without touching the photo globals or the image.
	 */
	class GWDBTN_Back1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.fenCoulissanteVisible(
				1, 
				false
				);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIIW_QUICK_IMAGE.this.getWDFenetreInterneThis());
			setQuid(3284935047290620051L);
			setChecksum("-1718387016");
			setNom("BTN_Back1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("Zurück", "Back"));
			setMenuContextuelSysteme();
			setNote("", WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			// Spans x 5 to 130, leaving an 8-unit gap before the photo button at 138; tab number 1
			// puts it ahead of that button, which has 2.
			setPositionInitiale(5, 448);
			setTailleInitiale(125, 48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(13, 500, 1000, 0, 1000, 0);
			setNumTab(1);
			setLettreAppel(0xFFFF);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"), 0, 1, 1, null, null,null);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0x0, 2236962);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0x0, 2236962);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0x0, 2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.000000, 2.000000, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15255216, 2.000000, 2.000000, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 14869218, 2.000000, 2.000000, 1, 1));
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 8, 8, 8, 8);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
	}
	public GWDIMG_Bild mWD_IMG_Bild;
	/**
	 * Photo display; its activerEcoute registers nothing, so it reacts to no events through this
	 * class.
	 */
	class GWDIMG_Bild extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetreInterne(GWDFIIW_QUICK_IMAGE.this.getWDFenetreInterneThis());
			setQuid(3284935249156750716L);
			setChecksum("-1715717392");
			setNom("IMG_Bild");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote("", WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			// At 310 by 440 from the top-left corner, the image fills the panel width and ends 8
			// units above the button row at y 448.
			setTailleInitiale(310, 440);
			setValeurInitiale(WDChaineMultilangue.getString("", ""));
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			setTransparence(1);
			setParamImage(2097158, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1, 1, false, 300, true, false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 2236962);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.000000, 2.000000, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_BTN_FOTO = new GWDBTN_FOTO();
		mWD_BTN_Back1 = new GWDBTN_Back1();
		mWD_IMG_Bild = new GWDIMG_Bild();
	}

	@Override
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		super.declarerGlobale(tabParametres, 0, 0);
	}

	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// Reloads on focus, so a path stored in the global by other code also appears here.
		mWD_IMG_Bild.setValeur(
			GWDPprimaLeergutPro.getInstance().vWD_gsFotoName);
	}
	@Override
	public void demandeMAJAffichage()
	{
		// Reloading on each display refresh keeps the image in step with the global after any
		// change.
		super.demandeMAJAffichage();
		mWD_IMG_Bild.setValeur(
			GWDPprimaLeergutPro.getInstance().vWD_gsFotoName);
	}
	@Override
	public void init()
	{
		super.init();
		mWD_IMG_Bild.setValeur(
			GWDPprimaLeergutPro.getInstance().vWD_gsFotoName);
	}
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setQuid(3284933204284570280L);
		setChecksum("2111512832");
		setNom("IW_QUICK_IMAGE");
		setMenuContextuelSysteme();
		setNote("", WDChaineMultilangue.getString("", ""));
		// A height of 501 fits the 440-high image plus the 48-high button row, which ends at 496.
		setTailleInitiale(310, 501);
		setTailleMin(0, 0);
		setTailleMax(0x7FFFFFFF, 0x7FFFFFFF);
		setCouleurFond(16777215);
		activerEcoute();
		// Each control is initialised before ajouter registers it under its script name. These
		// calls depend on creerChamps having filled the fields; if it has not, they throw
		// NullPointerException.
		mWD_BTN_FOTO.initialiserObjet();
		ajouter("BTN_FOTO",mWD_BTN_FOTO);
		mWD_BTN_Back1.initialiserObjet();
		ajouter("BTN_Back1",mWD_BTN_Back1);
		mWD_IMG_Bild.initialiserObjet();
		ajouter("IMG_Bild",mWD_IMG_Bild);
		terminerInitialisation();
	}

	public GWDFIIW_QUICK_IMAGE()
	{
		super();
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
	@Override
	public void activerEcoute()
	{
	}
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
