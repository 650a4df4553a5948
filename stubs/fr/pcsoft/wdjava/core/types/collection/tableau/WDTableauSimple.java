// Stand-in runtime: a one-dimension array, 1-based, that grows when an element past its end is reached.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.util.ArrayList;
import java.util.List;

public class WDTableauSimple extends WDObjet {
	/** Element types of the generated code: numeric and text. */
	public static final int TYPE_NUMERIQUE = 8, TYPE_TEXTE = 16;

	private final int type;
	private final IWDAllocateur allocateur;
	private final List<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int nbDimensions, int[] tailles, int options, int type) { this(tailles, type, null); }
	public WDTableauSimple(int nbDimensions, int[] tailles, int options, IWDAllocateur allocateur) { this(tailles, 0, allocateur); }

	private WDTableauSimple(int[] tailles, int type, IWDAllocateur allocateur) {
		// This stub accepts only one dimension, while WLanguage arrays can have several.
		if (tailles.length != 1) throw new IllegalArgumentException("arrays of " + tailles.length + " dimensions");
		// Without an allocator, only the numeric and text element codes are accepted here, while
		// WLanguage arrays can hold elements of any type.
		if (allocateur == null && type != TYPE_NUMERIQUE && type != TYPE_TEXTE) throw new IllegalArgumentException("array element type " + type);
		this.type = type;
		this.allocateur = allocateur;
		redimensionner(tailles[0]);
	}

	/** The array a function works on; anything else is refused. */
	public static WDTableauSimple tableau(WDObjet t) {
		if (t instanceof WDTableauSimple) return (WDTableauSimple) t;
		throw new IllegalArgumentException("array functions on " + t.getClass().getName());
	}

	private WDObjet nouvelElement() {
		if (allocateur != null) return allocateur.creerInstance();
		return type == TYPE_TEXTE ? new WDChaineU() : new WDEntier8();
	}

	public int getNbElements() { return elements.size(); }

	/** Sets the number of elements: new ones are empty, the ones past the new end are dropped. */
	public void redimensionner(int n) {
		if (n < 0) throw new WDException("Invalid array size " + n);
		while (elements.size() > n) elements.remove(elements.size() - 1);
		while (elements.size() < n) elements.add(nouvelElement());
	}

	/** The live element i (1-based). */
	@Override public WDObjet get(int i) {
		if (i < 1) throw new WDException("Array index " + i + " is invalid (the first element is 1)");
		if (i > elements.size()) redimensionner(i);
		return elements.get(i - 1);
	}

	/** Adds an empty element at the end; returns its index. */
	public int ajouter() {
		elements.add(nouvelElement());
		return elements.size();
	}

	/** Adds an element holding v at the end; returns its index. */
	public int ajouterLigne(WDObjet v) {
		int i = ajouter();
		elements.get(i - 1).setValeur(v);
		return i;
	}

	public void supprimer(int i) {
		if (i < 1 || i > elements.size()) throw new WDException("Array index " + i + " is out of the array (1.." + elements.size() + ")");
		elements.remove(i - 1);
	}

	public void supprimerTout() { elements.clear(); }

	/**
	 * Index of the first element equal to the value, or of the first structure whose named members
	 * ("a;b", one value each after the names) equal the values; -1 when none.
	 */
	public int chercher(WDObjet[] critere) {
		String[] membres = critere.length > 1 ? critere[0].getString().split(";") : null;
		suivant: for (int i = 0; i < elements.size(); i++) {
			for (int m = 0; m < (membres == null ? 1 : membres.length); m++) {
				WDObjet e = elements.get(i);
				if (membres != null && e instanceof WDStructure) e = e.get(membres[m]);
				if (!e.opEgal(critere[critere.length > 1 ? m + 1 : 0], 0)) continue suivant;
			}
			return i + 1;
		}
		return -1;
	}

	@Override public Object getValeur() { return null; }

	/** Copies another array: same number of elements, each element assigned. */
	@Override public void setValeur(WDObjet v) {
		if (!(v instanceof WDTableauSimple)) throw new WDException("Only an array can be assigned to an array");
		WDTableauSimple t = (WDTableauSimple) v;
		if (t == this) return;
		supprimerTout();
		for (WDObjet e : t.elements) ajouterLigne(e);
	}
}
