// Stand-in runtime: the context code runs in (its window and the control whose event runs),
// kept as a stack while events, window procedures and window openings run.
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

public class WDContexte {
	private static final ThreadLocal<Deque<WDContexte>> pile = ThreadLocal.withInitial(ArrayDeque::new);

	private final WDFenetre fenetre;
	private final WDChamp moiMeme;

	private WDContexte(WDFenetre fenetre, WDChamp moiMeme) {
		this.fenetre = fenetre;
		this.moiMeme = moiMeme;
	}

	public static void empiler(WDFenetre fenetre, WDChamp moiMeme) { pile.get().push(new WDContexte(fenetre, moiMeme)); }
	public static void depiler() { pile.get().poll(); }
	public static void vider() { pile.get().clear(); }

	/** Runs code (an event, an initialisation) in the context of a window and a control. */
	public static void executer(WDFenetre fenetre, WDChamp moiMeme, Runnable code) {
		empiler(fenetre, moiMeme);
		try {
			code.run();
		} finally {
			depiler();
		}
	}

	/** The innermost context, or an empty one (the window in front). */
	static WDContexte courant() {
		WDContexte c = pile.get().peek();
		return c != null ? c : new WDContexte(null, null);
	}

	/** The window of the running code; outside any window code, the window in front. */
	public static WDFenetre getMaFenetre() {
		for (WDContexte c : pile.get()) if (c.fenetre != null) return c.fenetre;
		WDProjet p = WDProjet.getInstanceProjet();
		return p == null ? null : p.getFenetreCourante();
	}

	/** The control whose event runs, or null. */
	public static WDChamp getMoiMeme() {
		for (WDContexte c : pile.get()) if (c.moiMeme != null) return c.moiMeme;
		return null;
	}

	/** The internal window of that name loaded in the context's window, else in any open window; or null. */
	public WDFenetreInterne getFenetreInterne(String nom) {
		WDFenetre f = fenetre != null ? fenetre : getMaFenetre();
		WDFenetreInterne fi = f == null ? null : f.chercherFenetreInterne(nom);
		if (fi != null) return fi;
		WDProjet p = WDProjet.getInstanceProjet();
		if (p == null) return null;
		for (Iterator<WDFenetre> it = p.getFenetresOuvertes().descendingIterator(); it.hasNext();)
			if ((fi = it.next().chercherFenetreInterne(nom)) != null) return fi;
		return null;
	}
}
