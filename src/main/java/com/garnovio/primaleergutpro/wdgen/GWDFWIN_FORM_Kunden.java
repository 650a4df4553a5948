/*
 * Shows one customer record whose number arrives as the window's parameter. declarerGlobale takes
 * that parameter before init runs. init looks it up by kundennr in the kunden file: if no record
 * matches, it shows an error and closes the window; otherwise it copies number, matchcode and both
 * GPS coordinates into read-only fields. The four fields share one parameterised class, and BTN_OK
 * only closes the window.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window WIN_FORM_Kunden: the record of the customer whose number is in the control given as
 * parameter (EDT_KundenNr of IW_QUICK_1), shown read only; OK closes it.
 */
public class GWDFWIN_FORM_Kunden extends WDFenetre
{
	/**
	 * It holds an unallocated reference until declarerGlobale replaces it, and init depends on
	 * that order.
	 */
	public WDObjet vWD_pKundenNr = WDVarNonAllouee.ref;
	public GWDEDT_Feld mWD_EDT_KundenNr;
	public GWDEDT_Feld mWD_EDT_MatchCode;
	public GWDEDT_Feld mWD_EDT_GPSX;
	public GWDEDT_Feld mWD_EDT_GPSY;
	public GWDBTN_OK mWD_BTN_OK;

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPprimaLeergutPro.getInstance().mWD_WIN_FORM_Kunden;
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] tabParametres)
	{
		super.declarerGlobale(tabParametres, 1, 1);
		// Without an argument the number becomes an empty string, and init searches for that.
		vWD_pKundenNr = tabParametres != null && tabParametres.length > 0 ? tabParametres[0] : new WDChaineU("");
		super.ajouterVariableGlobale("pKundenNr", vWD_pKundenNr);
	}

	@Override
	public void init()
	{
		super.init();
		// This is an exact-key lookup on kundennr; hTrouve below, not the read call, decides
		// whether a record was found.
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"), vWD_pKundenNr, 524288L);
		if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean())
		{
			// E.g. an absent number 4711 gives "Kundennummer 4711 konnte nicht gefunden werden?!";
			// the return after ferme leaves the fields empty.
			WDAPIDialogue.erreur(new WDChaineU("Kundennummer ").opPlus(vWD_pKundenNr).opPlus(" konnte nicht gefunden werden?!").getString());
			WDAPIFenetre.ferme();
			return;
		}
		// These reads run only after a successful find, so the fields always come from the
		// matching record.
		mWD_EDT_KundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
		mWD_EDT_MatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
		mWD_EDT_GPSX.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx"));
		mWD_EDT_GPSY.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy"));
	}

	@Override
	protected void creerChamps()
	{
		mWD_EDT_KundenNr = new GWDEDT_Feld("EDT_KundenNr", "Kunden-Nr.", "Customer no.", 1);
		mWD_EDT_MatchCode = new GWDEDT_Feld("EDT_MatchCode", "MatchCode", "MatchCode", 0);
		mWD_EDT_GPSX = new GWDEDT_Feld("EDT_GPSX", "GPS X", "GPS X", -1);
		mWD_EDT_GPSY = new GWDEDT_Feld("EDT_GPSY", "GPS Y", "GPS Y", -1);
		mWD_BTN_OK = new GWDBTN_OK();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_FORM_Kunden");
		super.setType(1);
		super.setTailleInitiale(320, 442);
		super.setTitre(WDChaineMultilangue.getString("Kunde", "Customer"));
		super.setVisibleInitial(true);
		// The fields are initialised and added in this order; the button is set up separately
		// because it is of another class.
		for (GWDEDT_Feld f : new GWDEDT_Feld[] {mWD_EDT_KundenNr, mWD_EDT_MatchCode, mWD_EDT_GPSX, mWD_EDT_GPSY})
		{
			f.initialiserObjet();
			super.ajouter(f.getNom(), f);
		}
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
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

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	/** A read-only field of the record (typeSaisie: 0 text, 1 number, -1 as the item gives it). */
	class GWDEDT_Feld extends WDChampSaisieSimple
	{
		/**
		 * These values are kept from the constructor for initialiserObjet, which runs later.
		 */
		private final String nom, libelle, libelleEn;
		private final int typeSaisie;

		GWDEDT_Feld(String nom, String libelle, String libelleEn, int typeSaisie)
		{
			this.nom = nom;
			this.libelle = libelle;
			this.libelleEn = libelleEn;
			this.typeSaisie = typeSaisie;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_FORM_Kunden.this.getWDFenetreThis());
			setNom(nom);
			setLibelle(WDChaineMultilangue.getString(libelle, libelleEn));
			setEtatInitial(1);
			setTailleInitiale(310, 41);
			setValeurInitiale("");
			// A negative value skips setTypeSaisie entirely, so the field keeps the base class's
			// setting.
			if (typeSaisie >= 0) setTypeSaisie(typeSaisie);
			setVisibleInitial(true);
			terminerInitialisation();
		}
	}

	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFWIN_FORM_Kunden.this.getWDFenetreThis());
			setNom("BTN_OK");
			setLibelle(WDChaineMultilangue.getString("OK", "OK"));
			setEtatInitial(0);
			setTailleInitiale(158, 48);
			setVisibleInitial(true);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closing is the only action; nothing is written back to the kunden file.
			WDAPIFenetre.ferme();
		}
	}
}
