package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeoTracking;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.b;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();

	// Startup routine: sets up the database, checks the driver and admin records,
	// fills the customer GPS array and starts GPS tracking and the data timer.
	public static WDObjet fWD_initAPP() {
		ms_instance.initExecProcGlobale("InitAPP");
		try
		{
			WDObjet wdvAdminVorhanden = new WDBooleen();
			WDObjet wdvAdminAnmeldenameVorhanden = new WDBooleen();
			if (fWD_initDatabase().getBoolean()==false)
			{
				return new WDBooleen(false);
			}
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFirstStart.getBoolean())
			{
				WDAPIPersist.sauveParametre("gpsverwenden","1");
				WDAPIPersist.sauveParametre("gps","1");
				WDAPIPersist.sauveParametre("firststart",new WDBooleen(false).getString());
			}

			// Überprüfen, ob Admin Nutzer vorhanden: Flag Admin = Ja ODER Anmeldename "admin"
			wdvAdminVorhanden.setValeur(false);

			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
			while ( ! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean()) {
				if ( WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").getBoolean()) {
					wdvAdminVorhanden.setValeur(true);
					break;
				} else if (WDAPIChaine.minuscule(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("anmeldename")).opEgal("admin",0)) {
					wdvAdminAnmeldenameVorhanden.setValeur(true);
					break;
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
			}

			if (wdvAdminVorhanden.getBoolean()==false) {
				if (wdvAdminAnmeldenameVorhanden.getBoolean()==false) {
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
					b wdvRubrikFahrerNr = WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("fahrernr");
					wdvRubrikFahrerNr.setValeur(fWD_getNextFreeIdNumber(new WDChaineU("Fahrer"),new WDChaineU("FahrerNr"),new WDEntier4(1),new WDEntier4(9999)));
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").setValeur(true);
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("anmeldename").setValeur("Admin");
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code").setValeur(fWD_genCrypt(new WDChaineU("")));
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
				} else {
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("anmeldename"), new WDChaineU("admin"), 524288L);
					if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())  {
						WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").setValeur(true);
						WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code").setValeur(fWD_genCrypt(new WDChaineU("")));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
					}
				}
			}

			db wdvDateiFahrer = WDAPIHF.getFichierSansCasseNiAccent("fahrer");
			eb wdvSchluesselFahrerNr = WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr");
			WDAPIHF.hLitRecherche(wdvDateiFahrer, wdvSchluesselFahrerNr, GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer, 524288L);
			if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())  {
				if ( ! (GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.opEgal(fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code")),0))) {
					WDAPIPersist.sauveParametre("user","");
					WDAPIPersist.sauveParametre("password","");
					WDAPIPersist.sauveParametre("tour","");
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(0);
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(0);
				}
			}
			else {
				WDAPIPersist.sauveParametre("user","");
				WDAPIPersist.sauveParametre("password","");
				WDAPIPersist.sauveParametre("tour","");
				GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(0);
			}

			// Wenn GPS verwendet wird, dann:
			// Globales Array GPS Verbindung aller Kunden initialisieren/aktualisieren
			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden","0")).opSup(0)) {
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS);
				WDObjet wdvAnzahlKunden = new WDEntier4();
				WDVarNonAllouee wdvZeileKundenGPS = WDVarNonAllouee.ref;
				WDObjet wdvPositionAlt = new WDInstance(new WDGeoPosition());
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));

				while ( ! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) {
					db wdvDateiKoordinaten = WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten");
					eb wdvSchluesselKoordinaten = WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey");
					WDObjet[] wdvSuchWerte = new WDObjet[2];
					wdvSuchWerte[0] = WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr");
					wdvSuchWerte[1] = GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer;
					WDAPIHF.hLitRecherche(wdvDateiKoordinaten, wdvSchluesselKoordinaten, new WDSerie(wdvSuchWerte), 524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()) {
						wdvAnzahlKunden.setValeur(WDAPITableau.tableauAjoute(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS));

						// Rekonstuiere Position mit den Daten aus der Datenbank
						wdvPositionAlt.setProp(EWDPropriete.PROP_LATITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx"));
						wdvPositionAlt.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy"));

						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nKundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_posGPS.setValeur(wdvPositionAlt);
						if ((WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("entfernungatypisch").opDiff(0))) {
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("entfernungatypisch"));
						}
						else {
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnMeter);
						}
						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_sMatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
					}
					else {
						// nur Position hinzufügen, wenn Koordinaten ungleich 0 sind
						if ((WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx").opDiff(0) & (WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy").opDiff(0)))) {
							wdvAnzahlKunden.setValeur(WDAPITableau.tableauAjoute(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS));

							// Rekonstuiere Position mit den Daten aus der Datenbank
							wdvPositionAlt.setProp(EWDPropriete.PROP_LATITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx"));
							wdvPositionAlt.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy"));

							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nKundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_posGPS.setValeur(wdvPositionAlt);
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnMeter);
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(wdvAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_sMatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
						}
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
				}
			}

			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden","0")).opSup(0)) {
				WDObjet wdvGpsModus = WDAPIChaine.val(WDAPIPersist.chargeParametre("gps","0"));
				if (wdvGpsModus.opEgal(0,0)) {
					WDAPIGPS.gpsInitParametre(4,66);
					WDAPIGeoTracking.geoSuiviProcedure(new WDChaineU("COL_GlobalProcedures.GetAktuelleGPSPosition"));
					WDAPIGeoTracking.geoSuiviActive(new WDChaineU("COL_GlobalProcedures.ValidateTrackingActivation"));
				} else if (wdvGpsModus.opEgal(1,0)) {
					WDAPIGPS.gpsInitParametre(4,70);
					WDAPIGPS.gpsSuitDeplacement(new WDChaineU("COL_GlobalProcedures.GetAktuelleGPSPosition"),new WDDuree("0000001000"));
				}
			}
			if (GWDPprimaLeergutPro.getInstance().vWD_gbDataVerwenden.getBoolean()) {
				GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.setValeur(WDAPITimer.timerSys(new WDChaineU("Daten_Senden_Empfangen"),new WDEntier4(4000)));
			}
			else if (GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.opDiff(0)) {
				WDAPITimer.finTimerSys(GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.getInt());
			}

			return new WDBooleen(true);
		}
		finally {
			finExecProcGlobale();
		}

	}
}
