// Stand-in runtime: pausing the running thread.
package fr.pcsoft.wdjava.api;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIThread {
	private WDAPIThread() {}

	/** Pauses for a time in hundredths of a second (the app clock under Robolectric). */
	public static void threadPause(WDObjet duree) {
		SystemClock.sleep(duree.getLong() * 10);
	}
}
