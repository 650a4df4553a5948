// Stand-in runtime: constants of the language used by the generated code.
package fr.pcsoft.wdjava.core;

public interface IWDConstanteGen {
	/** The lowest character (bounds a key range from below). */
	WDObjet WL_CARACT_MIN = WDObjet.valeurDe(String.valueOf((char) 0));
	/** The highest character (bounds a key range from above). */
	WDObjet WL_CARACT_MAX = WDObjet.valeurDe(String.valueOf((char) 0xFFFF));
}
