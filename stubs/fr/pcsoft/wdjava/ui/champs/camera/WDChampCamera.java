// Stand-in runtime: a camera control; while it decodes, a scanned code goes to the procedure
// its decodageCodeBarres hook registers with setCallbackPCodeDecodage.
package fr.pcsoft.wdjava.ui.champs.camera;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp {
	private String callback;

	/** Hook: registers the barcode procedure. */
	public void decodageCodeBarres() {}

	public void setCallbackPCodeDecodage(String procedure) { callback = procedure; }
	public String getCallbackPCodeDecodage() { return callback; }

	@Override protected String texteValeur() { return null; }
}
