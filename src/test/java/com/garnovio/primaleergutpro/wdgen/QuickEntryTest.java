/*
 * Tests the quick entry reached from the home page's BTN_Lieferung. A customer is chosen by
 * number, by a scanned code or by GPS distance, and deliveries and returns are entered by article
 * or by barcode into the global list garrQuick. Saving writes journal heads, journal lines, stock
 * and the stock journal, followed by the customer signature. Setup starts the app once to create
 * the files with the stored settings, writes master data, starts again and opens the entry.
 * Controls are found by name on the screen in front, and results are read through SQL, the global
 * list and the page shown in IWC_MAIN.
 */
package com.garnovio.primaleergutpro.wdgen;

import static com.garnovio.primaleergutpro.wdgen.LokaleDaten.satz;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11-J14, J19, J23, J24: the quick entry from the home page's "Lieferung Eingabe" button. */
@RunWith(RobolectricTestRunner.class)
public class QuickEntryTest {
	private static GWDPprimaLeergutPro p() { return GWDPprimaLeergutPro.getInstance(); }

	/**
	 * Behind the licence gate by the test's own setup (purchased app, the admin driver logged in last
	 * time, the stored settings given); master data as a sync left them; then the app starts again
	 * and the person opens "Lieferung Eingabe".
	 */
	private static void lieferungEingabe(String... einstellungen) {
		// The extra settings come as name-value pairs and are saved before the first start,
		// together with the licence and user values. Customer 1002 gets its own distance of 5 for
		// driver 1 in kundenfahrerkoordinaten, which the GPS test relies on.
		WDAppareil.raz();
		WDAppareil.reponses.add("1"); // location consent on the first start
		WDAPIPersist.sauveParametre("inAppBuy", "1");
		WDAPIPersist.sauveParametre("user", "1");
		for (int i = 0; i < einstellungen.length; i += 2) WDAPIPersist.sauveParametre(einstellungen[i], einstellungen[i + 1]);
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
		satz("kunden", "kundennr", 1001, "matchcode", "Wirt", "gpsx", 48.2003, "gpsy", 16.3);
		satz("kunden", "kundennr", 1002, "matchcode", "Hotel", "gpsx", 48.2001, "gpsy", 16.3);
		satz("kunden", "kundennr", 1003, "matchcode", "Kantine", "gpsx", 48.2004, "gpsy", 16.3);
		satz("kundenfahrerkoordinaten", "kundennr", 1002, "fahrernr", 1, "entfernungatypisch", 5);
		satz("artikel", "artikelnr", 1, "matchcode", "KISTE", "bezeichnung", "Bierkiste");
		satz("artikel", "artikelnr", 2, "matchcode", "PAL", "bezeichnung", "Palette");
		satz("inventur", "barcode", "4001", "artikelnr", 1);
		satz("lagerstand", "kundennr", 1002, "artikelnr", 2, "lagerstand", 10);
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
		warten();
		feld("BTN_Lieferung").cliquer();
		warten();
		WDAppareil.affiches.clear();
	}

	private static void warten() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); }

	/** A control on the screen in front (window, its page, its menu, its sliding panels). */
	private static WDChamp feld(String name) {
		// A missing control fails with the current screen description instead of returning null.
		// That makes a page that failed to switch easy to see.
		WDChamp c = WDProjet.getInstanceProjet().chercherChamp(name);
		if (c == null) throw new AssertionError("no " + name + " on\n" + WDProjet.getInstanceProjet().decrireEcran());
		return c;
	}

	/**
	 * The number of entries in garrQuick, which holds one entry per article or barcode being
	 * entered.
	 */
	private static int anzahlQuick() { return WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_garrQuick).getInt(); }

	/**
	 * Names the page currently loaded in the internal window IWC_MAIN of the quick entry window.
	 */
	private static String seite() { return p().getWIN_QUICK_MAIN().mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE).getString(); }

	/** Rows of an SQL query on the local files, "a b c;" each. */
	private static String sql(String abfrage, String... felder) {
		WDSourceDonnees ds = new WDSourceDonnees();
		assertTrue(WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), WDObjet.valeurDe(abfrage)).getBoolean());
		StringBuilder sb = new StringBuilder();
		for (WDAPIHF.hLitPremier(ds); !WDAPIHF.hEnDehors(ds).getBoolean(); WDAPIHF.hLitSuivant(ds)) {
			for (String n : felder) sb.append(ds.get(n).getString()).append(' ');
			sb.setLength(sb.length() - 1);
			sb.append(';');
		}
		return sb.toString();
	}

	@Test
	public void kundeNachNummerZweiArtikelVonHandGespeichertUndUnterschrieben() throws Exception {
		lieferungEingabe();
		// OK with no customer does nothing
		feld("BTN_Ok").cliquer();
		warten();
		assertEquals("IW_QUICK_1", seite());
		// The page stays IW_QUICK_1 and the customer number stays 0.
		assertEquals(0, GWDPprimaLeergutPro.vWD_gnKundenNummer.getInt());

		// the left panel: the customer by his number
		feld("IW_QUICK_Kunden").cliquer();
		// Typing 1002 filters LOOP_Kunden to one row. Selecting that row fills the number and
		// matchcode on the first page.
		feld("EDT_KundenSuche").taper("1002");
		((WDChampLignes) feld("LOOP_Kunden")).selectionner(1);
		warten();
		assertEquals("1002 Hotel", p().mWD_IW_QUICK_1.mWD_EDT_KundenNr.getString() + " " + p().mWD_IW_QUICK_1.mWD_EDT_MatchCode.getString());
		feld("BTN_Ok").cliquer();
		warten();
		assertEquals("IW_QUICK_2", seite());

		WDChampLignes artikel = (WDChampLignes) feld("LOOP_Artikel");
		assertEquals(2, artikel.getOccurrence());
		artikel.selectionner(1);
		feld("EDT_Lieferung").taper("3");
		artikel.selectionner(2);
		feld("EDT_Lieferung").taper("2");
		feld("EDT_Retouren").taper("1");
		// Article 2 has both a delivery and a return typed, yet the list holds two entries, so one
		// entry carries both quantities of an article.
		assertEquals(2, anzahlQuick());
		feld("BTN_Ok2").cliquer();
		warten();

		// One head is written per type: 1 for the deliveries and 2 for the return, both for driver
		// 1. The return line has -1. Article 1's stock starts at 3, and article 2's goes from 10 +
		// 2 - 1 to 11. LagerJournal repeats the lines.
		assertEquals("1002 1 1;1002 2 1;", sql("SELECT * FROM JournalKopf ORDER BY LieferungTyp", "KundenNr", "LieferungTyp", "FahrerNr"));
		assertEquals("1 3 1002 1;2 2 1002 1;2 -1 1002 2;", sql("SELECT * FROM JournalZeilen ORDER BY ArtikelNr, LieferungTyp", "ArtikelNr", "Menge", "KundenNr", "LieferungTyp"));
		assertEquals("1 3;2 11;", sql("SELECT * FROM Lagerstand WHERE KundenNr=1002 ORDER BY ArtikelNr", "ArtikelNr", "Lagerstand"));
		assertEquals("1 3 1;2 2 1;2 -1 2;", sql("SELECT * FROM LagerJournal ORDER BY ArtikelNr, LieferungTyp", "ArtikelNr", "Menge", "LieferungTyp"));

		// signatures are on by default: the customer signs once for the delivery and the return shown
		assertEquals("WIN_Kunde_Unterschrift", WDProjet.getInstanceProjet().getFenetreCourante().getNom());
		assertEquals("Bierkiste\t3", p().mWD_WIN_Kunde_Unterschrift.mWD_TABLE_Lieferung.getLigne(1).getString());
		((WDChampImage) feld("IMG_BILD")).dessiner(10, 10, 50, 60, 90, 20);
		feld("BTN_OK").cliquer();
		warten();
		// Before OK, IMG_BILD was drawn on. (30, 35) is halfway between the first two coordinate
		// pairs given to dessiner, so it must be inked, while (5, 200) must stay white. The stored
		// PNG is 412 pixels wide, and the second head gets exactly the same bytes.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"));
		byte[] png = (byte[]) WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift").getValeur();
		BufferedImage bild = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(412, bild.getWidth());
		assertEquals(0xFFFFFF, bild.getRGB(5, 200) & 0xFFFFFF);
		assertTrue(Integer.toHexString(bild.getRGB(30, 35)), (bild.getRGB(30, 35) & 0xFFFFFF) != 0xFFFFFF);
		WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"));
		assertArrayEquals(png, (byte[]) WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift").getValeur());
		// After signing, the quick window is back on its first page and garrQuick is empty.
		assertEquals("WIN_QUICK_MAIN", WDProjet.getInstanceProjet().getFenetreCourante().getNom());
		assertEquals("IW_QUICK_1", seite());
		assertEquals(0, anzahlQuick());
	}

	@Test
	public void gescannterKundeUndBarcodeNurBekannteBarcodesWerdenErfasst() {
		// Signatures are turned off with "unterschrift" set to "0", so saving here opens no
		// signature window.
		lieferungEingabe("unterschrift", "0");
		// A scan of K1001 chooses customer 1001 without using the search panel.
		assertTrue(WDAppareil.scanner("K1001"));
		assertEquals(1001, GWDPprimaLeergutPro.vWD_gnKundenNummer.getInt());
		feld("BTN_Ok").cliquer();
		warten();
		// the driver switches to barcodes on the entry page; the next entry starts there
		feld("INT_ArtikelOderBarcode").cliquer();
		warten();
		assertEquals("IW_QUICK_3", seite());

		// 4011 is added after the start as a second barcode of article 1.
		satz("inventur", "barcode", "4011", "artikelnr", 1);
		WDAppareil.scanner("4001");
		WDAppareil.scanner("9999");
		// 9999 has no inventur record, so it gives the toast and no row. 4001 and 4011 make the
		// two rows.
		assertTrue(WDAppareil.affiches.toString(), WDAppareil.affiches.contains("toast: Dieser Barcode konnte nicht gefunden werden!"));
		GWDFIIW_QUICK_3.GWDLOOP_Lieferung liste = p().mWD_IW_QUICK_3.mWD_LOOP_Lieferung;
		// a second container of the article, new: a delivery the driver turns into a return, then deletes
		WDAppareil.scanner("4011");
		liste.selectionner(2);
		// The switch moves the count from delivery to return. Entry 2 now holds 0 delivered and 1
		// returned, and the row's quantity shows -1.
		liste.mWD_INT_LieferungRetouren.cliquer();
		GWDCstQuick zweiter = GWDPprimaLeergutPro.vWD_garrQuick.get(2).checkType(GWDCstQuick.class);
		assertEquals("0 1 -1", zweiter.mWD_nLieferung.getString() + " " + zweiter.mWD_nRetouren.getString() + " " + liste.mWD_ATT_Menge.getString());
		// The "1" confirms the delete. Only the 4001 row stays, as article 1 with delivery 1.
		WDAppareil.reponses.add("1");
		liste.mWD_BTN_Delete.cliquer();
		assertEquals(1, liste.getOccurrence());
		assertEquals("1 4001", liste.getLigne(1).get("ATT_ArtikelNr").getString() + " " + liste.getLigne(1).get("ATT_Barcode").getString());
		GWDCstQuick eintrag = GWDPprimaLeergutPro.vWD_garrQuick.get(1).checkType(GWDCstQuick.class);
		assertEquals("1 1 0 4001", eintrag.mWD_nArtikelNr.getString() + " " + eintrag.mWD_nLieferung.getString() + " " + eintrag.mWD_nRetouren.getString() + " " + eintrag.mWD_sBarcode.getString());
		assertEquals(1, anzahlQuick());

		// The line keeps barcode 4001. With signatures off, the entry goes straight back to its
		// first page.
		feld("BTN_Ok2").cliquer();
		warten();
		assertEquals("1001 1 1 4001;", sql("SELECT * FROM JournalZeilen", "KundenNr", "ArtikelNr", "Menge", "Barcode"));
		assertEquals("IW_QUICK_1", seite());

		// the same container again: delivered before, so now a return; "no" to a second delivery today saves nothing
		WDAppareil.scanner("K1001");
		feld("BTN_Ok").cliquer();
		warten();
		// Barcode 4001 already has a delivery line for 1001, so this scan counts as a return.
		WDAppareil.scanner("4001");
		assertEquals(1, GWDPprimaLeergutPro.vWD_garrQuick.get(1).checkType(GWDCstQuick.class).mWD_nRetouren.getInt());
		// returned, then used up at the customer (type 3) since: a delivery again
		satz("journalzeilen", "kundennr", 1001, "barcode", "4011", "lieferungtyp", 2, "datumuhrzeit", "20240101100000000");
		satz("journalzeilen", "kundennr", 1001, "barcode", "4011", "lieferungtyp", 3, "datumuhrzeit", "20240201100000000");
		// For 4011 the return of January is followed by the type-3 line of February, so the scan
		// counts as a delivery again.
		WDAppareil.scanner("4011");
		assertEquals(1, GWDPprimaLeergutPro.vWD_garrQuick.get(2).checkType(GWDCstQuick.class).mWD_nLieferung.getInt());
		// "1" answers the save question and "0" the question about a second delivery today. Only
		// the earlier head remains, and the app goes back to the main window.
		WDAppareil.reponses.add("1");
		WDAppareil.reponses.add("0");
		feld("BTN_Ok2").cliquer();
		warten();
		assertEquals("1001 1;", sql("SELECT * FROM JournalKopf", "KundenNr", "LieferungTyp"));
		assertEquals("WIN_MAIN_ANDROID_PHONE", WDProjet.getInstanceProjet().getFenetreCourante().getNom());
	}

	@Test
	public void gpsWaehltDenNaechstenKundenInnerhalbSeinesRadius() {
		// GPS use is on with a search radius of 50.
		lieferungEingabe("gpsverwenden", "1", "meter", "50");
		// 1002 is nearest (11 m) but its own radius is 5 m; 1001 at 33 m is nearer than 1003 at 44 m
		WDAppareil.position(48.2, 16.3);
		// A latitude step of 0.0001 degrees is about 11 m. From 48.2, customer 1002 is 11 m away
		// but outside its own 5, customer 1001 is 33 m away and customer 1003 is 44 m away, so
		// 1001 is chosen within the 50.
		warten();
		assertEquals(1001, GWDPprimaLeergutPro.vWD_gnKundenNummer.getInt());
		assertEquals("1001 Wirt", p().mWD_IW_QUICK_1.mWD_EDT_KundenNr.getString() + " " + p().mWD_IW_QUICK_1.mWD_EDT_MatchCode.getString());

		// 48.3 is about 11 km from every customer, so the choice is cleared and the matchcode
		// emptied. gbKundenPerHand stays false, since nothing was chosen by hand.
		WDAppareil.position(48.3, 16.3);
		warten();
		assertEquals(0, GWDPprimaLeergutPro.vWD_gnKundenNummer.getInt());
		assertEquals("", p().mWD_IW_QUICK_1.mWD_EDT_MatchCode.getString());
		assertFalse(GWDPprimaLeergutPro.vWD_gbKundenPerHand.getBoolean());
	}
}
