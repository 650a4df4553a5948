// Stand-in runtime: number formatting.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WDAPINum {
	private WDAPINum() {}

	/**
	 * Only zero padding, width, decimals and d, f or x parse here; the runtime's real function
	 * also takes sign and thousand-separator flags.
	 */
	private static final Pattern FORMAT = Pattern.compile("(0?)(\\d*)(?:\\.(\\d+))?([dfx])");

	/** Formats a number: [0][width][.decimals] then d (integer), f (decimals) or x (hexadecimal), e.g. "d", "03d", ".2f". */
	public static WDObjet numeriqueVersChaine(WDObjet n, String format) {
		Matcher m = FORMAT.matcher(format.trim());
		if (!m.matches()) throw new IllegalArgumentException("number format \"" + format + "\"");
		String largeur = m.group(2).isEmpty() ? "" : m.group(1) + m.group(2);
		switch (m.group(4).charAt(0)) {
			case 'd': return WDObjet.valeurDe(String.format(Locale.ROOT, "%" + largeur + "d", n.getLong()));
			case 'x': return WDObjet.valeurDe(String.format(Locale.ROOT, "%" + largeur + "X", n.getLong()));
			default: return WDObjet.valeurDe(String.format(Locale.ROOT, "%" + largeur + "." + (m.group(3) == null ? "6" : m.group(3)) + "f", n.getDouble()));
		}
	}
}
