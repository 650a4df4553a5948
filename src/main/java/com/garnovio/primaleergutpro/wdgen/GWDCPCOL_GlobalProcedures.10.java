package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;

/**
 * Global procedures. Every method is static and works on the globals of GWDPprimaLeergutPro.
 */
public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	/**
	 * Single shared instance, used only for the begin and end bookkeeping of the static
	 * procedures.
	 */
	private	static	final	GWDCPCOL_GlobalProcedures	ms_instance	= new GWDCPCOL_GlobalProcedures();


	/**
	 * Synchronizes the mobile data with the server. It bulk-copies the reference tables, then
	 * sends customer coordinates, exchanges journals and stock journal rows in both directions,
	 * then checks the driver and builds the tour list. An error on a single record does not stop
	 * the run.
	 */
	public static void fWD_daten_Senden_Empfangen_Proc(WDObjet param0)
	{
		// Paired with finExecProcGlobale in the outer finally, which also runs on every early
		// return.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Proc");
		try {
		    WDObjet vWD_boFehler = new WDBooleen();
		    WDObjet vWD_sZiel = new WDChaineU();
		    WDObjet vWD_sSQL = new WDChaineU();
		    WDObjet vWD_dsData = new WDSourceDonnees();
		    WDObjet vWD_boLoad = new WDBooleen();
		    WDObjet vWD_dsLagerJournal = new WDSourceDonnees();
		    WDSourceDonnees vWD_dsLagerJournalMod = new WDSourceDonnees();
		    WDObjet vWD_sJournalKopf = new WDChaineU();
		    WDObjet vWD_dsJournalKopf = new WDSourceDonnees();
		    WDObjet vWD_sJournalKopfUpdate = new WDChaineU();
		    WDSourceDonnees vWD_dsJournalKopfMOD = new WDSourceDonnees();
		    WDObjet vWD_sLagerJournal = new WDChaineU();
		    WDObjet vWD_sLagerJournalUpdate = new WDChaineU();
		    WDObjet vWD_sTransaktionen = new WDChaineU();
		    WDObjet vWD_sJournalZeilen = new WDChaineU();
		    WDSourceDonnees vWD_dsZeilen = new WDSourceDonnees();
		    WDObjet vWD_sJournalZeilenUpdate = new WDChaineU();
		    WDSourceDonnees vWD_dsZeilenMod = new WDSourceDonnees();
		    WDObjet vWD_sKunden = new WDChaineU();
		    WDObjet vWD_dsKunden = new WDSourceDonnees();
		    WDObjet vWD_nTag = new WDEntier4();
		    // boFehlerAnzeigen defaults to false and only controls the final "Fertig!" message.
		    // Errors are always shown.
		    WDObjet vWD_boFehlerAnzeigen = WDParametre.traiterParametre(param0, 1, false, 1);
		    ((WDSourceDonnees) vWD_dsData).setNomSource("dsData");
		    ((WDSourceDonnees) vWD_dsLagerJournal).setNomSource("dsLagerJournal");
		    ((WDSourceDonnees) vWD_dsLagerJournalMod).setNomSource("dsLagerJournalMod");
		    ((WDSourceDonnees) vWD_dsJournalKopf).setNomSource("dsJournalKopf");
		    ((WDSourceDonnees) vWD_dsJournalKopfMOD).setNomSource("dsJournalKopfMOD");
		    ((WDSourceDonnees) vWD_dsZeilen).setNomSource("dsZeilen");
		    ((WDSourceDonnees) vWD_dsZeilenMod).setNomSource("dsZeilenMod");
		    ((WDSourceDonnees) vWD_dsKunden).setNomSource("dsKunden");
		    GWDPprimaLeergutPro.getInstance();
		    // Connection settings are read from the saved parameters on every call. Missing ones
		    // become empty strings.
		    GWDPprimaLeergutPro.vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsDB_User.setValeur(WDAPIPersist.chargeParametre("dbusername", ""));
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsDB_Password.setValeur(WDAPIPersist.chargeParametre("dbpassword", ""));
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsDB_Datenbank.setValeur(WDAPIPersist.chargeParametre("dbdatabase", ""));
		    GWDPprimaLeergutPro.getInstance();
		    // The default cutoff 17990101000000000 lies before any real DatumUhrzeit, so the first
		    // run downloads every server stock journal row.
		    GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.setValeur(WDAPIPersist.chargeParametre("letzterdatenabgleich", "17990101000000000"));
		    // The day number is taken once at the start and chooses which Fahrer.Tour field is
		    // read.
		    vWD_nTag.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()));
		    GWDPprimaLeergutPro.getInstance();
		    // Demo mode returns before any connection is opened or any data is changed.
		    if (GWDPprimaLeergutPro.vWD_gbDemo.getBoolean())
		    {
		        WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie die Daten nicht übertragen, mit der Lizenz können Sie beliebig viele Handy Apps mit der Datenbank (HFSQL auf Windows oder Linux) abgleichen.","In the demo version you can not transfer the data, with the license you can match any number of mobile apps with the database (HFSQL on Windows or Linux)."));
		        GWDPprimaLeergutPro.getInstance();
		        GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		        return;
		    }
		    fWD_initDatabase();
		    try
		    {
		        GWDPprimaLeergutPro.getInstance();
		        WDObjet vWD_gsDB_IP = GWDPprimaLeergutPro.vWD_gsDB_IP;
		        GWDPprimaLeergutPro.getInstance();
		        WDObjet vWD_gsDB_User = GWDPprimaLeergutPro.vWD_gsDB_User;
		        GWDPprimaLeergutPro.getInstance();
		        WDObjet vWD_gsDB_Password = GWDPprimaLeergutPro.vWD_gsDB_Password;
		        GWDPprimaLeergutPro.getInstance();
		        // When opening fails, the procedure returns at once and gsCallInWindow is left
		        // unchanged.
		        if (!fWD_openConnectionSYNC(vWD_gsDB_IP, vWD_gsDB_User, vWD_gsDB_Password,
		                GWDPprimaLeergutPro.vWD_gsDB_Datenbank).getBoolean())
		        {
		            WDAPIDialogue.erreur("Datenbank kann nicht geöffnet werden!");
		            return;
		        }
		    }
		    catch (WDException e)
		    {
		        // An exception while opening shows the HFSQL error details and returns.
		        WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
		        return;
		    }
		    finally
		    {
		        WDException.reset();
		    }
		    // Copy every table except the journal, accounting, stock and coordinate tables
		    WDObjet vWD_i = new WDEntier4(1);
		    while (true)
		    {
		        GWDPprimaLeergutPro.getInstance();
		        // arrHFiles is walked from 1 up to its dimension inclusive. An empty array skips
		        // the bulk copy.
		        if (!vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_arrHFiles)))
		        {
		            break;
		        }
		        GWDPprimaLeergutPro.getInstance();
		        WDObjet vWD_sDateiName = GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName;
		        // Tables matching these names are not replaced in bulk. The journal, stock and
		        // coordinate tables are merged record by record in the sections below.
		        if (!vWD_sDateiName.opEgal("journalkopf", 0) && !vWD_sDateiName.opEgal("journalzeilen", 0)
		                && !vWD_sDateiName.opEgal("abrechnungkopf", 0)
		                && !vWD_sDateiName.opEgal("abrechnungzeilen", 0) && !vWD_sDateiName.opEgal("lagerstand", 0)
		                && !vWD_sDateiName.opEgal("lagerjournal", 0)
		                && !vWD_sDateiName.opEgal("kundenfahrerkoordinaten", 0))
		        {
		            GWDPprimaLeergutPro.getInstance();
		            vWD_sZiel.setValeur(GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
		            fWD_daten_Senden_Empfangen_Display(((WDObjet) new WDChaineU("Kopiere ")).opPlus(vWD_sZiel));
		            GWDPprimaLeergutPro.getInstance();
		            WDObjet vWD_sRepDateiName = GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName;
		            GWDPprimaLeergutPro.getInstance();
		            // Points the local file at the directory in sVerzeichnis before it is emptied
		            // and filled.
		            WDAPIHF.hChangeRep(vWD_sRepDateiName, GWDPprimaLeergutPro.vWD_sVerzeichnis.getString());
		            // Every bulk table except inventur is emptied first, so it ends up as a copy
		            // of the server rows. inventur keeps its local rows.
		            if (!vWD_sZiel.opEgal("inventur", 0))
		                WDAPIHF.hSupprimeTout(vWD_sZiel);
		            WDObjet vWD_sSQLAnfang = ((WDObjet) new WDChaineU("SELECT * FROM ")).opPlus(vWD_sZiel).opPlus(" ORDER BY ");
		            GWDPprimaLeergutPro.getInstance();
		            // Server rows are read in the order of the key named for this file in
		            // arrHFiles.
		            vWD_sSQL.setValeur(vWD_sSQLAnfang.opPlus(GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sKeyName));
		            GWDPprimaLeergutPro.getInstance();
		            if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                    vWD_sSQL.getString()).getBoolean())
		            {
		                WDAPIHF.hLitPremier(vWD_dsData);
		                // boLoad is reset for every row, so a skip decided for one inventur row
		                // does not carry over to the next.
		                while (!WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		                {
		                    vWD_boLoad.setValeur(false);
		                    // For inventur, a server row is added only when no local row has the
		                    // same barcode, so existing local inventory entries are kept.
		                    if (vWD_sZiel.opEgal("inventur", 0))
		                    {
		                        WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventur"),
		                                WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), vWD_dsData.get("barcode"), 524288L);
		                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
		                            vWD_boLoad.setValeur(true);
		                    }
		                    else
		                        vWD_boLoad.setValeur(true);
		                    if (vWD_boLoad.getBoolean())
		                    {
		                        // A failed copy or add shows the error, sets boFehler and
		                        // continues with the next row. The run is then reported as
		                        // incomplete at the end.
		                        try { WDAPIHF.hCopieEnreg(vWD_sZiel, vWD_dsData, new WDEntier4(2048)); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        try { WDAPIHF.hAjoute(vWD_sZiel, new WDEntier4(99328)); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // A duplicate rejected by the add is reported the same way.
		                        if (WDAPIHF.herreurDoublon().getBoolean())
		                        {
		                            WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString());
		                            vWD_boFehler.setValeur(true);
		                        }
		                    }
		                    WDAPIHF.hLitSuivant(vWD_dsData);
		                }
		                WDAPIHF.hLibereRequete(vWD_dsData);
		            }
		            // The alias of each copied table is closed before the next file.
		            fWD_hF_CS_ALIAS_CLOSE(vWD_sZiel);
		        }
		        vWD_i.opInc();
		    }
		    //*KUNDEN*********************************************************
		    fWD_hF_CS_ALIAS(new WDChaineU("kunden"));
		    fWD_hF_CS_ALIAS(new WDChaineU("kundenfahrerkoordinaten"));
		    vWD_sKunden.setValeur("SELECT * FROM Kunden");
		    // Queries given 0 instead of the SYNC connection read local data. Queries given the
		    // SYNC connection read the server.
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsKunden, new WDEntier4(0), vWD_sKunden);
		    WDAPIHF.hLitPremier(vWD_dsKunden);
		    while (!WDAPIHF.hEnDehors(vWD_dsKunden).getBoolean())
		    {
		        // The progress text is shown again for each customer row.
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Kunden"));
		        db vWD_fichierKoordinaten = WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten");
		        eb vWD_rubriqueKoordinatenKey = WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey");
		        WDObjet[] vWD_tabSchluessel = new WDObjet[2];
		        vWD_tabSchluessel[0] = vWD_dsKunden.get("KundenNr");
		        GWDPprimaLeergutPro.getInstance();
		        vWD_tabSchluessel[1] = GWDPprimaLeergutPro.vWD_gnAktuellerFahrer;
		        WDAPIHF.hLitRecherche(vWD_fichierKoordinaten, vWD_rubriqueKoordinatenKey, new WDSerie(vWD_tabSchluessel), 524288L);
		        // Only the current driver's coordinates for this customer that carry an
		        // ExportMobil value are sent. The key is the pair (KundenNr, current driver).
		        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()
		                && !WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")
		                .getRubriqueSansCasseNiAccent("exportmobil").getProp(EWDPropriete.PROP_NULL).getBoolean())
		        {
		            // ExportMobil is cleared and saved locally before the copy, so the record sent
		            // to kundenfahrerkoordinaten_ also has it NULL. Later runs skip this record
		            // until the field is set again.
		            WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")
		                    .getRubriqueSansCasseNiAccent("exportmobil").setValeur(WDObjet.NULL);
		            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"));
		            WDChaineU vWD_sKoordinatenAlias = new WDChaineU("kundenfahrerkoordinaten_");
		            WDChaineU vWD_sKoordinatenKey = new WDChaineU("KundenFahrerKoordinatenKey");
		            WDObjet[] vWD_tabSchluesselAlias = new WDObjet[2];
		            vWD_tabSchluesselAlias[0] = vWD_dsKunden.get("KundenNr");
		            GWDPprimaLeergutPro.getInstance();
		            vWD_tabSchluesselAlias[1] = GWDPprimaLeergutPro.vWD_gnAktuellerFahrer;
		            // If kundenfahrerkoordinaten_ already has a record for the same pair, it is
		            // overwritten; otherwise the buffer is cleared and a new record is added.
		            WDAPIHF.hLitRecherche(vWD_sKoordinatenAlias, vWD_sKoordinatenKey, new WDSerie(vWD_tabSchluesselAlias), 524288L);
		            if (WDAPIHF.hTrouve(new WDChaineU("kundenfahrerkoordinaten_")).getBoolean())
		            {
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("kundenfahrerkoordinaten_"), WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                WDAPIHF.hModifie(new WDChaineU("kundenfahrerkoordinaten_"));
		            }
		            else
		            {
		                WDAPIHF.hRaz(new WDChaineU("kundenfahrerkoordinaten_"));
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("kundenfahrerkoordinaten_"), WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                WDAPIHF.hAjoute(new WDChaineU("kundenfahrerkoordinaten_"));
		            }
		        }
		        WDAPIHF.hLitSuivant(vWD_dsKunden);
		    }
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("kunden"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("kundenfahrerkoordinaten"));
		    //*JOURNAL**********************************************************
		    fWD_hF_CS_ALIAS(new WDChaineU("journalkopf"));
		    fWD_hF_CS_ALIAS(new WDChaineU("journalzeilen"));
		    // Upload pass: only local headers without ExportMobil are considered.
		    vWD_sJournalKopf.setValeur("SELECT * FROM JournalKopf WHERE ExportMobil is NULL");
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopf, new WDEntier4(0), vWD_sJournalKopf);
		    WDAPIHF.hLitPremier(vWD_dsJournalKopf);
		    while (!WDAPIHF.hEnDehors(vWD_dsJournalKopf).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal"));
		        // Headers whose ExportMobil holds a valid date are skipped as well.
		        if (!WDAPIDate.dateValide(vWD_dsJournalKopf.get("ExportMobil")).getBoolean())
		        {
		            vWD_sSQL.setValeur(((WDObjet) new WDChaineU("SELECT * FROM JournalKopf WHERE JournalKopfGUID='"))
		                    .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		            GWDPprimaLeergutPro.getInstance();
		            if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                    vWD_sSQL.getString()).getBoolean())
		            {
		                WDAPIHF.hLitPremier(vWD_dsData);
		                // Only headers that are not yet on the server
		                if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		                {
		                    // ExportMobil becomes the system date followed by the system time.
		                    // Once set, the header no longer matches the upload query.
		                    vWD_sJournalKopfUpdate.setValeur(((WDObjet) new WDChaineU("UPDATE JournalKopf SET ExportMobil='"))
		                            .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                            .opPlus("' WHERE JournalKopf.JournalKopfGUID='")
		                            .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopfMOD, new WDEntier4(0), vWD_sJournalKopfUpdate);
		                    // This read must come after the UPDATE so that the local record
		                    // already holds the new ExportMobil stamp that is copied into
		                    // JournalKopf_.ExportMobil.
		                    WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),
		                            vWD_dsJournalKopf.get("JournalKopfGUID"), 524288L);
		                    try { WDAPIHF.hCopieEnreg(new WDChaineU("journalkopf_"), vWD_dsJournalKopf); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The copy above takes dsJournalKopf, which was read before the
		                    // UPDATE, so its ExportMobil is still NULL. The stamp is therefore
		                    // taken from the local record just found by GUID, and the server copy
		                    // carries it.
		                    try { WDIndirection.get("JournalKopf_.ExportMobil", 6).setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("exportmobil")); WDAPIHF.hAjoute(new WDChaineU("JournalKopf_")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The range from (GUID, lowest character) to (GUID, highest character)
		                    // on the composite key keeps only the lines of this header.
		                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            new String[]{vWD_dsJournalKopf.get("JournalKopfGUID").getString(),
		                            IWDConstanteGen.WL_CARACT_MIN.getString()}),
		                            WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            new String[]{vWD_dsJournalKopf.get("JournalKopfGUID").getString(),
		                            IWDConstanteGen.WL_CARACT_MAX.getString()}));
		                    WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                    while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean())
		                    {
		                        // Each local line is stamped and saved before it is copied to
		                        // journalzeilen_.
		                        WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("exportmobil")
		                                .setValeur(((WDObjet) WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys()));
		                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                        try { WDAPIHF.hCopieEnreg(new WDChaineU("journalzeilen_"), WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        try { WDAPIHF.hAjoute(new WDChaineU("journalzeilen_")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // Reading next along the filter key returns the lines in key
		                        // order, and the loop ends after the last line of this header.
		                        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                                WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"));
		                    }
		                    // Removes the filter so that later reads of journalzeilen, including
		                    // the download pass, see all lines.
		                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                }
		            }
		        }
		        WDAPIHF.hLitSuivant(vWD_dsJournalKopf);
		    }
		    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
		    // Download pass. It runs after the upload pass, so headers just sent already exist on
		    // both sides and are skipped by the local existence check.
		    vWD_sJournalKopf.setValeur("SELECT * FROM JournalKopf");
		    GWDPprimaLeergutPro.getInstance();
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopf, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		            vWD_sJournalKopf.getString());
		    WDAPIHF.hLitPremier(vWD_dsJournalKopf);
		    while (!WDAPIHF.hEnDehors(vWD_dsJournalKopf).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal vom Server!"));
		        vWD_sSQL.setValeur(((WDObjet) new WDChaineU("SELECT * FROM JournalKopf WHERE JournalKopfGUID='"))
		                .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		        if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, new WDEntier4(0), vWD_sSQL).getBoolean())
		        {
		            WDAPIHF.hLitPremier(vWD_dsData);
		            // Only headers that are not yet stored locally
		            if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		            {
		                try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), vWD_dsJournalKopf); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Stamps the newly added local header so that the upload pass does not
		                // send it back to the server on the next run.
		                vWD_sJournalKopfUpdate.setValeur(((WDObjet) new WDChaineU("UPDATE JournalKopf SET ExportMobil='"))
		                        .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                        .opPlus("' WHERE JournalKopf.JournalKopfGUID='")
		                        .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopfMOD, new WDEntier4(0), vWD_sJournalKopfUpdate);
		                vWD_sJournalZeilen.setValeur(((WDObjet) new WDChaineU("SELECT * FROM JournalZeilen WHERE JournalKopfGUID='"))
		                        .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                GWDPprimaLeergutPro.getInstance();
		                WDAPIHF.hExecuteRequeteSQL(vWD_dsZeilen, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                        vWD_sJournalZeilen.getString());
		                WDAPIHF.hLitPremier(vWD_dsZeilen);
		                while (!WDAPIHF.hEnDehors(vWD_dsZeilen).getBoolean())
		                {
		                    try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), vWD_dsZeilen); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The UPDATE stamps all local lines of this header and is executed
		                    // once per line read.
		                    vWD_sJournalZeilenUpdate.setValeur(((WDObjet) new WDChaineU("UPDATE JournalZeilen SET ExportMobil='"))
		                            .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                            .opPlus("' WHERE JournalZeilen.JournalKopfGUID='")
		                            .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                    WDAPIHF.hExecuteRequeteSQL(vWD_dsZeilenMod, new WDEntier4(0), vWD_sJournalZeilenUpdate);
		                    WDAPIHF.hLitSuivant(vWD_dsZeilen);
		                }
		            }
		        }
		        WDAPIHF.hLitSuivant(vWD_dsJournalKopf);
		    }
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("journalkopf"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("journalzeilen"));
		    fWD_hF_CS_ALIAS(new WDChaineU("LagerJournal"));
		    fWD_hF_CS_ALIAS(new WDChaineU("Lagerstand"));
		    vWD_sLagerJournal.setValeur("SELECT * FROM LagerJournal WHERE ExportMobil IS NULL");
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsLagerJournal, new WDEntier4(0), vWD_sLagerJournal);
		    WDAPIHF.hLitPremier(vWD_dsLagerJournal);
		    while (!WDAPIHF.hEnDehors(vWD_dsLagerJournal).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal"));
		        vWD_sSQL.setValeur(((WDObjet) new WDChaineU("SELECT * FROM LagerJournal WHERE LagerJournalGUID='"))
		                .opPlus(fWD_sqlLiteral(vWD_dsLagerJournal.get("LagerJournalGUID"))).opPlus("'"));
		        GWDPprimaLeergutPro.getInstance();
		        if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                vWD_sSQL.getString()).getBoolean())
		        {
		            WDAPIHF.hLitPremier(vWD_dsData);
		            // Only stock journal rows the server does not have yet are stamped, sent and
		            // booked into the server stock.
		            if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		            {
		                vWD_sLagerJournalUpdate.setValeur(((WDObjet) new WDChaineU("UPDATE LagerJournal SET ExportMobil='"))
		                        .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                        .opPlus("' WHERE LagerJournal.LagerJournalGUID='")
		                        .opPlus(fWD_sqlLiteral(vWD_dsLagerJournal.get("LagerJournalGUID"))).opPlus("'"));
		                WDAPIHF.hExecuteRequeteSQL(vWD_dsLagerJournalMod, new WDEntier4(0), vWD_sLagerJournalUpdate);
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("LagerJournal_"), vWD_dsLagerJournal); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                try { WDAPIHF.hAjoute(new WDChaineU("LagerJournal_")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Wait until no other transaction is running on the connection
		                do
		                {
		                    GWDPprimaLeergutPro.getInstance();
		                    vWD_sTransaktionen.setValeur(WDAPIHF.hTransactionListe(GWDPprimaLeergutPro.vWD_Connection_SYNC));
		                }
		                while (!vWD_sTransaktionen.opEgal("", 0));
		                GWDPprimaLeergutPro.getInstance();
		                // The transaction covers only the read, add or write of the server stock
		                // row. The local stamp and the journal row already sent to LagerJournal_
		                // are outside it.
		                WDAPIHF.hTransactionDebut(GWDPprimaLeergutPro.vWD_Connection_SYNC.getString());
		                WDAPIHF.hLitRecherche(new WDChaineU("Lagerstand_"), new WDChaineU("LagerstandKey"),
		                        WDAPIHF.hConstruitValCle(new WDChaineU("Lagerstand_"), new WDChaineU("LagerstandKey"),
		                        new String[]{vWD_dsLagerJournal.get("KundenNr").getString(),
		                        vWD_dsLagerJournal.get("ArtikelNr").getString()}), 524288L);
		                if (WDAPIHF.hTrouve(new WDChaineU("Lagerstand_")).getBoolean())
		                {
		                    // Adds the signed quantity to the server stock, e.g. stock 10 and
		                    // Menge -3 give 7. When there is no row for this customer and article,
		                    // a new row starts at Menge.
		                    WDIndirection.get("Lagerstand_.Lagerstand", 6)
		                            .setValeur(WDIndirection.get("Lagerstand_.Lagerstand", 6).opPlus(vWD_dsLagerJournal.get("Menge")));
		                    WDAPIHF.hModifie(new WDChaineU("Lagerstand_"));
		                }
		                else
		                {
		                    WDAPIHF.hRaz(new WDChaineU("Lagerstand_"));
		                    WDIndirection.get("Lagerstand_.KundenNr", 6).setValeur(vWD_dsLagerJournal.get("KundenNr"));
		                    WDIndirection.get("Lagerstand_.ArtikelNr", 6).setValeur(vWD_dsLagerJournal.get("ArtikelNr"));
		                    WDIndirection.get("Lagerstand_.Lagerstand", 6).setValeur(vWD_dsLagerJournal.get("Menge"));
		                    WDAPIHF.hAjoute(new WDChaineU("Lagerstand_"));
		                }
		                GWDPprimaLeergutPro.getInstance();
		                WDAPIHF.hTransactionFin(GWDPprimaLeergutPro.vWD_Connection_SYNC);
		            }
		        }
		        WDAPIHF.hLitSuivant(vWD_dsLagerJournal);
		    }
		    // DatumUhrzeit is compared with the stored cutoff as a quoted string.
		    WDChaineU vWD_sSQLAbgleich = new WDChaineU("SELECT * FROM LagerJournal WHERE LagerJournal.DatumUhrzeit>='");
		    GWDPprimaLeergutPro.getInstance();
		    vWD_sSQL.setValeur(((WDObjet) vWD_sSQLAbgleich).opPlus(GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich).opPlus("'"));
		    GWDPprimaLeergutPro.getInstance();
		    if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		            vWD_sSQL.getString()).getBoolean())
		    {
		        WDAPIHF.hLitPremier(vWD_dsData);
		        while (!WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		        {
		            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"),
		                    WDAPIHF.getRubriqueSansCasseNiAccent("lagerjournalguid"),
		                    vWD_dsData.get("LagerJournalGUID"), 524288L);
		            // Rows already present locally are skipped, including those uploaded earlier
		            // in this run, so their quantity is never applied to the local stock a second
		            // time.
		            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")).getBoolean())
		            {
		                try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"), vWD_dsData); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")); } catch (WDException e) { WDAPIDialogue.erreur(((WDObjet) new WDChaineU("Fehler: ")).opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // The key is built from the lagerjournal record just copied from the
		                // server, so customer and article come from the downloaded row.
		                WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
		                        WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
		                        WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
		                        WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
		                        new String[]{WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")
		                        .getRubriqueSansCasseNiAccent("kundennr").getString(),
		                        WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")
		                        .getRubriqueSansCasseNiAccent("artikelnr").getString()}), 524288L);
		                // Same rule as the upload side: existing stock plus Menge, or a new row
		                // whose stock equals Menge.
		                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean())
		                {
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .opPlus(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge")));
		                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                }
		                else
		                {
		                    WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("kundennr")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("kundennr"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("artikelnr")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("artikelnr"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge"));
		                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                }
		            }
		            WDAPIHF.hLitSuivant(vWD_dsData);
		        }
		    }
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("LagerJournal"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("Lagerstand"));
		    //*FAHRER PASSWORT TEST************************************************************************************************************************************************
		    db vWD_fichierFahrer = WDAPIHF.getFichierSansCasseNiAccent("fahrer");
		    eb vWD_rubriqueFahrerNr = WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr");
		    GWDPprimaLeergutPro.getInstance();
		    WDAPIHF.hLitRecherche(vWD_fichierFahrer, vWD_rubriqueFahrerNr, GWDPprimaLeergutPro.vWD_gnAktuellerFahrer, 524288L);
		    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())
		    {
		        GWDPprimaLeergutPro.getInstance();
		        // The saved password must equal the decrypted Code of the driver record as it was
		        // just synchronized. A mismatch clears the saved login and sends the app to the
		        // login window.
		        if (!GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.opEgal(fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("code")), 0))
		        {
		            WDAPIDialogue.erreur("Für den Fahrer hat sich das Passwort geändert, bitte melden Sie sich erneut an!");
		            WDAPIPersist.sauveParametre("user", "");
		            WDAPIPersist.sauveParametre("password", "");
		            WDAPIPersist.sauveParametre("tour", "");
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(0);
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur("");
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur("");
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
		            return;
		        }
		        GWDPprimaLeergutPro.getInstance();
		        // A positive tour fills the list with that tour only. The tour must exist locally,
		        // or the procedure stops with an error before the login data and the window target
		        // are set.
		        if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opSup(0))
		        {
		            db vWD_fichierTouren = WDAPIHF.getFichierSansCasseNiAccent("touren");
		            eb vWD_rubriqueTourNr = WDAPIHF.getRubriqueSansCasseNiAccent("tournr");
		            GWDPprimaLeergutPro.getInstance();
		            WDAPIHF.hLitRecherche(vWD_fichierTouren, vWD_rubriqueTourNr, GWDPprimaLeergutPro.vWD_gnAktuelleTour, 524288L);
		            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("touren")).getBoolean())
		            {
		                WDAPIDialogue.erreur("Diese Tour ist unbekannt!");
		                return;
		            }
		            GWDPprimaLeergutPro.getInstance();
		            WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		            GWDPprimaLeergutPro.getInstance();
		            GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("touren")
		                    .getRubriqueSansCasseNiAccent("bezeichnung"));
		            GWDPprimaLeergutPro.getInstance();
		            WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.vWD_garrTourenListe,
		                    WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("tournr"));
		        }
		        else
		        {
		            GWDPprimaLeergutPro.getInstance();
		            // -1 selects the tours configured for today's weekday and labels them
		            // "Standard".
		            if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opEgal(-1, 0))
		            {
		                GWDPprimaLeergutPro.getInstance();
		                GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Standard");
		                GWDPprimaLeergutPro.getInstance();
		                WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		                // Tours of the current weekday, comma separated in Fahrer.Tour<day>
		                WDObjet vWD_nTourIndex = new WDEntier8(1);
		                // The number of tours is the comma count plus one, e.g. "3,7,12" gives 3
		                // pieces. The field name Fahrer.Tour plus the weekday number is built at
		                // runtime, so it must match a field of Fahrer. Values are read from the
		                // driver record found above.
		                while (vWD_nTourIndex.opInfEgal(((WDObjet) WDAPIChaine.chaineOccurrence(WDIndirection.get(((WDObjet) new WDChaineU("Fahrer.Tour"))
		                        .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                        new WDChaineU(","))).opPlus(1)))
		                {
		                    // Pieces whose value is 0 are not added, e.g. the empty piece in
		                    // "3,,7".
		                    if (WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(((WDObjet) new WDChaineU("Fahrer.Tour"))
		                            .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                            vWD_nTourIndex.getInt(), new WDChaineU(","))).opDiff(0))
		                    {
		                        GWDPprimaLeergutPro.getInstance();
		                        WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.vWD_garrTourenListe,
		                                WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(((WDObjet) new WDChaineU("Fahrer.Tour"))
		                                .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                                vWD_nTourIndex.getInt(), new WDChaineU(","))));
		                    }
		                    vWD_nTourIndex.opInc();
		                }
		            }
		            else
		            {
		                GWDPprimaLeergutPro.getInstance();
		                // -2 selects all tours with an empty list and is allowed for admin drivers
		                // only.
		                if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opEgal(-2, 0))
		                {
		                    if (!WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").getBoolean())
		                    {
		                        WDAPIDialogue.info(WDChaineMultilangue.getString("Diese Option steht nur dem Administrator zur Verfügung!","This option is only available to the administrator!"));
		                        return;
		                    }
		                    GWDPprimaLeergutPro.getInstance();
		                    GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Alles");
		                    GWDPprimaLeergutPro.getInstance();
		                    WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		                }
		                else
		                {
		                    // Any other value, 0 or below -2, is reset to 0.
		                    GWDPprimaLeergutPro.getInstance();
		                    GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		                    GWDPprimaLeergutPro.getInstance();
		                    GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Alle Touren");
		                }
		            }
		        }
		        GWDPprimaLeergutPro.getInstance();
		        // Driver number and password are reloaded from the saved settings. A missing user
		        // setting gives 0.
		        GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("user", "0")));
		        GWDPprimaLeergutPro.getInstance();
		        GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur(WDAPIPersist.chargeParametre("password", ""));
		        GWDPprimaLeergutPro.getInstance();
		        GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("anmeldename"));
		        GWDPprimaLeergutPro.getInstance();
		        GWDPprimaLeergutPro.vWD_gbAdmin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("admin"));
		        fWD_initAPP();
		        GWDPprimaLeergutPro.getInstance();
		        GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Datenübertragung Fertig!"));
		        // Any record error shows the summary regardless of the parameter. "Fertig!" is
		        // shown only on a clean run when boFehlerAnzeigen is true.
		        if (vWD_boFehler.getBoolean())
		            WDAPIDialogue.erreur(WDChaineMultilangue.getString("Es wurden nicht alle Daten vollständig kopiert, korrigieren Sie die Fehler und starten Sie die Synchronisation erneut!","Not all data has been completely copied, correct the errors and start the synchronization again!"));
		        else
		            if (vWD_boFehlerAnzeigen.getBoolean())
		                WDAPIDialogue.info("Fertig!");
		        // Errors while closing the SYNC connection are ignored.
		        try { GWDPprimaLeergutPro.getInstance(); WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC); } catch (WDException e) { } finally { WDException.reset(); }
		        GWDPprimaLeergutPro.getInstance();
		        // The next cutoff is built from today's date, the time part "000000000" and -7 as
		        // the last offset argument. The stock journal query compares DatumUhrzeit with
		        // this value, and the GUID lookup keeps rows already stored locally from being
		        // added or counted twice.
		        GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.setValeur(fWD_addDateTime(WDAPIDate.dateSys(),
		                new WDChaineU("000000000"),
		                new WDEntier4(0),
		                new WDEntier4(0),
		                new WDEntier4(-7)));
		        GWDPprimaLeergutPro.getInstance();
		        WDAPIPersist.sauveParametre("letzterdatenabgleich",
		                GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.getString());
		        return;
		    }
		    // Reached when the current driver is no longer in the local Fahrer file after the
		    // sync. The saved login is cleared and the login window is requested.
		    WDAPIPersist.sauveParametre("user", "");
		    WDAPIPersist.sauveParametre("password", "");
		    WDAPIPersist.sauveParametre("tour", "");
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(0);
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur("");
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur("");
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		    GWDPprimaLeergutPro.getInstance();
		    GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
		    WDAPIDialogue.erreur("Fahrer nicht mehr aktuell, bitte melden Sie sich erneut an!");
		} finally {
			finExecProcGlobale();
		}
	}

	// Value for use inside a quoted SQL string literal
	private static String fWD_sqlLiteral(WDObjet pValeur)
	{
		// Doubles every single quote so a value placed between quotes cannot end the SQL literal
		// early; for example O'Neil becomes O''Neil. Use it only for values that sit inside
		// quotes, as every caller here does.
		return pValeur.getString().replace("'", "''");
	}
}
