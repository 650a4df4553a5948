// Stand-in runtime: a static text; its value is its text (the caption until a value is set).
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp {
	/** A static text keeps what it is given (numbers stay numbers). */
	@Override protected Object convertir(Object v) { return v instanceof fr.pcsoft.wdjava.core.WDObjet ? ((fr.pcsoft.wdjava.core.WDObjet) v).getValeur() : v; }

	@Override public Object getValeur() {
		Object v = super.getValeur();
		return v == null ? getLibelle() : v;
	}

	/** Setting the caption sets the text shown. */
	@Override public void setLibelle(String s) {
		super.setLibelle(s);
		setValeurInitiale(null);
	}

	@Override public boolean taper(String texte) { throw new IllegalStateException(getNom() + " can't be typed into"); }

	@Override public void decrire(StringBuilder sb, String retrait) {
		sb.append(retrait).append(getNom()).append(" \"").append(getString()).append("\"\n");
	}
}
