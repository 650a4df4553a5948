// Stand-in runtime: a duration, kept in milliseconds; its text is [-]DDDDDDDHHMMSSCC (days, hours, minutes, seconds, hundredths).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDDuree extends WDObjet {
	private long ms;

	public WDDuree() {}
	public WDDuree(String texte) { ms = lire(texte); }
	public WDDuree(long millisecondes) { ms = millisecondes; }

	@Override public Object getValeur() { return Long.valueOf(ms); }
	@Override public String getString() { return texte(ms); }

	@Override public void setValeur(WDObjet v) {
		if (v instanceof WDDuree) ms = ((WDDuree) v).ms;
		else if (v.isNumerique()) ms = v.getLong();
		else ms = lire(v.getString());
	}

	public static String texte(long ms) {
		long a = Math.abs(ms);
		return String.format("%s%07d%02d%02d%02d%02d", ms < 0 ? "-" : "", a / 86400000, a / 3600000 % 24, a / 60000 % 60, a / 1000 % 60, a / 10 % 100);
	}

	/** Reads the text form; the last 8 digits are HHMMSSCC, the digits before them are days. */
	public static long lire(String s) {
		s = s.trim();
		boolean negatif = s.startsWith("-");
		s = s.replaceAll("\\D", "");
		if (s.length() < 8) s = "00000000".substring(s.length()) + s;
		int n = s.length() - 8;
		long jours = n == 0 ? 0 : Long.parseLong(s.substring(0, n));
		long r = jours * 86400000L + Long.parseLong(s.substring(n, n + 2)) * 3600000L + Long.parseLong(s.substring(n + 2, n + 4)) * 60000L
			+ Long.parseLong(s.substring(n + 4, n + 6)) * 1000L + Long.parseLong(s.substring(n + 6)) * 10L;
		return negatif ? -r : r;
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_ENMINUTES) return valeurDe(ms / 60000);
		return super.getProp(p);
	}
}
