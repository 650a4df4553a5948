// Stand-in runtime: window functions (open a child window, close, state, sliding panels, next title).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

public final class WDAPIFenetre {
	private WDAPIFenetre() {}

	/** State of a window: open, or 8 when it is not open. */
	public static final int ETAT_OUVERTE = 1, ETAT_INEXISTANTE = 8;

	/** Opens a window in front of the current one (non modal: returns once its init has run). */
	public static void ouvreFille(WDFenetre f) { ouvreFille(f, new WDObjet[0]); }
	public static void ouvreFille(WDFenetre f, WDObjet[] parametres) { f.ouvrir(parametres); }

	/** Closes the window the running code belongs to. */
	public static void ferme() {
		WDFenetre f = WDContexte.getMaFenetre();
		if (f == null) throw new WDException("No window to close");
		f.fermer();
	}

	public static WDObjet fenEtat(WDFenetre f) { return WDObjet.valeurDe(f.isOuverte() ? ETAT_OUVERTE : ETAT_INEXISTANTE); }

	/** Shows or hides the sliding panel of the current window on a side (0 left, 1 right). */
	public static void fenCoulissanteVisible(int cote, boolean visible) {
		WDFenetre f = WDContexte.getMaFenetre();
		if (f == null) return;
		for (WDSlidingMenu s : f.getSlidingMenus()) if (s.getCote() == cote) s.afficher(visible);
	}

	/** The title of the next message box. */
	public static void titreSuivant(String titre) { WDAPIDialogue.titreSuivant(titre); }
}
