// Stand-in runtime: a camera control; while it decodes, a scanned code goes to the procedure
// its decodageCodeBarres hook registers with setCallbackPCodeDecodage.
package fr.pcsoft.wdjava.ui.champs.camera;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp {
	private String callback;
	private boolean decodageAuto;

	/** Decoding parameters; mode 2: the control decodes by itself while it is shown (no videoDemarreDecodage call). */
	public void setParamDecodageCodeBarres(int mode, int b, int c) { decodageAuto = mode == 2; }
	public boolean isDecodageAuto() { return decodageAuto; }

	/** Hook: registers the barcode procedure. */
	public void decodageCodeBarres() {}

	public void setCallbackPCodeDecodage(String procedure) { callback = procedure; }
	public String getCallbackPCodeDecodage() { return callback; }

	@Override protected String texteValeur() { return null; }
}
