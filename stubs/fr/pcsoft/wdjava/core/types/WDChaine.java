// Stand-in runtime: an (ANSI) text variable; kept as Java text like WDChaineU.
package fr.pcsoft.wdjava.core.types;

public class WDChaine extends WDChaineU {
	public WDChaine(String v) { super(v); }
}
