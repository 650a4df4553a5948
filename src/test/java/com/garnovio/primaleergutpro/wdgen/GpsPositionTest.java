/*
 * Starts the app on a fresh simulated phone and then reports a device position. It checks that the
 * latitude and longitude land in the global gPos. The start must come first, because the position
 * following that carries the value into gPos is switched on during the start.
 */
package com.garnovio.primaleergutpro.wdgen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDAppareil;

/** J4: the position the phone reports reaches the global gPos through the GPS following that the start (fWD_initAPP) switches on. */
@RunWith(RobolectricTestRunner.class)
public class GpsPositionTest {
	@Test
	public void gemeldetePositionWirdGPos() {
		WDAppareil.raz();
		// first start: the person agrees to the location usage
		WDAppareil.reponses.add("1");
		Robolectric.buildActivity(GWDPprimaLeergutPro.WDLanceur.class).setup();

		WDAppareil.position(48.2082, 16.3738);

		// The tolerance of 1e-9 allows only rounding, so any conversion or swap of latitude and
		// longitude fails.
		assertEquals(48.2082, GWDPprimaLeergutPro.vWD_gPos.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(16.3738, GWDPprimaLeergutPro.vWD_gPos.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 1e-9);
	}
}
