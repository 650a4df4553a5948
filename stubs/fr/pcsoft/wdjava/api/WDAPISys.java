// Stand-in runtime: system information, answered from Android's Build and the app's context.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDAPISys {
	private WDAPISys() {}

	private static Context contexte() {
		Context c = WDProjet.getContexteAndroid();
		if (c == null) throw new IllegalStateException("system information needs the app's Android context");
		return c;
	}

	/** True when the shared storage is mounted for reading and writing. */
	public static WDObjet sysEtatCarteStockage() {
		return WDObjet.valeurDe(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
	}

	/** The app's folder on the shared storage ("" when there is none). */
	public static WDObjet sysRepCarteStockage() {
		File f = contexte().getExternalFilesDir(null);
		return WDObjet.valeurDe(f == null ? "" : f.getAbsolutePath());
	}

	/** The device's identifier (Settings.Secure.ANDROID_ID; "" when the device gives none). */
	public static WDObjet sysIdentifiant() {
		String id = Settings.Secure.getString(contexte().getContentResolver(), Settings.Secure.ANDROID_ID);
		return WDObjet.valeurDe(id == null ? "" : id);
	}

	/** 1: version number, 3: version code name, 6: API level. */
	public static WDObjet sysVersionAndroid(int info) {
		switch (info) {
			case 1: return WDObjet.valeurDe(Build.VERSION.RELEASE);
			case 3: return WDObjet.valeurDe(Build.VERSION.CODENAME);
			case 6: return WDObjet.valeurDe((long) Build.VERSION.SDK_INT);
			default: throw new IllegalArgumentException("sysVersionAndroid(" + info + ")");
		}
	}

	/** The desktop system's name and version (only reached off Android). */
	public static WDObjet sysVersionWindows() {
		return WDObjet.valeurDe(System.getProperty("os.name") + " " + System.getProperty("os.version"));
	}
}
