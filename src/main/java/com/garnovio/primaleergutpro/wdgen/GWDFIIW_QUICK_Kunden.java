package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Internal window IW_QUICK_Kunden: registered by the project, no controls yet.
 */
public class GWDFIIW_QUICK_Kunden extends WDFenetreInterne
{
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("IW_QUICK_Kunden");
		setTailleInitiale(320, 407);
		terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
}
