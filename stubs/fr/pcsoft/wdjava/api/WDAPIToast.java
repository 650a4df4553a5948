// Stand-in runtime: toasts are recorded for the screen print, not shown.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.WDAppareil;

public final class WDAPIToast {
	private WDAPIToast() {}

	public static void toastAffiche(String texte) { WDAppareil.afficher("toast", texte); }
}
