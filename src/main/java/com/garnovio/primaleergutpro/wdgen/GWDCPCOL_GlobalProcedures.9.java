package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	private final static GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();
	public static void fWD_getAktuelleGPSPosition( WDObjet pWDParam_Objet )
	{
		// Every init is paired with finExecProcGlobale in finally, even when the body throws.
		ms_instance.initExecProcGlobale("GetAktuelleGPSPosition");
		try
		{
			WDObjet wdParamVal_Objet1 = WDParametre.traiterParametreClasse(pWDParam_Objet, 1, false, WDGeoPosition.class, 111);
			GWDPprimaLeergutPro.getInstance();
			GWDPprimaLeergutPro.vWD_gPos.setValeur(wdParamVal_Objet1);
		}
		finally
		{
			finExecProcGlobale();
		}

	}
	public static void fWD_validateTrackingActivation( WDObjet pWDParam_Objet1, WDObjet pWDParam_Objet2 )
	{
		ms_instance.initExecProcGlobale("ValidateTrackingActivation");
		try
		{
			WDObjet wdParamVal_Objet1 = WDParametre.traiterParametre(pWDParam_Objet1, 1, false, 1);
			WDObjet wdParamVal_Objet2 = WDParametre.traiterParametre(pWDParam_Objet2, 2, false, 16);
			if ( wdParamVal_Objet1 .getBoolean() )
			{	/* Ignore */
			}
			else
			{
				WDAPIDialogue.erreur( wdParamVal_Objet2.getString() );
			}
		}
		finally
		{
			finExecProcGlobale();
		}

	}
	public static void fWD_daten_Senden_Empfangen()
	{
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen");
		try
		{
			WDObjet vWD_lsSrvIP_Objet = new WDChaineU();
			WDObjet vWD_ldtTmp_Objet = new WDChaineU();
			WDObjet vWD_lyDiff_Objet = new WDDuree();
			GWDPprimaLeergutPro.getInstance();
			GWDPprimaLeergutPro.vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
			GWDPprimaLeergutPro.getInstance();
			// The stored address carries port 4900, which the connect call takes separately; an
			// address without it passes through unchanged.
			vWD_lsSrvIP_Objet.setValeur(WDAPIChaine.remplace(GWDPprimaLeergutPro.vWD_gsDB_IP, new WDChaineU(":4900"), new WDChaineU("")));
			// Keeps only journalkopf rows whose exportmobil is 0; finding one sets gbNewRecords.
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("exportmobil"), new WDEntier4(0), new WDEntier4(0));
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("exportmobil"));
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean() == false)
			{
				GWDPprimaLeergutPro.getInstance();
				GWDPprimaLeergutPro.vWD_gbNewRecords.setValeur(true);
			}
			else
			{
				GWDPprimaLeergutPro.getInstance();
				GWDPprimaLeergutPro.vWD_gbNewRecords.setValeur(false);
			}
			GWDPprimaLeergutPro.getInstance();
			vWD_ldtTmp_Objet.setValeur(WDAPIDate.dateHeureDifference(GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden, ((WDObjet)WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())));
			vWD_lyDiff_Objet.setValeur(WDAPIDate.chaineVersDuree(vWD_ldtTmp_Objet.getString(), new WDEntier4(1)));
			GWDPprimaLeergutPro.getInstance();
			// | binds tighter than &&, so this reads (new records or over 60 minutes since the
			// last send) and the server answers; the connect is tried only when the first part
			// holds.
			if (GWDPprimaLeergutPro.vWD_gbNewRecords.getBoolean() | vWD_lyDiff_Objet.getProp(EWDPropriete.PROP_ENMINUTES).opSup(60) && WDAPISocket.socketConnecte("TEST", 4900, vWD_lsSrvIP_Objet.getString(), new WDEntier4(100)).getBoolean())
			{
				// The socket only probes that the server is reachable; the transfer itself runs in
				// the procedure called below.
				WDAPISocket.socketFerme("TEST");
				GWDPprimaLeergutPro.getInstance();
				// Stamped and saved before the transfer runs, so a failed transfer still restarts
				// the 60-minute wait unless unexported records remain.
				GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden.setValeur(((WDObjet)WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
				GWDPprimaLeergutPro.getInstance();
				WDAPIPersist.sauveParametre("letztesdatensenden", GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden.getString());
				fWD_daten_Senden_Empfangen_Proc();
			}
		}
		finally
		{
			finExecProcGlobale();
		}

	}
}
