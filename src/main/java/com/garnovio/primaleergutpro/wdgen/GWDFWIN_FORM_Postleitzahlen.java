/*
 * Sets up an empty window: initialiserObjet names it, sets type 1 and size 320 by 442, then calls
 * terminerInitialisation last, while the activity and both project getters all go through the
 * GWDPprimaLeergutPro singleton.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window WIN_FORM_Postleitzahlen: registered by the project, no controls yet.
 */
public class GWDFWIN_FORM_Postleitzahlen extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Hands back the window the project keeps in its field, not a new one.
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_FORM_Postleitzahlen;
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_FORM_Postleitzahlen");
		super.setType(1);
		super.setTailleInitiale(320, 442);
		super.terminerInitialisation();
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
