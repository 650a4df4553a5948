/*
 * Records a delivery for the current customer. On opening, init() fills a repeating loop with one
 * row per article (only one row in demo mode), showing the customer's stock and a quantity that
 * starts at 0. The OK button sums the quantities and asks the user to confirm. It then writes a
 * journalkopf header under a fresh GUID, plus one journalzeilen record per row linked by that
 * GUID, and calls the global stock-correction procedure for each row. The photo button keeps a
 * captured file path in project-wide variables, which the OK handler later uses to attach the
 * picture to the header.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Holds the loop and the two buttons as fields. creerChamps creates them, initialiserObjet
 * configures and adds them, and init() then fills the loop with rows.
 */
public class GWDFIIW_EINGABE_Lieferung extends WDFenetreInterne {

	/* Classe associée à la boucle rectangulaire (WLangage) */
	class GWDLOOP_Lieferung extends WDZoneRepetee {
		/**
		 * Row attribute holding each row's article number without a visible control. init() fills
		 * it from artikel.artikelnr. The OK handler reads it back for the line key, the artikelnr
		 * field, the price lookup and the stock correction.
		 */
		class GWDATT_ArtikelNr extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Propriétes
				setNom("ATT_ArtikelNr");
				// The attribute is tied to the value property, and both handlers read and write it
				// by value through get("ATT_ArtikelNr").
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);

				GWDLOOP_Lieferung.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Shows the article's matchcode text, written per row by init(). Nothing in this window
		 * reads it back, so changes here only affect what is displayed.
		 */
		class GWDEDT_Artikel extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Propriétés
				setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
				super.setRectLibelle(0,0,150,23);
				super.setRectCompPrincipal(0,23,150,40);
				setQuid(3245401250588299863L);
				setChecksum("1140232485");
				setNom("EDT_Artikel");
				setType(20001);
				setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("Artikel", "Product"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(1);
				super.setPositionInitiale(8,8);
				super.setTailleInitiale(150,65);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				super.setCadrageHorizontal(0);
				setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(12,333,1000,0,1000,0);
				super.setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				super.setNumTab(-1);
				setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("", ""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0,0),3, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1, 2.0, 2.0, 1, 1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1,1,5));
				super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0,0));
				super.setStyleTexteIndication(9342607, creerPolice_GEN("Roboto", -8.0,0), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 4.0, 4.0, 1, 1),16777215, -16777215, "",1);

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Quantity entry for each row, set to 0 by init(). The OK handler sums it to decide
		 * whether to warn about an empty delivery. It also copies it into journalzeilen.menge and
		 * passes it to the stock correction.
		 */
		class GWDEDT_Menge extends WDChampSaisieSimple {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Propriétés
				setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
				super.setRectLibelle(0,0,91,23);
				super.setRectCompPrincipal(0,23,91,40);
				setQuid(3245401250588365399L);
				setChecksum("1140344482");
				setNom("EDT_Menge");
				setType(20004);
				setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("Menge", "Amount"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(213,8);
				super.setTailleInitiale(91,65);
				setValeurInitiale(WDChaineMultilangue.getString("", ""));
				setPlan(0);
				super.setCadrageHorizontal(2);
				setMotDePasse(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999", "99999")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(12,333,1000,666,1000,0);
				super.setEllipse(0);
				setIndication(WDChaineMultilangue.getString("", ""));
				super.setNumTab(1);
				setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("", ""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0,0),3, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1, 2.0, 2.0, 1, 1),0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1,1,5));
				super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0,0));
				super.setStyleTexteIndication(9342607, creerPolice_GEN("Roboto", -8.0,0), 0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 4.0, 4.0, 1, 1),16777215, -16777215, "",1);

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		/**
		 * Label showing the customer's current stock for the row's article. init() sets it from
		 * lagerstand, or to 0 when no stock record exists.
		 */
		class GWDSTC_Stand extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Propriétés
				setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
				setQuid(3245401250588430935L);
				setChecksum("1140364013");
				setNom("STC_Stand");
				setType(3);
				setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(1);
				super.setPositionInitiale(166,8);
				super.setTailleInitiale(40,58);
				setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(12,333,1000,333,1000,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0,0),3,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425, 6381921, -1, 2.0, 2.0, 0, 1),0, 0, 0, 0);
				setMiseABlancSiZero(true);

				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}
		}

		// les contrôles ajoutés à la boucle
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr = new GWDATT_ArtikelNr(); 
		/**
		 * These row controls are created together with the loop object, but they are only
		 * configured and registered later, in initialiserSousObjets.
		 */
		public GWDEDT_Artikel mWD_EDT_Artikel = new GWDEDT_Artikel(); 
		public GWDEDT_Menge mWD_EDT_Menge = new GWDEDT_Menge(); 
		public GWDSTC_Stand mWD_STC_Stand = new GWDSTC_Stand(); 

		/**
		 * Configures the loop itself. initialiserSousObjets runs between activerEcoute and
		 * terminerInitialisation, so the row controls are part of the loop before its
		 * initialisation completes.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Propriétés de la boucle
			setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0,0,318,79);
			setQuid(3245401250588168791L);
			setChecksum("1140114181");
			setNom("LOOP_Lieferung");
			setType(30);
			setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(318,505);
			setValeurInitiale("");
			setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,0,1,318,79);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			setDeplacementParDnd(0);
			super.setSwipe(0, "",false,false,"", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0,0),-1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1, -1, -1, 2.0, 2.0, 1, 1),0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1,-1,2171169,16098626,16777215);
			super.setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");

			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
		}

		/**
		 * Each row control is initialised before it is registered. The names passed to
		 * ajouterChamp, and the attribute's setNom, are the keys that init() and the OK handler
		 * use in get(...), so renaming one here means renaming every lookup string.
		 * creerAttributAuto runs last, after the explicit members exist.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();

			mWD_ATT_ArtikelNr.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ArtikelNr);

			mWD_EDT_Artikel.initialiserObjet();
			super.ajouterChamp("EDT_Artikel",mWD_EDT_Artikel);

			mWD_EDT_Menge.initialiserObjet();
			super.ajouterChamp("EDT_Menge",mWD_EDT_Menge);

			mWD_STC_Stand.initialiserObjet();
			super.ajouterChamp("STC_Stand",mWD_STC_Stand);
			creerAttributAuto();
		}
	}

	/* Classe associée au bouton (WLangage) */
	class GWDBTN_Ok extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Propriétes
			setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
			setQuid(3245401250588496471L);
			setChecksum("1140430005");
			setNom("BTN_Ok");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(164,511);
			super.setTailleInitiale(145,48);
			super.setPlan(0);
			setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5,500,1000,1000,1000,0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign( 1);
			super.setLibelleHAlign( 5);
			setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0, 1, 1,null,null,null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0,0),0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0,0),0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0,0),0, 2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15255216, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 14869218, 2.0, 2.0, 1, 1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);

			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Enables click listening for this button; the save logic lives in clicSurBoutonGauche
		 * below.
		 */
		@Override
		public void activerEcoute() {
			// Redéfinition du clic
			super.activerEcouteurClic();
		}

		// Gestion des actions sur le contrôle
		@Override
		public void clicSurBoutonGauche() {
			// The save handler works in a fixed order: sum the quantities, ask two confirmations,
			// check for a same-day delivery, insert the header, insert one line per row, then
			// optionally update the photo and open the signature window. The header is inserted
			// before the rows because every line stores vWD_sGuid as journalkopfguid.
			super.clicSurBoutonGauche();
			WDObjet vWD_sGuid = new WDChaineU();
			WDObjet vWD_nMengeGesamt = new WDEntier4();
			// vWD_nZeile is a 1-based row index shared by both loops below, and it is set back to
			// 1 before each one.
			WDObjet vWD_nZeile = new WDEntier4();
			// Menge ausrechnen
			vWD_nZeile.setValeur(1);
			// Iterates rows 1 to the occurrence count; with no rows the body never runs and the
			// total stays 0. Example: quantities 2, 0 and 5 give a total of 7.
			while (vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung))) {
				vWD_nMengeGesamt.setValeur(vWD_nMengeGesamt.opPlus(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge")));
				vWD_nZeile.opInc();
			}
			// A zero total only asks for confirmation, and any answer other than 1 aborts before
			// anything is written. A nonzero total skips the question because && stops at its
			// first false operand.
			if((vWD_nMengeGesamt.opEgal(0, 0)&&(WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?").opDiff(1)))) {
				return;
			}
			// Declining this second confirmation also leaves every file unchanged and leaves
			// gsCallInWindow untouched.
			if(WDAPIDialogue.ouiNon("Möchten Sie nun die Lieferung speichern?").opDiff(1)) {
				return;
			}
			//Prüfen, ob heute schon eine Lieferung für diesen Kunden erfasst wurde
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),new String[]{WDAPIDate.dateSys().getString(),(new WDEntier4(1)).getString(),GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString()}),524288L);
			// The key searched just above is built from today's date, the constant 1 and the
			// customer number, the same values later stored in datum, lieferungtyp and kundennr.
			// If a header matches and the answer is not 1, the handler sets gsCallInWindow and
			// returns without saving. If nothing matches, no question is asked.
			if((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()&&(WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1)))) {
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
				return;
			}
			// hRaz resets the journalkopf buffer after the search, so the new header starts from
			// reset values, and every field not assigned below keeps that reset value.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			// This GUID links the header to every line and to the stock corrections. It is also
			// handed to the signature window, so it is kept in vWD_sGuid for the whole handler.
			vWD_sGuid.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
			// datumuhrzeit is the system date plus the system time, each read by its own call
			// rather than taken from the fields set above.
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
			// Inserting the header before any line lets each journalzeilen record below refer to
			// vWD_sGuid.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			// Second pass over the same rows. Unlike the summing pass it writes a line for every
			// row, including rows whose quantity is 0.
			vWD_nZeile.setValeur(1);
			while (vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung))) {
				//Prüfen, ob der Artikel schon als Zeile dieser Lieferung erfasst ist
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),new String[]{vWD_sGuid.getString(),GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").getString()}),524288L);
				// The search above keys journalzeilen by the new header GUID and the row's article
				// number. Because the GUID was just created, a match can only come from an earlier
				// row of this same save with the same article number. In that case an error is
				// shown, gsCallInWindow is set and the handler returns.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean()) {
					WDAPIDialogue.erreur(new WDChaineU("Es wurde bereits eine Lieferung Zeile mit dem Artikel ").opPlus(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr")).opPlus(" für diese Lieferung erfasst, das darf nicht sein!!!").getString());
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
					return;
				}
				// Clears the line buffer after the search so the new record starts from reset
				// values. Each line gets its own GUID, while journalkopfguid ties it to the
				// header.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"));
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge"));
				//Preis einfügen
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").getString()}),524288L);
				// preise is searched by customer number and article number. When no price record
				// exists, preis keeps the value hRaz gave it.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) {
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
				}
				// The line is added before the stock correction on the next call. That call
				// receives this line's journalzeilenguid field together with the customer, the
				// article and the quantity.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
				//Bestand korrigieren
				GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"),GWDFIIW_EINGABE_Lieferung.this.mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge"),WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"));
				vWD_nZeile.opInc();
			}
			// The photo flag and file name are project-wide values set by BTN_FOTO. The image is
			// loaded from that file into bild, and hModifie rewrites the current journalkopf
			// record, which was last set by the hAjoute of this header.
			if(GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) {
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName,0));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			}
			if(GWDPprimaLeergutPro.getInstance().vWD_gbUnterschriftVerwenden.getBoolean()) {
				// The signature child window is opened with the header GUID and an empty string as
				// its parameters.
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift,new WDObjet[]{vWD_sGuid,new WDChaineU("")});
			}
			// Reached once every row is saved. Together with the returns at the same-day and
			// duplicate checks, every path past the two confirmations ends by setting
			// gsCallInWindow to the same value.
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}
	/**
	 * Photo button. Its handler only records a captured file in project-wide state and writes no
	 * file records.
	 */
	class GWDBTN_FOTO extends WDBouton {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Propriétes
			setFenetreInterne(GWDFIIW_EINGABE_Lieferung.this.getWDFenetreInterneThis());
			setQuid(3245401250588562007L);
			setChecksum("1140495541");
			setNom("BTN_FOTO");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("Foto machen", "Record a Image"));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(10,511);
			super.setTailleInitiale(145,48);
			super.setPlan(0);
			setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(1,500,1000,1000,1000,0);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign( 1);
			super.setLibelleHAlign( 4);
			setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5", "D:\\WdMobile25\\primaLeergutPro\\image.png?E5"),0, 1, 5,null,null,null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0,1),0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0,1),0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0,1),0, 2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute() {
			// Redéfinition du clic
			super.activerEcouteurClic();
		}

		// Gestion des actions sur le contrôle
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_sFotoDatei = new WDChaineU();
			// videoLanceAppli(2) starts the camera application, and its result is kept as the path
			// of the captured file.
			vWD_sFotoDatei.setValeur(WDAPICamera.videoLanceAppli(2));
			// The flag and the name are updated only when the path is non-empty and the file
			// exists. If either check fails, both keep whatever they held before.
			if((WDAPIFichier.fFichierExiste(vWD_sFotoDatei.getString()).getBoolean()&vWD_sFotoDatei.opDiff(""))) {
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(true);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur(vWD_sFotoDatei);
			}
		}
	}
	// les contrôles ajoutés à la fenêtre
	public GWDLOOP_Lieferung mWD_LOOP_Lieferung; 
	/**
	 * These fields are null until creerChamps assigns them, and initialiserObjet dereferences all
	 * three.
	 */
	public GWDBTN_Ok mWD_BTN_Ok; 
	public GWDBTN_FOTO mWD_BTN_FOTO; 

	@Override
	public void declarerGlobale(WDObjet[] tabParametres) {
		// Forwards the received parameter array with 0 and 0 as the extra arguments; the window
		// declares nothing of its own.
		super.declarerGlobale(tabParametres,0,0);
	}

	@Override
	public void init() {
		// Runs in this order: same-day check, clear the loop, verify the customer, then add one
		// row per article. vWD_nZeile holds the index returned for each added row, and nZaehl
		// counts the articles read so far.
		super.init();
		WDObjet vWD_nZeile = new WDEntier4();
		WDObjet nZaehl = new WDEntier4();
		//Prüfen ob schon eine Lieferung für diesen Kunden und heute erfasst wurde
		
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),new String[]{WDAPIDate.dateSys().getString(),(new WDEntier4(1)).getString(),GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString()}),524288L);
		// Unlike the save handler, declining here only sets gsCallInWindow and does not return, so
		// the rows are still loaded below. The same check is asked again when OK is pressed.
		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
			if(WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1)) {
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
			}
		}
		// Clears existing rows before refilling, so rows from an earlier fill are not kept.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
		// Kunde nicht gefunden?
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"),WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"),GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,524288L);
		// If the customer number is not found in kunden, the loop stays empty after the clear
		// above, and init sets gsCallInWindow and returns.
		if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) {
			WDAPIDialogue.erreur(new WDChaineU("Kundennummer ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer).opPlus(" konnte nicht gefunden werden?!").getString());
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
			return;
		}
		// Alle Artikel suchen
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("artikel"),WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
		while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean()) {
			nZaehl.opInc();
			// In demo mode the second article ends the walk. nZaehl is 1 for the first article (1
			// > 1 is false, so its row is added) and 2 for the second (2 > 1 and demo is true), so
			// exactly one row appears along with an info message. Outside demo mode every article
			// gets a row.
			if((nZaehl.opSup(1)&GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie nur 1 Artikel erfassen, daher werden nicht alle Artikel angezeigt!", "In the demo version you can only enter 1 product, so not all products are displayed!"));
				break ;
			}
			// zoneRepeteeAjouteLigne returns the new row's index, and the following lines use it
			// to fill that row.
			vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Lieferung));
			mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr"));
			mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("matchcode"));
			// The quantity starts at 0, so pressing OK without edits gives a total of 0 and
			// triggers the confirmation in the save handler.
			mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge").setValeur(0);
			// Lagerstand laden
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr").getString()}),524288L);
			// lagerstand is searched by customer and article. When no record exists the label is
			// set to 0 explicitly, so it never shows another row's value.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean()) {
				mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Stand").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand"));
			}
			else {
				mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Stand").setValeur(0);
			}
			// Moves to the next article; without this call the while condition would keep seeing
			// the same record.
			WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artikel"),WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
		}
	}

	@Override
	protected void creerChamps() {
		// Only creates the instances; configuration and registration happen in initialiserObjet,
		// which needs these instances to exist.
		mWD_LOOP_Lieferung = new GWDLOOP_Lieferung();
		mWD_BTN_Ok = new GWDBTN_Ok();
		mWD_BTN_FOTO = new GWDBTN_FOTO();
	}

	@Override
	public void initialiserObjet() {
		// Each control is initialised before it is added under its name, and all three are added
		// before terminerInitialisation.
		super.initialiserObjet();
		setQuid(3245401250588103255L);
		setChecksum("1140049557");
		setNom("IW_EINGABE_Lieferung");
		setMenuContextuelSysteme();
		setNote("", WDChaineMultilangue.getString("", ""));
		super.setTailleInitiale(318,569);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setCouleurFond(-1);

		activerEcoute();
		mWD_LOOP_Lieferung.initialiserObjet();
		super.ajouter("LOOP_Lieferung",mWD_LOOP_Lieferung);
		mWD_BTN_Ok.initialiserObjet();
		super.ajouter("BTN_Ok",mWD_BTN_Ok);
		mWD_BTN_FOTO.initialiserObjet();
		super.ajouter("BTN_FOTO",mWD_BTN_FOTO);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet() {
		// getProjet and getEnsemble return the same project singleton, whose customer number,
		// driver, flags and gsCallInWindow this window reads and writes.
		return GWDPprimaLeergutPro.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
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
