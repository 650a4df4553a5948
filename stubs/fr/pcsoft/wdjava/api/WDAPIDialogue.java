// Stand-in runtime: message boxes and questions. Every text shown goes to WDAppareil; a question
// takes the next answer given by the start script or a test (a button number, or a button's
// caption), else its default button.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppareil;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

public final class WDAPIDialogue {
	private WDAPIDialogue() {}

	private static String titre;

	/** The title of the next box. */
	static void titreSuivant(String t) { titre = t; }

	private static String texte(String message) {
		String t = titre;
		titre = null;
		return t == null || t.isEmpty() ? message : "[" + t + "] " + message;
	}

	public static void info(String message) { WDAppareil.afficher("info", texte(message)); }
	public static void erreur(String message) { WDAppareil.afficher("error", texte(message)); }

	/** Yes (1) or No (0); the default is Yes. Answers: 1/yes/ja/oui/o/j/y, 0/2/no/nein/non/n. */
	public static WDObjet ouiNon(String message) {
		String r = WDAppareil.prochaineReponse();
		boolean oui = r == null || !r.trim().toLowerCase().matches("0|2|no|nein|non|n|false");
		WDAppareil.afficher("question", texte(message) + " -> " + (oui ? "yes" : "no"));
		return WDObjet.valeurDe(oui ? 1 : 0);
	}

	/** A dialog described by the project (afficherDialogue). */
	public static WDObjet dialogue(int id) {
		WDProjet p = WDProjet.getInstanceProjet();
		if (p == null) throw new WDException("No project runs: dialog " + id + " can't be shown");
		return p.afficherDialogue(id, null);
	}

	/** A question with buttons; returns the value of the button chosen (default: button number "defaut"). */
	public static WDObjet dialogue(String message, String[] boutons, int[] valeurs, int icone, int defaut, int annulation, String a, int b, int son, WDCallback callback, String[] args) {
		int choix = choix(WDAppareil.prochaineReponse(), boutons, defaut);
		WDAppareil.afficher("question", texte(remplacer(message, args)) + " -> " + boutons[choix - 1]);
		WDObjet r = WDObjet.valeurDe(choix <= valeurs.length ? valeurs[choix - 1] : choix);
		if (callback != null) callback.executer(r);
		return r;
	}

	/** An input dialog described by the project (afficherSaisie). */
	public static WDObjet saisie(int id, WDObjet saisie) {
		WDProjet p = WDProjet.getInstanceProjet();
		if (p == null) throw new WDException("No project runs: input dialog " + id + " can't be shown");
		return p.afficherSaisie(id, saisie);
	}

	/**
	 * An input with buttons: the answer is the text typed, confirmed with the first button; an answer
	 * equal to another button's caption presses that button. No answer: the default button, input unchanged.
	 */
	public static WDObjet saisie(String message, String[] boutons, int[] valeurs, int icone, int defaut, int annulation, String a, int b, int son, WDObjet saisie, String[] args) {
		String r = WDAppareil.prochaineReponse();
		int choix;
		if (r == null) choix = choix(null, boutons, defaut);
		else {
			choix = 1;
			for (int i = 1; i < boutons.length; i++) if (boutons[i].equalsIgnoreCase(r.trim())) choix = i + 1;
			if (choix == 1) saisie.setValeur(r);
		}
		WDAppareil.afficher("input", texte(remplacer(message, args)) + " -> " + (choix == 1 && r != null ? "\"" + r + "\" " : "") + boutons[choix - 1]);
		return WDObjet.valeurDe(choix <= valeurs.length ? valeurs[choix - 1] : choix);
	}

	/** The button (1-based) an answer names: its number or its caption; else the default. */
	private static int choix(String r, String[] boutons, int defaut) {
		if (r != null) {
			String s = r.trim();
			if (s.matches("\\d+") && Integer.parseInt(s) >= 1 && Integer.parseInt(s) <= boutons.length) return Integer.parseInt(s);
			for (int i = 0; i < boutons.length; i++) if (boutons[i].equalsIgnoreCase(s)) return i + 1;
		}
		return defaut >= 1 && defaut <= boutons.length ? defaut : 1;
	}

	/** %1, %2 ... in a message take the arguments. */
	private static String remplacer(String message, String[] args) {
		if (args == null) return message;
		for (int i = args.length; i >= 1; i--) message = message.replace("%" + i, args[i - 1] == null ? "" : args[i - 1]);
		return message;
	}
}
