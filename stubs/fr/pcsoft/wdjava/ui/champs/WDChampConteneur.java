// Stand-in runtime: a control holding named controls (window, internal window, super control).
package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

public abstract class WDChampConteneur extends WDChamp {
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();

	public void ajouter(String nom, WDChamp champ) {
		champs.put(nom.toLowerCase(Locale.ROOT), champ);
		champ.rattacher(this);
	}

	/** Forgets the controls (before they are created again). */
	protected void viderChamps() { champs.clear(); }

	public List<WDChamp> getChamps() { return new ArrayList<>(champs.values()); }

	/** A control by name (any case): a child, a child of a super control, a column or looper control. */
	public WDChamp getChamp(String nom) {
		WDChamp c = champs.get(nom.toLowerCase(Locale.ROOT));
		if (c != null) return c;
		for (WDChamp e : champs.values()) {
			if (e instanceof WDChampConteneur) c = ((WDChampConteneur) e).getChamp(nom);
			else if (e instanceof WDChampLignes) c = ((WDChampLignes) e).getColonne(nom);
			if (c != null) return c;
		}
		return null;
	}

	@Override public void remplirDepuisFichier() {
		for (WDChamp c : champs.values()) c.remplirDepuisFichier();
	}

	// ---- local procedures ----------------------------------------------------------------

	/** Entering a procedure of this window: its code runs in the window's context. */
	public void initExecProcLocale(String nom) {
		WDCollProcAndroid.empiler(getNom() + "." + nom);
		WDContexte.empiler(getFenetreHote(), null);
	}

	public void finExecProcLocale() {
		WDContexte.depiler();
		WDCollProcAndroid.depiler();
	}

	// ---- hooks of the generated windows ----------------------------------------------------

	public WDProjet getProjet() { return WDProjet.getInstanceProjet(); }
	public IWDEnsembleElement getEnsemble() { return getProjet(); }
	public int getModeContexteHF() { return 0; }
	public boolean isUniteAffichageLogique() { return false; }

	// ---- screen print --------------------------------------------------------------------

	@Override protected String texteValeur() { return null; }

	@Override public void decrire(StringBuilder sb, String retrait) {
		super.decrire(sb, retrait);
		decrireChamps(sb, retrait + "  ");
	}

	protected void decrireChamps(StringBuilder sb, String retrait) {
		for (WDChamp c : champs.values()) if (c.isAffiche()) c.decrire(sb, retrait);
	}
}
