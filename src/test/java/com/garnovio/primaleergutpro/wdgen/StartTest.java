/*
 * Plays the app on a Robolectric phone through Start.jouer scripts and checks the text transcript
 * that each script returns. Each step is a queued answer, a start, a selection, a tap, typed text
 * or a back press. An "answer" step must come before the step that raises its question, as in
 * "answer 2", "start". After each script the tests read saved parameters through param, the page
 * loaded in IWC_MAIN through seite, and globals of GWDPprimaLeergutPro. They cover consent, login,
 * licence, logout, settings and program end.
 */
package com.garnovio.primaleergutpro.wdgen;

import static com.garnovio.primaleergutpro.wdgen.LokaleDaten.satz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnovio.primaleergutpro.Start;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J1, J3, J5-J8 and the pages IW_ANMELDEN, IW_LIZENZPRO, IW_SETTINGS, played as a person on a new phone. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void neuesHandy() {
		// Runs before every test. The tests depend on nothing being saved yet, for example
		// appversion still reading "-" after a refused first start.
		WDAppareil.raz();
	}

	/**
	 * The default "-" means the parameter was never saved, while "" means it was saved empty,
	 * which is what logout leaves in user, password and tour.
	 */
	private static String param(String nom) { return WDAPIPersist.chargeParametre(nom, "-").getString(); }
	private static GWDPprimaLeergutPro prj() { return GWDPprimaLeergutPro.getInstance(); }
	/**
	 * Gives the page source shown in the main window's IWC_MAIN control, for example "IW_ANMELDEN"
	 * or "IW_MAIN_PHONE".
	 */
	private static String seite() { return prj().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE).getString(); }

	/** The test's own licence state behind the gate (demo), then the first start and the Admin login. */
	private static String alsAdminAngemeldet(String... danach) {
		// Saving Demo=1 first lets the login pass the licence gate. Without it the admin login
		// lands on IW_LIZENZPRO, as falscherLizenzschluesselWirdAbgewiesenUndNichtsGespeichert
		// shows.
		WDAPIPersist.sauveParametre("Demo", "1");
		// "answer 1" gives consent at the first start. Driver row 1 is the admin, and tour row 2
		// leads to "Standard Touren" with tour -1 saved.
		String s = Start.jouer("answer 1", "start", "select COMBO_Fahrer 1", "select TABLE_Touren 2", "tap BTN_Anmelden");
		// The extra steps run as a second script, and the two transcripts are joined so that
		// callers can search the whole run.
		return s + Start.jouer(danach);
	}

	@Test
	public void ersterStartFragtNachDemStandortUndAblehnenBeendetDasProgramm() {
		// "answer 2" picks the refusing button. The program ends before anything is saved, so
		// appversion keeps its "-" default.
		String s = Start.jouer("answer 2", "start");
		assertTrue(s, s.contains("question: [Standort Verwendung] PrimaLeergutPro wählt automatisch"));
		assertTrue(s, s.contains("-> Ich stimme nicht zu") && s.contains("(program ended)"));
		assertTrue(WDProjet.getInstanceProjet().isTermine());
		assertEquals("-", param("appversion"));
	}

	@Test
	public void frischerStartZeigtDieAnmeldungUndAdminErreichtDieStartseite() {
		String s = alsAdminAngemeldet();
		// Checks only the order: the login error must come earlier in the transcript than the
		// switch to IW_ANMELDEN.
		assertTrue(s, s.indexOf("error: Bitte anmelden!") < s.indexOf("IWC_MAIN [IW_ANMELDEN]"));
		assertEquals("IW_MAIN_PHONE", seite());
		assertEquals("Version 1.4.12.0 | Demo/Admin Admin | Standard Touren", prj().mWD_IW_MAIN_PHONE.mWD_STC_Fahrer.getString());
		// The admin has no password, so the saved password is empty, and tour row 2 is saved as
		// -1.
		assertEquals("1||-1", param("user") + "|" + param("password") + "|" + param("tour"));
		assertEquals(1, GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getInt());
		// On the default device the language value is 3 and weekday 1 is "Montag". The en test
		// below gets 2 and "Monday" instead.
		assertEquals("3 Montag", GWDPprimaLeergutPro.vWD_language.getString() + " " + GWDPprimaLeergutPro.vWD_Wochentag.get(1).getString());
	}

	@Test
	@Config(qualifiers = "en")
	public void einEnglischesHandyBleibtEnglisch() {
		String s = Start.jouer("answer 1", "start");
		assertTrue(s, s.contains("error: Please login!"));
		// The language is taken from the device and not saved, so the language parameter still
		// reads "-".
		assertEquals("2 Monday -", GWDPprimaLeergutPro.vWD_language.getString() + " " + GWDPprimaLeergutPro.vWD_Wochentag.get(1).getString() + " " + param("language"));
	}

	@Test
	public void eineTourZweimalGewaehltStehtEinmalInDerTourenliste() {
		WDAPIPersist.sauveParametre("Demo", "1");
		// The first start creates the local files that satz writes into.
		Start.jouer("answer 1", "start");
		// The added tour 12 "Nord" is the one that TABLE_Touren row 4 selects below.
		satz("touren", "tournr", 12, "bezeichnung", "Nord");
		// The same tour is chosen in two logins, with the logout confirmed by "answer ja" in
		// between. The check on garrTourenListe then requires one entry, not two.
		Start.jouer("start", "select COMBO_Fahrer 1", "select TABLE_Touren 4", "tap BTN_Anmelden",
			"answer ja", "tap OPT_Abmelden", "select COMBO_Fahrer 1", "select TABLE_Touren 4", "tap BTN_Anmelden");
		assertEquals("Version 1.4.12.0 | Demo/Admin Admin | Nord", prj().mWD_IW_MAIN_PHONE.mWD_STC_Fahrer.getString());
		assertEquals(1, WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_garrTourenListe).getInt());
	}

	@Test
	public void falschesPasswortUndAllesFuerNichtAdminsWerdenAbgewiesen() {
		WDAPIPersist.sauveParametre("Demo", "1");
		Start.jouer("answer 1", "start");
		// The stored code is the fWD_genCrypt form of "geheim", so login compares the typed
		// password against that. COMBO_Fahrer row 2 is Meier.
		satz("fahrer", "fahrernr", 7, "anmeldename", "Meier", "code", GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("geheim")));
		String s = Start.jouer("start", "select COMBO_Fahrer 2", "type EDT_Passwort falsch", "tap BTN_Anmelden");
		// The password field appears masked as asterisks in the transcript.
		assertTrue(s, s.contains("error: Fahrer oder Passwort falsch!") && s.contains("EDT_Passwort \"Passwort\" = ******\n"));
		// With the right password, tour row 3 is for the administrator only. The page stays on
		// login, and neither user nor the current driver is set.
		s = Start.jouer("type EDT_Passwort geheim", "select TABLE_Touren 3", "tap BTN_Anmelden");
		assertTrue(s, s.contains("info: Diese Option steht nur dem Administrator zur Verfügung!"));
		assertEquals("IW_ANMELDEN", seite());
		assertEquals("", param("user"));
		assertEquals(0, GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getInt());
		// Tour row 1 ("Alle Touren") is allowed. After it the password is saved as typed
		// ("geheim"), not encrypted, and tour is 0.
		Start.jouer("select TABLE_Touren 1", "tap BTN_Anmelden");
		assertEquals("Version 1.4.12.0 | Demo Meier | Alle Touren", prj().mWD_IW_MAIN_PHONE.mWD_STC_Fahrer.getString());
		assertEquals("7|geheim|0", param("user") + "|" + param("password") + "|" + param("tour"));
	}

	@Test
	public void falscherLizenzschluesselWirdAbgewiesenUndNichtsGespeichert() {
		// Without Demo or inAppBuy saved, the admin login goes to the licence page.
		String s = Start.jouer("answer 1", "start", "select COMBO_Fahrer 1", "tap BTN_Anmelden");
		assertEquals("IW_LIZENZPRO", seite());
		s = Start.jouer("type EDT_LizenzName Muster GmbH", "type EDT_Lizenz ABCD-EFGH", "tap BTN_Speichern", "type EDT_Lizenz 12345", "tap BTN_Speichern");
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
		// occurrences. For example "aXbX" split on X gives 3 pieces, so 2 errors, one for each
		// save.
		assertEquals(2, s.split("error: Lizenzname oder Lizenzschlüssel ungültig!", -1).length - 1);
		assertEquals("IW_LIZENZPRO", seite());
		// Both rejected keys leave all four licence parameters unsaved.
		assertEquals("-|-|-|-", param("LizenzName") + "|" + param("Lizenz") + "|" + param("Demo") + "|" + param("inAppBuy"));
	}

	@Test
	public void abmeldenLoeschtBenutzerPasswortUndTour() {
		// "answer nein" refuses the logout, so user is still "1".
		alsAdminAngemeldet("answer nein", "tap OPT_Abmelden");
		assertEquals("1", param("user"));
		String s = Start.jouer("answer ja", "tap OPT_Abmelden");
		assertTrue(s, s.contains("question: Wollen Sie sich wirklich jetzt abmelden? -> yes"));
		// Logout saves empty strings, so param returns "" and not the "-" default.
		assertEquals("||", param("user") + "|" + param("password") + "|" + param("tour"));
		assertEquals("IW_ANMELDEN", seite());
		assertEquals(0, GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.getInt());
	}

	@Test
	public void einstellungenWerdenGespeichert() {
		alsAdminAngemeldet("tap OPT_Settings");
		assertEquals("IW_SETTINGS", seite());
		// Colour 30 lies outside the allowed range of 1 to 27, so this save is rejected.
		String s = Start.jouer("type EDT_DBIP 127.0.0.1:4900", "type EDT_DBUser fahrer", "type EDT_DBPasswort pw", "type EDT_DBDatenbank leergut",
			"tap INT_DataVerwenden", "tap INT_GPSVerwenden", "tap INT_GPS", "type EDT_Meter 50", "tap INT_Unterschrift", "type EDT_Strichstaerke 4",
			"type EDT_Farbe 30", "tap BTN_Speichern");
		assertTrue(s, s.contains("error: Stiftfarbe: bitte 1 bis 27 eingeben!") && s.contains("STC_Farbe \"?\""));
		// The rejected save stores none of the fields, so even dbip is still unsaved.
		assertEquals("-", param("dbip"));
		// A valid colour 12 together with language 2 saves every field and returns to the home
		// page.
		s = Start.jouer("type EDT_Farbe 12", "type EDT_Sprache 2", "tap BTN_Speichern");
		assertTrue(s, s.contains("STC_Farbe \"" + GWDPprimaLeergutPro.vWD_garrFarbeName.get(12).getString() + "\""));
		assertEquals("IW_MAIN_PHONE", seite());
		// The saved 1/0 values show the state each tapped switch ended in.
		assertEquals("127.0.0.1:4900|fahrer|pw|leergut|1|0|0|50|0|4|12|2", String.join("|", param("dbip"), param("dbusername"), param("dbpassword"),
			param("dbdatabase"), param("dataverwenden"), param("gpsverwenden"), param("gps"), param("meter"), param("unterschrift"), param("strichstaerke"),
			param("farbe"), param("language")));
		// The saved colour 12 is an index; gnStrichFarbe holds the value of garrFarbe at that
		// index.
		assertEquals(GWDPprimaLeergutPro.vWD_garrFarbe.get(12).getInt(), GWDPprimaLeergutPro.vWD_gnStrichFarbe.getInt());
		assertEquals(50, GWDPprimaLeergutPro.vWD_gnMeter.getInt());
		assertTrue(GWDPprimaLeergutPro.vWD_gbDataVerwenden.getBoolean());
	}

	@Test
	public void programminfoUndZurueckTasteFragtVorDemBeenden() {
		String s = alsAdminAngemeldet("tap OPT_Programmende1");
		// The program info lists the app's files directory path, so the expected text is built
		// from it.
		String ordner = WDProjet.getContexteAndroid().getFilesDir().getAbsolutePath();
		assertTrue(s, s.contains("info: Firma: Example Software Ltd\n    Android: ") && s.contains(" API: 35\n    " + ordner + "\n    primaLeergutPro\n    1.4.12.0\n"));
		// The answer is queued before the back press. "nein" keeps the program running, and "ja"
		// on the next back press ends it.
		s = Start.jouer("answer nein", "back");
		assertTrue(s, s.contains("question: [primaLeergut] Wollen Sie das Programm beenden? -> no"));
		assertFalse(WDProjet.getInstanceProjet().isTermine());
		s = Start.jouer("answer ja", "back");
		assertTrue(s, s.contains("(program ended)"));
		assertTrue(WDProjet.getInstanceProjet().isTermine());
	}
}
