// Stand-in runtime: a run-time error of the generated code (unchecked); the last one is kept for exceptionInfo.
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

public class WDException extends RuntimeException {
	private static volatile WDException derniere;
	private final String procedure;

	public WDException(String message) { this(message, null); }
	public WDException(String message, Throwable cause) {
		super(message, cause);
		procedure = WDCollProcAndroid.getProcedureEnCours();
		derniere = this;
	}

	public String getProcedure() { return procedure; }

	/** The last error raised and not yet cleared, or null. */
	public static WDException getDerniere() { return derniere; }

	/** Clears the last error (end of a "when exception" block). */
	public static void reset() { derniere = null; }
}
