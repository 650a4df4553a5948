// Stand-in runtime: a date-time variable; its text is "YYYYMMDDHHMMSSmmm" (empty when invalid).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.time.DateTimeException;
import java.time.LocalDateTime;

public class WDDateHeure extends WDObjet {
	private LocalDateTime valeur;

	public WDDateHeure() {}

	public LocalDateTime getDateHeure() { return valeur; }

	@Override public Object getValeur() { return valeur == null ? "" : texte(valeur); }

	@Override public void setValeur(WDObjet v) {
		valeur = v instanceof WDDateHeure ? ((WDDateHeure) v).valeur : lire(v.getString());
	}

	public static String texte(LocalDateTime d) {
		return String.format("%04d%02d%02d%02d%02d%02d%03d", d.getYear(), d.getMonthValue(), d.getDayOfMonth(),
			d.getHour(), d.getMinute(), d.getSecond(), d.getNano() / 1000000);
	}

	/** Reads "YYYYMMDD" followed by an optional "HHMMSS" and hundredths (2 digits) or milliseconds (3); null when invalid. */
	public static LocalDateTime lire(String s) {
		s = s.trim();
		if (s.length() < 8 || !s.matches("\\d+")) return null;
		String h = (s.substring(8) + "000000").substring(0, 6), f = s.length() > 14 ? s.substring(14) : "0";
		int ms = f.length() >= 3 ? Integer.parseInt(f.substring(0, 3)) : Integer.parseInt(f) * (f.length() == 2 ? 10 : 100);
		try {
			return LocalDateTime.of(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)), Integer.parseInt(s.substring(6, 8)),
				Integer.parseInt(h.substring(0, 2)), Integer.parseInt(h.substring(2, 4)), Integer.parseInt(h.substring(4, 6)), ms * 1000000);
		} catch (DateTimeException e) {
			return null;
		}
	}

	private static boolean estPartie(EWDPropriete p) {
		switch (p) {
			case PROP_ANNEE: case PROP_MOIS: case PROP_JOUR: case PROP_HEURE: case PROP_MINUTE: case PROP_SECONDE: case PROP_MILLISECONDE: return true;
			default: return false;
		}
	}

	private long partie(EWDPropriete p) {
		if (valeur == null) return 0;
		switch (p) {
			case PROP_ANNEE: return valeur.getYear();
			case PROP_MOIS: return valeur.getMonthValue();
			case PROP_JOUR: return valeur.getDayOfMonth();
			case PROP_HEURE: return valeur.getHour();
			case PROP_MINUTE: return valeur.getMinute();
			case PROP_SECONDE: return valeur.getSecond();
			default: return valeur.getNano() / 1000000;
		}
	}

	@Override public WDObjet getProp(EWDPropriete p) {
		return estPartie(p) ? valeurDe(partie(p)) : super.getProp(p);
	}

	/** Setting a part out of its range carries over to the next parts (day 32 of January is February 1). */
	@Override public void setProp(EWDPropriete p, WDObjet v) {
		if (estPartie(p)) ajouter(p, v.getLong() - partie(p));
		else super.setProp(p, v);
	}

	@Override public void opIncProp(EWDPropriete p, WDObjet v) {
		if (estPartie(p)) ajouter(p, v.getLong());
		else super.opIncProp(p, v);
	}

	private void ajouter(EWDPropriete p, long n) {
		if (valeur == null || n == 0) return;
		switch (p) {
			case PROP_ANNEE: valeur = valeur.plusYears(n); break;
			case PROP_MOIS: valeur = valeur.plusMonths(n); break;
			case PROP_JOUR: valeur = valeur.plusDays(n); break;
			case PROP_HEURE: valeur = valeur.plusHours(n); break;
			case PROP_MINUTE: valeur = valeur.plusMinutes(n); break;
			case PROP_SECONDE: valeur = valeur.plusSeconds(n); break;
			default: valeur = valeur.plusNanos(n * 1000000);
		}
	}
}
