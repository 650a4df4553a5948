// Stand-in runtime: access to the context the code runs in.
package fr.pcsoft.wdjava.core.context;

public final class WDAppelContexte {
	private WDAppelContexte() {}

	public static WDContexte getContexte() { return WDContexte.courant(); }
}
