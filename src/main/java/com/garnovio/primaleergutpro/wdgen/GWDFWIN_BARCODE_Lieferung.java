/*
 * Records a delivery of scanned items for one customer. On opening, plane 1 shows a customer table
 * that fWD_display fills from the kunden file, filtered by today's weekday tour and the
 * project-wide driver and tour globals. Selecting a customer checks journalkopf for a delivery
 * already recorded today, switches to plane 2 and starts camera decoding; each decoded barcode
 * then passes through fWD_addBarcode into the LOOP_Lieferung looper. BTN_Ok writes one journalkopf
 * header plus one journalzeilen row per looper row, and can attach a photo and open a signature
 * window. State is shared with the rest of the program through static globals on
 * GWDPprimaLeergutPro (customer number, driver, tour, photo flag and name, demo flag).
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

public class GWDFWIN_BARCODE_Lieferung extends WDFenetre
{
	/**
	 * Activity wrapper whose getFenetre returns the window stored on the project singleton rather
	 * than creating one, so the activity and the project refer to the same window object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		protected WDFenetre getFenetre() {
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_BARCODE_Lieferung;
		}
	}
	
	public void declarerGlobale(WDObjet [] tabParametres)	{
		super.declarerGlobale(tabParametres,0,0);
	}	
	
	/**
	 * Camera control shown on plane 2; instead of a click listener it registers a decode callback
	 * by name, and every code it decodes reaches fWD_decodageCodeBarres.
	 */
	class GWDCAM_KAMERA extends WDChampCamera
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3244071389636581612L);
			setChecksum("-497990295");
			setNom("CAM_KAMERA");
			setType(24);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNote("",WDChaineMultilangue.getString("",""));
			setCouleurFond(0xF0F0F0);
			setEtatInitial(0);
			setPositionInitiale(4,3);
			setTailleInitiale(470,221);
			setPlan(2);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setParamDecodageCodeBarres(1,0,60);
			setTauxParallaxe(0,0);

			setPresenceLibelle( false );
			
			setStyleLibelle(2236962,
							creerPolice_GEN("Roboto",-11,0),
							-1,0,
							2236962);
			
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,2,2,1,1),0,0,0,0);
			// This control's activerEcoute is empty, so no listener is attached here; decoded
			// codes arrive only through the callback that decodageCodeBarres registers.
			activerEcoute(  );
			super.terminerInitialisation();
		}

		/**
		 * Decode callback for the camera. It hands the decoded text to fWD_addBarcode and returns
		 * false when the window is on plane 2. On any other plane it returns true without reading
		 * the code. The boolean goes back to the camera runtime; fWD_addBarcode's own result is
		 * not used here.
		 */
		public WDObjet fWD_decodageCodeBarres(WDObjet pWD_CodeBarres)
		{
			WDObjet vWD_sInhalt;
			vWD_sInhalt = new WDChaineU();
			WDObjet vWD_CodeBarres;
			// The incoming parameter is converted to a WDCodeBarres object so that its content
			// property can be read below.
			vWD_CodeBarres=WDParametre.traiterParametreClasse(pWD_CodeBarres,1,false, WDCodeBarres.class,111);
			// The plane is read through the project singleton's window field, not through this
			// control. Plane 2 is set only after a customer has been chosen. For example, a code
			// decoded while the customer list (plane 1) is showing falls through to the else
			// branch and is dropped.
			if(GWDPprimaLeergutPro.getInstance().mWD_WIN_BARCODE_Lieferung.getProp(EWDPropriete.PROP_PLAN).opEgal(2, 0))
			{
				// The decoded content is copied into a plain string first, so fWD_addBarcode
				// receives text rather than the barcode object.
				vWD_sInhalt.setValeur(vWD_CodeBarres.getProp(EWDPropriete.PROP_CONTENU));
				fWD_addBarcode(vWD_sInhalt);
				return new WDBooleen(false);
			}
			else
			{
				return new WDBooleen(true);
			}
		}

		/**
		 * The callback is bound by its method name as a string, so renaming fWD_decodageCodeBarres
		 * without changing this literal silently stops barcode handling.
		 */
		public void decodageCodeBarres()
		{
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}
		
		public void activerEcoute(  )
		{
		}
	}
	/**
	 * Save button on plane 2; its click turns the looper rows into journal records for the
	 * customer held in vWD_gnKundenNummer.
	 */
	class GWDBTN_Ok extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3244072132671537183L);
			setChecksum("-492385879");
			setNom("BTN_Ok");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("OK","OK"));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(462,231);
			setTailleInitiale(169,48);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5,500,1000,1000,1000,0);
			setNumTab(6);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2,2,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2,2,1,1));
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
			
			activerEcoute(  );
			super.terminerInitialisation();
		}

		/**
		 * Runs the whole save in this order: count rows, confirm, check for an existing delivery
		 * today, add the header, add one line per row, attach the photo, open the signature
		 * window, then reset the window to plane 1. Every early return leaves the looper rows in
		 * place, except the one that closes the window.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sGuid;
			vWD_sGuid = new WDChaineU();
			WDObjet vWD_nGesamt;
			vWD_nGesamt=new WDEntier4();
			WDObjet vWD_nZeile;
			vWD_nZeile=new WDEntier4();
			vWD_nZeile.setValeur(1);
			// This counts rows one by one, so vWD_nGesamt ends equal to the number of rows, for
			// example 3 rows give 3. Zero means nothing was scanned.
			while(vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
			{
				vWD_nGesamt.setValeur(vWD_nGesamt.opPlus(1));
				vWD_nZeile.opInc();
			}
			
			// With an empty looper an extra confirmation is asked. Only answer 1 continues to the
			// normal save question; any other answer returns and nothing is written.
			if(vWD_nGesamt.opEgal(0, 0)) {
				if(WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?").opDiff(1))
				{
					return;
				}
			}
			// Only answer 1 continues; any other answer returns before any file access, so no
			// header is read or written.
			if(WDAPIDialogue.ouiNon("Möchten Sie nun die Lieferung speichern?").opDiff(1))
			{
				return;
			}
			
				// Looks up journalkopf by journalkopfkey built from today's date, the constant 1
				// and the customer number. The header written below stores these same values in
				// datum, lieferungtyp and kundennr. The same lookup is done in
				// TABLE_Kunden.selectionLigne when the customer is chosen.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), 
							  WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), 
							  WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), 
											   WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), 
											   new String[]{WDAPIDate.dateSys().getString(), (new WDEntier4(1)).getString(), GWDPprimaLeergutPro.vWD_gnKundenNummer.getString()}), 
							  524288L);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean())
				{
					// Declining here closes the whole window instead of returning to plane 1, so
					// the scanned rows are discarded without being saved. Accepting goes on and
					// adds a second header for the same customer and day.
					if(WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1))
					{
						WDAPIFenetre.ferme();
						return;
					}
				}
				// Clears the journalkopf buffer, which may still hold the record just found by the
				// lookup, so the new header starts empty and takes only the fields set below.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// One GUID identifies this delivery. It is kept in vWD_sGuid because the header,
				// every journalzeilen row and the signature window all receive it.
				vWD_sGuid.setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.vWD_gnKundenNummer);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
				// datumuhrzeit is the sum of the system date and the system time, each read by its
				// own call.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
				// The driver stored on the header is the same global that fWD_display uses to
				// filter customers.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.vWD_gnAktuellerFahrer);
				// The header is added before any line. Each journalzeilen row points to it through
				// vWD_sGuid.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// The counting loop above left vWD_nZeile at the row count plus one (for example 4
				// after 3 rows), so it is set back to 1 before the rows are walked again.
				vWD_nZeile.setValeur(1);
				while(vWD_nZeile.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Lieferung)))
				{
					// Clearing the buffer for each row matters for the price. When the preise
					// lookup below fails, preis is not assigned, so without this reset a row would
					// keep the previous row's price.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
					// Each line gets its own GUID. The buffer still holds it after hAjoute, and it
					// is passed on to the stock correction.
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_sGuid);
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"));
					// The quantity is always 1. Each looper row stands for one scanned barcode,
					// and fWD_addBarcode refuses a barcode that is already listed, so one code is
					// booked once.
					WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(1);
					// The price is looked up by customer number and article number. It is copied
					// onto the line only when found; otherwise the line is added with the reset
					// value of preis.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"), 
								  WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), 
								  WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"), 
												   WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"), 
												   new String[]{GWDPprimaLeergutPro.vWD_gnKundenNummer.getString(), mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").getString()}), 
								  524288L);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean())
					{
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
					}
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
					// Called once per row after the line is added, with the customer, the row's
					// article, quantity 1 and the journalzeilenguid item of the line just written.
					GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(GWDPprimaLeergutPro.vWD_gnKundenNummer, 
																	  mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr"), 
																	  new WDEntier4(1), 
																	  WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"));
					
					vWD_nZeile.opInc();
				}
				// The photo is stored after the lines are written. hModifie updates the header
				// added above, because the loop only reads journalzeilen and preise and leaves the
				// journalkopf buffer on that header. The flag is then cleared, so the next
				// delivery does not get this photo.
				if(GWDPprimaLeergutPro.vWD_gbFotoGeschossen.getBoolean())
				{
					WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.vWD_gsFotoName,0));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
					GWDPprimaLeergutPro.vWD_gbFotoGeschossen.setValeur(false);
				}
				// When signatures are enabled, the signature window is opened as a child with the
				// header GUID and an empty string as its two parameters.
				if(GWDPprimaLeergutPro.vWD_gbUnterschriftVerwenden.getBoolean())
				{
					WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift, new WDObjet[]{vWD_sGuid, new WDChaineU("")});
				}
				// Clearing the looper and switching back to plane 1 prepares for the next
				// customer. Codes decoded after this point are ignored by fWD_decodageCodeBarres
				// because the plane is no longer 2.
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString("Lieferung Barcode","Delivery with barcode"));
				WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
		}

		public void activerEcoute(  )
		{
			//Activation de l'écouteur de pulsation sur le contrôle
			activerEcouteurClic(  );
		}
	}
	/**
	 * Button on plane 2 that takes a photo through the device camera application and remembers its
	 * file for the next save.
	 */
	class GWDBTN_FOTO extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3244072132671668255L);
			setChecksum("-492254807");
			setNom("BTN_FOTO");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Foto machen","Record a Image"));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8,230);
			setTailleInitiale(169,48);
			setPlan(2);
			setImageEtat(5);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(1,500,1000,1000,1000,0);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5","D:\\WdMobile25\\primaLeergutPro\\image.png?E5"),0,1,5,null,null,null);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,1),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,1),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,1),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"),1,0,1,1);
			activerEcoute(  );
			super.terminerInitialisation();
		}

		/**
		 * Barcode decoding on CAM_KAMERA is stopped before the camera application is launched. It
		 * is restarted at the end whether or not a photo was taken.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet vWD_sFotoDatei;
			vWD_sFotoDatei = new WDChaineU();
				WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
				// The returned value is treated as a file path. An empty string or a path to a
				// missing file counts as no photo taken.
				vWD_sFotoDatei.setValeur(WDAPICamera.videoLanceAppli(2));
				// The non-short-circuit & evaluates both checks, so fFichierExiste also runs on an
				// empty path. Both must hold before the globals change; on failure, values left
				// from an earlier photo stay untouched.
				if(WDAPIFichier.fFichierExiste(vWD_sFotoDatei.getString()).getBoolean() & vWD_sFotoDatei.opDiff(""))
				{
					// These two globals are read by BTN_Ok. It loads this file into
					// journalkopf.bild and then clears the flag.
					GWDPprimaLeergutPro.vWD_gbFotoGeschossen.setValeur(true);
					GWDPprimaLeergutPro.vWD_gsFotoName.setValeur(vWD_sFotoDatei);
				}
				WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
		}

		public void activerEcoute(  )
		{
			//Activation de l'écouteur de pulsation sur le contrôle
			activerEcouteurClic(  );
		}
	}
	/**
	 * Looper holding the delivery being built. Each row is one scanned barcode, with its article
	 * number and barcode in hidden attributes and the article text in STC_Artikel; rows are added
	 * only by fWD_addBarcode.
	 */
	class GWDLOOP_Lieferung extends WDZoneRepetee
	{
		class GWDBTN_Delete extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
				setQuid(3244072832773586103L);
				setChecksum("-470006044");
				setNom("BTN_Delete");
				setType(4);
				setBulle(WDChaineMultilangue.getString("",""));
				setLibelle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote("",WDChaineMultilangue.getString("",""));
				setCurseurSouris(0);
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(106,1);
				setTailleInitiale(48,28);
				setPlan(2);
				setImageEtat(5);
				setImageFondEtat(5);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4,1000,1000,1000,1000,0);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0,0);
				setLibelleVAlign(1);
				setLibelleHAlign(5);
				setPresenceLibelle(true);
				setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5","D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5"),0,1,5,null,null,null);
				setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
				setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
				setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1));
				setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
				setImageFond(WDChaineMultilangue.getString("",""),1,0,1,1);
				activerEcoute(  );
				super.terminerInitialisation();
			}

			/**
			 * After the user confirms with answer 1, deletes the row selected in the looper. Any
			 * other answer leaves the rows unchanged.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				if(WDAPIDialogue.ouiNon("Wollen Sie diese Lieferung löschen?").opEgal(1, 0))
				{
					WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_LOOP_Lieferung,WDAPIZoneRepetee.zoneRepeteeSelect(mWD_LOOP_Lieferung).getInt());
				}
			}

			public void activerEcoute(  )
			{
				//Activation de l'écouteur de pulsation sur le contrôle
				activerEcouteurClic(  );
			}
		}

		/**
		 * Attribute bound to each row's value; BTN_Ok reads it per row as the journalzeilen
		 * artikelnr and for the price and stock lookups.
		 */
		class GWDATT_ArtikelNr extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_ArtikelNr");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the looper's activerEcoute, which is empty, so the attribute adds no
				// listener.
				GWDLOOP_Lieferung.this.activerEcoute(  );
				super.terminerInitialisation();
			}
		}
		/**
		 * Attribute holding the scanned barcode of each row; fWD_addBarcode searches it to reject
		 * a code that is already in the list.
		 */
		class GWDATT_Barcode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_Barcode");
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Lieferung.this.activerEcoute(  );
				super.terminerInitialisation();
			}
		}
		/**
		 * Text shown in each row. fWD_addBarcode fills it with the article's bezeichnung when the
		 * row is added.
		 */
		class GWDSTC_Artikel extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
				setQuid(3244072682444058913L);
				setChecksum("-475678365");
				setNom("STC_Artikel");
				setType(3);
				setBulle(WDChaineMultilangue.getString("",""));
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				setLibelle(WDChaineMultilangue.getString("Artikel","Product"));
				setNote("",WDChaineMultilangue.getString("",""));
				setCurseurSouris(0);
				setEtatInitial(0);
				setPositionInitiale(2,1);
				setTailleInitiale(96,28);
				setPlan(2);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0,0);
				setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(8,1000,1000,1000,1000,0);
				setEllipse(0);
				setTauxParallaxe(0,0);
				setPresenceLibelle(true);
				setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8,0),3,0,2236962);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2,2,0,1),0,0,0,0);
				setMiseABlancSiZero(true);
				activerEcoute(  );
				super.terminerInitialisation();
			}

			public void activerEcoute(  )
			{
			}
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,162,32);
			setQuid(3244072287297932291L);
			setChecksum("-484801535");
			setNom("LOOP_Lieferung");
			setType(30);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(478,3);
			setTailleInitiale(162,219);
			setValeurInitiale("");
			setPlan(2);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(6,1000,1000,1000,1000,0);
			setNumTab(3);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,0,1,159,32);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0,"",false,false,"",false,false);
			setRecyclageChamp(true);
			setTauxParallaxe(0,0);

			setPresenceLibelle( false );
			
			setStyleLibelle(2171169,
							creerPolice_GEN("Roboto",-8,0),
							-1,0,
							8421504);
			
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,1,1),0,0,0,0);
			setStyleSeparateurVerticaux(false,-1);
			setStyleSeparateurHorizontaux(0,-1);
			setDessinerLigneVide(false);
			
			setCouleurCellule(-1,-1,2171169,16098626,16777215);
			setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
			activerEcoute(  );
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute(  )
		{ 
		}

		/**
		 * Attributes are initialised and registered before the row controls, and creerAttributAuto
		 * runs last. The names passed here are the keys used by get("ATT_ArtikelNr"),
		 * get("ATT_Barcode") and get("STC_Artikel") in fWD_addBarcode and the save handler, so a
		 * rename must change both places.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ArtikelNr.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ArtikelNr);
			mWD_ATT_Barcode.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Barcode);
			mWD_STC_Artikel.initialiserObjet();
			ajouterChamp("STC_Artikel",mWD_STC_Artikel);
			mWD_BTN_Delete.initialiserObjet();
			ajouterChamp("BTN_Delete",mWD_BTN_Delete);
			creerAttributAuto();
		}

		/**
		 * These fields are created when the looper object is constructed, so they exist before
		 * initialiserSousObjets uses them.
		 */
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr = new GWDATT_ArtikelNr();
		public GWDATT_Barcode mWD_ATT_Barcode = new GWDATT_Barcode();
		public GWDSTC_Artikel mWD_STC_Artikel = new GWDSTC_Artikel();
		public GWDBTN_Delete mWD_BTN_Delete = new GWDBTN_Delete();
	}
	/**
	 * Customer list on plane 1. fWD_display fills it, and selecting a row picks the customer for
	 * the delivery.
	 */
	class GWDTABLE_Kunden extends WDTable
	{
		class GWDCOL_KundenNr extends WDColonneTexteSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
				setQuid(3245413475520413809L);
				setNom("COL_KundenNr");
				setType(20004);
				setBulle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote("",WDChaineMultilangue.getString("",""));
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(109);
				setTitre(WDChaineMultilangue.getString("Kunden-Nr.","Kunden-Nr."));
				// Bound to kunden.kundennr. selectionLigne passes this column's value to the
				// kunden lookup, so it must hold a valid customer number.
				setLiaisonFichier("kunden","kundennr");
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);
				setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}
			protected void initChampAssocie()
			{
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999999","99999999")));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}

		}
		class GWDCOL_MatchCode extends WDColonneTexteSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
				setQuid(3245413475520479345L);
				setNom("COL_MatchCode");
				setType(20001);
				setBulle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote("",WDChaineMultilangue.getString("",""));
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(436);
				setTitre(WDChaineMultilangue.getString("Kunde","Customer"));
				// Bound to kunden.matchcode; fWD_display fills it per row, and the window title on
				// plane 2 is built from the kunden record's matchcode.
				setLiaisonFichier("kunden","matchcode");
				setLargeurMin(0);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);
				setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}
			protected void initChampAssocie()
			{
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(10);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("2","2")));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				setMiseABlancSiZero(true);
				setVerifieOrthographe(true);
			}

		}
		/**
		 * Unlike the other two columns, this one has no file binding; fWD_display writes the
		 * numeric tour taken from the customer's tour string.
		 */
		class GWDCOL_Tour extends WDColonneTexteSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
				setQuid(3282111496209420997L);
				setNom("COL_Tour");
				setType(20004);
				setBulle(WDChaineMultilangue.getString("",""));
				setMenuContextuelSysteme();
				setNote("",WDChaineMultilangue.getString("",""));
				setCurseurSouris(0);
				setEtatInitial(0);
				setLargeurInitiale(92);
				setTitre(WDChaineMultilangue.getString("Tour","Tour"));
				setLargeurMin(14);
				setVisibleInitial(true);
				setTriable(true);
				setDeplacable(true);
				setTauxAncrageLargeur(0);
				setAjustable(true);
				setAvecRecherche(true);
				setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}
			protected void initChampAssocie()
			{
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999999","99999999")));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}

		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3245413475520348273L);
			setChecksum("-1699604778");
			setNom("TABLE_Kunden");
			setType(9);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Kunden","Kunden"));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(1);
			setPositionInitiale(0,0);
			setTailleInitiale(640,222);
			setValeurInitiale("");
			setPlan(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTailleCellule(42,3,3,3,3,0);
			setAncrageInitial(10,1000,1000,1000,1000,0);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setNumColonneAncree(2);
			setEnregistrementSortieLigne(true);
			setPersistant(true);
			setTauxParallaxe(0,0);
			setPresenceLibelle(false);
			setStyleLibelle(2236962,
							creerPolice_GEN("Roboto",-8,0),
							-1,0,
							2236962);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2,2,1,1),0,0,0,0);
			setStyleSeparateurVerticaux(false,14803425);
			setStyleSeparateurHorizontaux(0,14803425);
			setCadreInterne(WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,2,2,1,1));
			setDessinerLigneVide(true);
			setCouleursLigne(2236962,15790320,2236962,16777215);
			setStyleSelection(2236962,14869218,creerPolice_GEN("Roboto",-8,0));
			setStyleEnteteColonne(28,1,WDCadreFactory.creerCadre_GEN(1,14803425,6381921,15963681,2,2,1,1),creerPolice_GEN("Roboto",-8,0),16777215);
			setStyleIconeTri(true,"D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png",0,0,0,0,0,1,1);
			setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},-1,0,5));
			setPoliceColonne(creerPolice_GEN("Roboto",-8,0));
			setScrollRapideTable(false,null);
			setBtnEnrouleDeroule(true);
			setSwipe(0);
			setNbMaxLignes(0);
			setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
			setMargeInterneEnteteColonne(0,0,0,0);

			activerEcoute(  );
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Only the selection listener is enabled, so selectionLigne is the table's single event
		 * handler here.
		 */
		public void activerEcoute(  )
		{
			activerEcouteurSelection();
		}

		/**
		 * On selection, reads the customer, stores its number in the global and checks for today's
		 * delivery. It then either enters plane 2 with decoding running, or stays on plane 1 with
		 * decoding stopped.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			// Only a positive selected index continues; otherwise nothing happens.
			if(WDAPITable.tableSelect(this).opSup(0))
			{
				// Reads kunden by the selected row's customer number. When found, the record stays
				// in the buffer and its matchcode is used for the title below.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"), 
							  WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"), 
							  mWD_COL_KundenNr, 
							  524288L);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean())
				{
					// The global customer number is set before the journal check because the key
					// below and the later save both read it.
					GWDPprimaLeergutPro.vWD_gnKundenNummer.setValeur(mWD_COL_KundenNr);
					// Same duplicate-delivery check as in BTN_Ok: today's date, type 1 and this
					// customer. Asking here lets the user back out before scanning anything.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), 
								  WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), 
								  WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), 
												   WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"), 
												   new String[]{WDAPIDate.dateSys().getString(), new WDEntier4(1).getString(), GWDPprimaLeergutPro.vWD_gnKundenNummer.getString()}), 
								  524288L);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean())
					{
						// Answering anything but 1 keeps plane 1 and stops decoding. Answer 1 does
						// the same as the no-delivery branch below.
						if(WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1))
						{
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
							WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
						}
						else
						{
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
							// The title becomes the base title, a space and the customer's
							// matchcode. For example, matchcode "ABC" gives "Lieferung Barcode
							// ABC", or "Delivery with barcode ABC" in English.
							WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, (new WDChaineU(WDChaineMultilangue.getString("Lieferung Barcode","Delivery with barcode"))).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode")));
							WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
						}
					}
					else
					{
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2);
						WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, (new WDChaineU(WDChaineMultilangue.getString("Lieferung Barcode","Delivery with barcode"))).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode")));
						WDAPICamera.videoDemarreDecodage(mWD_CAM_KAMERA, 0);
					}
				}
				else
				{
					// When the customer number is not in kunden, a message is shown and decoding
					// stops. The plane is not changed, but the global customer number has not been
					// updated.
					WDAPIDialogue.info("Kunde konnte nicht gefunden werden!");
					WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
				}
			}
		}

		protected final String getLibelleEnteteFromId(final int pIndiceColonne)
		{
			return null;
		}
		protected final int getIdEnteteAt(final int pIdColonne, final int pNumOccurrence)
		{
			return 0;
		}
		/**
		 * Columns are registered under their names first and initialised afterwards. These names
		 * are the keys fWD_display uses with get("COL_...").
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			
			
			ajouterColonne("COL_KundenNr",mWD_COL_KundenNr);
			ajouterColonne("COL_MatchCode",mWD_COL_MatchCode);
			ajouterColonne("COL_Tour",mWD_COL_Tour);
			mWD_COL_KundenNr.initialiserObjet();
			mWD_COL_MatchCode.initialiserObjet();
			mWD_COL_Tour.initialiserObjet();			
		}

		public GWDCOL_KundenNr mWD_COL_KundenNr = new GWDCOL_KundenNr();
		public GWDCOL_MatchCode mWD_COL_MatchCode = new GWDCOL_MatchCode();
		public GWDCOL_Tour mWD_COL_Tour = new GWDCOL_Tour();
	}
	/**
	 * Back button on plane 2. It returns to the customer list without saving; the scanned looper
	 * rows are kept, and decoding stops.
	 */
	class GWDBTN_Back1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3245520979000225531L);
			setChecksum("-1251123651");
			setNom("BTN_Back1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Zurück","Back"));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(305,231);
			setTailleInitiale(149,48);
			setPlan(2);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setAncrageInitial(5,500,1000,1000,1000,0);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2,2,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2,2,1,1));
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);
			activerEcoute(  );
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The title is reset to the base title without the matchcode that selectionLigne
			// appended.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString("Lieferung Barcode","Delivery with barcode"));
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
			WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
		}

		public void activerEcoute(  )
		{
			//Activation de l'écouteur de pulsation sur le contrôle
			activerEcouteurClic(  );
		}
	}
	/**
	 * Back button on plane 1; it only closes the window.
	 */
	class GWDBTN_Back extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setQuid(3245520704023229159L);
			setChecksum("-1350213143");
			setNom("BTN_Back");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Zurück","Back"));
			setMenuContextuelSysteme();
			setNote("",WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8,231);
			setTailleInitiale(149,48);
			setPlan(1);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(9,500,1000,1000,1000,0);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png"),0,1,1,null,null,null);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,0),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2,2,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15255216,2,2,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,14869218,2,2,1,1));
			setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
			setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8","D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"),1,0,1,1);
			activerEcoute(  );
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		public void activerEcoute(  )
		{
			//Activation de l'écouteur de pulsation sur le contrôle
			activerEcouteurClic(  );
		}
	}
	/**
	 * Action bar added to the window in initialiserObjet through ajouterActionBar rather than
	 * ajouter.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_BARCODE_Lieferung.this.getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setNote("",WDChaineMultilangue.getString("",""));
			setParamBoutonGauche(true,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			setStyleActionBar(16777215,15963681,true);
			setImageFond(WDChaineMultilangue.getString("",""));
			setStyleBarreNavigation(-16777215,8421504);
			super.terminerInitialisation();
		}

	}

	/**
	 * Adds one scanned barcode to the looper. The barcode must exist in inventur and its artikelnr
	 * must exist in artikel. An unknown barcode gives a toast and a sound; an unknown article
	 * gives an error and returns false; a barcode already listed gives a toast. Otherwise a new
	 * row is filled.
	 */
	public WDObjet fWD_addBarcode(WDObjet pWD_sBarcode)
	{
		// The procedure context is opened here and closed in the finally block. The early return
		// false also passes through finExecProcLocale.
		initExecProcLocale("AddBarcode");
		try
		{
			WDObjet vWD_nZeile;
			vWD_nZeile=new WDEntier4();
			WDObjet vWD_sBarcode;
			// The parameter is converted into a local value before it is used both as the search
			// key and as the row's ATT_Barcode.
			vWD_sBarcode=WDParametre.traiterParametre(pWD_sBarcode,1,false,16);
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventur"), 
						  WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), 
						  vWD_sBarcode, 
						  524288L);
			// When the inventur lookup fails, the else branch shows a toast and plays a sound;
			// nothing is added.
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
			{
				// The article is found through the artikelnr of the inventur record just read, not
				// through the barcode.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("artikel"), 
							  WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"), 
							  WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr"), 
							  524288L);
				if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean())
				{
					WDAPIDialogue.erreur((new WDChaineU("ArtikelNr ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr")).opPlus(" konnte nicht gefunden werden!!!!").getString());
					return new WDBooleen(false);
				}
				else
				{
					// Looks for the barcode in the ATT_Barcode attribute of all rows, and -1 means
					// it is absent. For example, scanning the same code twice adds a row the first
					// time and only shows the toast the second time.
					vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(mWD_LOOP_Lieferung.mWD_ATT_Barcode,vWD_sBarcode.getString(),1));
					if(vWD_nZeile.opEgal(-1, 0))
					{
						WDAPIMedia.son("keypress4.wav");
						// zoneRepeteeAjouteLigne returns the new row's index, which is used to
						// fill the attributes and the text of that same row.
						vWD_nZeile.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Lieferung));
						mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_ArtikelNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("inventur").getRubriqueSansCasseNiAccent("artikelnr"));
						mWD_LOOP_Lieferung.get(vWD_nZeile).get("ATT_Barcode").setValeur(vWD_sBarcode);
						mWD_LOOP_Lieferung.get(vWD_nZeile).get("STC_Artikel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("bezeichnung"));
						// After each new row, control is released and the thread pauses briefly
						// before returning to the decode callback.
						WDAPIVM.multitache(new WDEntier4(-1));
						WDAPIThread.threadPause(new WDEntier4(10));
					}
					else
					{
						WDAPIToast.toastAffiche("Ist schon vorhanden!!");
					}
				}
			}
			else
			{
				WDAPIToast.toastAffiche("Fremdartikel Barcode (gehört nicht zu uns!!");
				WDAPIMedia.son("zag_x.wav");
			}
			// Returns a void value on every path except the missing-article error.
			return new WDVoid("fWD_addBarcode");
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Rebuilds the customer table. Every kunden record is walked in kundennr order, and its tour
	 * string is read from a field whose name ends in today's weekday number. A row is added only
	 * when the driver and tour parts of that string match the globals. In demo mode the table
	 * stops after the first match.
	 */
	public void fWD_display()
	{
		initExecProcLocale("Display");
		try
		{
			WDObjet vWD_nZeile;
			vWD_nZeile=new WDEntier4();
			WDObjet vWD_nTag;
			vWD_nTag=new WDEntier4();
			WDObjet vWD_sTour;
			vWD_sTour=new WDChaineU();
			WDObjet local_CountWindows;
			local_CountWindows=new WDEntier4();
			WDObjet vWD_nTourGefunden;
			vWD_nTourGefunden=new WDEntier4();
			// The table is emptied first, so repeated calls do not duplicate rows.
			WDAPITable.tableSupprimeTout(mWD_TABLE_Kunden);
			// vWD_nTag is today's weekday number. It is appended to "Kunden.sKuFahrTourOrd" to
			// name the field read through the indirection below, for example weekday 3 gives
			// Kunden.sKuFahrTourOrd3.
			vWD_nTag.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
			while(!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean())
			{
				// Tour des Kunden für den heutigen Wochentag
				vWD_sTour.setValeur(WDIndirection.get((new WDChaineU("Kunden.sKuFahrTourOrd")).opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6));
				vWD_nTourGefunden.setValeur(0);
				// A current tour of -1 means any tour in the global tour list. The tour part of
				// the string is looked up in that array, and a result above 0 counts as a match
				// below.
				if(GWDPprimaLeergutPro.vWD_gnAktuelleTour.opEgal(-1, 0))
				{
					vWD_nTourGefunden.setValeur(WDAPITableau.tableauCherche(GWDPprimaLeergutPro.vWD_garrTourenListe, 2, new WDObjet[]{WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4))}));
				}
				else
				{
					// Otherwise the tour part must equal the current tour. For example, tour
					// string "00120045" gives driver 12 from the first four characters and tour 45
					// from characters 5 to 8.
					if(WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4)).opEgal(GWDPprimaLeergutPro.vWD_gnAktuelleTour, 0))
					{
						// In this branch a match stores the tour number itself. With a current
						// tour of 0 no match is stored, but the test below still passes through
						// its "tour equals 0" clause.
						vWD_nTourGefunden.setValeur(GWDPprimaLeergutPro.vWD_gnAktuelleTour);
					}
				}
				
				// Keep the customer when the driver matches or the driver global is 0, and the
				// tour global is 0 or a tour match was found. For example, driver 0 with tour 0
				// keeps every customer.
				if((WDAPIChaine.val(WDAPIChaine.gauche(vWD_sTour,4)).opEgal(GWDPprimaLeergutPro.vWD_gnAktuellerFahrer, 0) | GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.opEgal(0, 0)) & (GWDPprimaLeergutPro.vWD_gnAktuelleTour.opEgal(0, 0) | vWD_nTourGefunden.opSup(0)))
				{
					local_CountWindows.opInc();
					
					// The counter is checked before the row is added. In demo mode the second
					// matching customer triggers the message and ends the loop, so exactly one row
					// is shown.
					if(local_CountWindows.opSup(1) & GWDPprimaLeergutPro.vWD_gbDemo.getBoolean())
					{
						WDAPIDialogue.info("In der Demoversion kann nur 1 Kunde verwendet werden, weitere Kunden werden daher ausgeblendet!");
						break;
					}
					
					vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(mWD_TABLE_Kunden));
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_KundenNr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_MatchCode").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
					// The tour column gets the numeric tour part, for example 45 from "00120045".
					mWD_TABLE_Kunden.get(vWD_nZeile).get("COL_Tour").setValeur(WDAPIChaine.val(WDAPIChaine.milieu(vWD_sTour,5,4)));
				}
				// hLitSuivant advances on the same kundennr key used by hLitPremier. The loop ends
				// when hEnDehors reports that the walk has passed the last record.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
			}
			
			// Control is released once the whole table has been filled.
			WDAPIVM.multitache(new WDEntier4(-1));
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Opening sequence: the demo check, then filling the customer list, forcing plane 1, emptying
	 * the looper and stopping decoding. Decoded codes are therefore ignored until a customer is
	 * selected.
	 */
	public void init()
	{
		super.init();
		
		if(GWDPprimaLeergutPro.vWD_gbDemo.getBoolean())
		{
			// In demo mode a message is shown and ferme is called; the statements after this block
			// still follow in this method.
			WDAPIDialogue.info("In der Demoversion können Sie keine Barcodes erfassen, verwenden Sie die Eingabe Funktion!");
			WDAPIFenetre.ferme();
		}
		
		fWD_display();
		
		WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
		
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Lieferung);
		
		WDAPICamera.videoArreteDecodage(mWD_CAM_KAMERA);
		
	}
	/**
	 * Only constructs the control objects. initialiserObjet dereferences these fields, so this
	 * method has to run before it.
	 */
	protected void creerChamps()
	{
		mWD_CAM_KAMERA = new GWDCAM_KAMERA();
		mWD_BTN_Ok = new GWDBTN_Ok();
		mWD_BTN_FOTO = new GWDBTN_FOTO();
		mWD_LOOP_Lieferung = new GWDLOOP_Lieferung();
		mWD_TABLE_Kunden = new GWDTABLE_Kunden();
		mWD_BTN_Back = new GWDBTN_Back();
		mWD_BTN_Back1 = new GWDBTN_Back1();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	public void activerEcoute(  )
	{
	}
	/**
	 * Sets the window properties, then initialises each control and registers it under its name,
	 * with the action bar added last through its own call. The registered names are what the
	 * runtime uses to find the controls.
	 */
	public void initialiserObjet()
	{
		setQuid(3244071269370784995L);
		setChecksum("-501203587");
		setNom("WIN_BARCODE_Lieferung");
		setType(1);
		setBulle(WDChaineMultilangue.getString("",""));
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setNote("",WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(0xFFFFFF);
		setPositionInitiale(0,0);
		setTailleInitiale(640,287);
		setTitre(WDChaineMultilangue.getString("Lieferung Barcode","Delivery with barcode"));
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPositionFenetre(1);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(-1);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		setCouleurTexteAutomatique(-201326592);
		setCouleurBarreSysteme(-16777215);
		setModeClavierCompat22();
		activerEcoute(  );
		mWD_CAM_KAMERA.initialiserObjet();
		ajouter( "CAM_KAMERA", mWD_CAM_KAMERA );
		mWD_BTN_Ok.initialiserObjet();
		ajouter( "BTN_Ok", mWD_BTN_Ok );
		mWD_BTN_FOTO.initialiserObjet();
		ajouter( "BTN_FOTO", mWD_BTN_FOTO );
		mWD_LOOP_Lieferung.initialiserObjet();
		ajouter( "LOOP_Lieferung", mWD_LOOP_Lieferung );
		mWD_TABLE_Kunden.initialiserObjet();
		ajouter( "TABLE_Kunden", mWD_TABLE_Kunden );
		mWD_BTN_Back.initialiserObjet();
		ajouter( "BTN_Back", mWD_BTN_Back );
		mWD_BTN_Back1.initialiserObjet();
		ajouter( "BTN_Back1", mWD_BTN_Back1 );
		mWD_ACTB_ActionBar.initialiserObjet();
		ajouterActionBar(mWD_ACTB_ActionBar);
		terminerInitialisation();
	}

	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	public int getModeActionBar()
	{
		return 1;
	}
	public int getModeContexteHF(  )
	{
		return 1;
	}
	public int getModeBarreSysteme(){
		return 1;
	}
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	public boolean isIgnoreModeNuit() {
		return false;
	}
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public boolean isGabaritSombre() {
		return false;
	}
	/**
	 * The project and the element set are both the project singleton, the same object
	 * WDActiviteFenetre reads the window from.
	 */
	public WDProjet getProjet()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	/**
	 * Control fields assigned in creerChamps. The inner control classes reach them through the
	 * enclosing window, for example mWD_CAM_KAMERA in the button handlers and mWD_LOOP_Lieferung
	 * in fWD_addBarcode.
	 */
	public GWDCAM_KAMERA mWD_CAM_KAMERA;
	public GWDBTN_Ok mWD_BTN_Ok;
	public GWDBTN_FOTO mWD_BTN_FOTO;
	public GWDLOOP_Lieferung mWD_LOOP_Lieferung;
	public GWDTABLE_Kunden mWD_TABLE_Kunden;
	public GWDBTN_Back mWD_BTN_Back;
	public GWDBTN_Back1 mWD_BTN_Back1;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
}
