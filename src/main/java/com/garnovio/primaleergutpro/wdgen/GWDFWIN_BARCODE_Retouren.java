/*
 * Runs a barcode returns screen with two planes: plane 1 lists today's customers, and plane 2
 * shows a camera, a looper of scanned items, and buttons to take a photo or save. init fills the
 * customer table through fWD_display, shows plane 1 and stops decoding. Selecting a customer
 * stores its number in the project's gnKundenNummer, switches to plane 2 and starts decoding. Each
 * decoded barcode passes through fWD_decodageCodeBarres to fWD_addBarcode, which checks it against
 * inventur and artikel and adds one looper row per new barcode. BTN_Ok writes one journalkopf
 * header plus one journalzeilen line and one stock correction per row, attaches the photo recorded
 * by BTN_FOTO, and returns to plane 1. Customer, driver, tour, photo, demo and signature state are
 * shared through fields of the project instance.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window object; the project holds one instance as mWD_WIN_BARCODE_Retouren, which the activity
 * wrapper and the decode callback both reach. The controls are inner classes that call back into
 * the window through GWDFWIN_BARCODE_Retouren.this.
 */
public class GWDFWIN_BARCODE_Retouren extends WDFenetre
{
	/**
	 * Plane 2 button that captures a photo for the delivery being scanned; it only records the
	 * file name in project globals, and BTN_Ok later loads the image into the header.
	 */
	class GWDBTN_FOTO extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245412689157174338L);
				super.setChecksum("-2083766009");
				super.setNom("BTN_FOTO");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Foto machen","Record a Image"));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,230);
				super.setTailleInitiale(169,48);
				super.setPlan(2);
				super.setImageEtat(5);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(1,500,1000,1000,1000,0);
				super.setNumTab(4);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5","D:\\WdMobile25\\primaLeergutPro\\image.png?E5"),0,1,5,null,null,null);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8d,1),0,2236962);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8d,1),0,2236962);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8d,1),0,2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 },10,10,10,10);
				super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
				// activerEcoute, called inside the setup block, registers the click listener so
				// that clicSurBoutonGauche runs; the other buttons are wired the same way.
				activerEcoute();
			}
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Decoding is stopped before the capture app takes over the camera, and it is started
			// again at the end of this handler whatever the capture result.
			WDObjet vWD_sFotoDatei = new WDChaineU();
			WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
			
			// The result is treated as a file path. The project globals change only when a file
			// exists there and the path is not empty, so a failed capture leaves any earlier photo
			// flag and name as they were.
			vWD_sFotoDatei.setValeur(WDAPICamera.videoLanceAppli(2));
			// Both conditions are evaluated because & does not short-circuit; both must hold.
			if (WDAPIFichier.fFichierExiste(vWD_sFotoDatei.getString()).getBoolean()
					& vWD_sFotoDatei.opDiff(""))
			{
				// A second photo before saving overwrites the stored name, so only the last photo
				// reaches the header.
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(true);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur(vWD_sFotoDatei);
				
			}
			WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Saves the scanned returns for the customer in gnKundenNummer; its click handler is the only
	 * code in this window that writes journalkopf and journalzeilen.
	 */
	class GWDBTN_Ok extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245412689157108802L);
				super.setChecksum("-2083831545");
				super.setNom("BTN_Ok");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("OK","OK"));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(462,231);
				super.setTailleInitiale(169,48);
				super.setPlan(2);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(5,500,1000,1000,1000,0);
				super.setNumTab(6);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0,1,1,null,null,null);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2d,2d,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2d,2d,1,1));
				super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 },10,10,10,10);
				super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
				activerEcoute();
			}
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// vWD_sGuid holds the header's GUID for the whole save: every line's journalkopfguid
			// and the signature window both receive it.
			WDObjet vWD_sGuid = new WDChaineU();
			WDObjet vWD_nGesamt = new WDEntier4();
			WDObjet vWD_nZeile = new WDEntier4(1);
			
			// vWD_nGesamt is increased once per looper row, so it ends equal to the row count and is 0
			// only when nothing was scanned.
			while (vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
			{
				vWD_nGesamt.setValeur(vWD_nGesamt.opPlus(1));
				vWD_nZeile.opInc();
			}
			// With no rows, the user must answer yes (1) to continue; a yes goes on and writes a
			// header with no lines.
			if (vWD_nGesamt.opEgal(0, 0))
			{
				if (WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?")
						.opDiff(1))
				{
					return;
				}
			}
			// Any answer other than 1 (yes) leaves the records unwritten, and the rows stay in the
			// looper.
			if (WDAPIDialogue.ouiNon("Möchten Sie nun die Lieferung speichern?")
					.opDiff(1))
			{
				return;
			}
			// Key of today's delivery header for this customer
			String[] tabCleKopf = new String[3];
			// The three parts follow the component order of journalkopfkey. For example, customer
			// 1234 gives today's date string, "2" and "1234".
			tabCleKopf[0] = WDAPIDate.dateSys().getString();
			// Type 2 matches the lieferungtyp written into the new header below, so this search
			// finds earlier returns of the same kind.
			tabCleKopf[1] = new WDEntier4(2).getString();
			tabCleKopf[2] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
			// The search only positions journalkopf and sets hTrouve; no record changes here.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),tabCleKopf), 524288L);
			
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean())
			{
				// Declining here closes the whole window, not just plane 2, and nothing is
				// written.
				if (WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!")
						.opDiff(1))
				{
					WDAPIFenetre.ferme();
					return;
				}
			}
			
			// The header buffer is reset before the fields are filled, so that fields not set
			// below do not carry values over from the record the duplicate search may have just
			// read.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			
			// One GUID is drawn per save. It identifies the header, and the lines, the photo
			// update and the signature window all refer back to it.
			vWD_sGuid.setValeur(WDAPIDiversSTD.donneGUID(0));
			
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
			// Type 2 is the value that the duplicate checks in this handler and in selectionLigne
			// search for.
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
			// datumuhrzeit holds the system date plus time as a single combined value, next to the
			// separate datum and uhrzeit fields.
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
			WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
			
			// The photo step later calls hModifie on journalkopf and relies on this added header
			// still being the current record of that file.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
			
			// The row counter restarts at 1 because looper rows are numbered from 1, as in the
			// counting loop.
			vWD_nZeile.setValeur(1);
			while (vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
			{
				// The line buffer is reset on every row. This matters for preis: when the price
				// lookup fails, the field keeps the reset value instead of the previous row's
				// price.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
				// Each line gets its own fresh GUID, while journalkopfguid on the next line ties
				// every line to the one header.
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
				// ATT_ArtikelNr holds inventur.artikelnr, stored by fWD_addBarcode when the
				// barcode was scanned.
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"));
				// Quantity is always -1 (returns are negative) because fWD_addBarcode admits each
				// barcode only once, so a row stands for one item.
				WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(-1);
				
				// Customer specific price of the article
				String[] tabClePreis = new String[2];
				// The key parts follow preisekey order, customer number then article number. For
				// example, customer 1234 and article 5678 give "1234" and "5678".
				tabClePreis[0] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
				tabClePreis[1] = mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").getString();
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),tabClePreis), 524288L);
				
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean())
				{
					// The customer price is copied only when a preise record exists for this
					// customer and article pair.
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
				}
				
				
				// The line is added before the stock correction, so the correction can be given
				// this line's journalzeilenguid, still held in the buffer.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
				
				
				// fWD_lagerstandKorrektur receives the customer, the article, a quantity of -1
				// matching menge, and the new line's GUID item, once per looper row.
				GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"),new WDEntier4(-1),WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"));
				vWD_nZeile.opInc();
			}
			
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean())
			{
				// Loads the photo file into the header's bild field and updates the header added
				// above, not a new record. The flag is then cleared, so the next delivery does not
				// get this photo.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName, 0));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(false);
				
			}
			
			
			
			// When signatures are enabled, the signature window opens as a child window with the
			// header GUID and an empty second parameter.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbUnterschriftVerwenden.getBoolean())
			{
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift,new WDObjet[] {vWD_sGuid,new WDChaineU("")});
			}
			
			
			
			// Clearing the looper empties the scan list, so the next customer starts with no rows.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
			
			// Back to the customer list with the plain title.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString("Retouren Barcode","Returns with barcode"));
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane 1 button that closes the window without saving anything.
	 */
	class GWDBTN_Back extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245520600938092315L);
				super.setChecksum("-1356134907");
				super.setNom("BTN_Back");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Zurück","Back"));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,231);
				super.setTailleInitiale(149,48);
				super.setPlan(1);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(9,500,1000,1000,1000,0);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2d,2d,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2d,2d,1,1));
				super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 },8,8,8,8);
				super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);
				activerEcoute();
			}
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ferme closes this window; any rows left in the looper are not written.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Plane 2 back button: it restores the plain title, shows plane 1 and stops decoding. It does
	 * not clear the looper, so scanned rows stay until they are saved, deleted, or init runs
	 * again.
	 */
	class GWDBTN_Back1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245521399920815625L);
				super.setChecksum("-1237328467");
				super.setNom("BTN_Back1");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Zurück","Back"));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(305,231);
				super.setTailleInitiale(149,48);
				super.setPlan(2);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(5,500,1000,1000,1000,0);
				super.setNumTab(5);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(4);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
				super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2d,2d,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2d,2d,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2d,2d,1,1));
				super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 },8,8,8,8);
				super.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);
				activerEcoute();
			}
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString("Retouren Barcode","Returns with barcode"));
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Camera preview on plane 2. Decoding is switched on by selectionLigne and BTN_FOTO, and off
	 * by BTN_FOTO, BTN_Back1, selectionLigne and init.
	 */
	class GWDCAM_KAMERA extends WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245412689157043266L);
				super.setChecksum("-2083887961");
				super.setNom("CAM_KAMERA");
				super.setType(24);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCouleurFond(15790320);
				super.setEtatInitial(0);
				super.setPositionInitiale(4,3);
				super.setTailleInitiale(470,221);
				super.setPlan(2);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAncrageInitial(10,1000,1000,1000,1000,0);
				super.setParamDecodageCodeBarres(1,0,60);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-11d,0),-1,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,2d,2d,1,1),0,0,0,0);
				activerEcoute();
			}
			super.terminerInitialisation();
		}

		@Override
		public void decodageCodeBarres()
		{
			// The decode callback is registered by method name, so this string and the name of
			// fWD_decodageCodeBarres must be changed together.
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}

		/**
		 * Called once per decoded barcode. Only the text content of the barcode object is used,
		 * and only while the window shows plan 2, the scanning plane.
		 */
		public WDObjet fWD_decodageCodeBarres(WDObjet pWD_CodeBarres)
		{
			WDObjet vWD_sInhalt = new WDChaineU();
			// Plane 2 is shown only while a customer is selected for scanning; the plane check
			// keeps scans from adding rows while the customer list is on screen.
			if(GWDPprimaLeergutPro.getInstance().mWD_WIN_BARCODE_Retouren.getProp(EWDPropriete.PROP_PLAN).opEgal(2, 0))
			{
				// The parameter is converted to a WDCodeBarres object, and its content property
				// supplies the barcode text.
				vWD_sInhalt.setValeur(WDParametre.traiterParametreClasse(pWD_CodeBarres,1,false,WDCodeBarres.class, 111).getProp(EWDPropriete.PROP_CONTENU));
				GWDFWIN_BARCODE_Retouren.this.fWD_addBarcode(vWD_sInhalt);
				// The result is false after the text was passed to fWD_addBarcode and true when
				// the scan was ignored; what the decoder does with it is up to the caller.
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Looper of scanned items: two hidden attributes per row (article number and barcode), a label
	 * with the article name, and a delete button. fWD_addBarcode adds rows, BTN_Delete removes
	 * them, and BTN_Ok reads all rows and then clears the looper.
	 */
	class GWDLOOP_Lieferung extends WDZoneRepetee
	{
		class GWDATT_ArtikelNr extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setNom("ATT_ArtikelNr");
					// The attribute is bound to the row's value property. It holds the article
					// number that BTN_Ok writes to journalzeilen and uses for the preise key.
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_Lieferung.this.activerEcoute();
				}
				super.terminerInitialisation();
			}
		}
		class GWDATT_Barcode extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setNom("ATT_Barcode");
					// Holds the raw barcode text; fWD_addBarcode searches this attribute so that
					// each barcode appears in at most one row.
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDLOOP_Lieferung.this.activerEcoute();
				}
				super.terminerInitialisation();
			}
		}
		/**
		 * Row label that shows the article's bezeichnung, set by name from fWD_addBarcode.
		 */
		class GWDSTC_Artikel extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
					super.setQuid(3245412689157436482L);
					super.setChecksum("-2083504321");
					super.setNom("STC_Artikel");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("",""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
					super.setLibelle(WDChaineMultilangue.getString("Artikel","Product"));
					super.setNote("",WDChaineMultilangue.getString("",""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(2,1);
					super.setTailleInitiale(96,28);
					super.setPlan(2);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(8,1000,1000,1000,1000,0);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8d,0),3,0,2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2d,2d,0,1),0,0,0,0);
					super.setMiseABlancSiZero(true);
					activerEcoute();
				}
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}
		/**
		 * Per-row delete button. After confirmation it removes the row, and that barcode can then
		 * be scanned and added again.
		 */
		class GWDBTN_Delete extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
					super.setQuid(3245412689157502018L);
					super.setChecksum("-2083438329");
					super.setNom("BTN_Delete");
					super.setType(4);
					super.setBulle(WDChaineMultilangue.getString("",""));
					super.setLibelle(WDChaineMultilangue.getString("",""));
					super.setMenuContextuelSysteme();
					super.setNote("",WDChaineMultilangue.getString("",""));
					super.setCurseurSouris(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(106,1);
					super.setTailleInitiale(48,28);
					super.setPlan(2);
					super.setImageEtat(5);
					super.setImageFondEtat(5);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(4,1000,1000,1000,1000,0);
					super.setNumTab(1);
					super.setLettreAppel(65535);
					super.setTypeBouton(0);
					super.setTypeActionPredefinie(0);
					super.setBoutonOnOff(false);
					super.setTauxParallaxe(0,0);
					super.setLibelleVAlign(1);
					super.setLibelleHAlign(5);
					super.setPresenceLibelle(true);
					super.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5","D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5"),0,1,5,null,null,null);
					super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
					super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
					super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8d,0),0,2236962);
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2d,2d,0,1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2d,2d,0,1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2d,2d,0,1));
					super.setImageFond9Images(new int[] { 1,2,1,2,2,2,1,2,1 },10,10,10,10);
					super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1,1);
					activerEcoute();
				}
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				if (WDAPIDialogue.ouiNon("Wollen Sie diese Lieferung löschen?")
						.opEgal(1, 0))
				{
					// The row to delete is taken from zoneRepeteeSelect, the looper's selected
					// row.
					WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_LOOP_Lieferung,WDAPIZoneRepetee.zoneRepeteeSelect(mWD_LOOP_Lieferung).getInt());
				}
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr;
		public GWDATT_Barcode mWD_ATT_Barcode;
		public GWDSTC_Artikel mWD_STC_Artikel;
		public GWDBTN_Delete mWD_BTN_Delete;
		/**
		 * Sub-controls are only created here; initialiserSousObjets initialises them, and
		 * initialiserObjet calls it as its last setup step.
		 */
		public GWDLOOP_Lieferung()
		{
			mWD_ATT_ArtikelNr=new GWDATT_ArtikelNr();
			mWD_ATT_Barcode=new GWDATT_Barcode();
			mWD_STC_Artikel=new GWDSTC_Artikel();
			mWD_BTN_Delete=new GWDBTN_Delete();
		}

		@Override
		public void initialiserSousObjets()
		{
			// Each sub-object is initialised before it is registered with the looper. The
			// attributes are added with ajouterAttributZR, and the label and button with
			// ajouterChamp under the names used by get(...) on a row.
			super.initialiserSousObjets();
			mWD_ATT_ArtikelNr.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ArtikelNr);
			mWD_ATT_Barcode.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Barcode);
			mWD_STC_Artikel.initialiserObjet();
			super.ajouterChamp("STC_Artikel",mWD_STC_Artikel);
			mWD_BTN_Delete.initialiserObjet();
			super.ajouterChamp("BTN_Delete",mWD_BTN_Delete);
			creerAttributAuto();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setRectCompPrincipal(0,0,162,32);
				super.setQuid(3245412689157239874L);
				super.setChecksum("-2083688617");
				super.setNom("LOOP_Lieferung");
				super.setType(30);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(478,3);
				super.setTailleInitiale(162,219);
				super.setValeurInitiale("");
				super.setPlan(2);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(6,1000,1000,1000,1000,0);
				super.setNumTab(3);
				super.setModeAscenseur(1,1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0,0,1,159,32);
				super.setBtnEnrouleDeroule(true);
				super.setScrollRapide(false,null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0,"",false,false,"",false,false);
				super.setRecyclageChamp(true);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8d,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2d,2d,1,1),0,0,0,0);
				super.setStyleSeparateurVerticaux(false,-1);
				super.setStyleSeparateurHorizontaux(0,-1);
				super.setDessinerLigneVide(false);
				super.setCouleurCellule(-1,-1,2171169,16098626,16777215);
				super.setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
				activerEcoute();
				// Sub-objects are set up only after the looper's own properties are set.
				initialiserSousObjets();
			}
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Control fields are created in creerChamps and initialised in the window's initialiserObjet;
	 * the inner classes and the procedures reach the controls through them.
	 */
	public GWDBTN_Back mWD_BTN_Back;
	public GWDBTN_Back1 mWD_BTN_Back1;
	public GWDBTN_FOTO mWD_BTN_FOTO;
	public GWDBTN_Ok mWD_BTN_Ok;
	public GWDCAM_KAMERA mWD_CAM_KAMERA;
	public GWDLOOP_Lieferung mWD_LOOP_Lieferung;
	/**
	 * Customer list on plane 1, filled row by row by fWD_display. Selecting a row checks for an
	 * earlier return today and then opens the scan plane for that customer.
	 */
	class GWDTABLE_Kunden extends WDTable
	{
		class GWDCOL_KundenNr extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
					super.setQuid(3245413685980085733L);
					super.setNom("COL_KundenNr");
					super.setType(20004);
					super.setBulle(WDChaineMultilangue.getString("",""));
					super.setMenuContextuelSysteme();
					super.setNote("",WDChaineMultilangue.getString("",""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setLargeurInitiale(109);
					super.setTitre(WDChaineMultilangue.getString("Kunden-Nr.","Customer-no."));
					// The column is linked to kunden.kundennr, but rows are still written
					// explicitly by fWD_display.
					super.setLiaisonFichier("kunden","kundennr");
					super.setLargeurMin(14);
					super.setVisibleInitial(true);
					super.setTriable(true);
					super.setDeplacable(true);
					super.setTauxAncrageLargeur(0);
					super.setAjustable(true);
					super.setAvecRecherche(true);
					super.setDessinBandeauSelection(true);
					initChampAssocie();
				}
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999999","99999999")));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}
		class GWDCOL_MatchCode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
					super.setQuid(3245413685980151269L);
					super.setNom("COL_MatchCode");
					super.setType(20001);
					super.setBulle(WDChaineMultilangue.getString("",""));
					super.setMenuContextuelSysteme();
					super.setNote("",WDChaineMultilangue.getString("",""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setLargeurInitiale(437);
					super.setTitre(WDChaineMultilangue.getString("Kunde","Customer"));
					super.setLiaisonFichier("kunden","matchcode");
					super.setLargeurMin(0);
					super.setVisibleInitial(true);
					super.setTriable(true);
					super.setDeplacable(true);
					super.setTauxAncrageLargeur(0);
					super.setAjustable(true);
					super.setAvecRecherche(true);
					super.setDessinBandeauSelection(true);
					initChampAssocie();
				}
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(10);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("2","2")));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
			}
		}
		class GWDCOL_Tour extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				{
					super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
					super.setQuid(3282114923672699009L);
					// This column has no file link; it shows the numeric tour taken from
					// characters 5 to 8 of the customer's tour string.
					super.setNom("COL_Tour");
					super.setType(20004);
					super.setBulle(WDChaineMultilangue.getString("",""));
					super.setMenuContextuelSysteme();
					super.setNote("",WDChaineMultilangue.getString("",""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setLargeurInitiale(91);
					super.setTitre(WDChaineMultilangue.getString("Tour","Tour"));
					super.setLargeurMin(14);
					super.setVisibleInitial(true);
					super.setTriable(true);
					super.setDeplacable(true);
					super.setTauxAncrageLargeur(0);
					super.setAjustable(true);
					super.setAvecRecherche(true);
					super.setDessinBandeauSelection(true);
					initChampAssocie();
				}
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999","99999")));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}
		public GWDCOL_KundenNr mWD_COL_KundenNr;
		public GWDCOL_MatchCode mWD_COL_MatchCode;
		public GWDCOL_Tour mWD_COL_Tour;
		public GWDTABLE_Kunden()
		{
			mWD_COL_KundenNr=new GWDCOL_KundenNr();
			mWD_COL_MatchCode=new GWDCOL_MatchCode();
			mWD_COL_Tour=new GWDCOL_Tour();
		}

		@Override
		protected final String getLibelleEnteteFromId(int identifiant)
		{
			return null;
		}

		@Override
		protected final int getIdEnteteAt(int position, int premierIdEntete)
		{
			return 0;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setQuid(3245413685980020197L);
				super.setChecksum("-1693330309");
				super.setNom("TABLE_Kunden");
				super.setType(9);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("Kunden","Kunden"));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(640,221);
				super.setValeurInitiale("");
				super.setPlan(1);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setTailleCellule(42,3,3,3,3,0);
				super.setAncrageInitial(10,1000,1000,1000,1000,0);
				super.setNumTab(1);
				super.setModeAscenseur(1,1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setNumColonneAncree(2);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(true);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8d,0),-1,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2d,2d,1,1),0,0,0,0);
				super.setStyleSeparateurVerticaux(false,14803425);
				super.setStyleSeparateurHorizontaux(0,14803425);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,2d,2d,1,1));
				super.setDessinerLigneVide(true);
				super.setCouleursLigne(2236962,15790320,2236962,16777215);
				super.setStyleSelection(2236962,14869218,creerPolice_GEN("Roboto",-8d,0));
				super.setStyleEnteteColonne(28,1,WDCadreFactory.creerCadre_GEN(1,14803425,6381921,15963681,2d,2d,1,1),creerPolice_GEN("Roboto",-8d,0),16777215);
				super.setStyleIconeTri(true,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png",0,0,0,0,0,1,1);
				super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[] { 1,2,1,2,2,2,1,2,1 },new int[] { 4,4,4,4 },-1,0,5));
				super.setPoliceColonne(creerPolice_GEN("Roboto",-8d,0));
				super.setScrollRapideTable(false,null);
				super.setBtnEnrouleDeroule(true);
				super.setSwipe(0);
				super.setNbMaxLignes(0);
				super.setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
				super.setMargeInterneEnteteColonne(0,0,0,0);
				activerEcoute();
				initialiserSousObjets();
			}
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are registered with the table before they are initialised, the reverse of
			// the looper's order.
			super.ajouterColonne("COL_KundenNr",mWD_COL_KundenNr);
			super.ajouterColonne("COL_MatchCode",mWD_COL_MatchCode);
			super.ajouterColonne("COL_Tour",mWD_COL_Tour);
			mWD_COL_KundenNr.initialiserObjet();
			mWD_COL_MatchCode.initialiserObjet();
			mWD_COL_Tour.initialiserObjet();
		}

		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// Nothing happens unless tableSelect reports a selected row above 0.
			if (WDAPITable.tableSelect(this)
					.opSup(0))
			{
				
				// The key passed is the COL_KundenNr column, which holds the customer number shown
				// in the table.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"),WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"),mWD_COL_KundenNr, 524288L);
				
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean())
				{
					// The global customer number is set before the duplicate question, so it stays
					// set even if the user declines.
					GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(mWD_COL_KundenNr);
					
					// Key of today's delivery header for this customer
					String[] tabCleKopf = new String[3];
					// Same key as in BTN_Ok: date, type 2, customer number, in journalkopfkey
					// order.
					tabCleKopf[0] = WDAPIDate.dateSys().getString();
					tabCleKopf[1] = new WDEntier4(2).getString();
					tabCleKopf[2] = GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString();
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),tabCleKopf), 524288L);
					
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean())
					{
						if (WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!")
								.opDiff(1))
						{
							// On a no, the screen goes back to the customer list and decoding
							// stops, so no scans are taken for this customer.
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
							
						}
						else
						{
							// On a yes, this branch does the same as the branch with no earlier
							// header: it shows plane 2, sets the title and starts decoding.
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
							
							// The title appends the matchcode of the kunden record just read; for
							// example, matchcode ABC gives "Retouren Barcode ABC".
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, new WDChaineU(WDChaineMultilangue.getString("Retouren Barcode","Returns with barcode")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode")));
							WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
						}
					}
					else
					{
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
						
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, new WDChaineU(WDChaineMultilangue.getString("Retouren Barcode","Returns with barcode")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode")));
						WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
					}
				}
				else   // Kunde nicht gefunden
				{
					// When the customer is not found, an info box is shown and decoding stops; the
					// plane is not changed.
					WDAPIDialogue.info("Kunde konnte nicht gefunden werden!");
					WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
					
				}
			}
		}

		@Override
		public void activerEcoute()
		{
			// Registers the selection listener, so that selecting a row runs selectionLigne.
			super.activerEcouteurSelection();
		}
	}

	
	public GWDTABLE_Kunden mWD_TABLE_Kunden;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Activity wrapper: getFenetre returns the project's single instance of this window, the same
	 * object the decode callback queries for its plane.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_BARCODE_Retouren;
		}
	}

	/**
	 * Action bar with only the left button enabled; this window defines no handlers for it.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			{
				super.setFenetre(GWDFWIN_BARCODE_Retouren.this.getWDFenetreThis());
				super.setNom("ACTB_ActionBar");
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
				super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
				super.setStyleActionBar(16777215,15963681,true);
				super.setImageFond(WDChaineMultilangue.getString("",""));
				super.setStyleBarreNavigation(-16777215,8421504);
			}
			super.terminerInitialisation();
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Controls are only instantiated here. Their setup happens in initialiserObjet, so every
		// field is non-null before any control is initialised.
		mWD_CAM_KAMERA=new GWDCAM_KAMERA();
		mWD_BTN_Ok=new GWDBTN_Ok();
		mWD_BTN_FOTO=new GWDBTN_FOTO();
		mWD_LOOP_Lieferung=new GWDLOOP_Lieferung();
		mWD_TABLE_Kunden=new GWDTABLE_Kunden();
		mWD_BTN_Back=new GWDBTN_Back();
		mWD_BTN_Back1=new GWDBTN_Back1();
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();
	}

	@Override
	public void declarerGlobale(WDObjet[] tabParametre)
	{
		super.declarerGlobale(tabParametre,0,0);
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3245412689156977730L);
		super.setChecksum("-2080454432");
		super.setNom("WIN_BARCODE_Retouren");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("",WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(640,287);
		super.setTitre(WDChaineMultilangue.getString("Retouren Barcode","Returns with barcode"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setModeClavierCompat22();
		activerEcoute();
		// Each control is initialised and then added to the window under the same name its setNom
		// gives.
		mWD_CAM_KAMERA.initialiserObjet();
		super.ajouter("CAM_KAMERA",mWD_CAM_KAMERA);
		mWD_BTN_Ok.initialiserObjet();
		super.ajouter("BTN_Ok",mWD_BTN_Ok);
		mWD_BTN_FOTO.initialiserObjet();
		super.ajouter("BTN_FOTO",mWD_BTN_FOTO);
		mWD_LOOP_Lieferung.initialiserObjet();
		super.ajouter("LOOP_Lieferung",mWD_LOOP_Lieferung);
		mWD_TABLE_Kunden.initialiserObjet();
		super.ajouter("TABLE_Kunden",mWD_TABLE_Kunden);
		mWD_BTN_Back.initialiserObjet();
		super.ajouter("BTN_Back",mWD_BTN_Back);
		mWD_BTN_Back1.initialiserObjet();
		super.ajouter("BTN_Back1",mWD_BTN_Back1);
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is attached with ajouterActionBar, not ajouter, after all the other
		// controls.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public void init()
	{
		super.init();
		// Demo builds show a notice that barcodes can't be captured and call ferme on the window.
		if (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())
		{
			WDAPIDialogue.info("In der Demoversion k\u00f6nnen Sie keine Barcodes erfassen, verwenden Sie die Eingabe Funktion!");
			WDAPIFenetre.ferme();
		}
		
		// The customer table is refilled from kunden each time init runs, so it reflects the
		// current driver and tour globals.
		fWD_display();
		
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
		// Clearing the looper and stopping decoding give every new session an empty scan list and
		// no active decoding until a customer is chosen.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
		WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
		
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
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
	public int getModeContexteHF()
	{
		return 1;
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
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Adds one scanned barcode to the looper. The barcode must exist in inventur, its article must
	 * exist in artikel, and it must not already be in a row; each failing case gives a toast or an
	 * error dialog instead of a new row.
	 */
	public WDObjet fWD_addBarcode(final WDObjet pWD_sBarcode)
	{
		// initExecProcLocale and finExecProcLocale bracket the body; the finally block runs the
		// end call on every return path, including the early false return.
		initExecProcLocale("AddBarcode");
		
		try
		{
	        final WDObjet vWD_nZeile = new WDEntier4();
	        // The converted parameter is used both for the inventur search and for the duplicate
	        // search in the looper.
	        final WDObjet vWD_sBarcode = WDParametre.traiterParametre(pWD_sBarcode,1,false,16);
	        
	        // Barcodes that are not in inventur are rejected as foreign articles with a toast and
	        // a sound.
	        WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventur"),WDAPIHF.getRubriqueSansCasseNiAccent("barcode"),vWD_sBarcode, 524288L);
	        
	        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
	        {
	        	// The article is looked up by the article number stored on the inventur record
	        	// just found.
	        	WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("artikel"),WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"),WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr"), 524288L);

	        	if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean())
	        	{
	        		// For example, inventur article 5678 with no artikel record shows "ArtikelNr
	        		// 5678 konnte nicht gefunden werden!!!!", and no row is added.
	        		WDAPIDialogue.erreur(new WDChaineU("ArtikelNr ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr")).opPlus(" konnte nicht gefunden werden!!!!").getString());
	        		return new WDBooleen(false);
	        	}
	        	
	            // The looper's ATT_Barcode values are searched for this exact barcode text; -1
	            // means no row holds it yet.
	            vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_LOOP_Lieferung.mWD_ATT_Barcode,vWD_sBarcode.getString(),1));
	
	            // Each barcode is added only once
	            if (vWD_nZeile.opEgal(-1, 0))
	            {
	        		
	        		WDAPIMedia.son("keypress4.wav");

	        		// zoneRepeteeAjouteLigne returns the number of the new row, which the next
	        		// three assignments use.
	        		vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Lieferung));
	    	        
	    	        mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr"));
	    	        mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_Barcode").setValeur(vWD_sBarcode);

	    			
	    			// The row label is set through the name STC_Artikel, which matches the name
	    			// the looper registered it under.
	    			mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("bezeichnung"));

	    	        
	    			// After adding the row, multitache and a 10 ms pause run before control
	    			// returns to the decode callback.
	    			WDAPIVM.multitache(new WDEntier4(-1));
			        WDAPIThread.threadPause(new WDEntier4(10));

	    			
	            }
	            else
	            {
	            	// A barcode already present only triggers a toast, so scanning the same item
	            	// twice never creates a second -1 line.
	            	WDAPIToast.toastAffiche("Ist schon vorhanden!!");
	            }
	        	
	        }
	        else
	        {
	    		WDAPIToast.toastAffiche("Fremdartikel Barcode (gehört nicht zu uns!!");
	    		WDAPIMedia.son("zag_x.wav");
	    		

	        }
	        
			
	    	// Both the normal path and the rejection paths return WDVoid; only a missing article
	    	// returns a boolean, and fWD_decodageCodeBarres ignores the result.
	    	return new WDVoid("fWD_addBarcode");
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Fills the customer table with the customers whose route for today's weekday matches the
	 * current driver and tour filters, stopping after one customer in demo mode.
	 */
	public void fWD_display()
	{
		initExecProcLocale("Display");

		try
		{
			WDObjet vWD_nZeile = new WDEntier4();
			WDObjet vWD_nTag = new WDEntier4();
			WDObjet vWD_sTour = new WDChaineU();
			WDObjet vLI_Counter = new WDEntier4();
			WDObjet vWD_nTourGefunden = new WDEntier4();
			
			
			// The table is cleared first, so repeated calls do not duplicate rows.
			WDAPITable.tableSupprimeTout(mWD_TABLE_Kunden);
			
			// The weekday number picks the route field by name; for example, day 3 makes the
			// indirection read Kunden.sKuFahrTourOrd3 of the current kunden record.
			vWD_nTag.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()));
			
			
			// Customers are visited in kundennr key order until hEnDehors reports the end of the
			// file.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("kunden"),WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
			
			while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean())
			{
				// Driver number (chars 1-4) and tour (chars 5-8) of the customer for today's weekday
				vWD_sTour.setValeur(WDIndirection.get(new WDChaineU("Kunden.sKuFahrTourOrd").opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag,"d")).getString(),6));
				// vWD_nTourGefunden is reset for each customer so that a match does not carry
				// over. For example, the tour string "00070012" gives driver 7 and tour 12.
				vWD_nTourGefunden.setValeur(0);
				
				// Current tour -1: accept any tour found in garrTourenListe, and vWD_nTourGefunden takes
				// the search result.
				if (GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.opEgal(-1, 0))
				{
					// The tour number from characters 5 to 8 is searched in garrTourenListe, and
					// the search result becomes vWD_nTourGefunden.
					vWD_nTourGefunden.setValeur(WDAPITableau.tableauCherche(GWDPprimaLeergutPro.getInstance().vWD_garrTourenListe, 2, new WDObjet[] {WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4))}));
				}
				else
				{
					if (WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4))
						.opEgal(GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour, 0))
					{
						// With a positive current tour, for example 12, a customer on tour 12 gets
						// 12 here, which passes the above-0 test. Other customers keep 0.
						vWD_nTourGefunden.setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour);
					}
				}
					
				
				// The driver matches when characters 1 to 4 equal the current driver, or when the
				// current driver is 0, which lets every driver through.
				boolean bFahrerPasst = WDAPIChaine.val(WDAPIChaine.gauche(vWD_sTour,4)).opEgal(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer, 0)
						| GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.opEgal(0, 0);
				// A tour counts as found only when the result is above 0.
				boolean bTourGefunden = vWD_nTourGefunden.opSup(0);
				// Current tour 0 disables the tour filter; otherwise a found tour (vWD_nTourGefunden > 0)
				// is required.
				if (bFahrerPasst & (GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.opEgal(0, 0) | bTourGefunden))
				{
					vLI_Counter.opInc();
					// In demo mode the counter reaches 2 at the second matching customer; the
					// notice is shown and the loop ends, so only the first match is listed.
					if (vLI_Counter.opSup(1) & GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean())
					{
						WDAPIDialogue.info("In der Demoversion kann nur 1 Kunde verwendet werden, weitere Kunden werden daher ausgeblendet!");
						break;						
					}
					
					// tableAjouteLigne returns the new row number, which the three column
					// assignments use.
					vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(mWD_TABLE_Kunden));
					
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_KundenNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_MatchCode").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
					// The tour column gets the numeric value of characters 5 to 8; for example,
					// "0012" is shown as 12.
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_Tour").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4)));
				}
				
				// The next customer is read in the same kundennr order used by hLitPremier.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kunden"),WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
			}
		
			// multitache runs once after the whole table has been filled.
			WDAPIVM.multitache(new WDEntier4(-1));

			
		}
		finally
		{
			finExecProcLocale();
		}		
	}
}
