// Stand-in runtime: internal window functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterne;

public final class WDAPIFenetreInterne {
	private WDAPIFenetreInterne() {}

	/** Loads another internal window into the host control and runs its init. */
	public static void changeFenetreSource(WDChampFenetreInterne champ, WDObjet nom) { champ.changerSource(nom.getString()); }
}
