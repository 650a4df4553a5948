// Stand-in runtime: texts given in each project language; the choice follows the current language.
package fr.pcsoft.wdjava.core.types;

public final class WDChaineMultilangue {
	private WDChaineMultilangue() {}

	/** The project languages in the order their texts are given, and the current language. */
	private static volatile int[] langues = new int[0];
	private static volatile int courante;

	/** Set by the project (setLangueProjet): its languages and the starting one. */
	public static void setLangues(int[] languesProjet, int defaut) {
		langues = languesProjet.clone();
		courante = defaut;
	}

	public static void setLangueCourante(int langue) { courante = langue; }
	public static int getLangueCourante() { return courante; }

	/** Index of the current language among the project languages; the first when it is not one of them. */
	private static int indice(int n) {
		for (int i = 0; i < langues.length && i < n; i++)
			if (langues[i] == courante) return i;
		return 0;
	}

	/** The text of the current language; an empty translation falls back to the first language's text. */
	public static String getString(String... textes) {
		if (textes.length == 0) return "";
		String s = textes[indice(textes.length)];
		return s == null || s.isEmpty() ? textes[0] : s;
	}

	/** The resource id of the current language. */
	public static int getInt(int... ids) {
		if (ids.length == 0) return 0;
		int id = ids[indice(ids.length)];
		return id == 0 ? ids[0] : id;
	}
}
