/*
 * Builds a returns-entry internal window over HFSQL files. init lists one looper row per article
 * for the current customer, with that customer's stock, and warns when a type-2 journal header for
 * today already exists. The OK handler sums the entered quantities, asks for confirmation and
 * repeats the same-day check. It then inserts one journalkopf header and one journalzeilen line
 * per row with the quantity negated, each line also getting a price and a stock correction. The
 * customer number, driver, photo and signature settings are shared through the project singleton,
 * and the photo taken by the FOTO button waits there until OK attaches it. The save,
 * duplicate-decline and missing-customer paths all write IW_MAIN_PHONE into the project's
 * gsCallInWindow.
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

public class GWDFIIW_EINGABE_Retouren extends WDFenetreInterne
{
	// composants de la fenetre interne
	public GWDBTN_FOTO mWD_BTN_FOTO;
	/**
	 * Created in creerChamps, not at declaration, so they stay null until that method runs.
	 */
	public GWDBTN_Ok mWD_BTN_Ok;
	public GWDLOOP_Lieferung mWD_LOOP_Lieferung;

	public void declarerGlobale(WDObjet[] parametresWL)
	{
		super.declarerGlobale(parametresWL,0,0);
	}

	public void init()
	{
		super.init();
		// vWD_nZeile receives the row number each zoneRepeteeAjouteLigne call returns;
		// vArticleCount counts articles read and starts at 0.
		WDObjet vWD_nZeile = new WDEntier4();
		WDObjet vArticleCount = new WDEntier4();

		// Check whether returns were already recorded today for this customer
		// Key order is date, 2, customer number. The 2 is the same value the OK button writes into
		// lieferungtyp, so this finds today's headers of that type for this customer.
		String[] vKeyValues = new String[3];
		// Built the same way as the key in BTN_Ok's click handler, so both checks match the same
		// journalkopf headers.
		vKeyValues[0] = WDAPIDate.dateSys().getString();
		vKeyValues[1] = new WDEntier4(2).getString();
		vKeyValues[2] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),
		WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),vKeyValues), 524288L);
		// With && the question is asked only when a header was found, and any answer other than 1
		// counts as declining. Declining only writes the global; init does not return and still
		// fills the looper below.
		if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) && (WDAPIDialogue.ouiNon("Es wurde bereits Retouren für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Retouren Eingabe durchführen?!").opDiff(1))) {
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
		
		// Empties the looper first, so running init again rebuilds the rows instead of appending
		// to old ones.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
		// The customer lookup decides between filling the rows and the error branch; nothing is
		// listed for an unknown number.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"), GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer, 524288L);
		if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) {
			// Positions on the first article in artikelnr order. If artikel has no records,
			// hEnDehors is true at once and the looper stays empty.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("artikel"),WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
			
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean())
			{
				vArticleCount.opInc();
				// Both operands of & are evaluated. Example in demo mode with three articles:
				// count 1 is not above 1, so a row is added; count 2 is above 1, so the message
				// shows and the loop stops with one row.
				if ((vArticleCount.opSup(1)) & (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())) {
					WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie nur 1 Artikel erfassen, daher werden nicht alle Artikel angezeigt!","In the demo version you can only enter 1 product, so not all products are displayed!"));
					break;
				}
				
				// Rows are addressed by the returned number, and the child names used with get
				// must match those registered in GWDLOOP_Lieferung.initialiserSousObjets.
				vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Lieferung));
				// The hidden ATT_ArtikelNr keeps the article number for the OK handler, while
				// EDT_Artikel only shows the matchcode text.
				mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr"));
				mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("matchcode"));
				// Every row starts at quantity 0, so the OK total counts only what the user types.
				mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge").setValeur(0);
				
				String[] vKeyValues1 = new String[2];
				vKeyValues1[0] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
				vKeyValues1[1] = WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("artikelnr").getString();
				// The stock key is customer number then article number. It searches lagerstand, a
				// different file from artikel.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
				WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),vKeyValues1), 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean()) {
					mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Stand").setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand"));
				}
				else {
					// An article with no stock record for this customer shows 0 instead of a blank
					// or stale value.
					mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Stand").setValeur(0);
				}
				
				// Must stay the last step of the loop body; without it the loop never reaches
				// hEnDehors and would add the same article again and again.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("artikel"),WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"));
			}
		}
		else {
			// The message joins the text, the customer number and the suffix through
			// WDChaineU.opPlus before getString.
			WDAPIDialogue.erreur(new WDChaineU("Kundennummer ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer).opPlus(" konnte nicht gefunden werden?!").getString());
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}

	protected void creerChamps()
	{
		// Must run before initialiserObjet, which calls initialiserObjet on these three fields and
		// would otherwise dereference null.
		mWD_LOOP_Lieferung = new GWDLOOP_Lieferung();
		mWD_BTN_Ok = new GWDBTN_Ok();
		mWD_BTN_FOTO = new GWDBTN_FOTO();
	}
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3245400297067392932L);
		super.setChecksum("1102078724");
		super.setNom("IW_EINGABE_Retouren");
		setMenuContextuelSysteme();
		super.setNote("",WDChaineMultilangue.getString("",""));
		// The window is 360 by 569: the looper takes the top 505, and the buttons at y 511 with
		// height 48 end at 559.
		super.setTailleInitiale(360,569);
		super.setTailleMin(0,0);
		super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		activerEcoute();

		// Each child is fully initialised before ajouter registers it under the name given, and
		// terminerInitialisation runs only after all three.
		mWD_LOOP_Lieferung.initialiserObjet();
		super.ajouter("LOOP_Lieferung", mWD_LOOP_Lieferung);
		mWD_BTN_Ok.initialiserObjet();
		super.ajouter("BTN_Ok", mWD_BTN_Ok);
		mWD_BTN_FOTO.initialiserObjet();
		super.ajouter("BTN_FOTO", mWD_BTN_FOTO);
		super.terminerInitialisation();
	}
	public WDProjet getProjet()
	{
		// Returns the same singleton whose globals this window reads and writes.
		return GWDPprimaLeergutPro.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	// gestion des ecouteurs
	public void activerEcoute()
	{
	}

	public int getModeContexteHF()
	{
		return 1;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Repeating list of article rows: a read-only article text, a quantity field, a stock label
	 * and a hidden article-number attribute per row.
	 */
	class GWDLOOP_Lieferung extends WDZoneRepetee
	{
		// composants de la boucle
		public GWDEDT_Artikel mWD_EDT_Artikel = new GWDEDT_Artikel();
		/**
		 * Unlike the window's fields, these four are constructed together with the looper itself.
		 */
		public GWDEDT_Menge mWD_EDT_Menge = new GWDEDT_Menge();
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr = new GWDATT_ArtikelNr();
		public GWDSTC_Stand mWD_STC_Stand = new GWDSTC_Stand();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ArtikelNr.initialiserObjet();
			// The attribute is added with ajouterAttributZR instead of ajouterChamp. It carries a
			// value per row with no control, reachable by the name ATT_ArtikelNr set in its
			// initialiserObjet.
			super.ajouterAttributZR(mWD_ATT_ArtikelNr);
			mWD_EDT_Artikel.initialiserObjet();
			super.ajouterChamp("EDT_Artikel", mWD_EDT_Artikel);
			mWD_EDT_Menge.initialiserObjet();
			super.ajouterChamp("EDT_Menge", mWD_EDT_Menge);
			mWD_STC_Stand.initialiserObjet();
			super.ajouterChamp("STC_Stand", mWD_STC_Stand);
			creerAttributAuto();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Links the looper to this enclosing internal window instance, as each visible child
			// control below also does.
			super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
			super.setRectCompPrincipal(0,0,360,79);
			super.setQuid(3245400344313551141L);
			super.setChecksum("1103595776");
			super.setNom("LOOP_Lieferung");
			super.setType(30);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(360,505);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,0,1,357,79);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8D,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,1,1),
			0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1,-1,2171169,16098626,16777215);
			super.setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		// gestion des ecouteurs
		public void activerEcoute()
		{
		}

		/**
		 * Shows the article matchcode that init writes. It is not navigable and has tab index -1,
		 * so tabbing goes to EDT_Menge.
		 */
		class GWDEDT_Artikel extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
				super.setRectLibelle(0,0,163,23);
				super.setRectCompPrincipal(0,23,163,40);
				super.setQuid(3245400344313682213L);
				super.setChecksum("1103714080");
				super.setNom("EDT_Artikel");
				super.setType(20001);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Artikel","Product"));
				setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(false);
				super.setEtatInitial(1);
				super.setPositionInitiale(8,8);
				super.setTailleInitiale(163,65);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(12,333,1000,0,1000,0);
				super.setEllipse(0);
				super.setIndication(WDChaineMultilangue.getString("",""));
				super.setNumTab(-1);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("",""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8D,0),3,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1,1,5));
				super.setStyleSaisie(2236962,creerPolice_GEN("Roboto",-8D,0));
				super.setStyleTexteIndication(9342607,creerPolice_GEN("Roboto",-8D,0),0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4D,4D,1,1),16777215,-16777215,"",1);
				activerEcoute();
				super.terminerInitialisation();
			}

			// gestion des ecouteurs
			public void activerEcoute()
			{
			}
		}
		/**
		 * The row's quantity entry. Its value is summed by the OK handler and stored negated as
		 * the journal line quantity and the stock correction.
		 */
		class GWDEDT_Menge extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
				super.setRectLibelle(0,0,104,23);
				super.setRectCompPrincipal(0,23,104,40);
				super.setQuid(3245400344313747749L);
				super.setChecksum("1103826077");
				super.setNom("EDT_Menge");
				super.setType(20004);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Menge","Amount"));
				setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(240,8);
				super.setTailleInitiale(104,65);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(1);
				// Input mask of five digits for the quantity.
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999","99999")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(12,333,1000,666,1000,0);
				super.setEllipse(0);
				super.setIndication(WDChaineMultilangue.getString("",""));
				super.setNumTab(2);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("",""));
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8D,0),3,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1,1,5));
				super.setStyleSaisie(2236962,creerPolice_GEN("Roboto",-8D,0));
				super.setStyleTexteIndication(9342607,creerPolice_GEN("Roboto",-8D,0),0);
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4D,4D,1,1),16777215,-16777215,"",1);
				activerEcoute();
				super.terminerInitialisation();
			}

			// gestion des ecouteurs
			public void activerEcoute()
			{
			}
		}
		/**
		 * Holds each row's article number. It is bound to the value property, so setValeur and
		 * getString on it use that value.
		 */
		class GWDATT_ArtikelNr extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ArtikelNr");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the enclosing looper's activerEcoute, which registers no listener.
				GWDLOOP_Lieferung.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Displays the customer's stock for the row's article, or 0 when init finds no lagerstand
		 * record.
		 */
		class GWDSTC_Stand extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
				super.setQuid(3245400344313813285L);
				super.setChecksum("1103845608");
				super.setNom("STC_Stand");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setEtatInitial(1);
				super.setPositionInitiale(179,8);
				super.setTailleInitiale(53,58);
				super.setPlan(0);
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
				super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8D,0),3,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			// gestion des ecouteurs
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * Saves the entered returns as one journal header plus lines, then leaves the window.
	 */
	class GWDBTN_Ok extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
			super.setQuid(3245400344314337589L);
			super.setChecksum("1104370368");
			super.setNom("BTN_Ok");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("OK","OK"));
			setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(223,511);
			super.setTailleInitiale(129,48);
			super.setPlan(0);
			super.setImageEtat(1);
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
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0,1,1,null,null,null);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8D,0),0,2236962);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8D,0),0,2236962);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8D,0),0,2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2.0,2.0,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sGuid = new WDChaineU();
			WDObjet vWD_nMengeGesamt = new WDEntier4();
			// Rows are numbered from 1, and the loop bound is inclusive of the occurrence count.
			WDObjet vWD_nZeile = new WDEntier4(1);
			
			//  Mengen zusammenrechnen
			// For each occurrence of LOOP_Lieferung
			while (vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
			{
				// Example: quantities 3, 0 and 2 give a total of 5.
				vWD_nMengeGesamt.setValeur(vWD_nMengeGesamt.opPlus(mWD_LOOP_Lieferung.get(vWD_nZeile).get("EDT_Menge")));
				vWD_nZeile.opInc();
			}
			
			// A zero total only leads to a question; answering other than 1 leaves the window open
			// and writes nothing.
			if (vWD_nMengeGesamt.opEgal(0, 0)) {
				if (WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?").opDiff(1)) {
					return;
				}
			}
			
			// Declining here returns before anything is written, without changing gsCallInWindow.
			if (WDAPIDialogue.ouiNon("Möchten Sie nun die Retouren speichern?").opDiff(1)) {
				return;
			}
			
			String[] vKeyValues = new String[3];
			vKeyValues[0] = WDAPIDate.dateSys().getString();
			vKeyValues[1] = new WDEntier4(2).getString();
			vKeyValues[2] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
			// Repeats init's check at save time, so a header added after the window opened is also
			// found.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),vKeyValues), 524288L);
			if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) && (WDAPIDialogue.ouiNon("Es wurde bereits Retouren für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Retouren Eingabe durchführen?!").opDiff(1))) {
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
				return;
			}
			// Clears the journalkopf buffer that the search above may have filled from an existing
			// header, so no field of that header carries into the new record.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			// This GUID links every line to the header and is passed to the signature window.
			vWD_sGuid.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
			// The 2 written here is the middle key value both same-day checks search for.
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
			// The header is inserted before any line that points to it.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			
			// One journal line per occurrence, quantity stored negative for returns
			WDObjet vWD_nPos = new WDEntier4(1);
			while (vWD_nPos.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
			{
				// The line key is the header GUID plus the row's article number, so a second row
				// with the same article would be found here.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), new String[]{vWD_sGuid.getString(), mWD_LOOP_Lieferung.get(vWD_nPos).get("ATT_ArtikelNr").getString()}), 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean()) {
					WDAPIDialogue.erreur(new WDChaineU("Es wurde bereits Retouren Zeile mit dem Artikel ").opPlus(mWD_LOOP_Lieferung.get(vWD_nPos).get("ATT_ArtikelNr")).opPlus(" für diese Lieferung erfasst, das darf nicht sein!!!").getString());
					GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
					// After the break the lines already added stay saved, and the photo, signature
					// and final steps below still run.
					break;
				}
				else {
					// Resetting the buffer for each row means that when preise has no match, preis
					// is not left over from the previous row.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(mWD_LOOP_Lieferung.get(vWD_nPos).get("ATT_ArtikelNr"));
					// Returns are stored as negative quantities: a row with 5 becomes -5.
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(mWD_LOOP_Lieferung.get(vWD_nPos).get("EDT_Menge").opMoinsUnaire());
					
					String[] vKeyValues1 = new String[2];
					vKeyValues1[0] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
					vKeyValues1[1] = mWD_LOOP_Lieferung.get(vWD_nPos).get("ATT_ArtikelNr").getString();
					// The price key is customer number then article number, the same order as the
					// stock key in init.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"), WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),vKeyValues1), 524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) {
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
					}
					
					// The line is inserted before the stock correction, which receives the line's
					// GUID from the buffer.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
					
					// Passes the same negated quantity as the journal line, so a return of 5
					// corrects the customer's stock by -5.
					GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer, mWD_LOOP_Lieferung.get(vWD_nPos).get("ATT_ArtikelNr"), mWD_LOOP_Lieferung.get(vWD_nPos).get("EDT_Menge").opMoinsUnaire(), WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"));
				}
				
				vWD_nPos.opInc();
			}
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) {
				// The journalkopf buffer still holds the header fields written above; the image
				// loaded from the stored file name is added to it and saved with hModifie.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName, 0));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			}
			if (GWDPprimaLeergutPro.getInstance().vWD_gbUnterschriftVerwenden.getBoolean()) {
				// The child window receives the header GUID and an empty string as its two
				// parameters.
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift, new WDObjet[] {vWD_sGuid,new WDChaineU("")});
			}
			
			// Reached after a full save and after the duplicate-line break alike.
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}

		// gestion des ecouteurs
		public void activerEcoute()
		{
			// Registers the click listener. Only BTN_Ok and BTN_FOTO do so; the window, looper and
			// fields register none.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Takes a photo whose file is attached to the journal header when OK saves.
	 */
	class GWDBTN_FOTO extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_EINGABE_Retouren.this.getWDFenetreInterneThis());
			super.setQuid(3245400344314468661L);
			super.setChecksum("1104501440");
			super.setNom("BTN_FOTO");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("Foto machen","Record a Image"));
			setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Sits at the same y 511 as BTN_Ok, on the left of the bottom strip.
			super.setPositionInitiale(8,511);
			super.setTailleInitiale(169,48);
			super.setPlan(0);
			super.setImageEtat(5);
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
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5","D:\\WdMobile25\\primaLeergutPro\\image.png?E5"),0,1,5,null,null,null);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8D,1),0,2236962);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8D,1),0,2236962);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8D,1),0,2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.0,2.0,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Launch the camera app and remember the taken photo
			WDObjet vWD_sFotoDatei = new WDChaineU();
			// The camera call returns the captured file's path as a string.
			vWD_sFotoDatei.setValeur(WDAPICamera.videoLanceAppli(2));
			// Both checks are evaluated because of &. The globals are set only for a non-empty
			// path to an existing file, so a cancelled capture leaves any earlier photo in place.
			if ((WDAPIFichier.fFichierExiste(vWD_sFotoDatei.getString()).getBoolean()) & (vWD_sFotoDatei.opDiff(""))) {
				// The flag and the file name are read by BTN_Ok's handler when it saves the
				// header.
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(true);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur(vWD_sFotoDatei);
			}
		}

		// gestion des ecouteurs
		public void activerEcoute()
		{
			// Without this registration the click handler above would not be wired to the button.
			super.activerEcouteurClic();
		}
	}
}
