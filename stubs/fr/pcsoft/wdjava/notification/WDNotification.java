// Stand-in runtime: a notification object (the code only creates one; nothing is shown until it is sent).
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDNotification extends WDObjet {
	public WDNotification() {}

	@Override public Object getValeur() { return null; }
}
