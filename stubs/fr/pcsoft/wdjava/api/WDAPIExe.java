// Stand-in runtime: information about the running program, answered from the project's hooks.
package fr.pcsoft.wdjava.api;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public final class WDAPIExe {
	private WDAPIExe() {}

	/** VERSION, SOCIETE, NOM, DESCRIPTION, REPERTOIRE (the app's own folder). */
	public static WDObjet exeInfo(String info) {
		WDProjet p = WDProjet.getInstanceProjet();
		if (p == null) throw new WDException("No project runs");
		Context c = WDProjet.getContexteAndroid();
		switch (info.trim().toUpperCase()) {
			case "VERSION": return WDObjet.valeurDe(p.getVersionApplication());
			case "SOCIETE": return WDObjet.valeurDe(p.getNomSociete());
			case "NOM": return WDObjet.valeurDe(p.getNomProjet());
			case "DESCRIPTION":
				return WDObjet.valeurDe(c != null && p.getIdNomApplication() != 0 ? c.getString(p.getIdNomApplication()) : p.getNomProjet());
			case "REPERTOIRE":
				return WDObjet.valeurDe(c != null ? c.getFilesDir().getAbsolutePath() : System.getProperty("user.dir"));
			default: throw new WDException("exeInfo: unknown information " + info);
		}
	}
}
