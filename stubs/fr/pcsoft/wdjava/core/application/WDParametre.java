// Stand-in runtime: takes a procedure's incoming parameter as the procedure declared it.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public final class WDParametre {
	private WDParametre() {}

	/** Type codes of the generated code: boolean, text. */
	public static final int TYPE_BOOLEEN = 1, TYPE_TEXTE = 16;

	/**
	 * Parameter number n declared with a type: a value of that type is passed through as it is
	 * (by reference); another value (or a missing one, null) is converted into a new variable of the type.
	 */
	public static WDObjet traiterParametre(WDObjet p, int n, boolean local, int type) {
		WDObjet v;
		switch (type) {
			case TYPE_BOOLEEN: if (p instanceof WDBooleen && !local) return p; v = new WDBooleen(); break;
			case TYPE_TEXTE: if (p instanceof WDChaineU && !local) return p; v = new WDChaineU(); break;
			default: if (p == null) throw new WDException("Parameter " + n + " is missing"); return p;
		}
		if (p != null) v.setValeur(p);
		return v;
	}

	/** Parameter number n declared as an object of class c: the object itself (unwrapped from its variable). */
	public static WDObjet traiterParametreClasse(WDObjet p, int n, boolean local, Class<?> c, int type) {
		if (p == null) throw new WDException("Parameter " + n + " is missing");
		if (c.isInstance(p)) return p;
		if (p instanceof WDInstance && c.isInstance(((WDInstance) p).getObjet())) return ((WDInstance) p).getObjet();
		throw new WDException("Parameter " + n + " is a " + p.getClass().getSimpleName() + ", not a " + c.getSimpleName());
	}
}
