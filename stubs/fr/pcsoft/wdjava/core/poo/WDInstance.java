// Stand-in runtime: an object variable wrapping a runtime object (geo position); value, properties and members go to it.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet {
	private final WDObjet objet;

	public WDInstance(WDObjet objet) { this.objet = objet; }

	public WDObjet getObjet() { return objet; }

	@Override public Object getValeur() { return objet.getValeur(); }
	@Override public String getString() { return objet.getString(); }
	@Override public void setValeur(WDObjet v) { objet.setValeur(v instanceof WDInstance ? ((WDInstance) v).objet : v); }
	@Override public WDObjet getProp(EWDPropriete p) { return objet.getProp(p); }
	@Override public void setProp(EWDPropriete p, WDObjet v) { objet.setProp(p, v); }
	@Override public WDObjet get(String membre) { return objet.get(membre); }

	@Override public <T> T checkType(Class<T> c) {
		return c.isInstance(this) ? c.cast(this) : objet.checkType(c);
	}
}
