// Stand-in runtime: an image control; its value is the image (file name or bytes). A person
// presses, moves and releases the pointer on it; sourisPosX/Y give the last position.
package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp {
	private static int sourisX, sourisY;

	public void clicSurBoutonGauche() {}
	public void appuiSurBoutonGauche() {}
	public void relacheBoutonGauche() {}
	public void survolSouris() {}

	/** The last pointer position a person gave to an image control. */
	public static int getSourisX() { return sourisX; }
	public static int getSourisY() { return sourisY; }

	private void pointer(int x, int y) {
		verifierAccessible(false);
		sourisX = x;
		sourisY = y;
	}

	/** The pointer goes down at (x, y). */
	public boolean appuyer(int x, int y) {
		pointer(x, y);
		return declencher("clic", this::appuiSurBoutonGauche);
	}

	/** The pointer moves to (x, y). */
	public boolean deplacer(int x, int y) {
		pointer(x, y);
		return declencher("mouvement", this::survolSouris);
	}

	/** The pointer goes up at (x, y). */
	public boolean relacher(int x, int y) {
		pointer(x, y);
		return declencher("clic", this::relacheBoutonGauche);
	}

	/** A person draws one stroke through the points x1 y1 x2 y2 ... */
	public void dessiner(int... xy) {
		if (xy.length < 2) return;
		appuyer(xy[0], xy[1]);
		for (int i = 2; i + 1 < xy.length; i += 2) deplacer(xy[i], xy[i + 1]);
		relacher(xy[xy.length - 2], xy[xy.length - 1]);
	}

	@Override public boolean cliquer() {
		appuyer(sourisX, sourisY);
		boolean r = relacher(sourisX, sourisY);
		return declencher("clic", this::clicSurBoutonGauche) | r;
	}

	@Override protected String texteValeur() {
		Object v = getValeur();
		return v instanceof byte[] ? "(image, " + ((byte[]) v).length + " bytes)" : getString();
	}
}
