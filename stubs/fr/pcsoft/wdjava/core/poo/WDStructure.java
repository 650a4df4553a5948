// Stand-in runtime: base of the generated structures; members are found through the generated hooks.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class WDStructure extends WDObjet {
	public WDStructure() {}

	public WDProjet getProjet() { return null; }
	public IWDEnsembleElement getEnsemble() { return null; }
	public int getModeContexteHF() { return 0; }

	/** Hook: the member of that lower-case name, or null. */
	protected WDObjet getMembreByName(String nom) { return null; }
	/** Hook: fills the description of member i (0-based); false past the last one. */
	protected boolean getMembreByIndex(int i, WDClasse.Membre membre) { return false; }
	protected WDPropriete getProprieteByName(String nom) { return null; }
	protected WDPropriete getProprieteByIndex(int i) { return null; }

	/** The members in declaration order. */
	public List<WDClasse.Membre> getMembres() {
		List<WDClasse.Membre> l = new ArrayList<>();
		for (int i = 0; ; i++) {
			WDClasse.Membre m = new WDClasse.Membre();
			if (!getMembreByIndex(i, m)) return l;
			l.add(m);
		}
	}

	/** The live member of that name (any case). */
	@Override public WDObjet get(String nom) {
		WDObjet m = getMembreByName(nom.toLowerCase(Locale.ROOT));
		if (m == null) throw new WDException("Member " + nom + " does not exist in " + getClass().getSimpleName());
		return m;
	}

	@Override public Object getValeur() { return null; }

	/** Copies the members of a structure of the same kind, member by member. */
	@Override public void setValeur(WDObjet v) {
		if (v instanceof WDInstance) v = ((WDInstance) v).getObjet();
		if (v == this) return;
		if (!(v instanceof WDStructure) || v.getClass() != getClass()) throw new WDException("Can't assign " + v.getClass().getSimpleName() + " to " + getClass().getSimpleName());
		List<WDClasse.Membre> cibles = getMembres(), sources = ((WDStructure) v).getMembres();
		for (int i = 0; i < cibles.size(); i++) cibles.get(i).m_refMembre.setValeur(sources.get(i).m_refMembre);
	}
}
