// Stand-in runtime: the Android activity of a window; started, it opens its window if it is not open.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity {
	/** Hook: the project's instance of the window. */
	protected abstract WDFenetre getFenetre();

	@Override protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDFenetre f = getFenetre();
		if (f != null && !f.isOuverte()) f.ouvrir(null);
	}
}
