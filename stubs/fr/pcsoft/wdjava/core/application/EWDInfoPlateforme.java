// Stand-in runtime: the screen metrics a project reports (getInfoPlateforme).
package fr.pcsoft.wdjava.core.application;

public enum EWDInfoPlateforme {
	DPI_ECRAN, HAUTEUR_ACTION_BAR, HAUTEUR_BARRE_BAS, HAUTEUR_BARRE_SYSTEME, HAUTEUR_BARRE_TITRE, HAUTEUR_ECRAN, LARGEUR_ECRAN
}
