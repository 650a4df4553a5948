// Stand-in runtime: sounds. A sound registered with the project's ajouterFichierAssocie is recorded, not played.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDAPIMedia {
	private WDAPIMedia() {}

	public static void son(String fichier) {
		son(fichier, 0);
	}

	/** An unregistered file has nothing to play, so nothing is heard. */
	public static void son(String fichier, int options) {
		WDProjet p = WDProjet.getInstanceProjet();
		String f = p == null ? null : p.getFichierAssocie(fichier);
		if (f != null && !f.isEmpty()) WDAppareil.afficher("son", fichier);
	}
}
