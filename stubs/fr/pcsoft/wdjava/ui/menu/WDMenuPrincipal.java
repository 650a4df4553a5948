// Stand-in runtime: the main menu of a window, holding its options.
package fr.pcsoft.wdjava.ui.menu;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDMenuPrincipal extends WDChamp {
	private final List<WDOptionMenu> options = new ArrayList<>();

	public void ajouterMenu(WDOptionMenu o) {
		options.add(o);
		o.rattacher(this);
	}

	public WDOptionMenu getOption(String nom) {
		for (WDOptionMenu o : options) if (o.getNom().equalsIgnoreCase(nom)) return o;
		return null;
	}

	@Override protected String texteValeur() { return null; }

	@Override public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append("menu:");
		for (WDOptionMenu o : options) if (o.isVisible()) sb.append(" [").append(o.getNom()).append(" \"").append(o.getLibelle()).append("\"]");
		sb.append('\n');
	}
}
