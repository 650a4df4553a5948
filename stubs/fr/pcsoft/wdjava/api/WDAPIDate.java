// Stand-in runtime: date and time functions; dates are text "YYYYMMDD", times "HHMMSSCC", date-times "YYYYMMDDHHMMSSmmm".
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.time.Duration;
import java.time.LocalDateTime;

public final class WDAPIDate {
	private WDAPIDate() {}

	/** Today, "YYYYMMDD". */
	public static WDObjet dateSys() {
		return WDObjet.valeurDe(WDDateHeure.texte(LocalDateTime.now()).substring(0, 8));
	}

	/** Now, "HHMMSSCC". */
	public static WDObjet heureSys() {
		return WDObjet.valeurDe(WDDateHeure.texte(LocalDateTime.now()).substring(8, 16));
	}

	/** True when the text starts with a valid date "YYYYMMDD" (a date-time is valid when its date and time are). */
	public static WDObjet dateValide(WDObjet d) {
		return WDObjet.valeurDe(WDDateHeure.lire(d.getString()) != null);
	}

	/** Day of the week: 1 Monday ... 7 Sunday. */
	public static WDObjet dateVersJour(WDObjet d) {
		LocalDateTime t = date(d);
		return WDObjet.valeurDe((long) t.getDayOfWeek().getValue());
	}

	/** The time from the first date-time to the second (negative when the second is earlier). */
	public static WDObjet dateHeureDifference(WDObjet debut, WDObjet fin) {
		return new WDDuree(Duration.between(date(debut), date(fin)).toMillis());
	}

	/** A duration read from its text form (format 1: [-]DDDDDDDHHMMSSCC, what dateHeureDifference gives as text). */
	public static WDObjet chaineVersDuree(String texte, WDObjet format) {
		// Only format 1 is read in this stub; any other format throws. WLanguage's
		// StringToDuration accepts several duration formats chosen by this argument.
		if (format.getInt() != 1) throw new IllegalArgumentException("duration format " + format.getInt());
		try {
			return new WDDuree(WDDuree.lire(texte));
		} catch (NumberFormatException e) {
			throw new WDException("Invalid duration \"" + texte + "\"");
		}
	}

	private static LocalDateTime date(WDObjet d) {
		LocalDateTime t = d instanceof WDDateHeure ? ((WDDateHeure) d).getDateHeure() : WDDateHeure.lire(d.getString());
		if (t == null) throw new WDException("Invalid date \"" + d.getString() + "\"");
		return t;
	}
}
