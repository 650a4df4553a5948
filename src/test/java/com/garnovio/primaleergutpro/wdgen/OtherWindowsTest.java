/*
 * Drives the windows and pages that are reached only by setting the global page name or by opening
 * them as child windows. It covers delivery and return entry by hand and by barcode, the demo
 * limits, customer prices, inventory barcodes and the customer info. Each test starts the app with
 * saved settings that pass the licence gate, loads master data through LokaleDaten.satz, then
 * works the controls with queued answers for each question asked. Results are read through SQL on
 * the local files, the messages shown and the description of the current screen. The main looper
 * is idled after steps that post work, before the screen is checked.
 */
package com.garnovio.primaleergutpro.wdgen;

import static com.garnovio.primaleergutpro.wdgen.LokaleDaten.satz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15-J22: the windows nothing in the app opens, started as the runtime starts any window or page. */
@RunWith(RobolectricTestRunner.class)
public class OtherWindowsTest {
	private static GWDPprimaLeergutPro p() { return GWDPprimaLeergutPro.getInstance(); }
	private static db f(String nom) { return WDAPIHF.getFichierSansCasseNiAccent(nom); }
	private static WDObjet r(String f, String r) { return f(f).getRubriqueSansCasseNiAccent(r); }

	/** Behind the licence gate by the test's own setup: unlocked (or demo), the admin driver logged in last time. */
	private static void starten(boolean demo) {
		WDAppareil.raz();
		WDAppareil.reponses.add("1"); // location consent on the first start
		// The saved Demo or inAppBuy value and the user value must be in place before the start,
		// because they decide which window the start leads to. The home page must be in front. The
		// message list is then cleared, so later checks on shown messages see only what the test
		// caused.
		WDAPIPersist.sauveParametre(demo ? "Demo" : "inAppBuy", "1");
		WDAPIPersist.sauveParametre("user", "1");
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
		warten();
		assertTrue(ecran(), ecran().contains("[IW_MAIN_PHONE]"));
		WDAppareil.affiches.clear();
	}

	/** A customer with the same driver (chars 1-4) and tour (chars 5-8) every weekday. */
	private static void kunde(int nr, String fahrerTour) {
		// 18 slots hold kundennr and matchcode plus seven pairs skufahrtourord1 to
		// skufahrtourord7. For t = 7 the loop fills fw[16] and fw[17].
		Object[] fw = new Object[18];
		fw[0] = "kundennr"; fw[1] = nr; fw[2] = "matchcode"; fw[3] = "Kunde" + nr;
		for (int t = 1; t <= 7; t++) { fw[2 + 2 * t] = "skufahrtourord" + t; fw[3 + 2 * t] = fahrerTour; }
		satz("kunden", fw);
	}

	/** Customer 1001 (driver 1, tour 5), 1002 (driver 2), three articles, stock and a price. */
	private static void stammdaten() {
		// Only customer 1001 has stock (10) and a price (7.5), and both are for article 2. The
		// later checks of 10, 13, 8, 11 and 7.5 all start from these values.
		kunde(1001, "00010005");
		kunde(1002, "00020007");
		satz("artikel", "artikelnr", 1, "matchcode", "KISTE", "bezeichnung", "Bierkiste");
		satz("artikel", "artikelnr", 2, "matchcode", "PAL", "bezeichnung", "Palette");
		satz("artikel", "artikelnr", 3, "matchcode", "FASS", "bezeichnung", "Fass");
		satz("lagerstand", "kundennr", 1001, "artikelnr", 2, "lagerstand", 10);
		satz("preise", "kundennr", 1001, "artikelnr", 2, "preis", 7.5);
	}

	/**
	 * Runs everything the main looper has queued within 500 ms of simulated time, so that posted
	 * page changes, closes and toasts happen before the next check.
	 */
	private static void warten() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); }

	/** Rows of an SQL query, one "a b c" string each. */
	private static String sql(String abfrage, String... felder) {
		WDSourceDonnees ds = new WDSourceDonnees();
		assertTrue(WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), WDObjet.valeurDe(abfrage)).getBoolean());
		StringBuilder sb = new StringBuilder();
		for (WDAPIHF.hLitPremier(ds); !WDAPIHF.hEnDehors(ds).getBoolean(); WDAPIHF.hLitSuivant(ds)) {
			for (String n : felder) sb.append(ds.get(n).getString()).append(' ');
			// Each row becomes its fields joined by spaces and ended with ';'. Two rows give "a
			// b;c d;" and no rows give "". setLength drops the space after the last field.
			sb.setLength(sb.length() - 1);
			sb.append(';');
		}
		return sb.toString();
	}

	private static String ecran() { return WDProjet.getInstanceProjet().decrireEcran(); }
	/**
	 * Matches any part of any message shown since the last clear, so a short prefix is enough.
	 */
	private static boolean gezeigt(String text) { return WDAppareil.affiches.stream().anyMatch(a -> a.contains(text)); }

	/** A page opens as the app opens pages: the customer in gnKundenNummer, the page name in gsCallInWindow. */
	private static void seite(String name, int kunde) {
		// The customer is set before the page name, so it is already in place when the page named
		// in gsCallInWindow opens.
		p().vWD_gnKundenNummer.setValeur(kunde);
		p().vWD_gsCallInWindow.setValeur(name);
		warten();
	}

	@Test
	public void eingabeLieferungUndRetourenBuchenJournalUndBestand() {
		starten(false);
		stammdaten();
		seite("IW_EINGABE_Lieferung", 1001);
		GWDFIIW_EINGABE_Lieferung w = p().mWD_IW_EINGABE_Lieferung;
		assertTrue(ecran(), ecran().contains("[IW_EINGABE_Lieferung]"));
		// One row per article. Row 2 reads article 2, PAL, quantity 0 and the customer's stock,
		// which is 10 here and 13 on the returns page after 3 are delivered.
		assertEquals(3, w.mWD_LOOP_Lieferung.getOccurrence());
		assertEquals("2\tPAL\t0\t10", w.mWD_LOOP_Lieferung.getLigne(2).getString());
		// nothing typed: the person does not want to save an empty delivery
		WDAppareil.reponses.add("0");
		w.mWD_BTN_Ok.cliquer();
		assertTrue(gezeigt("Sie haben keine Menge eingeben???"));
		assertEquals("", sql("SELECT * FROM JournalKopf", "KundenNr"));

		// No answer is queued for the save question; the shown text records that it went as yes.
		w.mWD_LOOP_Lieferung.selectionner(2);
		w.mWD_LOOP_Lieferung.mWD_EDT_Menge.taper("3");
		w.mWD_BTN_Ok.cliquer();
		assertTrue(gezeigt("Möchten Sie nun die Lieferung speichern? -> yes"));
		assertTrue(p().mWD_WIN_Kunde_Unterschrift.isEnPremierPlan());
		p().mWD_WIN_Kunde_Unterschrift.fermer();
		// The head has type 1 and driver 1. Every article gets a line, with 0 where nothing was
		// typed. Article 2 carries the 7.5 from Preise and the others carry 0. The stock goes from
		// 10 + 3 to 13.
		assertEquals("1001 1 1;", sql("SELECT * FROM JournalKopf", "KundenNr", "LieferungTyp", "FahrerNr"));
		assertEquals("1 0 0;2 3 7.5;3 0 0;", sql("SELECT * FROM JournalZeilen ORDER BY ArtikelNr", "ArtikelNr", "Menge", "Preis"));
		assertEquals("1001 2 13;", sql("SELECT * FROM Lagerstand WHERE Lagerstand <> 0", "KundenNr", "ArtikelNr", "Lagerstand"));
		warten();
		assertTrue(ecran().contains("[IW_MAIN_PHONE]"));

		// a second delivery today is asked first; "no" goes back home
		WDAppareil.reponses.add("0");
		// The "0" is queued before the page opens, because the same-day question comes while the
		// page opens.
		seite("IW_EINGABE_Lieferung", 1001);
		assertTrue(gezeigt("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst"));
		warten();
		assertTrue(ecran().contains("[IW_MAIN_PHONE]"));

		// returns: the stock and the lines go down
		seite("IW_EINGABE_Retouren", 1001);
		GWDFIIW_EINGABE_Retouren r = p().mWD_IW_EINGABE_Retouren;
		assertEquals("2\tPAL\t0\t13", r.mWD_LOOP_Lieferung.getLigne(2).getString());
		r.mWD_LOOP_Lieferung.selectionner(2);
		r.mWD_LOOP_Lieferung.mWD_EDT_Menge.taper("5");
		// Returning 5 of article 2 writes a type-2 head and a line of -5 at the same 7.5. The
		// stock goes from 13 - 5 to 8.
		r.mWD_BTN_Ok.cliquer();
		p().mWD_WIN_Kunde_Unterschrift.fermer();
		warten();
		assertEquals("1;2;", sql("SELECT * FROM JournalKopf ORDER BY LieferungTyp", "LieferungTyp"));
		assertEquals("-5 7.5;", sql("SELECT * FROM JournalZeilen WHERE Menge < 0", "Menge", "Preis"));
		assertEquals("8;", sql("SELECT * FROM Lagerstand WHERE ArtikelNr = 2", "Lagerstand"));

		// an unknown customer is refused
		seite("IW_EINGABE_Retouren", 4711);
		// 4711 has no kunden record, so the page refuses it and the app returns home.
		assertTrue(gezeigt("Kundennummer 4711 konnte nicht gefunden werden?!"));
		warten();
		assertTrue(ecran().contains("[IW_MAIN_PHONE]"));
	}

	@Test
	public void inDerDemoversionEinArtikelUndKeineBarcodes() {
		starten(true);
		stammdaten();
		seite("IW_EINGABE_Lieferung", 1001);
		// With Demo saved, the delivery page offers one article. The barcode window refuses to
		// open, and the main window stays in front.
		assertEquals(1, p().mWD_IW_EINGABE_Lieferung.mWD_LOOP_Lieferung.getOccurrence());
		assertTrue(gezeigt("In der Demoversion können Sie nur 1 Artikel erfassen"));
		WDAPIFenetre.ouvreFille(p().mWD_WIN_BARCODE_Lieferung);
		assertTrue(gezeigt("In der Demoversion können Sie keine Barcodes erfassen"));
		assertFalse(p().mWD_WIN_BARCODE_Lieferung.isOuverte());
		assertTrue(ecran().startsWith("window WIN_MAIN_ANDROID_PHONE"));
	}

	/** Customers of driver 1 on tour 5 (1001) and tour 9 (1003), barcodes of articles 1, 2 and of a missing article 9. */
	private static void barcodes() {
		// Tour 5 is made current, so the barcode windows list only 1001. Customer 1003 is on tour
		// 9 and 1002 belongs to driver 2. Barcode 4009 points at article 9, which has no artikel
		// record.
		stammdaten();
		kunde(1003, "00010009");
		satz("inventur", "barcode", "4001", "artikelnr", 1);
		satz("inventur", "barcode", "4002", "artikelnr", 2);
		satz("inventur", "barcode", "4009", "artikelnr", 9);
		p().vWD_gnAktuelleTour.setValeur(5);
	}

	@Test
	public void barcodeLieferungScannenLoeschenSpeichern() {
		starten(false);
		barcodes();
		GWDFWIN_BARCODE_Lieferung w = p().mWD_WIN_BARCODE_Lieferung;
		WDAPIFenetre.ouvreFille(w);
		assertEquals(1, w.mWD_TABLE_Kunden.getOccurrence());
		assertEquals("1001\tKunde1001\t5", w.mWD_TABLE_Kunden.getLigne(1).getString());
		// Scans are not taken while no customer is chosen.
		assertFalse(WDAppareil.scanner("4001")); // no customer chosen: the camera does not decode
		w.mWD_TABLE_Kunden.selectionner(1);
		assertTrue(ecran(), ecran().startsWith("window WIN_BARCODE_Lieferung \"Lieferung Barcode Kunde1001\" (plane 2)"));
		// 4001 and 4002 are added. The repeat of 4001 gives the duplicate toast, 9999 the
		// Fremdartikel toast, and 4009 the article-not-found message. Only two rows remain.
		for (String code : new String[] { "4001", "4002", "4001", "9999", "4009" }) assertTrue(WDAppareil.scanner(code));
		assertTrue(gezeigt("toast: Ist schon vorhanden!!"));
		assertTrue(gezeigt("toast: Fremdartikel Barcode"));
		assertTrue(gezeigt("son: zag_x.wav") && gezeigt("son: keypress4.wav"));
		assertTrue(gezeigt("ArtikelNr 9 konnte nicht gefunden werden"));
		assertEquals("1\t4001\tBierkiste\t;2\t4002\tPalette\t", zeilen(w.mWD_LOOP_Lieferung));
		w.mWD_LOOP_Lieferung.selectionner(1);
		w.mWD_LOOP_Lieferung.mWD_BTN_Delete.cliquer();
		assertEquals("2\t4002\tPalette\t", zeilen(w.mWD_LOOP_Lieferung));
		// Back returns to the customer list, where scans are refused again. Choosing the customer
		// again keeps the remaining 4002 row, and the new 4001 scan joins it, so both articles are
		// saved with quantity 1.
		w.mWD_BTN_Back1.cliquer();
		assertFalse(WDAppareil.scanner("4001"));
		w.mWD_TABLE_Kunden.selectionner(1);
		assertTrue(WDAppareil.scanner("4001"));
		// The photo is taken before OK, and the first head carries it. The later same-day delivery
		// shows that a second head is saved without it.
		w.mWD_BTN_FOTO.cliquer();
		w.mWD_BTN_Ok.cliquer();
		assertTrue(p().mWD_WIN_Kunde_Unterschrift.isEnPremierPlan());
		p().mWD_WIN_Kunde_Unterschrift.fermer();
		// Article 1 had no stock and gets 1, while article 2 goes from 10 to 11. Only article 2
		// has a price. The window empties its list and returns to plane 1.
		assertEquals("1001 1;", sql("SELECT * FROM JournalKopf", "KundenNr", "LieferungTyp"));
		assertEquals("1 1 0;2 1 7.5;", sql("SELECT * FROM JournalZeilen ORDER BY ArtikelNr", "ArtikelNr", "Menge", "Preis"));
		assertEquals("1 1;2 11;", sql("SELECT * FROM Lagerstand WHERE KundenNr = 1001 ORDER BY ArtikelNr", "ArtikelNr", "Lagerstand"));
		assertEquals(0, w.mWD_LOOP_Lieferung.getOccurrence());
		assertEquals(1, w.getPlanCourant());
		// the same customer again today: "no" stays on the list
		WDAppareil.reponses.add("0");
		w.mWD_TABLE_Kunden.selectionner(1);
		assertTrue(gezeigt("Es wurde bereits eine Lieferung für Heute"));
		assertEquals(1, w.getPlanCourant());
		// Yes to the same-day question saves a second head without the photo. No closes the window
		// and saves nothing more, leaving two heads of type 1.
		zweiteLieferungOhneFoto(w.mWD_TABLE_Kunden, w.mWD_BTN_Ok);
		zweiteLieferungNichtGespeichert(w, w.mWD_TABLE_Kunden, w.mWD_BTN_Ok, "1001 1;1001 1;");
	}

	/** Yes to the customer, a scan, yes to saving, then the given answer to a second delivery today. */
	private static void zweiteLieferung(WDChampLignes kunden, WDChamp ok, String antwort) {
		// The queued answers are taken in the order the questions come. The first "1" is for the
		// same-day question when the customer is chosen. OK then asks to save, answered "1", and
		// asks about the second delivery, answered by antwort.
		WDAppareil.reponses.add("1");
		kunden.selectionner(1);
		assertTrue(WDAppareil.scanner("4001"));
		WDAppareil.reponses.add("1");
		WDAppareil.reponses.add(antwort);
		ok.cliquer();
	}

	/** The first delivery was saved with a photo; yes to a second one: it is saved without that photo. */
	private static void zweiteLieferungOhneFoto(WDChampLignes kunden, WDChamp ok) {
		zweiteLieferung(kunden, ok, "1");
		p().mWD_WIN_Kunde_Unterschrift.fermer();
		// Counts all heads and those with a non-empty Bild. After the second delivery there are
		// two heads, and only the first has a photo.
		assertEquals("2 1;", sql("SELECT count(*) AS n, count(CASE WHEN length(Bild) > 0 THEN 1 END) AS b FROM JournalKopf", "n", "b"));
	}

	/** No to a second delivery today: the window closes, nothing more is saved. */
	private static void zweiteLieferungNichtGespeichert(WDFenetre w, WDChampLignes kunden, WDChamp ok, String koepfe) {
		// The window must be closed afterwards, and the head list must equal the one given, so
		// nothing was added.
		zweiteLieferung(kunden, ok, "0");
		assertFalse(w.isOuverte());
		assertEquals(koepfe, sql("SELECT * FROM JournalKopf", "KundenNr", "LieferungTyp"));
	}

	@Test
	public void barcodeRetourenSpeichertRetourenUndNurDieTourDesTages() {
		starten(false);
		barcodes();
		GWDFWIN_BARCODE_Retouren w = p().mWD_WIN_BARCODE_Retouren;
		WDAPIFenetre.ouvreFille(w);
		assertEquals("1001\tKunde1001\t5", zeilen(w.mWD_TABLE_Kunden));
		w.mWD_TABLE_Kunden.selectionner(1);
		assertTrue(ecran().startsWith("window WIN_BARCODE_Retouren \"Retouren Barcode Kunde1001\" (plane 2)"));
		WDAppareil.scanner("4002");
		WDAppareil.scanner("4001");
		w.mWD_BTN_FOTO.cliquer();
		// Returns write type 2 and lines of -1. Article 1 had no stock and goes to -1, while
		// article 2 goes from 10 to 9.
		w.mWD_BTN_Ok.cliquer();
		p().mWD_WIN_Kunde_Unterschrift.fermer();
		assertEquals("1001 2;", sql("SELECT * FROM JournalKopf", "KundenNr", "LieferungTyp"));
		assertEquals("1 -1;2 -1;", sql("SELECT * FROM JournalZeilen ORDER BY ArtikelNr", "ArtikelNr", "Menge"));
		assertEquals("1 -1;2 9;", sql("SELECT * FROM Lagerstand WHERE KundenNr = 1001 ORDER BY ArtikelNr", "ArtikelNr", "Lagerstand"));
		// back on the list: the plain title, and a scan is not taken
		assertTrue(ecran().startsWith("window WIN_BARCODE_Retouren \"Retouren Barcode\" (plane 1)"));
		// After saving, the window is on plane 1 with the plain title, and a scan there adds no
		// row.
		WDAppareil.scanner("4002");
		assertEquals(0, w.mWD_LOOP_Lieferung.getOccurrence());
		WDAppareil.reponses.add("0");
		w.mWD_TABLE_Kunden.selectionner(1);
		assertTrue(gezeigt("Es wurde bereits eine Lieferung für Heute"));
		zweiteLieferungOhneFoto(w.mWD_TABLE_Kunden, w.mWD_BTN_Ok);
		zweiteLieferungNichtGespeichert(w, w.mWD_TABLE_Kunden, w.mWD_BTN_Ok, "1001 2;1001 2;");
	}

	private static String zeilen(WDChampLignes t) {
		StringBuilder sb = new StringBuilder();
		// Rows are counted from 1 and joined by ';' with none at the end, unlike sql.
		for (int i = 1; i <= t.getOccurrence(); i++) sb.append(i == 1 ? "" : ";").append(t.getLigne(i).getString());
		return sb.toString();
	}

	@Test
	public void preiseEinesKundenBearbeitenSpeichernLoeschen() {
		starten(false);
		stammdaten();
		satz("preise", "kundennr", 1002, "artikelnr", 1, "preis", 1.25);
		GWDFWIN_TABLE_Preise w = p().mWD_WIN_TABLE_Preise;
		WDAPIFenetre.ouvreFille(w);
		warten();
		// The price window lists every customer, with no filter by driver or tour.
		assertEquals("1001\tKunde1001;1002\tKunde1002", zeilen(w.mWD_TABLE_Kunden));
		w.mWD_TABLE_Kunden.selectionner(1);
		GWDFWIN_TABLE_Preise.GWDSC_Form.GWDTABLE_Preise t = w.mWD_SC_Form.mWD_TABLE_Preise;
		assertEquals(2, w.getPlanCourant());
		// One row per article, showing the customer's price or 0 where Preise has no record.
		assertEquals("1\tKISTE\t0;2\tPAL\t7.5;3\tFASS\t0", zeilen(t));
		assertEquals(1001, w.mWD_SC_Form.mWD_COMBO_Kunden.getInt());
		t.selectionner(1);
		t.mWD_COL_Preis.taper("2.5");
		// leaving with unsaved changes asks; "no" discards them and goes back to the customers
		WDAppareil.reponses.add("0");
		// The "0" discards the typed 2.5. The window goes back to plane 1 and Preise still holds
		// only article 2.
		w.mWD_BTN_BackKey.cliquer();
		assertTrue(gezeigt("Sie haben Preise der Artikel geändert"));
		assertEquals(1, w.getPlanCourant());
		assertEquals("2 7.5;", sql("SELECT * FROM Preise WHERE KundenNr = 1001", "ArtikelNr", "Preis"));
		// "yes" saves them
		w.mWD_TABLE_Kunden.selectionner(1);
		assertEquals("1\tKISTE\t0;2\tPAL\t7.5;3\tFASS\t0", zeilen(t));
		t.selectionner(1);
		t.mWD_COL_Preis.taper("2.5");
		// "1" saves every row of the table, so articles 1 and 3 get records too, article 3 with
		// price 0.
		WDAppareil.reponses.add("1");
		w.mWD_BTN_BackKey.cliquer();
		assertEquals(1, w.getPlanCourant());
		assertEquals("1 2.5;2 7.5;3 0;", sql("SELECT * FROM Preise WHERE KundenNr = 1001 ORDER BY ArtikelNr", "ArtikelNr", "Preis"));
		// OK saves a changed price and goes back to the customers
		w.mWD_TABLE_Kunden.selectionner(1);
		t.selectionner(3);
		t.mWD_COL_Preis.taper("4");
		// OK saves the changed price without asking and returns to the customer list.
		w.mWD_SC_Form.mWD_BTN_OK.cliquer();
		assertEquals(1, w.getPlanCourant());
		assertEquals("1 2.5;2 7.5;3 4;", sql("SELECT * FROM Preise WHERE KundenNr = 1001 ORDER BY ArtikelNr", "ArtikelNr", "Preis"));
		// another customer in the form's combo: his prices are shown and saved under him
		w.mWD_TABLE_Kunden.selectionner(1);
		// Choosing 1002 in the form's combo reloads the table with that customer's prices. Saving
		// then writes them under 1002, not under the customer picked from the list.
		w.mWD_SC_Form.mWD_COMBO_Kunden.selectionner(2);
		assertEquals("1\tKISTE\t1.25;2\tPAL\t0;3\tFASS\t0", zeilen(t));
		t.selectionner(2);
		t.mWD_COL_Preis.taper("6");
		w.mWD_SC_Form.mWD_BTN_OK.cliquer();
		assertEquals("1 1.25;2 6;3 0;", sql("SELECT * FROM Preise WHERE KundenNr = 1002 ORDER BY ArtikelNr", "ArtikelNr", "Preis"));
		// delete all prices of this customer only
		w.mWD_TABLE_Kunden.selectionner(1);
		// The customer picked from the list is 1001, and only its prices are deleted. All three
		// rows of 1002 remain.
		w.mWD_SC_Form.mWD_BTN_Loeschen.cliquer();
		assertTrue(gezeigt("info: Fertig!"));
		assertEquals("1002 1 1.25;1002 2 6;1002 3 0;", sql("SELECT * FROM Preise ORDER BY ArtikelNr", "KundenNr", "ArtikelNr", "Preis"));
		// The first Back returns to the list, and the second closes the window and sets
		// gsCallInWindow back to the home page.
		w.mWD_BTN_BackKey.cliquer();
		w.mWD_BTN_BackKey.cliquer();
		assertFalse(w.isOuverte());
		assertEquals("IW_MAIN_PHONE", p().vWD_gsCallInWindow.getString());
	}

	@Test
	public void inventurBarcodesEinesArtikelsErfassen() {
		starten(false);
		stammdaten();
		satz("inventur", "barcode", "4001", "artikelnr", 1);
		WDAPIFenetre.ouvreFille(p().mWD_WIN_TABLE_Inventur);
		GWDFWIN_TABLE_Inventur_ADD w = p().mWD_WIN_TABLE_Inventur_ADD;
		// The article number is passed as a window parameter and shown with its name.
		WDAPIFenetre.ouvreFille(w, new WDObjet[] { new WDEntier4(2) });
		assertEquals("2 Palette", w.mWD_STC_Artikel.getString());
		// 5001 and 5002 go to article 2. The repeated 5001 and the existing 4001 each give the
		// duplicate toast, which makes two, and 4001 stays with article 1.
		for (String code : new String[] { "5001", "5002", "5001", "4001" }) assertTrue(WDAppareil.scanner(code));
		assertEquals(2, WDAppareil.affiches.stream().filter(a -> a.equals("toast: Ist schon vorhanden!!")).count());
		assertEquals("4001 1;5001 2;5002 2;", sql("SELECT * FROM Inventur ORDER BY Barcode", "Barcode", "ArtikelNr"));
		w.mWD_BTN_OK.cliquer();
		assertFalse(w.isOuverte());
		assertTrue(p().mWD_WIN_TABLE_Inventur.isEnPremierPlan());
		// an unknown article closes the window at once
		WDAPIFenetre.ouvreFille(w, new WDObjet[] { new WDEntier4(77) });
		// Article 77 does not exist, so the window shows the message and closes at once.
		assertTrue(gezeigt("Artikel-Nr. 77 konnte nicht gefunden werden!!"));
		assertFalse(w.isOuverte());
	}

	@Test
	public void kundenInfoZeigtDieKundenUndDenLagerstandDesGewaehlten() {
		starten(false);
		stammdaten();
		// The home page's BTN_Retoure2 is the way into the customer info window.
		p().mWD_IW_MAIN_PHONE.mWD_BTN_Retoure2.cliquer();
		GWDFWIN_KUNDEN_INFO w = p().mWD_WIN_KUNDEN_INFO;
		assertTrue(ecran(), ecran().startsWith("window WIN_KUNDEN_INFO \"Kunden Info\" (plane 1)"));
		assertEquals("1001\tKunde1001;1002\tKunde1002", zeilen(w.mWD_TABLE_Kunden));
		w.mWD_TABLE_Kunden.selectionner(1);
		assertEquals(2, w.getPlanCourant());
		assertEquals("1001 Kunde1001", w.mWD_STC_KundenNr.getString() + " " + w.mWD_STC_MatchCode.getString());
		// All articles are listed, with 0 where the customer has no stock record.
		assertEquals("KISTE\t0;PAL\t10;FASS\t0", zeilen(w.mWD_TABLE_Lagerstand));
		w.mWD_BTN_BackKey.cliquer();
		assertEquals(1, w.getPlanCourant());
		w.mWD_BTN_BackKey.cliquer();
		assertFalse(w.isOuverte());
	}
}
