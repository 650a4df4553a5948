// Stand-in runtime: frames and fonts of controls; the plain screen keeps nothing of them.
package fr.pcsoft.wdjava.ui.cadre;

public final class WDCadreFactory {
	private WDCadreFactory() {}

	/** A frame or a font as the generated code describes it (the plain screen draws nothing). */
	public static final class Style {}

	public static Style creerCadre_GEN(int type, int[] tailles, int[] marges) { return new Style(); }
	public static Style creerCadre_GEN(String image, int[] decoupe, int[] marges, int a, int b, int c) { return new Style(); }
	public static Style creerCadre_GEN(int type, int c1, int c2, int c3, double r1, double r2, int a, int b) { return new Style(); }
}
