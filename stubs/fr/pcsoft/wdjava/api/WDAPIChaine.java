// Stand-in runtime: string functions (positions are 1-based).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.util.Locale;

public final class WDAPIChaine {
	private WDAPIChaine() {}

	private static WDObjet v(Object o) { return WDObjet.valeurDe(o); }

	/** Code of the first character (0 for an empty text). */
	public static WDObjet asc(WDObjet s) {
		String t = s.getString();
		return v(t.isEmpty() ? 0L : (long) t.codePointAt(0));
	}

	public static WDObjet caract(int code) { return v(new String(Character.toChars(code))); }

	/** Number of (non-overlapping) occurrences of a text. */
	public static WDObjet chaineOccurrence(WDObjet s, WDObjet cherche) {
		String t = s.getString(), c = cherche.getString();
		long n = 0;
		if (!c.isEmpty()) for (int i = t.indexOf(c); i >= 0; i = t.indexOf(c, i + c.length())) n++;
		return v(n);
	}

	/** The directory with a trailing separator. */
	public static WDObjet completeRep(String rep) {
		return v(rep.isEmpty() || rep.endsWith(File.separator) || rep.endsWith("/") ? rep : rep + File.separator);
	}

	/** The n-th part (1-based) of a text cut at a separator; "" past the last part. */
	public static WDObjet extraitChaine(WDObjet s, int n, WDObjet separateur) {
		String t = s.getString(), sep = separateur.getString();
		if (n < 1) return v("");
		int debut = 0;
		for (int i = 1; i < n; i++) {
			int p = sep.isEmpty() ? -1 : t.indexOf(sep, debut);
			// Past the last part this stub returns "". WLanguage's ExtractString returns the EOT
			// constant there.
			if (p < 0) return v("");
			debut = p + sep.length();
		}
		int fin = sep.isEmpty() ? -1 : t.indexOf(sep, debut);
		return v(fin < 0 ? t.substring(debut) : t.substring(debut, fin));
	}

	public static WDObjet gauche(WDObjet s, int n) {
		String t = s.getString();
		return v(t.substring(0, Math.max(0, Math.min(n, t.length()))));
	}

	/** From position debut (1-based) to the end. */
	public static WDObjet milieu(WDObjet s, int debut) { return milieu(s, debut, Integer.MAX_VALUE); }

	/** n characters from position debut (1-based). */
	public static WDObjet milieu(WDObjet s, int debut, int n) {
		String t = s.getString();
		int a = Math.max(1, debut) - 1;
		if (a >= t.length() || n <= 0) return v("");
		return v(t.substring(a, (int) Math.min((long) a + n, t.length())));
	}

	public static WDObjet majuscule(WDObjet s) { return v(s.getString().toUpperCase(Locale.ROOT)); }
	public static WDObjet minuscule(WDObjet s) { return v(s.getString().toLowerCase(Locale.ROOT)); }

	/** Every occurrence replaced. */
	public static WDObjet remplace(WDObjet s, WDObjet ancien, WDObjet nouveau) {
		String t = s.getString(), a = ancien.getString();
		return v(a.isEmpty() ? t : t.replace(a, nouveau.getString()));
	}

	/** Without the spaces (and tabs, line breaks) at both ends. */
	public static WDObjet sansEspace(WDObjet s) { return v(s.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", "")); }

	public static WDObjet taille(WDObjet s) { return v((long) s.getString().length()); }

	/** The number at the start of a text (0 when there is none): an integer unless it has decimals. */
	public static WDObjet val(WDObjet s) {
		if (s.isNumerique()) return v(s.getValeur() instanceof Boolean ? (Object) s.getLong() : s.getValeur());
		double d = WDObjet.val(s.getString());
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? v((long) d) : v(d);
	}
}
