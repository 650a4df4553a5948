/*
 * Writes one record into a local data file for tests, taking the field names and values as
 * alternating pairs.
 */
package com.garnovio.primaleergutpro.wdgen;

import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;

/** Test data written into the phone's local files. */
final class LokaleDaten {
	private LokaleDaten() {}

	/** Adds a local record: field, value, field, value ... */
	static void satz(String datei, Object... feldWert) {
		// The buffer is cleared first, so fields that are not named get defaults instead of the
		// previous record's values. A WDObjet value is unwrapped with getValeur before valeurDe.
		// An odd number of arguments fails on feldWert[i + 1].
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent(datei));
		for (int i = 0; i < feldWert.length; i += 2)
			WDAPIHF.getFichierSansCasseNiAccent(datei).getRubriqueSansCasseNiAccent((String) feldWert[i]).setValeur(WDObjet.valeurDe(
				feldWert[i + 1] instanceof WDObjet ? ((WDObjet) feldWert[i + 1]).getValeur() : feldWert[i + 1]));
		// A refused add, such as a duplicate key, fails the calling test at once instead of
		// leaving the data short.
		assertTrue(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent(datei)).getBoolean());
	}
}
