// Stand-in runtime: miscellaneous functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Locale;
import java.util.UUID;

public final class WDAPIDiversSTD {
	private WDAPIDiversSTD() {}

	/** A new globally unique identifier as 32 upper-case hexadecimal digits (the only form the code asks for, 0). */
	public static WDObjet donneGUID(int format) {
		// Any format other than 0 throws in this stub. WLanguage's GetGUID can also return a
		// formatted identifier with braces and hyphens.
		if (format != 0) throw new IllegalArgumentException("GUID format " + format);
		return WDObjet.valeurDe(UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
	}
}
