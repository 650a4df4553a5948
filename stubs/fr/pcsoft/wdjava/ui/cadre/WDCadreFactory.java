// Stand-in runtime: frames and fonts of controls; the plain screen only keeps their parameters.
package fr.pcsoft.wdjava.ui.cadre;

public final class WDCadreFactory {
	private WDCadreFactory() {}

	/** A frame or a font as the generated code describes it (the plain screen draws nothing). */
	public static final class Style {
		private final Object[] parametres;
		public Style(Object... parametres) { this.parametres = parametres; }
		public Object[] getParametres() { return parametres.clone(); }
	}

	public static Style creerCadre_GEN(int type, int[] tailles, int[] marges) { return new Style(type, tailles, marges); }
	public static Style creerCadre_GEN(String image, int[] decoupe, int[] marges, int a, int b, int c) { return new Style(image, decoupe, marges, a, b, c); }
	public static Style creerCadre_GEN(int type, int c1, int c2, int c3, double r1, double r2, int a, int b) { return new Style(type, c1, c2, c3, r1, r2, a, b); }
}
