// Stand-in runtime: a procedure handed over to be called back later (e.g. when a dialog is answered).
package fr.pcsoft.wdjava.core;

public interface WDCallback {
	WDObjet executer(WDObjet... parametres);
}
