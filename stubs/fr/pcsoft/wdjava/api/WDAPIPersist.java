// Stand-in runtime: stored parameters (chargeParametre/sauveParametre), kept in the app's SharedPreferences.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDAPIPersist {
	private WDAPIPersist() {}

	private static SharedPreferences preferences() {
		Context c = WDProjet.getContexteAndroid();
		if (c == null) throw new IllegalStateException("stored parameters need the app's Android context");
		return c.getSharedPreferences(c.getPackageName() + ".parametres", Context.MODE_PRIVATE);
	}

	/** The stored text of a parameter, or the default when it was never saved. */
	public static WDObjet chargeParametre(String nom, String defaut) {
		return WDObjet.valeurDe(preferences().getString(nom, defaut));
	}

	public static void sauveParametre(String nom, String valeur) {
		preferences().edit().putString(nom, valeur).commit();
	}
}
