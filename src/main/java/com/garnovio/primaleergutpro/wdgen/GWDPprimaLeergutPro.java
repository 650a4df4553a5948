/*
 * Builds the project object for an Android app on the pcsoft wdjava runtime. The object creates
 * one instance of each window and internal window, registers them by name, and keeps the app-wide
 * globals as static fields. The startup hook trtInitProjet runs in this order: it creates and
 * registers the globals, settles the interface language, describes 17 data files, fills the
 * language-dependent name and colour tables, picks a data directory, loads persisted settings, and
 * then shows a location-consent prompt or goes straight to the procedure collection's fWD_initAPP.
 * Window getters return the shared instances, while internal-window getters prefer the copy held
 * by the current call context. The dialogue hooks build two message boxes by id, and the
 * termination hook stops GPS use according to stored settings.
 */
package com.garnovio.primaleergutpro.wdgen;

import com.garnovio.primaleergutpro.R;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeoTracking;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

public class GWDPprimaLeergutPro  extends WDProjet
{
  /**
   * Set by the constructor to the object being built. getInstance returns null until one project
   * object exists, and a second construction would replace the stored reference.
   */
  private static GWDPprimaLeergutPro ms_instance = null;
  
  /**
   * One object per window is created together with the project and kept for its lifetime. The
   * constructor registers each one under its WIN_ name, and the matching getWIN_ method hands back
   * this same object.
   */
  public GWDFWIN_FORM_Kunden mWD_WIN_FORM_Kunden = new GWDFWIN_FORM_Kunden();
  
  public GWDFWIN_TABLE_Kunden mWD_WIN_TABLE_Kunden = new GWDFWIN_TABLE_Kunden();
  
  public GWDFWIN_TABLE_Fahrer mWD_WIN_TABLE_Fahrer = new GWDFWIN_TABLE_Fahrer();
  
  public GWDFWIN_FORM_Fahrer mWD_WIN_FORM_Fahrer = new GWDFWIN_FORM_Fahrer();
  
  public GWDFWIN_TABLE_Postleitzahlen mWD_WIN_TABLE_Postleitzahlen = new GWDFWIN_TABLE_Postleitzahlen();
  
  public GWDFWIN_FORM_Postleitzahlen mWD_WIN_FORM_Postleitzahlen = new GWDFWIN_FORM_Postleitzahlen();
  
  public GWDFWIN_VISION_Kunden mWD_WIN_VISION_Kunden = new GWDFWIN_VISION_Kunden();
  
  public GWDFWIN_FORM_Artikel mWD_WIN_FORM_Artikel = new GWDFWIN_FORM_Artikel();
  
  public GWDFWIN_TABLE_Artikel mWD_WIN_TABLE_Artikel = new GWDFWIN_TABLE_Artikel();
  
  public GWDFWIN_Kunde_Unterschrift mWD_WIN_Kunde_Unterschrift = new GWDFWIN_Kunde_Unterschrift();
  
  public GWDFWIN_TABLE_Preise mWD_WIN_TABLE_Preise = new GWDFWIN_TABLE_Preise();
  
  public GWDFWIN_BARCODE_Lieferung mWD_WIN_BARCODE_Lieferung = new GWDFWIN_BARCODE_Lieferung();
  
  public GWDFWIN_FORM_Touren mWD_WIN_FORM_Touren = new GWDFWIN_FORM_Touren();
  
  public GWDFWIN_TABLE_Touren mWD_WIN_TABLE_Touren = new GWDFWIN_TABLE_Touren();
  
  public GWDFWIN_TABLE_Inventur mWD_WIN_TABLE_Inventur = new GWDFWIN_TABLE_Inventur();
  
  public GWDFWIN_BARCODE_Retouren mWD_WIN_BARCODE_Retouren = new GWDFWIN_BARCODE_Retouren();
  
  public GWDFWIN_TABLE_Inventur_ADD mWD_WIN_TABLE_Inventur_ADD = new GWDFWIN_TABLE_Inventur_ADD();
  
  public GWDFWIN_MAIN_ANDROID_PHONE mWD_WIN_MAIN_ANDROID_PHONE = new GWDFWIN_MAIN_ANDROID_PHONE();
  
  public GWDFWIN_MAIN_SETTINGS_DATA mWD_WIN_MAIN_SETTINGS_DATA = new GWDFWIN_MAIN_SETTINGS_DATA();
  
  public GWDFWIN_KUNDEN_INFO mWD_WIN_KUNDEN_INFO = new GWDFWIN_KUNDEN_INFO();
  
  public GWDFWIN_IMAGE mWD_WIN_IMAGE = new GWDFWIN_IMAGE();
  
  public GWDFWIN_TABLE_Artikelgruppen mWD_WIN_TABLE_Artikelgruppen = new GWDFWIN_TABLE_Artikelgruppen();
  
  public GWDFWIN_FORM_Artikelgruppen mWD_WIN_FORM_Artikelgruppen = new GWDFWIN_FORM_Artikelgruppen();
  
  public GWDFWIN_FORM_Kundengruppen mWD_WIN_FORM_Kundengruppen = new GWDFWIN_FORM_Kundengruppen();
  
  public GWDFWIN_TABLE_Kundengruppen mWD_WIN_TABLE_Kundengruppen = new GWDFWIN_TABLE_Kundengruppen();
  
  public GWDFWIN_TABLE_Mehrwertsteuer mWD_WIN_TABLE_Mehrwertsteuer = new GWDFWIN_TABLE_Mehrwertsteuer();
  
  public GWDFWIN_FORM_Mehrwertsteuer mWD_WIN_FORM_Mehrwertsteuer = new GWDFWIN_FORM_Mehrwertsteuer();
  
  public GWDFWIN_QUICK_MAIN mWD_WIN_QUICK_MAIN = new GWDFWIN_QUICK_MAIN();
  
  public GWDFWIN_GPS_Info mWD_WIN_GPS_Info = new GWDFWIN_GPS_Info();
  
  /**
   * Fallback objects for the internal windows. The constructor registers only their names, and
   * each getIW_ method returns its field only when the current call context yields null for that
   * name.
   */
  public GWDFIIW_EINGABE_Lieferung mWD_IW_EINGABE_Lieferung = new GWDFIIW_EINGABE_Lieferung();
  
  public GWDFIIW_SETTINGS mWD_IW_SETTINGS = new GWDFIIW_SETTINGS();
  
  public GWDFIIW_EINGABE_Retouren mWD_IW_EINGABE_Retouren = new GWDFIIW_EINGABE_Retouren();
  
  public GWDFIIW_ANMELDEN mWD_IW_ANMELDEN = new GWDFIIW_ANMELDEN();
  
  public GWDFIIW_MAIN_PHONE mWD_IW_MAIN_PHONE = new GWDFIIW_MAIN_PHONE();
  
  public GWDFIIW_LIZENZPRO mWD_IW_LIZENZPRO = new GWDFIIW_LIZENZPRO();
  
  public GWDFIIW_QUICK_Kunden mWD_IW_QUICK_Kunden = new GWDFIIW_QUICK_Kunden();
  
  public GWDFIIW_QUICK_IMAGE mWD_IW_QUICK_IMAGE = new GWDFIIW_QUICK_IMAGE();
  
  public GWDFIIW_QUICK_Artikel mWD_IW_QUICK_Artikel = new GWDFIIW_QUICK_Artikel();
  
  public GWDFIIW_QUICK_1 mWD_IW_QUICK_1 = new GWDFIIW_QUICK_1();
  
  public GWDFIIW_QUICK_2 mWD_IW_QUICK_2 = new GWDFIIW_QUICK_2();
  
  public GWDFIIW_QUICK_3 mWD_IW_QUICK_3 = new GWDFIIW_QUICK_3();
  
  public GWDFIIW_GPS_INFO mWD_IW_GPS_INFO = new GWDFIIW_GPS_INFO();
  
  /**
   * Every global below starts as the shared WDVarNonAllouee placeholder. trtInitProjet replaces it
   * with a typed value and registers that value under the name without the vWD_ prefix. Any read
   * before trtInitProjet runs sees the placeholder, not a usable value.
   */
  public static WDObjet vWD_gnAktuellerFahrer = WDVarNonAllouee.ref;
  
  /**
   * Loaded at startup from the persisted password parameter; it is an empty string when nothing
   * was saved.
   */
  public static WDObjet vWD_gsAktuellesPasswort = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsAktuellerFahrerText = WDVarNonAllouee.ref;
  
  /**
   * Loaded at startup from the persisted tour parameter, with a default of 0 when nothing was
   * saved.
   */
  public static WDObjet vWD_gnAktuelleTour = WDVarNonAllouee.ref;
  
  /**
   * Created empty at startup; this file puts no entries into it.
   */
  public static WDObjet vWD_garrTourenListe = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsAktuelleTourText = WDVarNonAllouee.ref;
  
  /**
   * Holds the language code after the startup check, which forces it to 2 or 3 before the name
   * tables are filled.
   */
  public static WDObjet vWD_language = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gnArtikelNr = WDVarNonAllouee.ref;
  
  /**
   * The four database globals are created as empty strings in trtInitProjet, and that method sets
   * no value for any of them.
   */
  public static WDObjet vWD_gsDB_IP = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsDB_User = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsDB_Password = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsDB_Datenbank = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbAdmin = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_HardlockNr = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_HardlockName = WDVarNonAllouee.ref;
  
  /**
   * Created as a plain boolean at startup; this file assigns it no value.
   */
  public static WDObjet vWD_gbDemo = WDVarNonAllouee.ref;
  
  /**
   * Holds a WDHF_Connexion named Connection_SYNC. Only the name is supplied here, and no
   * connection parameters are set in this file.
   */
  public static WDObjet vWD_Connection_SYNC = WDVarNonAllouee.ref;
  
  /**
   * Array of GWDCstrucArtikel structures, empty after startup. Its allocator supplies a fresh
   * structure for each slot it creates.
   */
  public static WDObjet vWD_arrArtikel = WDVarNonAllouee.ref;
  
  /**
   * After startup holds 17 GWDCstHFFile entries, each describing one data file by file name, key
   * expression and memo flag.
   */
  public static WDObjet vWD_arrHFiles = WDVarNonAllouee.ref;
  
  /**
   * The four name tables are filled in trtInitProjet only after the language has been fixed, so
   * their text follows vWD_language at startup.
   */
  public static WDObjet vWD_Monat = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_Monatkurz = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_Wochentag = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_WochenTagKurz = WDVarNonAllouee.ref;
  
  /**
   * Data directory ending in the primaLeergut folder. At startup it is placed under the storage
   * card root or the current directory and created when it is missing.
   */
  public static WDObjet vWD_sVerzeichnis = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbEndThread = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbSearchRunning = WDVarNonAllouee.ref;
  
  /**
   * The only global given a literal at creation: a fixed browser-style user-agent string.
   */
  public static WDObjet vWD_gsAgent = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsCallInWindow = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsCallInWindowQuick = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gnKundenNummer = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbKundenPerHand = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gnArtikelNummer = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsJournalGUID = WDVarNonAllouee.ref;
  
  /**
   * garrFarbe and garrFarbeName are index-aligned, so slot n of one holds the colour whose label
   * is slot n of the other. gnStrichFarbe is picked from garrFarbe by a stored 1-based index.
   */
  public static WDObjet vWD_garrFarbe = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_garrFarbeName = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbUnterschriftVerwenden = WDVarNonAllouee.ref;
  
  /**
   * Persisted stroke width, with a default of 8 at startup.
   */
  public static WDObjet vWD_gnStrichStaerke = WDVarNonAllouee.ref;
  
  /**
   * Stores a colour value, not an index. At startup it is copied out of garrFarbe using the stored
   * farbe index.
   */
  public static WDObjet vWD_gnStrichFarbe = WDVarNonAllouee.ref;
  
  /**
   * Both timestamps are loaded from persisted strings. When nothing was saved they take a fixed
   * default timestamp string.
   */
  public static WDObjet vWD_gdtLetzterDatenAbgleich = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gdtLetztesDatenSenden = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_garrQuick = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbFotoGeschossen = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gsFotoName = WDVarNonAllouee.ref;
  
  /**
   * Holds a WDInstance that wraps a new WDGeoPosition, not a bare position value.
   */
  public static WDObjet vWD_gPos = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_garrKundenGPS = WDVarNonAllouee.ref;
  
  /**
   * Persisted meter parameter, with a default of 20 when nothing was saved.
   */
  public static WDObjet vWD_gnMeter = WDVarNonAllouee.ref;
  
  /**
   * True when the persisted firststart flag says so (its default is true), or when the stored app
   * version differs from the running one.
   */
  public static WDObjet vWD_gbFirstStart = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbNewRecords = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gbDataVerwenden = WDVarNonAllouee.ref;
  
  public static WDObjet vWD_gnDataVerwendenID = WDVarNonAllouee.ref;
  
  /**
   * Persisted app version. On a version change it is replaced in memory by the running version,
   * but it is written back only after the user agrees to the consent prompt.
   */
  public static WDObjet vWD_gsAppVersion = WDVarNonAllouee.ref;
  
  public static GWDPprimaLeergutPro getInstance() {
    // Returns the shared project object that the constructor stored, or null if none has been
    // built yet.
    return ms_instance;
  }
  
  /**
   * Registration runs in this order: languages, procedure collection, template palette, then all
   * windows and internal windows. The name strings passed here are the keys later used for
   * name-based lookups such as getFenetreInterne.
   */
  public GWDPprimaLeergutPro() {
    ms_instance = this;
    // Declares the language codes 3 and 2. trtInitProjet later forces the stored language into
    // exactly this pair.
    setLangueProjet(new int[] { 3, 2 }, new int[] { 0, 0 }, 3, true);
    // Attaches the shared procedure collection. Its init, term, fWD_mainLoop and fWD_initAPP are
    // called from the hooks further down.
    ajouterCollectionProcedures(GWDCPCOL_GlobalProcedures.getInstance());
    // Template colour palette, passed as fixed values.
    setPaletteCouleurGabarit(new int[] { 3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829 });
    // Each window is registered with its name and the single instance created above. A window
    // added to the project needs a field, a registration line here and a getter.
    ajouterFenetre("WIN_FORM_Kunden", this.mWD_WIN_FORM_Kunden);
    ajouterFenetre("WIN_TABLE_Kunden", this.mWD_WIN_TABLE_Kunden);
    ajouterFenetre("WIN_TABLE_Fahrer", this.mWD_WIN_TABLE_Fahrer);
    ajouterFenetre("WIN_FORM_Fahrer", this.mWD_WIN_FORM_Fahrer);
    ajouterFenetre("WIN_TABLE_Postleitzahlen", this.mWD_WIN_TABLE_Postleitzahlen);
    ajouterFenetre("WIN_FORM_Postleitzahlen", this.mWD_WIN_FORM_Postleitzahlen);
    ajouterFenetre("WIN_VISION_Kunden", this.mWD_WIN_VISION_Kunden);
    ajouterFenetre("WIN_FORM_Artikel", this.mWD_WIN_FORM_Artikel);
    ajouterFenetre("WIN_TABLE_Artikel", this.mWD_WIN_TABLE_Artikel);
    ajouterFenetre("WIN_Kunde_Unterschrift", this.mWD_WIN_Kunde_Unterschrift);
    ajouterFenetre("WIN_TABLE_Preise", this.mWD_WIN_TABLE_Preise);
    ajouterFenetre("WIN_BARCODE_Lieferung", this.mWD_WIN_BARCODE_Lieferung);
    ajouterFenetre("WIN_FORM_Touren", this.mWD_WIN_FORM_Touren);
    ajouterFenetre("WIN_TABLE_Touren", this.mWD_WIN_TABLE_Touren);
    ajouterFenetre("WIN_TABLE_Inventur", this.mWD_WIN_TABLE_Inventur);
    ajouterFenetre("WIN_BARCODE_Retouren", this.mWD_WIN_BARCODE_Retouren);
    ajouterFenetre("WIN_TABLE_Inventur_ADD", this.mWD_WIN_TABLE_Inventur_ADD);
    ajouterFenetre("WIN_MAIN_ANDROID_PHONE", this.mWD_WIN_MAIN_ANDROID_PHONE);
    ajouterFenetre("WIN_MAIN_SETTINGS_DATA", this.mWD_WIN_MAIN_SETTINGS_DATA);
    ajouterFenetre("WIN_KUNDEN_INFO", this.mWD_WIN_KUNDEN_INFO);
    ajouterFenetre("WIN_IMAGE", this.mWD_WIN_IMAGE);
    ajouterFenetre("WIN_TABLE_Artikelgruppen", this.mWD_WIN_TABLE_Artikelgruppen);
    ajouterFenetre("WIN_FORM_Artikelgruppen", this.mWD_WIN_FORM_Artikelgruppen);
    ajouterFenetre("WIN_FORM_Kundengruppen", this.mWD_WIN_FORM_Kundengruppen);
    ajouterFenetre("WIN_TABLE_Kundengruppen", this.mWD_WIN_TABLE_Kundengruppen);
    ajouterFenetre("WIN_TABLE_Mehrwertsteuer", this.mWD_WIN_TABLE_Mehrwertsteuer);
    ajouterFenetre("WIN_FORM_Mehrwertsteuer", this.mWD_WIN_FORM_Mehrwertsteuer);
    ajouterFenetre("WIN_QUICK_MAIN", this.mWD_WIN_QUICK_MAIN);
    ajouterFenetre("WIN_GPS_Info", this.mWD_WIN_GPS_Info);
    // Internal windows are registered by name only, without their objects. The instances are
    // reached only through the getIW_ methods, which fall back to the fields when the context has
    // none.
    ajouterFenetreInterne("IW_EINGABE_Lieferung");
    ajouterFenetreInterne("IW_SETTINGS");
    ajouterFenetreInterne("IW_EINGABE_Retouren");
    ajouterFenetreInterne("IW_ANMELDEN");
    ajouterFenetreInterne("IW_MAIN_PHONE");
    ajouterFenetreInterne("IW_LIZENZPRO");
    ajouterFenetreInterne("IW_QUICK_Kunden");
    ajouterFenetreInterne("IW_QUICK_IMAGE");
    ajouterFenetreInterne("IW_QUICK_Artikel");
    ajouterFenetreInterne("IW_QUICK_1");
    ajouterFenetreInterne("IW_QUICK_2");
    ajouterFenetreInterne("IW_QUICK_3");
    ajouterFenetreInterne("IW_GPS_INFO");
  }
  
  /**
   * Calls checkOuverture on the shared window first, then returns the single instance created with
   * the project. Every getWIN_ method below follows the same two steps.
   */
  public GWDFWIN_FORM_Kunden getWIN_FORM_Kunden() {
    this.mWD_WIN_FORM_Kunden.checkOuverture();
    return this.mWD_WIN_FORM_Kunden;
  }
  
  public GWDFWIN_TABLE_Kunden getWIN_TABLE_Kunden() {
    this.mWD_WIN_TABLE_Kunden.checkOuverture();
    return this.mWD_WIN_TABLE_Kunden;
  }
  
  public GWDFWIN_TABLE_Fahrer getWIN_TABLE_Fahrer() {
    this.mWD_WIN_TABLE_Fahrer.checkOuverture();
    return this.mWD_WIN_TABLE_Fahrer;
  }
  
  public GWDFWIN_FORM_Fahrer getWIN_FORM_Fahrer() {
    this.mWD_WIN_FORM_Fahrer.checkOuverture();
    return this.mWD_WIN_FORM_Fahrer;
  }
  
  public GWDFWIN_TABLE_Postleitzahlen getWIN_TABLE_Postleitzahlen() {
    this.mWD_WIN_TABLE_Postleitzahlen.checkOuverture();
    return this.mWD_WIN_TABLE_Postleitzahlen;
  }
  
  public GWDFWIN_FORM_Postleitzahlen getWIN_FORM_Postleitzahlen() {
    this.mWD_WIN_FORM_Postleitzahlen.checkOuverture();
    return this.mWD_WIN_FORM_Postleitzahlen;
  }
  
  public GWDFWIN_VISION_Kunden getWIN_VISION_Kunden() {
    this.mWD_WIN_VISION_Kunden.checkOuverture();
    return this.mWD_WIN_VISION_Kunden;
  }
  
  public GWDFWIN_FORM_Artikel getWIN_FORM_Artikel() {
    this.mWD_WIN_FORM_Artikel.checkOuverture();
    return this.mWD_WIN_FORM_Artikel;
  }
  
  public GWDFWIN_TABLE_Artikel getWIN_TABLE_Artikel() {
    this.mWD_WIN_TABLE_Artikel.checkOuverture();
    return this.mWD_WIN_TABLE_Artikel;
  }
  
  public GWDFWIN_Kunde_Unterschrift getWIN_Kunde_Unterschrift() {
    this.mWD_WIN_Kunde_Unterschrift.checkOuverture();
    return this.mWD_WIN_Kunde_Unterschrift;
  }
  
  public GWDFWIN_TABLE_Preise getWIN_TABLE_Preise() {
    this.mWD_WIN_TABLE_Preise.checkOuverture();
    return this.mWD_WIN_TABLE_Preise;
  }
  
  public GWDFWIN_BARCODE_Lieferung getWIN_BARCODE_Lieferung() {
    this.mWD_WIN_BARCODE_Lieferung.checkOuverture();
    return this.mWD_WIN_BARCODE_Lieferung;
  }
  
  public GWDFWIN_FORM_Touren getWIN_FORM_Touren() {
    this.mWD_WIN_FORM_Touren.checkOuverture();
    return this.mWD_WIN_FORM_Touren;
  }
  
  public GWDFWIN_TABLE_Touren getWIN_TABLE_Touren() {
    this.mWD_WIN_TABLE_Touren.checkOuverture();
    return this.mWD_WIN_TABLE_Touren;
  }
  
  public GWDFWIN_TABLE_Inventur getWIN_TABLE_Inventur() {
    this.mWD_WIN_TABLE_Inventur.checkOuverture();
    return this.mWD_WIN_TABLE_Inventur;
  }
  
  public GWDFWIN_BARCODE_Retouren getWIN_BARCODE_Retouren() {
    this.mWD_WIN_BARCODE_Retouren.checkOuverture();
    return this.mWD_WIN_BARCODE_Retouren;
  }
  
  public GWDFWIN_TABLE_Inventur_ADD getWIN_TABLE_Inventur_ADD() {
    this.mWD_WIN_TABLE_Inventur_ADD.checkOuverture();
    return this.mWD_WIN_TABLE_Inventur_ADD;
  }
  
  public GWDFWIN_MAIN_ANDROID_PHONE getWIN_MAIN_ANDROID_PHONE() {
    this.mWD_WIN_MAIN_ANDROID_PHONE.checkOuverture();
    return this.mWD_WIN_MAIN_ANDROID_PHONE;
  }
  
  public GWDFWIN_MAIN_SETTINGS_DATA getWIN_MAIN_SETTINGS_DATA() {
    this.mWD_WIN_MAIN_SETTINGS_DATA.checkOuverture();
    return this.mWD_WIN_MAIN_SETTINGS_DATA;
  }
  
  public GWDFWIN_KUNDEN_INFO getWIN_KUNDEN_INFO() {
    this.mWD_WIN_KUNDEN_INFO.checkOuverture();
    return this.mWD_WIN_KUNDEN_INFO;
  }
  
  public GWDFWIN_IMAGE getWIN_IMAGE() {
    this.mWD_WIN_IMAGE.checkOuverture();
    return this.mWD_WIN_IMAGE;
  }
  
  public GWDFWIN_TABLE_Artikelgruppen getWIN_TABLE_Artikelgruppen() {
    this.mWD_WIN_TABLE_Artikelgruppen.checkOuverture();
    return this.mWD_WIN_TABLE_Artikelgruppen;
  }
  
  public GWDFWIN_FORM_Artikelgruppen getWIN_FORM_Artikelgruppen() {
    this.mWD_WIN_FORM_Artikelgruppen.checkOuverture();
    return this.mWD_WIN_FORM_Artikelgruppen;
  }
  
  public GWDFWIN_FORM_Kundengruppen getWIN_FORM_Kundengruppen() {
    this.mWD_WIN_FORM_Kundengruppen.checkOuverture();
    return this.mWD_WIN_FORM_Kundengruppen;
  }
  
  public GWDFWIN_TABLE_Kundengruppen getWIN_TABLE_Kundengruppen() {
    this.mWD_WIN_TABLE_Kundengruppen.checkOuverture();
    return this.mWD_WIN_TABLE_Kundengruppen;
  }
  
  public GWDFWIN_TABLE_Mehrwertsteuer getWIN_TABLE_Mehrwertsteuer() {
    this.mWD_WIN_TABLE_Mehrwertsteuer.checkOuverture();
    return this.mWD_WIN_TABLE_Mehrwertsteuer;
  }
  
  public GWDFWIN_FORM_Mehrwertsteuer getWIN_FORM_Mehrwertsteuer() {
    this.mWD_WIN_FORM_Mehrwertsteuer.checkOuverture();
    return this.mWD_WIN_FORM_Mehrwertsteuer;
  }
  
  public GWDFWIN_QUICK_MAIN getWIN_QUICK_MAIN() {
    this.mWD_WIN_QUICK_MAIN.checkOuverture();
    return this.mWD_WIN_QUICK_MAIN;
  }
  
  public GWDFWIN_GPS_Info getWIN_GPS_Info() {
    this.mWD_WIN_GPS_Info.checkOuverture();
    return this.mWD_WIN_GPS_Info;
  }
  
  /**
   * Asks the current call context for the internal window registered as IW_EINGABE_Lieferung. When
   * the lookup gives null, the project's own field is returned instead. Every getIW_ method below
   * repeats this pattern with its own name.
   */
  public GWDFIIW_EINGABE_Lieferung getIW_EINGABE_Lieferung() {
    WDContexte contexte = WDAppelContexte.getContexte();
    // The name string must match the one registered in the constructor exactly. The cast relies on
    // the context keeping an object of this class under that name.
    GWDFIIW_EINGABE_Lieferung gwdfiiw_eingabe_Lieferung = (GWDFIIW_EINGABE_Lieferung)contexte.getFenetreInterne("IW_EINGABE_Lieferung");
    return (gwdfiiw_eingabe_Lieferung == null) ? this.mWD_IW_EINGABE_Lieferung : gwdfiiw_eingabe_Lieferung;
  }
  
  public GWDFIIW_SETTINGS getIW_SETTINGS() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_SETTINGS gwdfiiw_settings = (GWDFIIW_SETTINGS)contexte.getFenetreInterne("IW_SETTINGS");
    // Same lookup as above: a context-held IW_SETTINGS wins, and null falls back to the field.
    return (gwdfiiw_settings == null) ? this.mWD_IW_SETTINGS : gwdfiiw_settings;
  }
  
  public GWDFIIW_EINGABE_Retouren getIW_EINGABE_Retouren() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_EINGABE_Retouren gwdfiiw_eingabe_Retouren = (GWDFIIW_EINGABE_Retouren)contexte.getFenetreInterne("IW_EINGABE_Retouren");
    return (gwdfiiw_eingabe_Retouren == null) ? this.mWD_IW_EINGABE_Retouren : gwdfiiw_eingabe_Retouren;
  }
  
  public GWDFIIW_ANMELDEN getIW_ANMELDEN() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_ANMELDEN gwdfiiw_anmelden = (GWDFIIW_ANMELDEN)contexte.getFenetreInterne("IW_ANMELDEN");
    // The fallback rule holds here too: the context-held IW_ANMELDEN wins over the field when one
    // exists.
    return (gwdfiiw_anmelden == null) ? this.mWD_IW_ANMELDEN : gwdfiiw_anmelden;
  }
  
  public GWDFIIW_MAIN_PHONE getIW_MAIN_PHONE() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_MAIN_PHONE gwdfiiw_main_Phone = (GWDFIIW_MAIN_PHONE)contexte.getFenetreInterne("IW_MAIN_PHONE");
    return (gwdfiiw_main_Phone == null) ? this.mWD_IW_MAIN_PHONE : gwdfiiw_main_Phone;
  }
  
  public GWDFIIW_LIZENZPRO getIW_LIZENZPRO() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_LIZENZPRO gwdfiiw_lizenzpro = (GWDFIIW_LIZENZPRO)contexte.getFenetreInterne("IW_LIZENZPRO");
    return (gwdfiiw_lizenzpro == null) ? this.mWD_IW_LIZENZPRO : gwdfiiw_lizenzpro;
  }
  
  public GWDFIIW_QUICK_Kunden getIW_QUICK_Kunden() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_Kunden gwdfiiw_quick_Kunden = (GWDFIIW_QUICK_Kunden)contexte.getFenetreInterne("IW_QUICK_Kunden");
    return (gwdfiiw_quick_Kunden == null) ? this.mWD_IW_QUICK_Kunden : gwdfiiw_quick_Kunden;
  }
  
  public GWDFIIW_QUICK_IMAGE getIW_QUICK_IMAGE() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_IMAGE gwdfiiw_quick_Image = (GWDFIIW_QUICK_IMAGE)contexte.getFenetreInterne("IW_QUICK_IMAGE");
    return (gwdfiiw_quick_Image == null) ? this.mWD_IW_QUICK_IMAGE : gwdfiiw_quick_Image;
  }
  
  public GWDFIIW_QUICK_Artikel getIW_QUICK_Artikel() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_Artikel gwdfiiw_quick_Artikel = (GWDFIIW_QUICK_Artikel)contexte.getFenetreInterne("IW_QUICK_Artikel");
    return (gwdfiiw_quick_Artikel == null) ? this.mWD_IW_QUICK_Artikel : gwdfiiw_quick_Artikel;
  }
  
  public GWDFIIW_QUICK_1 getIW_QUICK_1() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_1 gwdfiiw_quick_1 = (GWDFIIW_QUICK_1)contexte.getFenetreInterne("IW_QUICK_1");
    return (gwdfiiw_quick_1 == null) ? this.mWD_IW_QUICK_1 : gwdfiiw_quick_1;
  }
  
  public GWDFIIW_QUICK_2 getIW_QUICK_2() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_2 gwdfiiw_quick_2 = (GWDFIIW_QUICK_2)contexte.getFenetreInterne("IW_QUICK_2");
    return (gwdfiiw_quick_2 == null) ? this.mWD_IW_QUICK_2 : gwdfiiw_quick_2;
  }
  
  public GWDFIIW_QUICK_3 getIW_QUICK_3() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_QUICK_3 gwdfiiw_quick_3 = (GWDFIIW_QUICK_3)contexte.getFenetreInterne("IW_QUICK_3");
    return (gwdfiiw_quick_3 == null) ? this.mWD_IW_QUICK_3 : gwdfiiw_quick_3;
  }
  
  public GWDFIIW_GPS_INFO getIW_GPS_INFO() {
    WDContexte contexte = WDAppelContexte.getContexte();
    GWDFIIW_GPS_INFO gwdfiiw_GPS_Info = (GWDFIIW_GPS_INFO)contexte.getFenetreInterne("IW_GPS_INFO");
    // The last internal-window getter; IW_GPS_INFO follows the same context-first, field-second
    // rule.
    return (gwdfiiw_GPS_Info == null) ? this.mWD_IW_GPS_INFO : gwdfiiw_GPS_Info;
  }
  
  /**
   * Startup sequence in which the order matters. The globals must exist before vWD_language is
   * written, garrFarbe must be filled before the stroke colour is looked up, and fWD_initAPP runs
   * only after every global and setting is in place.
   */
  public void trtInitProjet() {
    // Local values that decide the data directory. They do not outlive this method.
    WDBooleen vWD_bEtatCarteStockage = new WDBooleen();
    WDChaineU vWD_sRepertoireBase = new WDChaineU();
    // Each global is first replaced by a new typed object and then registered. The registration
    // receives that object, so assigning after ajouterVariableGlobale would leave the registered
    // name pointing at the old value.
    vWD_gnAktuellerFahrer = new WDEntier4();
    super.ajouterVariableGlobale("gnAktuellerFahrer", vWD_gnAktuellerFahrer);
    vWD_gsAktuellesPasswort = new WDChaineU();
    super.ajouterVariableGlobale("gsAktuellesPasswort", vWD_gsAktuellesPasswort);
    vWD_gsAktuellerFahrerText = new WDChaineU();
    super.ajouterVariableGlobale("gsAktuellerFahrerText", vWD_gsAktuellerFahrerText);
    vWD_gnAktuelleTour = new WDEntier4();
    super.ajouterVariableGlobale("gnAktuelleTour", vWD_gnAktuelleTour);
    // Created empty, with no initial slots.
    this.vWD_garrTourenListe = new WDTableauSimple(1, new int[] { 0 }, 0, 8);
    super.ajouterVariableGlobale("garrTourenListe", vWD_garrTourenListe);
    vWD_gsAktuelleTourText = new WDChaineU();
    super.ajouterVariableGlobale("gsAktuelleTourText", vWD_gsAktuelleTourText);
    vWD_language = new WDEntier4();
    super.ajouterVariableGlobale("language", vWD_language);
    vWD_gnArtikelNr = new WDEntier4();
    super.ajouterVariableGlobale("gnArtikelNr", vWD_gnArtikelNr);
    vWD_gsDB_IP = new WDChaineU();
    super.ajouterVariableGlobale("gsDB_IP", vWD_gsDB_IP);
    vWD_gsDB_User = new WDChaineU();
    super.ajouterVariableGlobale("gsDB_User", vWD_gsDB_User);
    vWD_gsDB_Password = new WDChaineU();
    super.ajouterVariableGlobale("gsDB_Password", vWD_gsDB_Password);
    vWD_gsDB_Datenbank = new WDChaineU();
    super.ajouterVariableGlobale("gsDB_Datenbank", vWD_gsDB_Datenbank);
    vWD_gbAdmin = new WDBooleen();
    super.ajouterVariableGlobale("gbAdmin", vWD_gbAdmin);
    vWD_HardlockNr = new WDChaineU();
    super.ajouterVariableGlobale("HardlockNr", vWD_HardlockNr);
    vWD_HardlockName = new WDChaineU();
    super.ajouterVariableGlobale("HardlockName", vWD_HardlockName);
    vWD_gbDemo = new WDBooleen();
    super.ajouterVariableGlobale("gbDemo", vWD_gbDemo);
    // Only names the connection; host, user and database are not applied to it in this method.
    vWD_Connection_SYNC = new WDHF_Connexion("Connection_SYNC");
    super.ajouterVariableGlobale("Connection_SYNC", vWD_Connection_SYNC);
    // Element allocator: creerInstance gives every new slot its own GWDCstrucArtikel, and
    // getClasseWD names that class as the element type. All four allocators in this method return
    // false from isDynamique.
    this.vWD_arrArtikel = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
          public WDObjet creerInstance() {
            return new GWDCstrucArtikel();
          }
          
          public Class getClasseWD() {
            return GWDCstrucArtikel.class;
          }
          
          public int getTypeWL() {
            return 36;
          }
          
          public boolean isDynamique() {
            return false;
          }
        });
    super.ajouterVariableGlobale("arrArtikel", vWD_arrArtikel);
    // The elements built by this allocator are the ones dimension creates when it grows arrHFiles
    // to 17 further down. That is why the later checkType(GWDCstHFFile.class) calls find
    // structures of that class.
    this.vWD_arrHFiles = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
          public WDObjet creerInstance() {
            return new GWDCstHFFile();
          }
          
          public Class getClasseWD() {
            return GWDCstHFFile.class;
          }
          
          public int getTypeWL() {
            return 36;
          }
          
          public boolean isDynamique() {
            return false;
          }
        });
    super.ajouterVariableGlobale("arrHFiles", vWD_arrHFiles);
    // Sized 12 and 7 to match the 1-based slots that both language branches write. An index
    // outside 1..12 or 1..7 reaches no filled name.
    this.vWD_Monat = new WDTableauSimple(1, new int[] { 12 }, 0, 16);
    super.ajouterVariableGlobale("Monat", vWD_Monat);
    this.vWD_Monatkurz = new WDTableauSimple(1, new int[] { 12 }, 0, 16);
    super.ajouterVariableGlobale("Monatkurz", vWD_Monatkurz);
    this.vWD_Wochentag = new WDTableauSimple(1, new int[] { 7 }, 0, 16);
    super.ajouterVariableGlobale("Wochentag", vWD_Wochentag);
    this.vWD_WochenTagKurz = new WDTableauSimple(1, new int[] { 7 }, 0, 16);
    super.ajouterVariableGlobale("WochenTagKurz", vWD_WochenTagKurz);
    // Set to the data directory further down, after the storage check.
    vWD_sVerzeichnis = new WDChaineU();
    super.ajouterVariableGlobale("sVerzeichnis", vWD_sVerzeichnis);
    vWD_gbEndThread = new WDBooleen();
    super.ajouterVariableGlobale("gbEndThread", vWD_gbEndThread);
    vWD_gbSearchRunning = new WDBooleen();
    super.ajouterVariableGlobale("gbSearchRunning", vWD_gbSearchRunning);
    vWD_gsAgent = new WDChaineU();
    // Fixed literal with no dependence on device or settings.
    vWD_gsAgent.setValeur("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.90 Mobile Safari/537.36");
    super.ajouterVariableGlobale("gsAgent", vWD_gsAgent);
    vWD_gsCallInWindow = new WDChaineU();
    super.ajouterVariableGlobale("gsCallInWindow", vWD_gsCallInWindow);
    vWD_gsCallInWindowQuick = new WDChaineU();
    super.ajouterVariableGlobale("gsCallInWindowQuick", vWD_gsCallInWindowQuick);
    vWD_gnKundenNummer = new WDEntier4();
    super.ajouterVariableGlobale("gnKundenNummer", vWD_gnKundenNummer);
    vWD_gbKundenPerHand = new WDBooleen();
    super.ajouterVariableGlobale("gbKundenPerHand", vWD_gbKundenPerHand);
    vWD_gnArtikelNummer = new WDEntier4();
    super.ajouterVariableGlobale("gnArtikelNummer", vWD_gnArtikelNummer);
    vWD_gsJournalGUID = new WDChaineU();
    super.ajouterVariableGlobale("gsJournalGUID", vWD_gsJournalGUID);
    // Both colour arrays have 27 slots. Both language branches fill all 27 in each array, keeping
    // value and name aligned by index.
    this.vWD_garrFarbe = new WDTableauSimple(1, new int[] { 27 }, 0, 8);
    super.ajouterVariableGlobale("garrFarbe", vWD_garrFarbe);
    this.vWD_garrFarbeName = new WDTableauSimple(1, new int[] { 27 }, 0, 16);
    super.ajouterVariableGlobale("garrFarbeName", vWD_garrFarbeName);
    vWD_gbUnterschriftVerwenden = new WDBooleen();
    super.ajouterVariableGlobale("gbUnterschriftVerwenden", vWD_gbUnterschriftVerwenden);
    vWD_gnStrichStaerke = new WDEntier4();
    super.ajouterVariableGlobale("gnStrichStaerke", vWD_gnStrichStaerke);
    vWD_gnStrichFarbe = new WDEntier4();
    super.ajouterVariableGlobale("gnStrichFarbe", vWD_gnStrichFarbe);
    vWD_gdtLetzterDatenAbgleich = new WDDateHeure();
    super.ajouterVariableGlobale("gdtLetzterDatenAbgleich", vWD_gdtLetzterDatenAbgleich);
    vWD_gdtLetztesDatenSenden = new WDDateHeure();
    super.ajouterVariableGlobale("gdtLetztesDatenSenden", vWD_gdtLetztesDatenSenden);
    // Allocator for GWDCstQuick elements; the array starts empty.
    this.vWD_garrQuick = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
          public WDObjet creerInstance() {
            return new GWDCstQuick();
          }
          
          public Class getClasseWD() {
            return GWDCstQuick.class;
          }
          
          public int getTypeWL() {
            return 36;
          }
          
          public boolean isDynamique() {
            return false;
          }
        });
    super.ajouterVariableGlobale("garrQuick", vWD_garrQuick);
    vWD_gbFotoGeschossen = new WDBooleen();
    super.ajouterVariableGlobale("gbFotoGeschossen", vWD_gbFotoGeschossen);
    vWD_gsFotoName = new WDChaineU();
    super.ajouterVariableGlobale("gsFotoName", vWD_gsFotoName);
    // A fresh position object wrapped for use as a global.
    vWD_gPos = new WDInstance(new WDGeoPosition());
    super.ajouterVariableGlobale("gPos", vWD_gPos);
    // Allocator for GWDCstKundenGPS elements; the array starts empty.
    this.vWD_garrKundenGPS = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
          public WDObjet creerInstance() {
            return new GWDCstKundenGPS();
          }
          
          public Class getClasseWD() {
            return GWDCstKundenGPS.class;
          }
          
          public int getTypeWL() {
            return 36;
          }
          
          public boolean isDynamique() {
            return false;
          }
        });
    super.ajouterVariableGlobale("garrKundenGPS", vWD_garrKundenGPS);
    vWD_gnMeter = new WDEntier4();
    super.ajouterVariableGlobale("gnMeter", vWD_gnMeter);
    vWD_gbFirstStart = new WDBooleen();
    super.ajouterVariableGlobale("gbFirstStart", vWD_gbFirstStart);
    vWD_gbNewRecords = new WDBooleen();
    super.ajouterVariableGlobale("gbNewRecords", vWD_gbNewRecords);
    vWD_gbDataVerwenden = new WDBooleen();
    super.ajouterVariableGlobale("gbDataVerwenden", vWD_gbDataVerwenden);
    vWD_gnDataVerwendenID = new WDEntier4();
    super.ajouterVariableGlobale("gnDataVerwendenID", vWD_gnDataVerwendenID);
    vWD_gsAppVersion = new WDChaineU();
    super.ajouterVariableGlobale("gsAppVersion", vWD_gsAppVersion);
    WDAPIVM.nation();
    // Reads the persisted language, using the current sysNation text as the default, and val turns
    // it into a number. For example, a stored "2" gives 2 and passes the check below. A stored "7"
    // gives 7, which the check replaces with 3 and saves.
    vWD_language.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("language", WDAPIVM.sysNation().getString())));
    // Any stored language other than the project's two, 3 (German) and 2 (English), is replaced
    // by 3 and written back, so later starts read a supported value. This includes a value taken
    // from sysNation on the very first run. The single & evaluates both comparisons, with the
    // same result as &&.
    if (vWD_language.opDiff(2) & vWD_language.opDiff(3)) {
      vWD_language.setValeur(3);
      // Saved as text because every persisted parameter is read back through chargeParametre and
      // val.
      WDAPIPersist.sauveParametre("language", (new WDEntier4(3)).getString());
    } 
    // Applies the checked language code to the runtime before any language-dependent table is
    // filled.
    WDAPIVM.nation(vWD_language.getInt());
    // Grows arrHFiles from empty to 17 elements, so get(1) to get(17) below address existing
    // structures. Adding a data file needs a larger count here and a new block of three
    // assignments.
    WDAPIVM.dimension(this.vWD_arrHFiles, new int[] { 17 });
    // Each slot receives a file name, a memo flag and a key expression. A key can list several
    // fields with ASC, as slot 4 does with its header GUID and article number.
    this.vWD_arrHFiles.get(1).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("kunden");
    this.vWD_arrHFiles.get(1).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(1).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("KundenNr");
    this.vWD_arrHFiles.get(2).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("artikel");
    this.vWD_arrHFiles.get(2).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(2).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("ArtikelNr");
    this.vWD_arrHFiles.get(3).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("abrechnungkopf");
    this.vWD_arrHFiles.get(3).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(3).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("AbrechnungKopfGUID");
    this.vWD_arrHFiles.get(4).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("abrechnungzeilen");
    this.vWD_arrHFiles.get(4).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(4).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("AbrechnungKopfGUID ASC, ArtikelNr ASC");
    this.vWD_arrHFiles.get(5).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("journalkopf");
    // Slot 5 is the only entry whose memo flag is set to true; every other slot gets false.
    this.vWD_arrHFiles.get(5).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(true);
    this.vWD_arrHFiles.get(5).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("JournalKopfGUID");
    this.vWD_arrHFiles.get(6).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("journalzeilen");
    this.vWD_arrHFiles.get(6).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(6).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("JournalKopfGUID ASC, ArtikelNr ASC");
    this.vWD_arrHFiles.get(7).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("preise");
    this.vWD_arrHFiles.get(7).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(7).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("KundenNr ASC, ArtikelNr ASC");
    this.vWD_arrHFiles.get(8).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("fahrer");
    this.vWD_arrHFiles.get(8).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(8).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("FahrerNr");
    this.vWD_arrHFiles.get(9).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("postleitzahlen");
    this.vWD_arrHFiles.get(9).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    // Composite key of postal code then place, both ascending.
    this.vWD_arrHFiles.get(9).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("PLZ ASC, Ort ASC");
    this.vWD_arrHFiles.get(10).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("lagerstand");
    this.vWD_arrHFiles.get(10).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(10).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("KundenNr ASC, ArtikelNr ASC");
    this.vWD_arrHFiles.get(11).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("touren");
    this.vWD_arrHFiles.get(11).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(11).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("TourNr");
    this.vWD_arrHFiles.get(12).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("inventur");
    this.vWD_arrHFiles.get(12).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(12).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("ArtikelNr ASC, Barcode ASC");
    this.vWD_arrHFiles.get(13).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("kundengruppen");
    this.vWD_arrHFiles.get(13).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(13).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("KundenGruppe");
    this.vWD_arrHFiles.get(14).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("mehrwertsteuer");
    this.vWD_arrHFiles.get(14).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(14).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("MwstCode");
    this.vWD_arrHFiles.get(15).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("artikelgruppen");
    this.vWD_arrHFiles.get(15).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(15).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("ArtikelGruppe");
    this.vWD_arrHFiles.get(16).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("lagerjournal");
    this.vWD_arrHFiles.get(16).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(16).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("LagerJournalGUID");
    // Slot 17 is the last slot the dimension call above provides.
    this.vWD_arrHFiles.get(17).checkType(GWDCstHFFile.class).mWD_sFileName.setValeur("kundenfahrerkoordinaten");
    this.vWD_arrHFiles.get(17).checkType(GWDCstHFFile.class).mWD_bMMO.setValeur(false);
    this.vWD_arrHFiles.get(17).checkType(GWDCstHFFile.class).mWD_sKeyName.setValeur("KundenFahrerKoordinatenID");
    // Value 3 selects the German name tables. Every other value reaching this point, which after
    // the check above can only be 2 (English), takes the second branch. Both branches must fill
    // exactly the same 1-based slots: 7 weekdays, 7 short weekdays, 12 months, 12 short months
    // and 27 colours with their names.
    if (vWD_language.opEgal(3, 0)) {
      this.vWD_Wochentag.get(1).setValeur("Montag");
      this.vWD_Wochentag.get(2).setValeur("Dienstag");
      this.vWD_Wochentag.get(3).setValeur("Mittwoch");
      this.vWD_Wochentag.get(4).setValeur("Donnerstag");
      this.vWD_Wochentag.get(5).setValeur("Freitag");
      this.vWD_Wochentag.get(6).setValeur("Samstag");
      this.vWD_Wochentag.get(7).setValeur("Sonntag");
      this.vWD_WochenTagKurz.get(1).setValeur("MO");
      this.vWD_WochenTagKurz.get(2).setValeur("DI");
      this.vWD_WochenTagKurz.get(3).setValeur("MI");
      this.vWD_WochenTagKurz.get(4).setValeur("DO");
      this.vWD_WochenTagKurz.get(5).setValeur("FR");
      this.vWD_WochenTagKurz.get(6).setValeur("SA");
      this.vWD_WochenTagKurz.get(7).setValeur("SO");
      this.vWD_Monatkurz.get(1).setValeur("Jän");
      this.vWD_Monatkurz.get(2).setValeur("Feb");
      this.vWD_Monatkurz.get(3).setValeur("Mär");
      this.vWD_Monatkurz.get(4).setValeur("Apr");
      this.vWD_Monatkurz.get(5).setValeur("Mai");
      this.vWD_Monatkurz.get(6).setValeur("Jun");
      this.vWD_Monatkurz.get(7).setValeur("Jul");
      this.vWD_Monatkurz.get(8).setValeur("Aug");
      this.vWD_Monatkurz.get(9).setValeur("Sep");
      this.vWD_Monatkurz.get(10).setValeur("Okt");
      this.vWD_Monatkurz.get(11).setValeur("Nov");
      this.vWD_Monatkurz.get(12).setValeur("Dez");
      this.vWD_Monat.get(1).setValeur("Jänner");
      this.vWD_Monat.get(2).setValeur("Februar");
      this.vWD_Monat.get(3).setValeur("März");
      this.vWD_Monat.get(4).setValeur("April");
      this.vWD_Monat.get(5).setValeur("Mai");
      this.vWD_Monat.get(6).setValeur("Juni");
      this.vWD_Monat.get(7).setValeur("Juli");
      this.vWD_Monat.get(8).setValeur("August");
      this.vWD_Monat.get(9).setValeur("September");
      this.vWD_Monat.get(10).setValeur("Oktober");
      this.vWD_Monat.get(11).setValeur("November");
      this.vWD_Monat.get(12).setValeur("Dezember");
      // Colour slots 1 to 17 use literal integer values, and slots 18 to 27 come from
      // WDAPIDessin.rvb with red, green and blue components. The colour values written are
      // identical in both branches.
      this.vWD_garrFarbe.get(1).setValeur(16777215);
      this.vWD_garrFarbeName.get(1).setValeur("Weiss");
      this.vWD_garrFarbe.get(2).setValeur(0);
      this.vWD_garrFarbeName.get(2).setValeur("Schwarz");
      this.vWD_garrFarbe.get(3).setValeur(8421504);
      this.vWD_garrFarbeName.get(3).setValeur("Dunkelgrau");
      this.vWD_garrFarbe.get(4).setValeur(12632256);
      this.vWD_garrFarbeName.get(4).setValeur("Hellgrau");
      this.vWD_garrFarbe.get(5).setValeur(128);
      this.vWD_garrFarbeName.get(5).setValeur("Dunkelrot");
      this.vWD_garrFarbe.get(6).setValeur(255);
      this.vWD_garrFarbeName.get(6).setValeur("Hellrot");
      this.vWD_garrFarbe.get(7).setValeur(32896);
      this.vWD_garrFarbeName.get(7).setValeur("Dunkelgelb");
      this.vWD_garrFarbe.get(8).setValeur(65535);
      this.vWD_garrFarbeName.get(8).setValeur("Hellgelb");
      this.vWD_garrFarbe.get(9).setValeur(15269887);
      this.vWD_garrFarbeName.get(9).setValeur("Tooltip Gelb");
      this.vWD_garrFarbe.get(10).setValeur(32768);
      this.vWD_garrFarbeName.get(10).setValeur("Dunkelgrün");
      this.vWD_garrFarbe.get(11).setValeur(65280);
      this.vWD_garrFarbeName.get(11).setValeur("Hellgrün");
      this.vWD_garrFarbe.get(12).setValeur(8388608);
      this.vWD_garrFarbeName.get(12).setValeur("Dunkelblau");
      this.vWD_garrFarbe.get(13).setValeur(16711680);
      this.vWD_garrFarbeName.get(13).setValeur("Hellblau");
      this.vWD_garrFarbe.get(14).setValeur(8421376);
      this.vWD_garrFarbeName.get(14).setValeur("Dunkeles Cyan");
      this.vWD_garrFarbe.get(15).setValeur(16776960);
      this.vWD_garrFarbeName.get(15).setValeur("Helles Cyan");
      this.vWD_garrFarbe.get(16).setValeur(16711935);
      this.vWD_garrFarbeName.get(16).setValeur("Helles Mangenta");
      this.vWD_garrFarbe.get(17).setValeur(8388736);
      this.vWD_garrFarbeName.get(17).setValeur("Dunkles Mangenta");
      this.vWD_garrFarbe.get(18).setValeur(WDAPIDessin.rvb(255, 150, 150));
      this.vWD_garrFarbeName.get(18).setValeur("Helles Rot");
      this.vWD_garrFarbe.get(19).setValeur(WDAPIDessin.rvb(255, 150, 190));
      this.vWD_garrFarbeName.get(19).setValeur("Dunkles Rot");
      this.vWD_garrFarbe.get(20).setValeur(WDAPIDessin.rvb(255, 170, 150));
      this.vWD_garrFarbeName.get(20).setValeur("Orange");
      this.vWD_garrFarbe.get(21).setValeur(WDAPIDessin.rvb(255, 235, 150));
      this.vWD_garrFarbeName.get(21).setValeur("Gelb");
      this.vWD_garrFarbe.get(22).setValeur(WDAPIDessin.rvb(150, 255, 150));
      this.vWD_garrFarbeName.get(22).setValeur("Grün");
      this.vWD_garrFarbe.get(23).setValeur(WDAPIDessin.rvb(200, 255, 150));
      this.vWD_garrFarbeName.get(23).setValeur("Helles Grün");
      this.vWD_garrFarbe.get(24).setValeur(WDAPIDessin.rvb(150, 255, 200));
      this.vWD_garrFarbeName.get(24).setValeur("Türkis");
      this.vWD_garrFarbe.get(25).setValeur(WDAPIDessin.rvb(150, 235, 255));
      this.vWD_garrFarbeName.get(25).setValeur("Helles Blau");
      this.vWD_garrFarbe.get(26).setValeur(WDAPIDessin.rvb(150, 170, 255));
      this.vWD_garrFarbeName.get(26).setValeur("Blau");
      this.vWD_garrFarbe.get(27).setValeur(WDAPIDessin.rvb(200, 150, 255));
      this.vWD_garrFarbeName.get(27).setValeur("Violett");
    } else {
      // The English branch fills the same slots as the German one, so an index that is valid in
      // one language is valid in the other.
      this.vWD_Wochentag.get(1).setValeur("Monday");
      this.vWD_Wochentag.get(2).setValeur("Tuesday");
      this.vWD_Wochentag.get(3).setValeur("Wednesday");
      this.vWD_Wochentag.get(4).setValeur("Thursday");
      this.vWD_Wochentag.get(5).setValeur("Friday");
      this.vWD_Wochentag.get(6).setValeur("Saturday");
      this.vWD_Wochentag.get(7).setValeur("Sunday");
      this.vWD_WochenTagKurz.get(1).setValeur("MO");
      this.vWD_WochenTagKurz.get(2).setValeur("TU");
      this.vWD_WochenTagKurz.get(3).setValeur("WE");
      this.vWD_WochenTagKurz.get(4).setValeur("TH");
      this.vWD_WochenTagKurz.get(5).setValeur("FR");
      this.vWD_WochenTagKurz.get(6).setValeur("SA");
      this.vWD_WochenTagKurz.get(7).setValeur("SU");
      this.vWD_Monatkurz.get(1).setValeur("Jan");
      this.vWD_Monatkurz.get(2).setValeur("Feb");
      this.vWD_Monatkurz.get(3).setValeur("Mar");
      this.vWD_Monatkurz.get(4).setValeur("Apr");
      this.vWD_Monatkurz.get(5).setValeur("May");
      this.vWD_Monatkurz.get(6).setValeur("Jun");
      this.vWD_Monatkurz.get(7).setValeur("Jul");
      this.vWD_Monatkurz.get(8).setValeur("Aug");
      this.vWD_Monatkurz.get(9).setValeur("Sep");
      this.vWD_Monatkurz.get(10).setValeur("Oct");
      this.vWD_Monatkurz.get(11).setValeur("Nov");
      this.vWD_Monatkurz.get(12).setValeur("Dec");
      this.vWD_Monat.get(1).setValeur("January");
      this.vWD_Monat.get(2).setValeur("February");
      this.vWD_Monat.get(3).setValeur("March");
      this.vWD_Monat.get(4).setValeur("April");
      this.vWD_Monat.get(5).setValeur("May");
      this.vWD_Monat.get(6).setValeur("June");
      this.vWD_Monat.get(7).setValeur("July");
      this.vWD_Monat.get(8).setValeur("August");
      this.vWD_Monat.get(9).setValeur("September");
      this.vWD_Monat.get(10).setValeur("October");
      this.vWD_Monat.get(11).setValeur("November");
      this.vWD_Monat.get(12).setValeur("December");
      // The colour values repeat the German branch exactly, so a stored farbe index selects the
      // same colour whatever the language.
      this.vWD_garrFarbe.get(1).setValeur(16777215);
      this.vWD_garrFarbeName.get(1).setValeur("White");
      this.vWD_garrFarbe.get(2).setValeur(0);
      this.vWD_garrFarbeName.get(2).setValeur("Black");
      this.vWD_garrFarbe.get(3).setValeur(8421504);
      this.vWD_garrFarbeName.get(3).setValeur("Dark Gray");
      this.vWD_garrFarbe.get(4).setValeur(12632256);
      this.vWD_garrFarbeName.get(4).setValeur("Light Gray");
      this.vWD_garrFarbe.get(5).setValeur(128);
      this.vWD_garrFarbeName.get(5).setValeur("Dark Red");
      this.vWD_garrFarbe.get(6).setValeur(255);
      this.vWD_garrFarbeName.get(6).setValeur("Light Red");
      this.vWD_garrFarbe.get(7).setValeur(32896);
      this.vWD_garrFarbeName.get(7).setValeur("Dark Yellow");
      this.vWD_garrFarbe.get(8).setValeur(65535);
      this.vWD_garrFarbeName.get(8).setValeur("Light Yellow");
      this.vWD_garrFarbe.get(9).setValeur(15269887);
      this.vWD_garrFarbeName.get(9).setValeur("Tooltip Yellow");
      this.vWD_garrFarbe.get(10).setValeur(32768);
      this.vWD_garrFarbeName.get(10).setValeur("Dark Green");
      this.vWD_garrFarbe.get(11).setValeur(65280);
      this.vWD_garrFarbeName.get(11).setValeur("Light Green");
      this.vWD_garrFarbe.get(12).setValeur(8388608);
      this.vWD_garrFarbeName.get(12).setValeur("Dark Blue");
      this.vWD_garrFarbe.get(13).setValeur(16711680);
      this.vWD_garrFarbeName.get(13).setValeur("Light Blue");
      this.vWD_garrFarbe.get(14).setValeur(8421376);
      this.vWD_garrFarbeName.get(14).setValeur("Dark Cyan");
      this.vWD_garrFarbe.get(15).setValeur(16776960);
      this.vWD_garrFarbeName.get(15).setValeur("Light Cyan");
      this.vWD_garrFarbe.get(16).setValeur(16711935);
      this.vWD_garrFarbeName.get(16).setValeur("Light Mangenta");
      this.vWD_garrFarbe.get(17).setValeur(8388736);
      this.vWD_garrFarbeName.get(17).setValeur("Dark Mangenta");
      this.vWD_garrFarbe.get(18).setValeur(WDAPIDessin.rvb(255, 150, 150));
      this.vWD_garrFarbeName.get(18).setValeur("Helles Rot");
      this.vWD_garrFarbe.get(19).setValeur(WDAPIDessin.rvb(255, 150, 190));
      this.vWD_garrFarbeName.get(19).setValeur("Dunkles Rot");
      this.vWD_garrFarbe.get(20).setValeur(WDAPIDessin.rvb(255, 170, 150));
      this.vWD_garrFarbeName.get(20).setValeur("Orange");
      this.vWD_garrFarbe.get(21).setValeur(WDAPIDessin.rvb(255, 235, 150));
      this.vWD_garrFarbeName.get(21).setValeur("Gelb");
      this.vWD_garrFarbe.get(22).setValeur(WDAPIDessin.rvb(150, 255, 150));
      this.vWD_garrFarbeName.get(22).setValeur("Grün");
      this.vWD_garrFarbe.get(23).setValeur(WDAPIDessin.rvb(200, 255, 150));
      this.vWD_garrFarbeName.get(23).setValeur("Helles Grün");
      this.vWD_garrFarbe.get(24).setValeur(WDAPIDessin.rvb(150, 255, 200));
      this.vWD_garrFarbeName.get(24).setValeur("Türkis");
      this.vWD_garrFarbe.get(25).setValeur(WDAPIDessin.rvb(150, 235, 255));
      this.vWD_garrFarbeName.get(25).setValeur("Helles Blau");
      this.vWD_garrFarbe.get(26).setValeur(WDAPIDessin.rvb(150, 170, 255));
      this.vWD_garrFarbeName.get(26).setValeur("Blau");
      this.vWD_garrFarbe.get(27).setValeur(WDAPIDessin.rvb(200, 150, 255));
      this.vWD_garrFarbeName.get(27).setValeur("Violett");
    } 
    // In test mode or in the Android emulator the storage card is treated as absent, which forces
    // the current-directory path below. The single | evaluates both calls.
    if (WDAPIVM.enModeTest().getBoolean() | WDAPIVM.enModeEmulateurAndroid().getBoolean()) {
      vWD_bEtatCarteStockage.setValeur(0);
    } else {
      // Outside test and emulator, the storage state comes from the device.
      vWD_bEtatCarteStockage.setValeur(WDAPISys.sysEtatCarteStockage());
    } 
    // A non-zero state means a storage card is reported, so the data directory goes under its
    // root; zero uses the current directory. Both paths end in the primaLeergut folder and create
    // it when it does not exist.
    if (vWD_bEtatCarteStockage.opDiff(0)) {
      vWD_sRepertoireBase.setValeur(WDAPISys.sysRepCarteStockage());
      // completeRep adds a path separator to the base before the folder name is appended, so the
      // folder becomes a subdirectory rather than a suffix on the last name.
      vWD_sVerzeichnis.setValeur(WDAPIChaine.completeRep(vWD_sRepertoireBase.getString()).opPlus("primaLeergut"));
      // Creates the folder only when it is missing, so a folder left from an earlier start is
      // reused as it is.
      if (!WDAPIFichier.fRepertoireExiste(vWD_sVerzeichnis.getString()).getBoolean())
        WDAPIFichier.fRepCree(vWD_sVerzeichnis.getString()); 
    } else {
      // Here the current directory goes through completeRep when stored and again when joined,
      // giving the same shape as the storage-card branch.
      vWD_sRepertoireBase.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()));
      vWD_sVerzeichnis.setValeur(WDAPIChaine.completeRep(vWD_sRepertoireBase.getString()).opPlus("primaLeergut"));
      if (!WDAPIFichier.fRepertoireExiste(vWD_sVerzeichnis.getString()).getBoolean())
        WDAPIFichier.fRepCree(vWD_sVerzeichnis.getString()); 
    } 
    // Every setting reads a persisted text with a default, and numeric ones pass through val. With
    // nothing saved, meter becomes 20 and user and tour become 0.
    vWD_gnMeter.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("meter", "20")));
    vWD_gnAktuellerFahrer.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("user", "0")));
    // The password is kept as text, with no conversion.
    vWD_gsAktuellesPasswort.setValeur(WDAPIPersist.chargeParametre("password", ""));
    vWD_gnAktuelleTour.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("tour", "0")));
    // The default is the text of integer 1, so the signature flag is true until a 0 is saved.
    vWD_gbUnterschriftVerwenden.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("unterschrift", (new WDEntier4(1)).getString())));
    // Stroke width, with a default of 8 when nothing was saved.
    vWD_gnStrichStaerke.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("strichstaerke", (new WDEntier4(8)).getString())));
    // The stored farbe value is a 1-based index into garrFarbe, not a colour. With nothing saved
    // the default is 2, val gives 2, and the lookup returns slot 2, which both branches set to 0.
    // This line depends on the colour table having been filled above.
    vWD_gnStrichFarbe.setValeur(this.vWD_garrFarbe.get(WDAPIChaine.val(WDAPIPersist.chargeParametre("farbe", (new WDEntier4(2)).getString()))));
    // The data-use flag has a default of 0, which makes it false.
    vWD_gbDataVerwenden.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("dataverwenden", "0")));
    // Both timestamps are read as stored strings and fall back to a fixed default timestamp
    // string.
    vWD_gdtLetzterDatenAbgleich.setValeur(WDAPIPersist.chargeParametre("letzterdatenabgleich", "17990101000000000"));
    vWD_gdtLetztesDatenSenden.setValeur(WDAPIPersist.chargeParametre("letztesdatensenden", "17990101000000000"));
    // firststart defaults to the text of a true boolean and is turned back into a value through
    // val.
    vWD_gbFirstStart.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("firststart", (new WDBooleen(true)).getString())));
    vWD_gsAppVersion.setValeur(WDAPIPersist.chargeParametre("appversion", ""));
    // A stored version that differs from exeInfo VERSION forces the first-start path and adopts
    // the running version in memory; this includes the empty default on a device that never saved
    // one. The version is written back only after consent below.
    if (vWD_gsAppVersion.opDiff(WDAPIExe.exeInfo("VERSION"))) {
      vWD_gbFirstStart.setValeur(true);
      vWD_gsAppVersion.setValeur(WDAPIExe.exeInfo("VERSION"));
    } 
    // The first-start path shows the consent prompt; every other start goes directly to
    // fWD_initAPP.
    if (vWD_gbFirstStart.getBoolean()) {
      // Sets the title for the next dialogue call, which is the consent box just below.
      WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Standort Verwendung", "Location usage"));
      // Dialogue 0 is the location-consent box built in afficherDialogue, and its first button
      // carries the value 1, so 1 means agreement. appversion is saved only here, so after a
      // refusal the old value stays and the next launch asks again.
      if (WDAPIDialogue.dialogue(0).opEgal(1, 0)) {
        WDAPIPersist.sauveParametre("appversion", vWD_gsAppVersion.getString());
        GWDCPCOL_GlobalProcedures.fWD_initAPP();
      } else {
        // Any answer other than 1 ends the program without running fWD_initAPP.
        WDAPIVM.finProgramme();
      } 
    } else {
      // Normal start: no prompt, straight to app initialisation with all globals set.
      GWDCPCOL_GlobalProcedures.fWD_initAPP();
    } 
  }
  
  /**
   * Shutdown hook. It acts only when gpsverwenden is stored as a number above 0, and then the
   * stored gps mode decides what to stop.
   */
  public void trtTerminaisonProjet() {
    if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden", "0")).opSup(0)) {
      // The mode comes from its own persisted parameter, with a default of 0 when nothing was
      // saved.
      WDObjet vWD_nGpsModus = WDAPIChaine.val(WDAPIPersist.chargeParametre("gps", "0"));
      // Mode 0 turns geo tracking off and mode 1 ends GPS use. Any other mode stops neither.
      if (vWD_nGpsModus.opEgal(0, 0)) {
        WDAPIGeoTracking.geoSuiviDesactive();
      } else if (vWD_nGpsModus.opEgal(1, 0)) {
        WDAPIGPS.gpsTermine();
      } 
    } 
  }
  
  /**
   * Returns fixed design-time platform metrics. The system bar and the title bar share one height
   * of 25, the bottom bar is 0, and any value not listed also yields 0.
   */
  public int getInfoPlateforme(EWDInfoPlateforme plateforme) {
    switch (plateforme) {
      case DPI_ECRAN:
        return 320;
      case HAUTEUR_BARRE_SYSTEME:
      case HAUTEUR_BARRE_TITRE:
        return 25;
      case HAUTEUR_ACTION_BAR:
        return 48;
      case HAUTEUR_BARRE_BAS:
        return 0;
      case HAUTEUR_ECRAN:
        return 640;
      case LARGEUR_ECRAN:
        return 360;
    } 
    return 0;
  }
  
  /**
   * Binds each design-time image file, including the option suffix after the question mark, to a
   * generated Android drawable resource. Each sound file is bound to a raw resource. The third
   * argument is empty for every entry.
   */
  protected void declarerRessources() {
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\ADD1.PNG?E5", R.drawable.add1_52_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\ADD.PNG?E5", R.drawable.add_51_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_MENU3.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_blue_btn_menu3_50_np3_10_10_10_10_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\STOCK.PNG?E5", R.drawable.stock_49_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\OK1.PNG?E5", R.drawable.ok1_48_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\MORE2.PNG?E5", R.drawable.more2_47_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\DELIVERY.PNG?E5", R.drawable.delivery_46_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\GENSTEEL_SELECT.PNG", R.drawable.gensteel_select_45, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\GENSTEEL_CBOX.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O", R.drawable.gensteel_cbox_44_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_DELETE_16_5.PNG", R.drawable.material_design_blue_pict_delete_16_5_43, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEST.PNG?E5", R.drawable.test_42_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_TABLE_COLPICT.PNG", R.drawable.material_design_blue_table_colpict_41, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_CBOX_TABLE.PNG", R.drawable.material_design_blue_cbox_table_40, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BG_SHEET_SELECT.PNG?_3NP_10_10_10_10", R.drawable.material_design_blue_bg_sheet_select_39_np3_10_10_10_10, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BG_SHEET.PNG?_3NP_10_10_10_10", R.drawable.material_design_blue_bg_sheet_38_np3_10_10_10_10, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\MAIN_ARROW.PNG", R.drawable.main_arrow_37, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\SEARCH2.PNG", R.drawable.search2_36, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\ARROW9.PNG", R.drawable.arrow9_35, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\ARROW8.PNG", R.drawable.arrow8_34, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\GENSTEEL_EDT.PNG?E5_3NP_4_4_4_4", R.drawable.gensteel_edt_33_np3_4_4_4_4_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\DELETE1.PNG?E5", R.drawable.delete1_32_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_NAVIGNEXT_16_5.PNG", R.drawable.material_design_blue_pict_navignext_16_5_31, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_NAVIGFORWARD_16_5.PNG", R.drawable.material_design_blue_pict_navigforward_16_5_30, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_LIST_16_5.PNG", R.drawable.material_design_blue_pict_list_16_5_27, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_BRWFORWARD_H_24_5.PNG", R.drawable.material_design_blue_pict_brwforward_h_24_5_26, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\INTERNET.PNG?E5", R.drawable.internet_25_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\FLS010401.PNG?E5", R.drawable.fls010401_24_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\CALCULATOR.PNG?E5", R.drawable.calculator_23_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_CBOX.PNG?E12_8O", R.drawable.material_design_blue_cbox_22_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_ROLLOVER.PNG", R.drawable.material_design_blue_rollover_21, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_MENU.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_blue_btn_menu_20_np3_10_10_10_10_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BREAK_PICT.PNG?E2_4O", R.drawable.material_design_blue_break_pict_19_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BREAK.PNG", R.drawable.material_design_blue_break_18, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\IMAGE.PNG?E5", R.drawable.image_17_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_SAVE_16_5.PNG", R.drawable.material_design_blue_pict_save_16_5_16, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_PICT_CANCEL_16_5.PNG", R.drawable.material_design_blue_pict_cancel_16_5_15, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.material_design_blue_edt_14_np3_8_8_8_8_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_COMBO.PNG?E5_3NP_32_6_42_6", R.drawable.material_design_blue_combo_13_np3_32_6_42_6_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_STD.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_blue_btn_std_12_np3_10_10_10_10_selector, "");
    super.ajouterFichierAssocie("D:\\WDMOBILE25\\PRIMALEERGUTPRO\\TEMPLATES\\WM\\210 MATERIAL DESIGN BLUE\\MATERIAL DESIGN BLUE_BTN_CANCEL.PNG?E5_3NP_8_8_8_8", R.drawable.material_design_blue_btn_cancel_11_np3_8_8_8_8_selector, "");
    // Sounds are registered by bare file name, unlike the images above, which use full design-time
    // paths.
    super.ajouterFichierAssocie("boing2.wav", R.raw.boing2_8, "");
    super.ajouterFichierAssocie("zag_x.wav", R.raw.zag_x_7, "");
    super.ajouterFichierAssocie("keypress4.m4r", R.raw.keypress4_6, "");
    super.ajouterFichierAssocie("beeps.mp3", R.raw.beeps_5, "");
    super.ajouterFichierAssocie("criticalstop.wav", R.raw.criticalstop_4, "");
    super.ajouterFichierAssocie("keypress4.wav", R.raw.keypress4_3, "");
  }
  
  /**
   * Builds the message boxes by id. Id 0 is the location-consent text with agree and disagree
   * buttons, and id 1 asks for a barcode with OK and Cancel. Both map their buttons to return
   * values 1 and 2, and any other id is passed to the base class.
   */
  public WDObjet afficherDialogue(int dialogueId, WDCallback callback, String... args) {
    switch (dialogueId) {
      case 0:
        // Each WDChaineMultilangue call takes the German and then the English wording of the same
        // text. The getInt call picks between two raw resources in the same way.
        return WDAPIDialogue.dialogue(
            WDChaineMultilangue.getString("PrimaLeergutPro wählt automatisch eine Adresse eines Kunden anhand seiner GPS-Adresse aus. \r\n\r\nEs werden die Standortdaten. auch wenn die App gerade nicht verwendet wird, im Hintergrund erfasst, aber nicht an Dritte gesendet.\r\n\r\nSie können die Verwendung der Standortdaten / GPS in den Einstellungen jederzeit deaktivieren", "PrimaLeergutPro automatically selects a customer's address based on their GPS location position.\r\n\r\nThe location data will be recorded in the background even when the app is closed.\r\n\r\nNo locations / positions are sent to third parties.\r\n\r\nYou can deactivate the use of Location / GPS at any time in the settings"),
            new String[] { WDChaineMultilangue.getString("Ich stimme zu", "I agree"), WDChaineMultilangue.getString("Ich stimme nicht zu", "I do not agree") },
            new int[] { 1, 2 }, 0, 1, 1, "", 1, WDChaineMultilangue.getInt(R.raw.question_1182303178370413292_3_9, R.raw.question_1182303178370413292_2_10), callback, args);
      case 1:
        // Same button mapping as id 0: the first button returns 1 and the second returns 2.
        return WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Geben Sie den Strichcode ein:", ""), 
            new String[] { WDChaineMultilangue.getString("OK", "OK"), WDChaineMultilangue.getString("Abbrechen", "Cancel") }, new int[] { 1, 2 }, 0, 1, 1, "", 1, 
            WDChaineMultilangue.getInt(R.raw.question_2131826026898314878_3_28, R.raw.question_2131826026898314878_2_29), callback, args);
    } 
    return super.afficherDialogue(dialogueId, callback, args);
  }
  
  /**
   * Uses the same ids, texts, buttons and return values as afficherDialogue, but goes through
   * saisie and passes the supplied input object in place of a callback.
   */
  public WDObjet afficherSaisie(int dialogueId, WDObjet saisie, String... args) {
    switch (dialogueId) {
      case 0:
        return WDAPIDialogue.saisie(
            WDChaineMultilangue.getString("PrimaLeergutPro wählt automatisch eine Adresse eines Kunden anhand seiner GPS-Adresse aus. \r\n\r\nEs werden die Standortdaten. auch wenn die App gerade nicht verwendet wird, im Hintergrund erfasst, aber nicht an Dritte gesendet.\r\n\r\nSie können die Verwendung der Standortdaten / GPS in den Einstellungen jederzeit deaktivieren", "PrimaLeergutPro automatically selects a customer's address based on their GPS location position.\r\n\r\nThe location data will be recorded in the background even when the app is closed.\r\n\r\nNo locations / positions are sent to third parties.\r\n\r\nYou can deactivate the use of Location / GPS at any time in the settings"),
            new String[] { WDChaineMultilangue.getString("Ich stimme zu", "I agree"), WDChaineMultilangue.getString("Ich stimme nicht zu", "I do not agree") },
            new int[] { 1, 2 }, 0, 1, 1, "", 1, WDChaineMultilangue.getInt(R.raw.question_1182303178370413292_3_9, R.raw.question_1182303178370413292_2_10), saisie, args);
      case 1:
        return WDAPIDialogue.saisie(WDChaineMultilangue.getString("Geben Sie den Strichcode ein:", ""), 
            new String[] { WDChaineMultilangue.getString("OK", "OK"), WDChaineMultilangue.getString("Abbrechen", "Cancel") }, new int[] { 1, 2 }, 0, 1, 1, "", 1, 
            WDChaineMultilangue.getInt(R.raw.question_2131826026898314878_3_28, R.raw.question_2131826026898314878_2_29), saisie, args);
    } 
    // Any id other than 0 or 1 is passed to the base class unchanged.
    return super.afficherSaisie(dialogueId, saisie, args);
  }
  
  public void initCollections() {
    // Initialises the procedure collection attached in the constructor.
    GWDCPCOL_GlobalProcedures.init();
  }
  
  public void terminaisonCollections() {
    // The counterpart of initCollections, releasing the same collection.
    GWDCPCOL_GlobalProcedures.term();
  }
  
  public void runAutoProc() {
    // Hands the automatic procedure hook to the collection's fWD_mainLoop.
    GWDCPCOL_GlobalProcedures.fWD_mainLoop();
  }
  
  /**
   * From here on, each getter returns a constant setting of the project and depends on no state.
   */
  public String getAdresseEmail() {
    return "office@vendor.example";
  }
  
  public String getFichierWDM() {
    // Returns null, so no WDM file is named.
    return null;
  }
  
  public int getIdIconeApplication() {
    return R.drawable.i_c_o_n_e________2;
  }
  
  public int getIdNomApplication() {
    return R.string.app_name;
  }
  
  public String getMotDePasseAnalyse() {
    // Returns an empty analysis password.
    return "";
  }
  
  public String getNomAPK() {
    return "primaLeergutPro";
  }
  
  public String getNomAnalyse() {
    return "primaleergut";
  }
  
  public String getNomConfiguration() {
    return "Android application";
  }
  
  public String getNomProjet() {
    return "primaLeergutPro";
  }
  
  public String getNomSociete() {
    return "Example Software Ltd";
  }
  
  public String getPackageRacine() {
    return "com.garnovio.primaleergutpro";
  }
  
  public String getVersionApplication() {
    return "1.4.12.0";
  }
  
  public boolean isActiveThemeMaterialDesign() {
    return true;
  }
  
  public boolean isAffectationTableauParCopie() {
    // Returns true for the array-assignment option.
    return true;
  }
  
  public boolean isAssistanceAutoHFActive() {
    return true;
  }
  
  public boolean isCreationAutoFichierDonnees() {
    return true;
  }
  
  public boolean isIgnoreErreurCertificatHTTPS() {
    return false;
  }
  
  public boolean isModeAnsi() {
    return false;
  }
  
  public boolean isModeGestionFichierMultiUtilisateur() {
    // Returns true for the multi-user file-management option.
    return true;
  }
  
  public boolean isUniteAffichageLogique() {
    // Returns false for the logical display-unit option.
    return false;
  }
  
  /**
   * Launcher that names GWDPprimaLeergutPro as the project class for the abstract launcher base.
   */
  public static class WDLanceur extends WDAbstractLanceur {
    public Class<? extends WDProjet> getClasseProjet() {
      return GWDPprimaLeergutPro.class;
    }
  }
}
