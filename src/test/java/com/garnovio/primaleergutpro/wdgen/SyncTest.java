/*
 * Tests the transfer between the phone's local files and a PostgreSQL office database that
 * BureauDonnees fills from an SQL file. Setup starts the app twice: first with the server
 * settings, to create the local files, then with driver Meier saved as logged in. Each test writes
 * local rows with satz, triggers a transfer by clicking BTN_Transfer or by calling
 * GWDCPCOL_GlobalProcedures directly, and compares what lokal reads on the phone, what server
 * reads in the office and the messages collected in WDAppareil.affiches. Unsent journal headers,
 * lines and stock journal rows go up and are stamped in ExportMobil, while master data come down.
 */
package com.garnovio.primaleergutpro.wdgen;

import static com.garnovio.primaleergutpro.wdgen.LokaleDaten.satz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import syncserver.BureauDonnees;

/** J9: Send data against the office database stand-in (stubs/sync-server/start must be running). */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/** The office data afresh; a phone with the purchased app, the server settings, and the driver Meier (known from an
	 *  earlier sync) logged in with tour -1 when the app starts again. */
	@Before
	public void meierIstAngemeldet() throws Exception {
		// Reloading the office before every test fixes its starting counts, such as one
		// journalkopf row, one lagerjournal row and stock 12 for customer 1001, article 10.
		BureauDonnees.charger("stubs/sync-server/office.sql");
		WDAppareil.raz();
		// The reset comes first, then this answer is queued for the consent question of the first
		// start.
		WDAppareil.reponses.add("1"); // consent to location use on the first start
		// inAppBuy=1 lets sending pass the demo check that demoversionSendetNicht covers.
		WDAPIPersist.sauveParametre("inAppBuy", "1");
		einstellungen("127.0.0.1", "primaleergut");
		// This first start creates the local files, which satz needs for the driver row below.
		starten();
		satz("fahrer", "fahrernr", 2, "anmeldename", "Meier", "code", GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("1234")));
		// The saved user, password and tour make the second start log Meier in with tour -1. The
		// plain password is checked against the encrypted code written above.
		WDAPIPersist.sauveParametre("user", "2");
		WDAPIPersist.sauveParametre("password", "1234");
		WDAPIPersist.sauveParametre("tour", "-1");
		starten();
		// Clears the messages collected during setup, so each test sees only those from its own
		// transfers.
		WDAppareil.raz();
	}

	private static void starten() {
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
		// Runs up to one second of queued main-thread work so that the home page is shown before
		// the test goes on.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // MainLoop shows the home page
	}

	private static void einstellungen(String ip, String datenbank) {
		WDAPIPersist.sauveParametre("dbip", ip);
		WDAPIPersist.sauveParametre("dbusername", "office");
		WDAPIPersist.sauveParametre("dbpassword", "office");
		WDAPIPersist.sauveParametre("dbdatabase", datenbank);
	}

	/** The first column of a query on the local files, rows joined by ";". */
	private static String lokal(String sql) {
		WDSourceDonnees ds = new WDSourceDonnees();
		// Fails the test if the local query is rejected.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), WDObjet.valeurDe(sql)).getBoolean());
		List<String> zeilen = new ArrayList<>();
		// Reads rows by index until lire returns false, keeping only the first column of each.
		for (int i = 0; ds.lire(i); i++) zeilen.add(String.valueOf(ds.valeur(0)));
		return String.join(";", zeilen);
	}

	private static Connection buero() throws Exception {
		Properties p = new Properties();
		p.setProperty("user", BureauDonnees.UTILISATEUR);
		p.setProperty("password", BureauDonnees.MOTDEPASSE);
		// Opens the connection straight through the PostgreSQL driver with the office credentials
		// from BureauDonnees.
		return new org.postgresql.Driver().connect(BureauDonnees.URL, p);
	}

	/** The rows of a query on the office database: columns joined by " ", rows by ";". */
	private static String server(String sql) throws Exception {
		try (Connection cx = buero(); ResultSet rs = cx.createStatement().executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			List<String> zeilen = new ArrayList<>();
			while (rs.next()) {
				List<String> z = new ArrayList<>();
				// JDBC columns start at 1. A NULL column comes back as null, and String.join
				// writes that as "null", which the coordinates check relies on.
				for (int i = 1; i <= md.getColumnCount(); i++) z.add(rs.getString(i));
				zeilen.add(String.join(" ", z));
			}
			return String.join(";", zeilen);
		}
	}

	/** What the phone holds: counts of master data, the unsent headers, the stock and the login. */
	private static String telefon() {
		// The result reads "customers drivers unsentHeaders unsentStockRows driver". For example
		// "0 2 1 1 2" means no customers, two drivers, one waiting header, one waiting stock row
		// and driver 2 logged in.
		return lokal("SELECT (SELECT count(*) FROM kunden)||' '||(SELECT count(*) FROM fahrer)||' '||(SELECT count(*) FROM journalkopf WHERE ExportMobil IS NULL)"
			+ "||' '||(SELECT count(*) FROM lagerjournal WHERE ExportMobil IS NULL)") + " " + GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getString();
	}

	/** The driver taps "Daten Senden" on the home page. */
	private static void senden() {
		// The assertion fails the test if the click on BTN_Transfer does not go through.
		assertTrue(GWDPprimaLeergutPro.getInstance().getIW_MAIN_PHONE().mWD_BTN_Transfer.cliquer());
	}

	private static String jetzt() {
		// The system date makes the header count as today's delivery.
		return WDAPIDate.dateSys().getString();
	}

	@Test
	public void sendenTauschtJournalUndLagerAusUndLaedtStammdaten() throws Exception {
		// on the phone: a delivery not yet sent (header, two lines, stock booked), an older one already sent,
		// a customer position set by the driver, and inventory barcodes registered on the phone
		satz("journalkopf", "journalkopfguid", "PHONE-JK-0", "kundennr", 1001, "lieferungtyp", 1, "datum", "20240501", "fahrernr", 2, "exportmobil", "2024050110000000");
		satz("journalkopf", "journalkopfguid", "PHONE-JK-1", "kundennr", 1001, "lieferungtyp", 1, "datum", jetzt(), "fahrernr", 2);
		satz("journalzeilen", "journalzeilenguid", "PHONE-JZ-1", "journalkopfguid", "PHONE-JK-1", "artikelnr", 10, "menge", 3);
		satz("journalzeilen", "journalzeilenguid", "PHONE-JZ-2", "journalkopfguid", "PHONE-JK-1", "artikelnr", 20, "menge", 1);
		// Books 3 of article 10 on customer 1001 locally and leaves an unsent stock journal row
		// tied to PHONE-JZ-1.
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(10), new WDEntier4(3), new WDChaineU("PHONE-JZ-1"));
		satz("kundenfahrerkoordinaten", "kundennr", 1001, "fahrernr", 2, "gpsx", 48.21, "gpsy", 16.37, "exportmobil", "2024060110000000");
		// The office also has barcode 4001234500020. The phone's mapping to article 30 must
		// survive, while PHONE-BC exists only on the phone.
		satz("inventur", "barcode", "4001234500020", "artikelnr", 30);
		satz("inventur", "barcode", "PHONE-BC", "artikelnr", 10);

		senden();

		assertEquals("[info: Fertig!]", WDAppareil.affiches.toString());
		// sent: the new header and its lines, stamped on both sides; the stock journal row, booked on the office stock
		String stempel = lokal("SELECT ExportMobil FROM JournalKopf WHERE JournalKopfGUID='PHONE-JK-1'");
		// The stamp has 16 characters, the same length as the value given to PHONE-JK-0, and the
		// office row must carry exactly the same stamp.
		assertEquals(16, stempel.length());
		assertEquals("PHONE-JK-1 " + stempel, server("SELECT journalkopfguid, exportmobil FROM journalkopf WHERE journalkopfguid LIKE 'PHONE%'"));
		// OFFICE-JZ-1 with quantity 2 was already in the office; the two phone lines are added.
		assertEquals("OFFICE-JZ-1 2;PHONE-JZ-1 3;PHONE-JZ-2 1", server("SELECT journalzeilenguid, menge FROM journalzeilen ORDER BY 1"));
		assertEquals("0", lokal("SELECT count(*) FROM JournalZeilen WHERE ExportMobil IS NULL"));
		// The office stock was 12, and the sent stock row adds 3, giving 15.
		assertEquals("15", server("SELECT lagerstand FROM lagerstand WHERE kundennr = 1001 AND artikelnr = 10"));
		// One office row plus the one sent from the phone gives 2.
		assertEquals("2", server("SELECT count(*) FROM lagerjournal"));
		assertEquals("1001 2 48.21 null", server("SELECT kundennr, fahrernr, gpsx, exportmobil FROM kundenfahrerkoordinaten"));
		// received: the office's delivery with its line, its stock journal row booked on the phone's stock
		assertEquals("OFFICE-JK-1;PHONE-JK-0;PHONE-JK-1", lokal("SELECT JournalKopfGUID FROM JournalKopf ORDER BY 1"));
		assertEquals("OFFICE-JZ-1;PHONE-JZ-1;PHONE-JZ-2", lokal("SELECT JournalZeilenGUID FROM JournalZeilen ORDER BY 1"));
		// 1001/10 holds the 3 booked on the phone. 1002/20 holds 2 from the office's stock journal
		// row, booked after receiving it.
		assertEquals("1001 10 3;1002 20 2", lokal("SELECT KundenNr||' '||ArtikelNr||' '||Lagerstand FROM Lagerstand ORDER BY 1"));
		// master data copied; the phone's inventory rows kept, the office's added where the barcode is new
		assertEquals("1001 Gasthof Adler 48.2082;1002 Cafe Central 48.2104;1003 Heuriger Weinhof 48.265", lokal("SELECT KundenNr||' '||MatchCode||' '||GPSX FROM Kunden ORDER BY 1"));
		assertEquals("3 4 3 2", lokal("SELECT (SELECT count(*) FROM artikel)||' '||(SELECT count(*) FROM preise)||' '||(SELECT count(*) FROM fahrer)||' '||(SELECT count(*) FROM touren)"));
		// The barcodes are merged: rows already on the phone win, and office barcodes that are new
		// to the phone are added.
		assertEquals("4001234500010 10;4001234500020 30;4001234500030 30;PHONE-BC 10", lokal("SELECT Barcode||' '||ArtikelNr FROM Inventur ORDER BY 1"));
		// still logged in, with today's standard tours
		assertEquals("2 Meier Standard IW_MAIN_PHONE", GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getString() + " " + GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.getString()
			+ " " + GWDPprimaLeergutPro.vWD_gsAktuelleTourText.getString() + " " + GWDPprimaLeergutPro.vWD_gsCallInWindow.getString());
		assertEquals(2, WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_garrTourenListe).getInt());
		// a second send books nothing twice
		WDAppareil.raz();
		senden();
		assertEquals("[info: Fertig!]", WDAppareil.affiches.toString());
		// Stock is still 15, with 2 journal rows and 3 lines, so nothing already stamped was sent
		// again.
		assertEquals("15 2 3", server("SELECT (SELECT lagerstand FROM lagerstand WHERE kundennr = 1001 AND artikelnr = 10), (SELECT count(*) FROM lagerjournal), (SELECT count(*) FROM journalzeilen)"));
		assertEquals("1001 10 3;1002 20 2", lokal("SELECT KundenNr||' '||ArtikelNr||' '||Lagerstand FROM Lagerstand ORDER BY 1"));
		assertEquals("3", lokal("SELECT count(*) FROM JournalZeilen"));
		// reloading the master data copies each of the driver's customer positions
		server("INSERT INTO kundenfahrerkoordinaten (kundennr, fahrernr, gpsx) VALUES (1002, 2, 48.3), (1003, 2, 48.4) RETURNING kundennr");
		GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen_Stammdaten(new WDChaineU("WIN_MAIN_ANDROID_PHONE.IWC_MAIN.STC_Fahrer"), new WDChaineU(""));
		// Customer 1001 keeps the phone's 48.21, and the two new office positions are copied.
		assertEquals("1001 48.21;1002 48.3;1003 48.4", lokal("SELECT KundenNr||' '||GPSX FROM KundenFahrerKoordinaten ORDER BY 1"));
	}

	@Test
	public void einLagerjournalDasDerServerNichtNimmtBleibtUngesendetUndBuchtNichts() throws Exception {
		// Leaves one unsent local stock journal row waiting for the send.
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(10), new WDEntier4(3), new WDChaineU("PHONE-JZ-1"));
		String lager = "SELECT (SELECT lagerstand FROM lagerstand WHERE kundennr = 1001 AND artikelnr = 10), (SELECT count(*) FROM lagerjournal)";
		// Without INSERT rights for the office user, the upload of the stock row fails on the
		// server.
		try (Connection cx = buero()) { cx.createStatement().execute("REVOKE INSERT ON lagerjournal FROM office"); }

		senden();

		assertTrue(WDAppareil.affiches.toString(), WDAppareil.affiches.get(0).startsWith("error: Fehler: "));
		assertEquals("1", lokal("SELECT count(*) FROM lagerjournal WHERE ExportMobil IS NULL"));
		// The office stays at stock 12 with its one row, and the phone row keeps ExportMobil NULL.
		assertEquals("12 1", server(lager));
		// the office takes rows again: the next send delivers and books it once
		try (Connection cx = buero()) { cx.createStatement().execute("GRANT INSERT ON lagerjournal TO office"); }
		senden();
		assertEquals("0", lokal("SELECT count(*) FROM lagerjournal WHERE ExportMobil IS NULL"));
		// With the rights back, 12 + 3 = 15 and 2 rows: the row was booked exactly once.
		assertEquals("15 2", server(lager));
	}

	@Test
	public void falscheServeradresseOderDatenbankMeldetUndAendertNichts() throws Exception {
		satz("journalkopf", "journalkopfguid", "PHONE-JK-1", "kundennr", 1001, "lieferungtyp", 1, "datum", jetzt(), "fahrernr", 2);
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(10), new WDEntier4(3), new WDChaineU("PHONE-JZ-1"));
		String vorher = telefon();
		// The expected values are no customers, 2 drivers, 1 waiting header, 1 waiting stock row
		// and driver 2.
		assertEquals("0 2 1 1 2", vorher);

		// The first send goes to a host with no server. The second reaches the server but names a
		// database that does not exist there.
		einstellungen("127.0.0.2", "primaleergut");
		senden();
		einstellungen("127.0.0.1", "buero");
		senden();

		// Each failed send shows two messages: the cause first, then the common "cannot be opened"
		// error.
		assertEquals(Arrays.asList("info: Datenbank konnte nicht erreicht werden?!\r\nBitte kontrollieren Sie Ihre Internetverbindung!",
			"error: Datenbank kann nicht geöffnet werden!", "error: Datenbank: buero konnte in der Synchronisations Datenbank nicht gefunden werden!",
			"error: Datenbank kann nicht geöffnet werden!"), WDAppareil.affiches);
		// Neither failure changes anything on the phone, and the office still has only its own
		// header.
		assertEquals(vorher, telefon());
		assertEquals("1", server("SELECT count(*) FROM journalkopf"));
	}

	@Test
	public void demoversionSendetNicht() throws Exception {
		WDAPIPersist.sauveParametre("inAppBuy", "0");
		WDAPIPersist.sauveParametre("Demo", "1");
		// Restarting makes the app pick up the changed licence parameters before sending.
		starten();
		satz("journalkopf", "journalkopfguid", "PHONE-JK-1", "kundennr", 1001, "lieferungtyp", 1, "datum", jetzt(), "fahrernr", 2);

		senden();

		// The demo notice is the only message; no transfer is attempted.
		assertEquals(1, WDAppareil.affiches.size());
		assertTrue(WDAppareil.affiches.get(0).startsWith("info: In der Demoversion können Sie die Daten nicht übertragen"));
		assertEquals("1", server("SELECT count(*) FROM journalkopf"));
		// The header stays unsent, and no stock row exists, because nothing was booked in this
		// test.
		assertEquals("0 2 1 0 2", telefon());
		assertEquals("IW_MAIN_PHONE", GWDPprimaLeergutPro.vWD_gsCallInWindow.getString());
	}

	@Test
	public void geaendertesPasswortMeldetDenFahrerAb() throws Exception {
		// Changes driver 2's password in the office, so it no longer matches the one saved on the
		// phone.
		BureauDonnees.motDePasse(2, "neu");

		senden();

		assertEquals("[error: Für den Fahrer hat sich das Passwort geändert, bitte melden Sie sich erneut an!]", WDAppareil.affiches.toString());
		assertEquals("0 IW_ANMELDEN", GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getString() + " " + GWDPprimaLeergutPro.vWD_gsCallInWindow.getString());
		// The concatenation is empty only if all three parameters were saved as "", not left at
		// the "-" default.
		assertEquals("", WDAPIPersist.chargeParametre("user", "-").getString() + WDAPIPersist.chargeParametre("password", "-").getString() + WDAPIPersist.chargeParametre("tour", "-").getString());
	}

	@Test
	public void timerSendetNurWennDatensaetzeWartenOderEineStundeVergingUndDerServerAntwortet() throws Exception {
		// never sent before: over an hour ago
		GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen();
		assertEquals("3", lokal("SELECT count(*) FROM kunden"));
		String gesendet = WDAPIPersist.chargeParametre("letztesdatensenden", "").getString();
		// After the send, the saved send time must no longer start with 1799.
		assertFalse(gesendet.startsWith("1799"));
		// just sent, nothing waits: no transfer
		WDAPIHF.hSupprimeTout(WDAPIHF.getFichierSansCasseNiAccent("kunden"));
		GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen();
		assertEquals("0", lokal("SELECT count(*) FROM kunden"));
		// No customers came back and the saved send time is unchanged, so no transfer happened.
		assertEquals(gesendet, WDAPIPersist.chargeParametre("letztesdatensenden", "").getString());
		// a delivery waits: sent
		satz("journalkopf", "journalkopfguid", "PHONE-JK-1", "kundennr", 1001, "lieferungtyp", 1, "datum", jetzt(), "fahrernr", 2);
		// A waiting header triggers a transfer, even though the last send was moments ago:
		// customers come back and the header is stamped.
		GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen();
		assertEquals("3 0", lokal("SELECT (SELECT count(*) FROM kunden)||' '||(SELECT count(*) FROM journalkopf WHERE ExportMobil IS NULL)"));
		// a delivery waits but the server does not answer: nothing happens
		einstellungen("127.0.0.2", "primaleergut");
		satz("journalkopf", "journalkopfguid", "PHONE-JK-2", "kundennr", 1001, "lieferungtyp", 1, "datum", jetzt(), "fahrernr", 2);
		// The server does not answer, so the new header stays unsent, only PHONE-JK-1 is in the
		// office, and the timer path shows no message at all.
		GWDCPCOL_GlobalProcedures.fWD_daten_Senden_Empfangen();
		assertEquals("1", lokal("SELECT count(*) FROM journalkopf WHERE ExportMobil IS NULL"));
		assertEquals("PHONE-JK-1", server("SELECT journalkopfguid FROM journalkopf WHERE journalkopfguid LIKE 'PHONE%'"));
		assertEquals("[]", WDAppareil.affiches.toString());
	}
}
