// Stand-in runtime: TCP sockets by name (real connections).
package fr.pcsoft.wdjava.api;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPISocket {
	private WDAPISocket() {}

	private static final Map<String, Socket> sockets = new HashMap<>();

	/**
	 * Opens a TCP connection named "nom" within the time-out (hundredths of a second); true when
	 * connected. The connect runs on its own thread (Android refuses network on the main thread).
	 */
	public static WDObjet socketConnecte(String nom, int port, String adresse, WDObjet delai) {
		socketFerme(nom);
		if (adresse == null || adresse.trim().isEmpty()) return WDObjet.valeurDe(false);
		final Socket s = new Socket();
		final int ms = (int) Math.max(1, delai.getLong() * 10);
		FutureTask<Boolean> f = new FutureTask<>(() -> {
			s.connect(new InetSocketAddress(adresse.trim(), port), ms);
			return true;
		});
		new Thread(f, "socketConnecte " + nom).start();
		try {
			f.get();
			sockets.put(nom, s);
			return WDObjet.valeurDe(true);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			// refused, unreachable, unknown host or timed out
		}
		try { s.close(); } catch (IOException e) { }
		return WDObjet.valeurDe(false);
	}

	public static void socketFerme(String nom) {
		Socket s = sockets.remove(nom);
		if (s != null) try { s.close(); } catch (IOException e) { }
	}
}
