/*
 * Reads a script one line at a time and acts on it. jouer runs the loop and starts the app when
 * needed, agir carries out one action, and champ, arg, dessiner and image find the controls it
 * acts on. After each action the main looper's clock moves on so due timers run, and then the
 * screen is printed with the messages collected in WDAppareil.affiches. Answers wait in the static
 * WDAppareil.reponses, so they must come before the action that asks for them, and that queue is
 * emptied when a play ends.
 */
package com.garnovio.primaleergutpro;

import android.os.Looper;

import com.garnovio.primaleergutpro.wdgen.GWDPprimaLeergutPro;

import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampConteneur;
import fr.pcsoft.wdjava.ui.champs.WDChampLignes;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start: launches the app in Robolectric and plays a script of what a person does, one action
 * a line, printing the screen after each action with every message, question and toast shown since.
 * Run: mvn -q -B test -Dtest=Start -Dscript=examples/first-start.txt
 * <pre>
 * start                 start the app (done by itself before the first action)
 * answer 1|text         answer for the next question or input box
 * tap NAME              tap a button, switch, menu option (also BTN_BackKey)
 * type NAME text        type into an input
 * select NAME row       choose a row of a table, looper or combo
 * scan CODE             scan a barcode with the camera decoding now
 * gps LAT LON           the phone reports a position
 * draw [NAME] x1 y1 ... draw a stroke on an image control
 * wait SECONDS          let app time pass
 * back                  the back key (the window's BTN_BackKey, else it closes the window)
 * # comment
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** App time a person takes to look at the screen after an action (timers like MainLoop run in it). */
	private static final long REGARD_MS = 1000;

	@Test
	public void start() throws Exception {
		// The path is resolved against the working directory; with no script property the
		// first-start example is played.
		String script = System.getProperty("script", "examples/first-start.txt");
		jouer(Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8), System.out);
	}

	/** Plays script lines; returns what was printed. */
	public static String jouer(String... lignes) {
		// With no echo stream the screens are only gathered into the returned string.
		return jouer(Arrays.asList(lignes), null);
	}

	/** Plays script lines, echoing each screen to the stream (may be null); returns the whole print. */
	public static String jouer(List<String> lignes, PrintStream echo) {
		StringBuilder sortie = new StringBuilder();
		try {
			for (String ligne : lignes) {
				String l = ligne.trim();
				if (l.isEmpty() || l.startsWith("#")) continue;
				// At most three words, so the third keeps its inner spaces: "type EDT_Name Anna
				// Maria" gives the text "Anna Maria".
				String[] mots = l.split("\\s+", 3);
				String action = mots[0].toLowerCase();
				if (action.equals("answer")) {
					// Everything after the word answer is queued, so "answer 1" queues "1"; no
					// screen is printed and the answer waits for the next question or input box.
					WDAppareil.reponses.add(l.substring(mots[0].length()).trim());
					continue;
				}
				StringBuilder bloc = new StringBuilder();
				// Any action other than start first launches the app when no project is running,
				// printing a start screen ahead of the action's own screen.
				if (!action.equals("start") && (WDProjet.getInstanceProjet() == null || !WDProjet.getInstanceProjet().isLance())) {
					lancer();
					regarder(REGARD_MS);
					bloc.append("=== start\n").append(ecran());
				}
				bloc.append("=== ").append(l).append('\n');
				try {
					agir(action, mots, l);
				} catch (IllegalStateException | IllegalArgumentException | WDException e) {
					bloc.append("! ").append(e.getMessage()).append('\n');
				}
				// Time passes even after a failed action, so timers due in that second have run
				// before the screen is captured.
				regarder(REGARD_MS);
				bloc.append(ecran());
				sortie.append(bloc);
				if (echo != null) echo.print(bloc);
			}
			// Answers left over are reported in the output instead of being dropped without a
			// word.
			if (!WDAppareil.reponses.isEmpty()) {
				String r = "(answers not used: " + WDAppareil.reponses + ")\n";
				sortie.append(r);
				if (echo != null) echo.print(r);
			}
		} finally {
			// The queue is static, so it is emptied even when a play fails, and a later play
			// starts with no stale answers.
			WDAppareil.reponses.clear();
		}
		return sortie.toString();
	}

	private static void lancer() {
		// setup takes the launcher activity through its lifecycle up to being shown, which is what
		// starts the project.
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();
	}

	/** App time passes: the main Looper's clock advances and runs the timers due. */
	private static void regarder(long ms) {
		// idleFor moves the looper's clock ahead and runs every task that falls due within that
		// time.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void agir(String action, String[] mots, String ligne) {
		switch (action) {
			case "start": lancer(); break;
			case "tap": champ(mots, 2).cliquer(); break;
			case "type": champ(mots, 2).taper(mots.length > 2 ? mots[2] : ""); break;
			case "select": {
				WDChamp c = champ(mots, 3);
				if (!(c instanceof WDChampLignes)) throw new IllegalArgumentException(mots[1] + " has no rows");
				((WDChampLignes) c).selectionner(Integer.parseInt(mots[2].trim()));
				break;
			}
			case "scan": WDAppareil.scanner(arg(mots, 2)); break;
			case "gps": {
				// The whole line is split again because it needs exactly three words; "gps 48.2
				// 16.3" reports latitude 48.2 and longitude 16.3.
				String[] p = ligne.split("\\s+");
				if (p.length != 3) throw new IllegalArgumentException("gps LAT LON");
				WDAppareil.position(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
				break;
			}
			case "draw": dessiner(ligne.split("\\s+")); break;
			// Seconds may be fractional: "wait 1.5" becomes 1500 ms, rounded to the nearest
			// millisecond.
			case "wait": regarder(Math.round(Double.parseDouble(arg(mots, 2)) * 1000)); break;
			case "back": {
				// a window without its own back key is closed, as Android's back key finishes its activity
				WDChamp c = WDProjet.getInstanceProjet().chercherChamp("BTN_BackKey");
				if (c != null) c.cliquer();
				else WDProjet.getInstanceProjet().getFenetreCourante().fermer();
				break;
			}
			default: throw new IllegalArgumentException("unknown action: " + ligne);
		}
	}

	private static String arg(String[] mots, int nbMots) {
		// nbMots is the number of words the action needs, yet only the second word is returned;
		// "tap" on its own fails with "tap: argument missing", while type needs only two words, so
		// its text may be left out.
		if (mots.length < nbMots) throw new IllegalArgumentException(mots[0] + ": argument missing");
		return mots[1];
	}

	/** The control named in the line, on the window in front. */
	private static WDChamp champ(String[] mots, int nbMots) {
		String nom = arg(mots, nbMots);
		// The control is looked up by name through the project; a null result is turned into an
		// error that jouer prints.
		WDChamp c = WDProjet.getInstanceProjet().chercherChamp(nom);
		if (c == null) throw new IllegalStateException("no control " + nom + " on the screen");
		return c;
	}

	private static void dessiner(String[] p) {
		int i = 1;
		WDChampImage image;
		// A second word that is not an integer names the image control, and the coordinates start
		// at the third word; "draw IMG_Sign 10 20 30 40" passes {10, 20, 30, 40}, and without a
		// name the first shown image of the front window is used.
		if (p.length > 1 && !p[1].matches("-?\\d+")) {
			WDChamp c = WDProjet.getInstanceProjet().chercherChamp(p[1]);
			if (!(c instanceof WDChampImage)) throw new IllegalStateException("no image control " + p[1] + " on the screen");
			image = (WDChampImage) c;
			i = 2;
		} else image = image(WDProjet.getInstanceProjet().getFenetreCourante());
		if (image == null) throw new IllegalStateException("no image control on the screen");
		int[] xy = new int[p.length - i];
		for (int k = 0; k < xy.length; k++) xy[k] = Integer.parseInt(p[i + k]);
		image.dessiner(xy);
	}

	/** The first image control shown in a window or its pages. */
	private static WDChampImage image(WDChampConteneur c) {
		if (c == null) return null;
		for (WDChamp e : c.getChamps()) {
			// Hidden controls are skipped together with everything inside them; the search goes
			// depth first in getChamps order and stops at the first image found.
			if (!e.isAffiche()) continue;
			if (e instanceof WDChampImage) return (WDChampImage) e;
			WDChampImage r = e instanceof WDChampConteneur ? image((WDChampConteneur) e)
				: e instanceof WDChampFenetreInterne ? image(((WDChampFenetreInterne) e).getFenetreInterneChargee()) : null;
			if (r != null) return r;
		}
		return null;
	}

	/** The screen now, after the messages, questions and toasts shown since the last one. */
	private static String ecran() {
		StringBuilder sb = new StringBuilder();
		// Windows line ends are normalised first, then every continuation line is indented four
		// spaces under its two-space item.
		for (String a : WDAppareil.affiches) sb.append("  ").append(a.replace("\r\n", "\n").replace("\n", "\n    ")).append('\n');
		// Clearing here makes each screen show only what appeared since the previous screen.
		WDAppareil.affiches.clear();
		WDProjet p = WDProjet.getInstanceProjet();
		// Before any launch there is no project, so a placeholder line stands in for the screen.
		sb.append(p == null ? "(no program)\n" : p.decrireEcran()).append('\n');
		return sb.toString();
	}
}
