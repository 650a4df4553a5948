package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.b;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();
	
	/* Saves the quick-entry array as a delivery journal (type 1) and/or a returns journal (type 2),
	 * attaches the photo if one was taken, then resets the quick-entry state. */
	public static void fWD_quickSpeichernArray()
	{
		ms_instance.initExecProcGlobale("QuickSpeichernArray");
		try
		{
			
			WDObjet vWD_llGuidKopf=new WDChaineU();
			WDObjet vWD_llGuidKopfRet=new WDChaineU();
			WDObjet vWD_lnMengeLieferung=new WDEntier4();
			WDObjet vWD_lnMengeRetouren=new WDEntier4();
			WDObjet vWD_i=new WDEntier4(1);
			// The array is 1-based: i runs from 1 up to and including its dimension. An empty
			// array leaves both totals at 0.
			while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
			{
				
				// Totals across all rows. For example, deliveries of 2 and 3 with returns of 0 and
				// 4 give 5 and 4. They only decide which journal headers get written below.
				vWD_lnMengeLieferung.setValeur(vWD_lnMengeLieferung.opPlus(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung));
				vWD_lnMengeRetouren.setValeur(vWD_lnMengeRetouren.opPlus(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren));
				vWD_i.opInc();
				
			}
			
			if (((vWD_lnMengeLieferung.opEgal(0,0)) & (vWD_lnMengeRetouren.opEgal(0,0)))) 
			{
				
				// Any answer other than yes (1) leaves without saving and without resetting the
				// quick-entry state.
				if (WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?").opDiff(1)) 
				{
					
					return ;
				}
				else 
				{
					// A photo can only be attached to a journal header, and no header is written
					// when both totals are 0. Without a photo the procedure goes on: it writes
					// nothing but still resets the state at the end.
					if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) 
					{
						
						WDAPIDialogue.info("Sie haben ein Foto vom \'Tatort\' gemacht, das können wir nirgendwo speichern, bitte geben Sie Mengen ein oder machen Sie kein Foto!");
						
						return ;
					}
					
				}
				
			}
			
			// look for an existing delivery of today for this customer
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),new String[]{WDAPIDate.dateSys().getString(),new WDEntier4(1).getString(),GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString()}),524288L);
			// The key is today's date, type 1 and the customer number, so only an earlier delivery
			// triggers this question. An earlier returns journal does not.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
			{
				
				if (WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1)) 
				{
					
					// Closing the window does not return from this procedure. The saving steps
					// below still run.
					WDAPIFenetre.ferme();
				}
				
			}
			
			if (vWD_lnMengeLieferung.opDiff(0)) 
			{
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// This GUID links the lines to their header and lets the photo step find the
				// header again. It stays empty when nothing is delivered, and the checks before
				// attaching the photo and the signature window rely on that.
				vWD_llGuidKopf.setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopf);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// The counter must be reset because the summing loop left it at dimension + 1.
				vWD_i.setValeur(new WDEntier4(1));
				while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
				{
					
					// Only rows with a nonzero delivery quantity become lines. One row can produce
					// both a delivery line and a return line.
					if (GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung.opDiff(0)) 
					{
						
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopf);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("barcode").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_sBarcode);
						// customer-specific price for the article, if any
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr.getString()}),524288L);
						// Without a matching price row, the price field keeps whatever hRaz set.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) 
						{
							
							WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
						}
						
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// The line GUID is passed from the record just added. Type 1 marks it as a
						// delivery correction.
						fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung,WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"),new WDEntier4(1));
					}
					
					vWD_i.opInc();
					
				}
				
			}
			
			if (vWD_lnMengeRetouren.opDiff(0)) 
			{
				
				// The record buffer still holds the delivery header, so it is cleared before the
				// returns header is built.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				vWD_llGuidKopfRet.setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopfRet);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				vWD_i.setValeur(new WDEntier4(1));
				while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
				{
					
					if (GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opDiff(0)) 
					{
						
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopfRet);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
						// returns are stored as negative quantities
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opMoinsUnaire());
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("barcode").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_sBarcode);
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr.getString()}),524288L);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) 
						{
							
							WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
						}
						
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// Same sign as the stored line. For example, 3 returned goes in as -3,
						// with type 2.
						fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opMoinsUnaire(),WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"),new WDEntier4(2));
					}
					
					vWD_i.opInc();
					
				}
				
			}
			
			// The same photo file is loaded into each header that was written. That is both
			// headers when a row had deliveries and another had returns.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) 
			{
				
				if (vWD_llGuidKopf.opDiff("")) 
				{
					
					// The header is read again by GUID because the buffer may hold another record
					// after the later header insert.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),vWD_llGuidKopf,524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
					{
						
						WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName,0));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
					}
					
				}
				
				if (vWD_llGuidKopfRet.opDiff("")) 
				{
					
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),vWD_llGuidKopfRet,524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
					{
						
						WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName,0));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
					}
					
				}
				
			}
			
			// Both GUIDs go to the signature window, and either one may be empty. Unlike the other
			// branch, this one keeps the photo flag and photo name and leaves gsCallInWindowQuick
			// unchanged.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbUnterschriftVerwenden.getBoolean()) 
			{
				
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift,new WDObjet[]{vWD_llGuidKopf,vWD_llGuidKopfRet});
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNr.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNummer.setValeur(0);
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrQuick);
				
			}
			else 
			{
				
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false);
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(false);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNr.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNummer.setValeur(0);
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrQuick);
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_1");
				
			}
			
			
		}
		finally
		{
			// Runs on every exit, including the early returns above, so each initExecProcGlobale
			// call is matched by this call.
			ms_instance.finExecProcGlobale();
		}
	}
	
}
