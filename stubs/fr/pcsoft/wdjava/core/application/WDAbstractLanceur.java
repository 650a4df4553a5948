// Stand-in runtime: the launcher activity: it creates the project class it names and starts it.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

public abstract class WDAbstractLanceur extends Activity {
	/** Hook: the project class to start. */
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDProjet courant = WDProjet.getInstanceProjet();
		if (etat != null && courant != null && courant.isLance() && getClasseProjet().isInstance(courant)) return;
		if (courant != null) courant.terminer();
		WDProjet.setContexteAndroid(getApplicationContext());
		WDProjet p;
		try {
			p = getClasseProjet().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("The project " + getClasseProjet().getName() + " can't be created", e);
		}
		p.lancer(this);
	}
}
