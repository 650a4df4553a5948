// Stand-in runtime: the person and the device in front of the plain screen. The start script or a
// test feeds it (answers to questions, scanned codes, positions); everything shown to the person
// (messages, questions, toasts, sounds) is kept here for the screen print.
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class WDAppareil {
	private WDAppareil() {}

	/** Answers (button numbers or typed text) for the next questions, first in first out. */
	public static final Deque<String> reponses = new ArrayDeque<>();
	/** What was shown since the last screen print, one line each ("info: ...", "toast: ...", ...). */
	public static final List<String> affiches = new ArrayList<>();

	public static void afficher(String genre, String texte) {
		affiches.add(genre + ": " + texte);
	}

	/** The next answer given by the script or a test, or null (the dialog then takes its default). */
	public static String prochaineReponse() {
		return reponses.poll();
	}

	/** Procedures following the device position, by source ("gps": GPS following, "geo": geo tracking). */
	public static final java.util.Map<String, String> suivisPosition = new java.util.LinkedHashMap<>();

	/** The device reports a position: each following procedure receives it as a new position. */
	public static void position(double latitude, double longitude) {
		for (String p : new ArrayList<>(suivisPosition.values()))
			WDProjet.appelerProcedure(p, new fr.pcsoft.wdjava.geo.WDGeoPosition(latitude, longitude));
	}

	/** The person scans a barcode: it reaches the camera control decoding now; false when none decodes. */
	public static boolean scanner(String code) {
		return fr.pcsoft.wdjava.api.WDAPICamera.scanner(code);
	}

	/** Clears everything a previous run left (tests call it in their setup). */
	public static void raz() {
		reponses.clear();
		affiches.clear();
	}
}
