package com.garnovio.primaleergutpro.wdgen;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

public class GWDCPCOL_GlobalProcedures
	extends WDCollProcAndroid
{	
	/**
	 * This single shared instance brackets every procedure call in the collection.
	 */
	private final static GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();
	
	/**
	 * Delegates to the one-argument overload with false.
	 */
	public static void fWD_daten_Senden_Empfangen_Proc() {
		fWD_daten_Senden_Empfangen_Proc(new WDBooleen(false));
	}
	public static void fWD_daten_Senden_Empfangen_Display(WDObjet vParAnzeige) {
		// The init call here is always matched by finExecProcGlobale in the outer finally,
		// including early returns.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Display");
		try {
			try {
				// 8 = window state value compared against
				if (WDAPIFenetre.fenEtat(GWDPprimaLeergutPro.getInstance().mWD_WIN_MAIN_ANDROID_PHONE).opDiff(8)==true
						&& GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("IW_MAIN_PHONE", 0)==true) {
					WDIndirection.get("WIN_MAIN_ANDROID_PHONE.IWC_MAIN.STC_Fahrer", 4).setValeur(vParAnzeige);
				}
			} catch(WDException mWD_e) { 
				// vide 
			}
			finally {
				WDException.reset();
			}
			// Runs whether or not the label update above succeeded, since its errors are
			// swallowed.
			WDAPIVM.multitache(new WDEntier4(-1));
		} finally {finExecProcGlobale();}
	}
	public static void fWD_daten_Senden_Empfangen_Stammdaten(WDObjet vVarVariableZielFeld, WDObjet vVarWDPROGRESSBARFORTSCHRITT) {
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Stammdaten");
		try {
			WDObjet vVarBoolFehler = new WDBooleen();
			WDObjet vVarAktuelleTabelle = new WDChaineU();
			WDObjet vVarAbfrage = new WDChaineU();
			WDSourceDonnees vVarDsQuelle = new WDSourceDonnees();
			((WDSourceDonnees)vVarDsQuelle).setNomSource("dsData");
			
					// Connection settings are reread from persisted parameters on every call. A
					// missing parameter becomes an empty string.
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_User.setValeur(WDAPIPersist.chargeParametre("dbusername", ""));
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_Password.setValeur(WDAPIPersist.chargeParametre("dbpassword", ""));
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_Datenbank.setValeur(WDAPIPersist.chargeParametre("dbdatabase", ""));

					// In demo mode, nothing is connected or copied. The caller is directed to the
					// settings window instead.
					if (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean()==true) {
					WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie die Daten nicht übertragen, mit der Lizenz können Sie beliebig viele Handy Apps mit der Datenbank (HFSQL auf Windows oder Linux) abgleichen.", "In the demo version you can not transfer the data, with the license you can match any number of mobile apps with the database (HFSQL on Windows or Linux)."));
						GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_SETTINGS");
						return;
					}

					fWD_initDatabase();
					
					// Any earlier SYNC connection is closed first. Errors are ignored, so a
					// connection that was never opened does not block the sync.
					try {
						GWDPprimaLeergutPro.getInstance();
						WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC);
					} catch(WDException mWD_e) { 
						// vide 
					}
					finally {
						WDException.reset();
					}
					
					try {
						if (fWD_openConnectionSYNC(GWDPprimaLeergutPro.getInstance().vWD_gsDB_IP,GWDPprimaLeergutPro.getInstance().vWD_gsDB_User,GWDPprimaLeergutPro.getInstance().vWD_gsDB_Password,GWDPprimaLeergutPro.getInstance().vWD_gsDB_Datenbank).getBoolean()==false) {
							WDAPIDialogue.erreur("Datenbank kann nicht geöffnet werden!");
							return;
						}
					} catch(WDException mWD_e) { 
						// An exception while opening reports the HFSQL error info and ends the
						// procedure, just like a false result.
						WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
						return;
					}
					finally {
						WDException.reset();
					}
					
					{
WDObjet mWD_i=null;
// The loop index is 1-based and includes the last element, matching the array dimension.
for(mWD_i = new WDEntier4(1) ; mWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)) ; mWD_i.opInc()){
							// Only kundenfahrerkoordinaten is merged row by row for the current
							// driver. journalkopf, journalzeilen, abrechnung, lagerstand and
							// lagerjournal are skipped entirely. Every other file is emptied and
							// fully reloaded from the server.
							if (!(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("journalkopf", 0)==false)) {
								//does nothing
							} else {if (!(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("journalzeilen", 0)==false)) {
								//does nothing
							} else {if (!(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("abrechnung", 0)==false)) {
									//does nothing
								} else {if (!(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("lagerstand", 0)==false)) {
									//does nothing
								} else {if (!(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("lagerjournal", 0)==false)) {
										//does nothing
									} else {if (GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName.opEgal("kundenfahrerkoordinaten", 0)==true) {
											
											WDIndirection.get((vVarVariableZielFeld.getString()), 4).setValeur(new WDChaineU("kopiere: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName));
											if (vVarWDPROGRESSBARFORTSCHRITT.opDiff("")==true) {
												// Progress is the position in the file list as a
												// percentage. For example, file 3 of 12 gives 3 / 12
												// * 100 = 25. It is only set when a progress target
												// was given, i.e. not the empty string.
												vVarWDPROGRESSBARFORTSCHRITT.setValeur(mWD_i.opDiv(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)).opMult(100));
											}
											vVarAktuelleTabelle.setValeur(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
											// The local file is pointed at the configured
											// directory before it is read or written.
											WDAPIHF.hChangeRep(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName,GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
											// Restricts the copy to rows of the current driver, so
											// other drivers' coordinates stored locally are left
											// untouched.
											vVarAbfrage.setValeur(new WDChaineU("SELECT * FROM ").opPlus(vVarAktuelleTabelle).opPlus(" WHERE FahrerNr=").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer));
											if (WDAPIHF.hExecuteRequeteSQL(vVarDsQuelle,GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.getString(),0,vVarAbfrage.getString()).getBoolean()==true) {
												WDAPIHF.hLitPremier(vVarDsQuelle);
												while (WDAPIHF.hEnDehors(vVarDsQuelle).getBoolean()==false) {
													// Looks for an existing local row by the composite
													// key of kundennr and fahrernr. The result decides
													// between overwriting the row and adding a new one.
													WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"),WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey"),new WDSerie(new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("kundennr"),WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("fahrernr")}),524288L);
													
													if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()==true) {
														try {
															WDAPIHF.hCopieEnreg(vVarAktuelleTabelle,vVarDsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															WDAPIHF.hModifie(vVarAktuelleTabelle,0L);
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														// A duplicate-key failure is reported and flagged
														// but does not stop the loop; the remaining rows are
														// still copied.
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vVarBoolFehler.setValeur(true);
														}
													} else {
														try {
															WDAPIHF.hCopieEnreg(vVarAktuelleTabelle,vVarDsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															WDAPIHF.hAjoute(vVarAktuelleTabelle,new WDEntier4(99328));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vVarBoolFehler.setValeur(true);
														}
													}
													
													WDAPIHF.hLitSuivant(vVarDsQuelle);
												}
												// The query is released only when it ran
												// successfully.
												WDAPIHF.hLibereRequete(vVarDsQuelle);
											}
											
											// Each table's alias is closed before the next file is
											// processed.
											fWD_hF_CS_ALIAS_CLOSE(vVarAktuelleTabelle);
										} else {
											
											WDIndirection.get((vVarVariableZielFeld.getString()), 4).setValeur(new WDChaineU("kopiere: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName));
											if (vVarWDPROGRESSBARFORTSCHRITT.opDiff("")==true) {
												vVarWDPROGRESSBARFORTSCHRITT.setValeur(mWD_i.opDiv(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)).opMult(100));
											}
											vVarAktuelleTabelle.setValeur(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
											WDAPIHF.hChangeRep(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sFileName,GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
											// The local table is wiped before the query runs. If
											// the query then fails, the table stays empty until
											// the next sync.
											WDAPIHF.hSupprimeTout(vVarAktuelleTabelle);
											// Rows are inserted in the order of the file's key.
											vVarAbfrage.setValeur(new WDChaineU("SELECT * FROM ").opPlus(vVarAktuelleTabelle).opPlus(" ORDER BY ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(mWD_i).checkType(GWDCstHFFile.class).mWD_sKeyName));
											if (WDAPIHF.hExecuteRequeteSQL(vVarDsQuelle,GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.getString(),0,vVarAbfrage.getString()).getBoolean()==true) {
												WDAPIHF.hLitPremier(vVarDsQuelle);
												while (WDAPIHF.hEnDehors(vVarDsQuelle).getBoolean()==false) {
														try {
															WDAPIHF.hCopieEnreg(vVarAktuelleTabelle,vVarDsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															WDAPIHF.hAjoute(vVarAktuelleTabelle,new WDEntier4(99328));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vVarBoolFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vVarBoolFehler.setValeur(true);
														}
													
													WDAPIHF.hLitSuivant(vVarDsQuelle);
												}
												WDAPIHF.hLibereRequete(vVarDsQuelle);
											}
											
											fWD_hF_CS_ALIAS_CLOSE(vVarAktuelleTabelle);
										}}}}}}}
											}
					
					// The SYNC connection is closed at the end, even after copy errors; close
					// failures are ignored.
					try {
						GWDPprimaLeergutPro.getInstance();
						WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC);
					} catch(WDException mWD_e) { 
						// vide 
					}
					finally {
						WDException.reset();
					}
					
					// Per-row failures never abort the sync; this single summary message is the
					// only sign that the copy was incomplete.
					if (vVarBoolFehler.getBoolean()==true) {
						WDAPIDialogue.erreur("Es wurden nicht alle Daten vollständig kopiert, korrigieren Sie die Fehler und starten Sie die Synchronisation erneut!");
					}

		} finally {finExecProcGlobale();}
	}

	/**
	 * The name this procedure collection is registered under.
	 */
	protected String getNomCollection()
		{	return "COL_GlobalProcedures";	}
}
