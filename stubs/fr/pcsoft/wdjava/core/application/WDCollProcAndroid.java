// Stand-in runtime: base of a collection of global procedures; keeps the names of the running procedures (per thread) for error texts.
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class WDCollProcAndroid {
	private static final ThreadLocal<Deque<String>> pile = ThreadLocal.withInitial(ArrayDeque::new);

	public abstract WDProjet getProjet();
	public abstract IWDEnsembleElement getEnsemble();

	/** The collection's name as the code names it ("COL_..."). */
	protected String getNomCollection() { return getClass().getSimpleName(); }

	public void initDeclarationCollection() { empiler(getNomCollection() + " (declaration)"); }
	public static void finDeclarationCollection() { depiler(); }
	public void initTerminaisonCollection() { empiler(getNomCollection() + " (termination)"); }
	public static void finTerminaisonCollection() { depiler(); }

	public void initExecProcGlobale(String nom) { empiler(getNomCollection() + "." + nom); }
	public static void finExecProcGlobale() { depiler(); }

	/** Entering / leaving any procedure (window procedures use them too). */
	public static void empiler(String nom) { pile.get().push(nom); }
	public static void depiler() { pile.get().poll(); }

	/** The innermost running procedure of this thread, or "". */
	public static String getProcedureEnCours() {
		String s = pile.get().peek();
		return s == null ? "" : s;
	}
}
