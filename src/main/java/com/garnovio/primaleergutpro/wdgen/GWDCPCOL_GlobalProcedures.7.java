package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.notification.WDNotification;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();

	public static WDObjet fWD_initLizenz()
	{
		ms_instance.initExecProcGlobale("InitLizenz");
		try {
			// An in-app purchase unlocks the app without a license check
			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("inAppBuy", new WDEntier4(0).getString())).opEgal(1, 0)) {
				return new WDBooleen(true);
			} else {
				GWDPprimaLeergutPro.getInstance();
				GWDPprimaLeergutPro.vWD_HardlockName
						.setValeur(WDAPIPersist.chargeParametre("LizenzName", ""));
				GWDPprimaLeergutPro.getInstance();
				GWDPprimaLeergutPro.vWD_HardlockNr
						.setValeur(WDAPIPersist.chargeParametre("Lizenz", ""));
				GWDPprimaLeergutPro.getInstance();
				GWDPprimaLeergutPro.vWD_gbDemo.setValeur(WDAPIChaine.val(WDAPIPersist
						.chargeParametre("Demo", "0")));
				GWDPprimaLeergutPro.getInstance();
				if (fWD_lizenzCheck(GWDPprimaLeergutPro.vWD_HardlockNr, GWDPprimaLeergutPro.vWD_HardlockName)
						.getBoolean()) {
					return new WDBooleen(true);
				} else {
					return new WDBooleen(false);
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_playSound(WDObjet position, WDObjet pWDVARGlobSound)
	{
		ms_instance.initExecProcGlobale("PlaySound");
		try {
			WDObjet pWDVARGlobSound2 = new WDChaineU();
			WDVarNonAllouee pWDVARGlobNotification = WDVarNonAllouee.ref;
			new WDInstance(new WDNotification());
			if (position.opEgal(1, 0)) {
				pWDVARGlobSound2.setValeur("keypress4.wav");
				WDAPIMedia.son(pWDVARGlobSound2.getString(), 0);
			} else if (position.opEgal(2, 0)) {
				pWDVARGlobSound2.setValeur("boing2.wav");
				WDAPIMedia.son(pWDVARGlobSound2.getString(), 0);
			} else if (position.opEgal(3, 0)) {
				pWDVARGlobSound2.setValeur("zag_x.wav");
				WDAPIMedia.son(pWDVARGlobSound2.getString(), 0);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_lagerstandKorrektur(WDObjet pWD_KundenNr, WDObjet pWD_ArtikelNr, WDObjet pWD_Lagerstand, WDObjet pWD_LagerjournalIdent)
	{
		fWD_lagerstandKorrektur(pWD_KundenNr, pWD_ArtikelNr, pWD_Lagerstand, pWD_LagerjournalIdent, new WDEntier4(0));
	}

	public static void fWD_lagerstandKorrektur(WDObjet pWD_KundenNr, WDObjet pWD_ArtikelNr, WDObjet pWD_Lagerstand, WDObjet pWD_LagerjournalIdent, WDObjet pWD_Lieferungtyp)
	{
		ms_instance.initExecProcGlobale("LagerstandKorrektur");
		try {
			// Adjust the stock level, or create it if there is none yet for customer and article
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
					WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
					WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
					WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
					new String[] { pWD_KundenNr.getString(), pWD_ArtikelNr.getString() }),
					524288L);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean()) {
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
						.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")
								.getRubriqueSansCasseNiAccent("lagerstand").opPlus(pWD_Lagerstand));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
			} else {
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("kundennr")
						.setValeur(pWD_KundenNr);
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("artikelnr")
						.setValeur(pWD_ArtikelNr);
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
						.setValeur(pWD_Lagerstand);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
			}
			// Record the change in the stock journal
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"));
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("lagerjournalguid")
					.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("kundennr")
					.setValeur(pWD_KundenNr);
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("artikelnr")
					.setValeur(pWD_ArtikelNr);
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("datumuhrzeit")
					.setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("mobilnr")
					.setValeur(WDAPISys.sysIdentifiant());
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge")
					.setValeur(pWD_Lagerstand);
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("journalzeilenguid")
					.setValeur(pWD_LagerjournalIdent);
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("lieferungtyp")
					.setValeur(pWD_Lieferungtyp);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"));
		} finally {
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_addDateTime()
	{
		return fWD_addDateTime(
				WDAPIDate.dateSys(),
				new WDChaineU("00000000"),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum)
	{
		return fWD_addDateTime(
				pWD_Datum,
				new WDChaineU("00000000"),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				pWD_Minute,
				new WDEntier4(0),
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute, WDObjet pWD_Second)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				pWD_Minute,
				pWD_Second,
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute, WDObjet pWD_Second, WDObjet pWD_Milsec)
	{
		ms_instance.initExecProcGlobale("AddDateTime");
		try {
			WDObjet pWDVARLoc_Temp = new WDDateHeure();
			pWDVARLoc_Temp.setValeur(pWD_Datum.opPlus(pWD_Zeit));
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_ANNEE, pWD_Jahr);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MOIS, pWD_Monat);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_JOUR, pWD_Tag);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_HEURE, pWD_Stunde);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MINUTE, pWD_Minute);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_SECONDE, pWD_Second);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MILLISECONDE, pWD_Milsec);
			return pWDVARLoc_Temp;
		} finally {
			finExecProcGlobale();
		}
	}
}
