// Stand-in runtime: an internal window (page), loaded into a host control or a sliding menu:
// creerChamps, initialiserObjet, declarerGlobale, then init in the context of the host window.
package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDChampConteneur;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDFenetreInterne extends WDChampConteneur {
	private WDChamp hote;

	// ---- hooks of the generated internal window -------------------------------------------

	protected void creerChamps() {}
	public void declarerGlobale(WDObjet[] parametres) {}
	public void declarerGlobale(WDObjet[] parametres, int nbDeclares, int nbObligatoires) {}
	public void init() {}
	public void priseDeFocus() {}
	public void demandeMAJAffichage() {}

	public WDFenetreInterne getWDFenetreInterneThis() { return this; }

	@Override public WDFenetre getFenetreHote() { return hote == null ? null : hote.getFenetreHote(); }

	@Override public Object getValeur() { return getNom(); }

	/** Loads the internal window into a host: its controls are created anew and its init runs. */
	public void charger(WDChamp nouvelHote) {
		viderChamps();
		hote = nouvelHote;
		rattacher(nouvelHote);
		creerChamps();
		initialiserObjet();
		WDContexte.executer(getFenetreHote(), null, () -> {
			declarerGlobale(null);
			init();
			if (getFenetreHote() != null && getFenetreHote().isOuverte()) remplirDepuisFichier();
		});
	}

	/** Unloads it from its host. */
	public void decharger() {
		hote = null;
		rattacher(null);
	}

	@Override public boolean isAffiche() { return hote != null && hote.isAffiche(); }
}
