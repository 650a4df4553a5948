/*
 * Declares a window with no controls whose only procedure, fWD_display, can be called from
 * outside; initialiserObjet names it, sets type 1 and size 320 by 442, and the activity and
 * project getters go through the GWDPprimaLeergutPro singleton.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window WIN_TABLE_Inventur: registered by the project, no controls yet.
 */
public class GWDFWIN_TABLE_Inventur extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_TABLE_Inventur;
		}
	}

	/**
	 * Called by WIN_TABLE_Inventur_ADD after it stored a barcode. The window has no list yet, so
	 * there is nothing to refresh.
	 */
	public void fWD_display()
	{
		// Entry and exit of the local procedure stay paired even with an empty body; code added
		// later belongs between them, wrapped in try and finally as fWD_display in WIN_KUNDEN_INFO
		// does.
		initExecProcLocale("Display");
		finExecProcLocale();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_TABLE_Inventur");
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
