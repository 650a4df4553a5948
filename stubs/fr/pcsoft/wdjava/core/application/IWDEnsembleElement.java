// Stand-in runtime: what a window or procedure collection belongs to (the project).
package fr.pcsoft.wdjava.core.application;

public interface IWDEnsembleElement {
}
