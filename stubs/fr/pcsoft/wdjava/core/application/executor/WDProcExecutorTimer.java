// Stand-in runtime: automatic procedures that repeat on a timer, run on Android's main Looper.
package fr.pcsoft.wdjava.core.application.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDProcExecutorTimer {
	private static final WDProcExecutorTimer instance = new WDProcExecutorTimer();
	private final Map<String, Tache> auto = new HashMap<>();

	private WDProcExecutorTimer() {}

	public static WDProcExecutorTimer getInstance() {
		return instance;
	}

	/**
	 * Starts (or restarts) the automatic procedure "nom": its body, the generated method
	 * fWD_<nom>_autoWX, runs first after "premier" and then every "periode" (hundredths of a second).
	 */
	public void initExecAutoProcedure_GEN(String nom, int option, long premier, int periode, int option2) {
		arreter(nom);
		auto.put(nom, new Tache(nom + "_autoWX", premier * 10, periode * 10L));
	}

	/** Stops the automatic procedure "nom" if it runs. */
	public void arreter(String nom) {
		Tache t = auto.remove(nom);
		if (t != null) t.arreter();
	}

	/** A procedure called by name on the main Looper, first after a delay, then every period (ms), until stopped. */
	public static final class Tache implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final String procedure;
		private final long periode;
		private boolean active = true;

		public Tache(String procedure, long premier, long periode) {
			this.procedure = procedure;
			this.periode = Math.max(1, periode);
			handler.postDelayed(this, Math.max(0, premier));
		}

		@Override public void run() {
			if (!active) return;
			handler.postDelayed(this, periode);
			WDProjet.appelerProcedure(procedure, new WDObjet[0]);
		}

		public void arreter() {
			active = false;
			handler.removeCallbacks(this);
		}
	}
}
