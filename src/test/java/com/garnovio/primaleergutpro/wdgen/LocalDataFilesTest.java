/*
 * Exercises the local data files behind a started app. It covers creating the database file and
 * its tables, the start-up rule that keeps one admin driver, the search for a free id number,
 * stock corrections with their journal, and SQL queries on NULL fields. Every test begins from the
 * app start in the @Before method. Each writes its own records through the file API or
 * LokaleDaten.satz and reads them back either by key lookups on the files or through SQL into a
 * WDSourceDonnees.
 */
package com.garnovio.primaleergutpro.wdgen;

import static com.garnovio.primaleergutpro.wdgen.LokaleDaten.satz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.db;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local data files: start-up, the admin driver, free numbers, stock corrections, SQL on NULL fields. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataFilesTest {

	/**
	 * The full start runs before every test, so the files are open and the admin driver already
	 * exists when a test body begins. The queued "1" answers the location-consent question that a
	 * first start asks.
	 */
	@Before
	public void startOnAFreshPhone() {
		WDAppareil.raz();
		WDAppareil.reponses.add("1"); // consent to location use on the first start
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
	}

	/**
	 * Files and fields are looked up by lower-case names here, while the procedures below are
	 * given "Fahrer" and "FahrerNr". Both spellings reach the same data.
	 */
	private static db fichier(String nom) { return WDAPIHF.getFichierSansCasseNiAccent(nom); }
	private static WDObjet rubrique(String f, String r) { return fichier(f).getRubriqueSansCasseNiAccent(r); }
	private static WDObjet v(Object o) { return WDObjet.valeurDe(o); }

	/**
	 * Goes through satz, which clears the record buffer first, so every field other than number,
	 * login name and admin flag keeps the file's default.
	 */
	private static void ajouterFahrer(int nr, String name, boolean admin) {
		satz("fahrer", "fahrernr", nr, "anmeldename", name, "admin", admin);
	}

	@Test
	public void initDatabaseCreatesEveryFileWithItsKeysInTheDataFolder() {
		// The table count leaves out android_metadata and must stay at 17. Adding or dropping a
		// data file therefore changes this assertion.
		assertTrue(GWDCPCOL_GlobalProcedures.fWD_initDatabase().getBoolean());
		File base = new File(GWDPprimaLeergutPro.vWD_sVerzeichnis.getString(), "primaleergut.db");
		assertTrue(base.isFile());
		try (SQLiteDatabase sq = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			 Cursor c = sq.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name <> 'android_metadata'", null)) {
			c.moveToFirst();
			assertEquals(17, c.getInt(0));
		}
		// a second driver with the same number is refused as a duplicate of the unique key
		ajouterFahrer(7, "Zwei", false);
		// Only the number 7 is set on a cleared buffer, and driver 7 already exists. hAjoute must
		// refuse the record, and herreurDoublon reports the unique-key clash as the reason.
		WDAPIHF.hRaz(fichier("fahrer"));
		rubrique("fahrer", "fahrernr").setValeur(7);
		assertFalse(WDAPIHF.hAjoute(fichier("fahrer")).getBoolean());
		assertTrue(WDAPIHF.herreurDoublon().getBoolean());
	}

	@Test
	public void initAppCreatesTheAdminDriverOnAFreshStartAndMarksAnAdminLogin() {
		// The fresh start leaves exactly one driver in key order: number 1, login Admin, admin
		// flag set, and a password that decodes to empty. The following read is outside the file.
		WDAPIHF.hLitPremier(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
		assertEquals(1, rubrique("fahrer", "fahrernr").getInt());
		assertEquals("Admin", rubrique("fahrer", "anmeldename").getString());
		assertTrue(rubrique("fahrer", "admin").getBoolean());
		assertEquals("", GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(rubrique("fahrer", "code")).getString());
		WDAPIHF.hLitSuivant(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
		assertTrue(WDAPIHF.hEnDehors(fichier("fahrer")).getBoolean());

		// the office renamed the admin login and took its rights away; the next start gives them back
		WDAPIHF.hSupprimeTout(fichier("fahrer"));
		// The admin record is deleted, and the admin login now exists only as driver 8. That
		// driver is spelled ADMIN, has no flag and has a password. initAPP must give it the flag
		// back and clear the password, leave driver 3 alone and create no new driver 1.
		ajouterFahrer(3, "Meier", false);
		ajouterFahrer(8, "ADMIN", false);
		// No read happens between hAjoute and hModifie, so the password is written to driver 8
		// only if the added record stays current after hAjoute.
		rubrique("fahrer", "code").setValeur(GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("geheim")));
		WDAPIHF.hModifie(fichier("fahrer"));
		assertTrue(GWDCPCOL_GlobalProcedures.fWD_initAPP().getBoolean());
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(8L), 524288L);
		assertTrue(rubrique("fahrer", "admin").getBoolean());
		assertEquals("", GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(rubrique("fahrer", "code")).getString());
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(3L), 524288L);
		assertFalse(rubrique("fahrer", "admin").getBoolean());
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(1L), 524288L);
		assertFalse(WDAPIHF.hTrouve(fichier("fahrer")).getBoolean());

		// a driver with the admin flag further on is the admin; the login named "admin" keeps its rights and password
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(8L), 524288L);
		// Driver 8 loses the flag again and gets its password back, and driver 9 is added with the
		// flag. After initAPP, driver 8 is still without the flag and keeps "geheim". When another
		// driver already holds the flag, the start leaves the admin login as it is.
		rubrique("fahrer", "admin").setValeur(false);
		rubrique("fahrer", "code").setValeur(GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("geheim")));
		WDAPIHF.hModifie(fichier("fahrer"));
		ajouterFahrer(9, "Chef", true);
		assertTrue(GWDCPCOL_GlobalProcedures.fWD_initAPP().getBoolean());
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(8L), 524288L);
		assertFalse(rubrique("fahrer", "admin").getBoolean());
		assertEquals("geheim", GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(rubrique("fahrer", "code")).getString());
	}

	@Test
	public void getNextFreeIdNumberGivesTheFirstGapOrMinusOneAndKeepsThePosition() {
		ajouterFahrer(2, "Zwei", false);
		ajouterFahrer(4, "Vier", false);
		WDAPIHF.hLitRecherche(fichier("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"), v(4L), 524288L);
		// The drivers are 1 from the start, 2 and 4. With no bounds the first gap is 3. From 4
		// onwards the next free number is 5. Between 1 and 2 nothing is free, which gives -1. The
		// last check shows that driver 4, read before the calls, is still the current record
		// afterwards.
		assertEquals(3, GWDCPCOL_GlobalProcedures.fWD_getNextFreeIdNumber(new WDChaineU("Fahrer"), new WDChaineU("FahrerNr")).getInt());
		assertEquals(5, GWDCPCOL_GlobalProcedures.fWD_getNextFreeIdNumber(new WDChaineU("Fahrer"), new WDChaineU("FahrerNr"), new WDEntier4(4)).getInt());
		assertEquals(-1, GWDCPCOL_GlobalProcedures.fWD_getNextFreeIdNumber(new WDChaineU("Fahrer"), new WDChaineU("FahrerNr"), new WDEntier4(1), new WDEntier4(2)).getInt());
		assertEquals("Vier", rubrique("fahrer", "anmeldename").getString());
	}

	@Test
	public void lagerstandKorrekturBooksOnTheStockAndWritesTheStockJournal() {
		// The existing stock of 10 for customer 1001 and article 7 is the base the first
		// correction works on.
		satz("lagerstand", "kundennr", 1001, "artikelnr", 7, "lagerstand", 10);

		// The first call takes 3 off the 10 and passes delivery type 2. The second call leaves out
		// the type and finds no stock record for article 8, so it creates one holding 5. Its
		// journal row shows type 0.
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(7), new WDEntier4(-3), new WDChaineU("Z-1"), new WDEntier4(2));
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(8), new WDEntier4(5), new WDChaineU("Z-2"));

		// The composite key lagerstandkey is built from the customer number and the article number
		// as strings, in that order. Changing cle[1] reuses the same customer for the next lookup.
		String[] cle = { "1001", "7" };
		WDAPIHF.hLitRecherche(fichier("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
			WDAPIHF.hConstruitValCle(fichier("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"), cle), 524288L);
		assertEquals(7, rubrique("lagerstand", "lagerstand").getInt());
		cle[1] = "8";
		WDAPIHF.hLitRecherche(fichier("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
			WDAPIHF.hConstruitValCle(fichier("lagerstand"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"), cle), 524288L);
		assertTrue(WDAPIHF.hTrouve(fichier("lagerstand")).getBoolean());
		assertEquals(5, rubrique("lagerstand", "lagerstand").getInt());

		WDSourceDonnees ds = new WDSourceDonnees();
		// ORDER BY Menge puts -3 before 5. The reference passed as the fourth argument appears in
		// JournalZeilenGUID. Reading past the second row leaves the source, so each correction
		// wrote exactly one journal row.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), v("SELECT * FROM LagerJournal ORDER BY Menge")).getBoolean());
		WDAPIHF.hLitPremier(ds);
		assertEquals("-3 2 Z-1 1001 7", ds.get("Menge").getString() + " " + ds.get("LieferungTyp").getString() + " " + ds.get("JournalZeilenGUID").getString()
			+ " " + ds.get("KundenNr").getString() + " " + ds.get("ArtikelNr").getString());
		WDAPIHF.hLitSuivant(ds);
		assertEquals("5 0 Z-2 8", ds.get("Menge").getString() + " " + ds.get("LieferungTyp").getString() + " " + ds.get("JournalZeilenGUID").getString()
			+ " " + ds.get("ArtikelNr").getString());
		WDAPIHF.hLitSuivant(ds);
		assertTrue(WDAPIHF.hEnDehors(ds).getBoolean());
	}

	@Test
	public void aLocalQueryOnANullFieldReturnsOnlyTheRecordsNotYetStamped() {
		// The journal record of the first correction is still current, so its lagerjournalguid is
		// read before the second correction moves on. The second, fresh record has ExportMobil
		// NULL.
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1001), new WDEntier4(7), new WDEntier4(1), new WDChaineU("A"));
		String gesendet = rubrique("lagerjournal", "lagerjournalguid").getString();
		GWDCPCOL_GlobalProcedures.fWD_lagerstandKorrektur(new WDEntier4(1002), new WDEntier4(7), new WDEntier4(2), new WDChaineU("B"));
		assertTrue(rubrique("lagerjournal", "exportmobil").getProp(EWDPropriete.PROP_NULL).getBoolean());

		// the first record is stamped as sent
		WDAPIHF.hLitRecherche(fichier("lagerjournal"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerjournalguid"), v(gesendet), 524288L);
		assertTrue(WDAPIHF.hTrouve(fichier("lagerjournal")).getBoolean());
		// Stamping ExportMobil with a date-time string makes the field non-NULL. The IS NULL query
		// then returns only record B, and that row's field still reports NULL.
		rubrique("lagerjournal", "exportmobil").setValeur(v("20240610120000000"));
		assertTrue(WDAPIHF.hModifie(fichier("lagerjournal")).getBoolean());
		WDSourceDonnees ds = new WDSourceDonnees();
		WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), v("SELECT * FROM LagerJournal WHERE ExportMobil IS NULL"));
		WDAPIHF.hLitPremier(ds);
		assertEquals("B", ds.get("JournalZeilenGUID").getString());
		assertTrue(ds.get("ExportMobil").getProp(EWDPropriete.PROP_NULL).getBoolean());
		WDAPIHF.hLitSuivant(ds);
		assertTrue(WDAPIHF.hEnDehors(ds).getBoolean());

		// the field set back to NULL is found again
		WDAPIHF.hLitRecherche(fichier("lagerjournal"), WDAPIHF.getRubriqueSansCasseNiAccent("lagerjournalguid"), v(gesendet), 524288L);
		assertFalse(rubrique("lagerjournal", "exportmobil").getProp(EWDPropriete.PROP_NULL).getBoolean());
		// Assigning WDObjet.NULL and saving stores NULL again. The same query then has a second
		// row, so the read after the first row is still inside the source.
		rubrique("lagerjournal", "exportmobil").setValeur(WDObjet.NULL);
		WDAPIHF.hModifie(fichier("lagerjournal"));
		WDAPIHF.hExecuteRequeteSQL(ds, new WDEntier4(0), v("SELECT * FROM LagerJournal WHERE ExportMobil IS NULL"));
		WDAPIHF.hLitPremier(ds);
		WDAPIHF.hLitSuivant(ds);
		assertFalse(WDAPIHF.hEnDehors(ds).getBoolean());
	}
}
