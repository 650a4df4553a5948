// Stand-in runtime: system timers calling a procedure by name, run on Android's main Looper.
package fr.pcsoft.wdjava.api;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer.Tache;

public final class WDAPITimer {
	private WDAPITimer() {}

	private static final Map<Integer, Tache> timers = new HashMap<>();
	/** Ids the stand-in picks itself stay clear of the small ids the code chooses. */
	private static int prochainId = 1000;

	/** Calls the procedure every period (hundredths of a second); returns the new timer's id. */
	public static WDObjet timerSys(WDObjet procedure, WDObjet periode) {
		while (timers.containsKey(prochainId)) prochainId++;
		return timerSys(procedure, periode, prochainId++);
	}

	/** The same with the id given by the code; a timer already running with this id is replaced. */
	public static WDObjet timerSys(WDObjet procedure, WDObjet periode, long id) {
		finTimerSys((int) id);
		long ms = periode.getLong() * 10;
		timers.put((int) id, new Tache(procedure.getString(), ms, ms));
		return WDObjet.valeurDe(id);
	}

	public static void finTimerSys(int id) {
		Tache t = timers.remove(id);
		if (t != null) t.arreter();
	}
}
