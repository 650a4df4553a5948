/*
 * Builds the licence page from a hint label, two entry fields and a save button. init fills both
 * fields from the saved parameters, so a stored licence shows up for editing. The button passes
 * the key and then the name to fWD_lizenzCheck. Only a true result saves both values and sets
 * gsCallInWindow. On failure an error is shown, and the stored values and the current page stay as
 * they were.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Licence page: the licence name and key are checked with LizenzCheck. Only a key that passes is
 * stored (LizenzName, Lizenz); then IW_MAIN_PHONE takes over. A wrong key is refused.
 */
public class GWDFIIW_LIZENZPRO extends WDFenetreInterne
{
	// Champs
	public GWDSTC_Hinweis mWD_STC_Hinweis;
	/**
	 * These control fields stay null until creerChamps creates them.
	 */
	public GWDEDT_LizenzName mWD_EDT_LizenzName;
	public GWDEDT_Lizenz mWD_EDT_Lizenz;
	public GWDBTN_Speichern mWD_BTN_Speichern;

	/**
	 * Shows the stored name and key.
	 */
	public void init()
	{
		super.init();
		// chargeParametre falls back to the empty default when nothing was saved, so on a first
		// start both fields are blank.
		mWD_EDT_LizenzName.setValeur(WDAPIPersist.chargeParametre("LizenzName", ""));
		mWD_EDT_Lizenz.setValeur(WDAPIPersist.chargeParametre("Lizenz", ""));
	}

	protected void creerChamps()
	{
		mWD_STC_Hinweis = new GWDSTC_Hinweis();
		mWD_EDT_LizenzName = new GWDEDT_LizenzName();
		mWD_EDT_Lizenz = new GWDEDT_Lizenz();
		mWD_BTN_Speichern = new GWDBTN_Speichern();
	}

	public void initialiserObjet()
	{
		// Each control is set up and then added under its name, and terminerInitialisation runs
		// only after all four are in place.
		super.initialiserObjet();
		super.setNom("IW_LIZENZPRO");
		super.setTailleInitiale(320, 407);
		super.setCouleurFond(-1);
		activerEcoute();
		mWD_STC_Hinweis.initialiserObjet();
		super.ajouter("STC_Hinweis", mWD_STC_Hinweis);
		mWD_EDT_LizenzName.initialiserObjet();
		super.ajouter("EDT_LizenzName", mWD_EDT_LizenzName);
		mWD_EDT_Lizenz.initialiserObjet();
		super.ajouter("EDT_Lizenz", mWD_EDT_Lizenz);
		mWD_BTN_Speichern.initialiserObjet();
		super.ajouter("BTN_Speichern", mWD_BTN_Speichern);
		super.terminerInitialisation();
	}

	public void activerEcoute()
	{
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

	public int getModeContexteHF()
	{
		return 1;
	}

	/**
	 * <p>Champ 1 : STC_Hinweis</p>
	 */
	class GWDSTC_Hinweis extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_LIZENZPRO.this.getWDFenetreInterneThis());
			super.setNom("STC_Hinweis");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("Bitte geben Sie Ihren Lizenznamen und Lizenzschlüssel ein.", "Please enter your licence name and licence key."));
			super.setPositionInitiale(10, 10);
			super.setTailleInitiale(300, 60);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * <p>Champ 2 : EDT_LizenzName</p>
	 */
	class GWDEDT_LizenzName extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_LIZENZPRO.this.getWDFenetreInterneThis());
			super.setNom("EDT_LizenzName");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Lizenzname", "Licence name"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 80);
			super.setTailleInitiale(300, 44);
			super.setValeurInitiale("");
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * <p>Champ 3 : EDT_Lizenz</p> the key: 9 characters.
	 */
	class GWDEDT_Lizenz extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_LIZENZPRO.this.getWDFenetreInterneThis());
			super.setNom("EDT_Lizenz");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("Lizenzschlüssel", "Licence key"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 130);
			super.setTailleInitiale(300, 44);
			super.setValeurInitiale("");
			// The limit only governs what can be typed; whether a key is valid is decided solely
			// by fWD_lizenzCheck when the button is pressed.
			super.setTaille(9);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * <p>Champ 4 : BTN_Speichern</p>
	 */
	class GWDBTN_Speichern extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIIW_LIZENZPRO.this.getWDFenetreInterneThis());
			super.setNom("BTN_Speichern");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Lizenz speichern", "Save licence"));
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 190);
			super.setTailleInitiale(300, 48);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * SI BTN_Speichern.Clic SUR BOUTON GAUCHE ALORS
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_lizenzCheck receives the key first and the name second, and its boolean result
			// alone decides whether anything is saved.
			if (!GWDCPCOL_GlobalProcedures.fWD_lizenzCheck(mWD_EDT_Lizenz, mWD_EDT_LizenzName).getBoolean()) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Lizenzname oder Lizenzschlüssel ungültig!", "Licence name or licence key invalid!"));
				return;
			}
			// Both values are saved only after a passing check, under the same names that init
			// reads back.
			WDAPIPersist.sauveParametre("LizenzName", mWD_EDT_LizenzName.getString());
			WDAPIPersist.sauveParametre("Lizenz", mWD_EDT_Lizenz.getString());
			// The page switch comes after both parameters have been written.
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}
}
