/*
 * Edits the app's stored parameters in one tall internal window. init loads each parameter with
 * chargeParametre into its control, turning all but the four database texts into numbers with val.
 * Both buttons leave the same way: fWD_initAPP runs, then gsCallInWindow is set to IW_MAIN_PHONE.
 * Speichern first validates the controls and writes each one back through sauveParametre. The
 * colour controls form a small loop of their own: each edit of EDT_Farbe calls fWD_farbeAnzeigen,
 * which relies on fWD_farbeGueltig to keep its index into the colour name array in range.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteurABascule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Settings page: the office database connection, background sync, GPS, the default customer
 * radius, the signature pen, the language and the quick entry mode. Saving stores the parameters,
 * sets the globals the start reads from them and runs InitAPP, which starts GPS again (the menu
 * option stopped it before opening this page).
 */
public class GWDFIIW_SETTINGS extends WDFenetreInterne
{
	// Champs
	public GWDEDT_Saisie mWD_EDT_DBIP;
	public GWDEDT_Saisie mWD_EDT_DBUser;
	/**
	 * This is the only control built with motDePasse true; init and Speichern load and save it
	 * through the same parameter calls as the other database texts.
	 */
	public GWDEDT_Saisie mWD_EDT_DBPasswort;
	public GWDEDT_Saisie mWD_EDT_DBDatenbank;
	public GWDINT_Schalter mWD_INT_DataVerwenden;
	public GWDINT_Schalter mWD_INT_GPSVerwenden;
	/**
	 * It uses the same switch base as the others but with its own option labels; its stored values
	 * stay 1 and 0.
	 */
	public GWDINT_GPS mWD_INT_GPS;
	public GWDEDT_Saisie mWD_EDT_Meter;
	public GWDINT_Schalter mWD_INT_Unterschrift;
	public GWDEDT_Saisie mWD_EDT_Strichstaerke;
	/**
	 * EDT_Farbe holds an index, not a colour: the colour is looked up in garrFarbe when saving,
	 * and STC_Farbe shows the matching garrFarbeName entry.
	 */
	public GWDEDT_Farbe mWD_EDT_Farbe;
	public GWDSTC_Farbe mWD_STC_Farbe;
	/**
	 * Only 2 and 3 pass the check in Speichern, and the value is also handed to WDAPIVM.nation.
	 */
	public GWDEDT_Saisie mWD_EDT_Sprache;
	public GWDBTN_Speichern mWD_BTN_Speichern;
	public GWDBTN_Zurueck mWD_BTN_Zurueck;

	/**
	 * Shows the stored parameters, with the defaults their readers use.
	 */
	public void init()
	{
		super.init();
		// Text parameters default to an empty string; the rest are read as strings and converted
		// by val, e.g. a missing meter parameter yields "20" and then 20.
		mWD_EDT_DBIP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
		mWD_EDT_DBUser.setValeur(WDAPIPersist.chargeParametre("dbusername", ""));
		mWD_EDT_DBPasswort.setValeur(WDAPIPersist.chargeParametre("dbpassword", ""));
		mWD_EDT_DBDatenbank.setValeur(WDAPIPersist.chargeParametre("dbdatabase", ""));
		mWD_INT_DataVerwenden.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("dataverwenden", "0")));
		mWD_INT_GPSVerwenden.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden", "0")));
		mWD_INT_GPS.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("gps", "0")));
		mWD_EDT_Meter.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("meter", "20")));
		mWD_INT_Unterschrift.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("unterschrift", "1")));
		mWD_EDT_Strichstaerke.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("strichstaerke", "8")));
		mWD_EDT_Farbe.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("farbe", "2")));
		mWD_EDT_Sprache.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("language", "3")));
		// It is called once here so that STC_Farbe shows the name of the loaded colour from the
		// start, not only after the first edit.
		fWD_farbeAnzeigen();
	}

	/** True when the colour is an entry of garrFarbe. */
	public boolean fWD_farbeGueltig()
	{
		// The range runs from 1 to the dimension of garrFarbe inclusive; e.g. the default 2 gives
		// true, while 0 gives false and the label shows ?.
		return mWD_EDT_Farbe.opSupEgal(1) && mWD_EDT_Farbe.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_garrFarbe));
	}

	/** Shows the name of the chosen colour. */
	public void fWD_farbeAnzeigen()
	{
		// The check comes first, so garrFarbeName is indexed only with a value in range; any other
		// value shows ?.
		mWD_STC_Farbe.setValeur(fWD_farbeGueltig() ? GWDPprimaLeergutPro.vWD_garrFarbeName.get(mWD_EDT_Farbe) : new WDChaineU("?"));
	}

	/**
	 * The fifteen controls created here are listed again, in display order, in the loop of
	 * initialiserObjet; that loop dereferences every field, so this must have run first, and a new
	 * control has to be added in both places.
	 */
	protected void creerChamps()
	{
		mWD_EDT_DBIP = new GWDEDT_Saisie("EDT_DBIP", "Server (IP[:Port])", "Server (IP[:port])", 0, false);
		mWD_EDT_DBUser = new GWDEDT_Saisie("EDT_DBUser", "Datenbank Benutzer", "Database user", 0, false);
		mWD_EDT_DBPasswort = new GWDEDT_Saisie("EDT_DBPasswort", "Datenbank Passwort", "Database password", 0, true);
		mWD_EDT_DBDatenbank = new GWDEDT_Saisie("EDT_DBDatenbank", "Datenbank", "Database", 0, false);
		mWD_INT_DataVerwenden = new GWDINT_Schalter("INT_DataVerwenden", "Daten automatisch abgleichen", "Synchronise automatically");
		mWD_INT_GPSVerwenden = new GWDINT_Schalter("INT_GPSVerwenden", "GPS verwenden", "Use GPS");
		mWD_INT_GPS = new GWDINT_GPS();
		mWD_EDT_Meter = new GWDEDT_Saisie("EDT_Meter", "Kunden-Umkreis (Meter)", "Customer radius (metres)", 1, false);
		mWD_INT_Unterschrift = new GWDINT_Schalter("INT_Unterschrift", "Unterschrift verwenden", "Use signature");
		mWD_EDT_Strichstaerke = new GWDEDT_Saisie("EDT_Strichstaerke", "Strichstärke", "Pen width", 1, false);
		mWD_EDT_Farbe = new GWDEDT_Farbe();
		mWD_STC_Farbe = new GWDSTC_Farbe();
		mWD_EDT_Sprache = new GWDEDT_Saisie("EDT_Sprache", "Sprache (2 oder 3)", "Language (2 or 3)", 1, false);
		mWD_BTN_Speichern = new GWDBTN_Speichern();
		mWD_BTN_Zurueck = new GWDBTN_Zurueck();
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setNom("IW_SETTINGS");
		super.setTailleInitiale(320, 760);
		super.setCouleurFond(-1);
		activerEcoute();
		// Controls are stacked from y 4 in steps of 46, so the fifteenth, BTN_Zurueck, sits at 4 +
		// 14 × 46 = 648 and, being 44 high, ends at 692 inside the 760-high window; no control is
		// taller than 44, so neighbours never overlap.
		int y = 4;
		for (WDChamp c : new WDChamp[] { mWD_EDT_DBIP, mWD_EDT_DBUser, mWD_EDT_DBPasswort, mWD_EDT_DBDatenbank, mWD_INT_DataVerwenden, mWD_INT_GPSVerwenden, mWD_INT_GPS, mWD_EDT_Meter,
				mWD_INT_Unterschrift, mWD_EDT_Strichstaerke, mWD_EDT_Farbe, mWD_STC_Farbe, mWD_EDT_Sprache, mWD_BTN_Speichern, mWD_BTN_Zurueck }) {
			// The internal window is attached before initialiserObjet, and ajouter comes last
			// because it registers the control under the name that initialiserObjet sets.
			c.setFenetreInterne(getWDFenetreInterneThis());
			c.initialiserObjet();
			c.setPositionInitiale(10, y);
			y += 46;
			super.ajouter(c.getNom(), c);
		}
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
	 * Edit controls: text (typeSaisie 0) or number (1); a password shows stars.
	 */
	class GWDEDT_Saisie extends WDChampSaisieSimple
	{
		/**
		 * These values are kept from the constructor because initialiserObjet runs later and needs
		 * them; this is how one class serves every edit control on the page.
		 */
		private final String nom, libelleDE, libelleEN;
		private final int typeSaisie;
		private final boolean motDePasse;

		GWDEDT_Saisie(String nom, String libelleDE, String libelleEN, int typeSaisie, boolean motDePasse)
		{
			this.nom = nom;
			this.libelleDE = libelleDE;
			this.libelleEN = libelleEN;
			this.typeSaisie = typeSaisie;
			this.motDePasse = motDePasse;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom(nom);
			// The control type follows typeSaisie: 0 selects one type and any other value selects
			// the other.
			super.setType(typeSaisie == 0 ? 20001 : 20004);
			super.setLibelle(WDChaineMultilangue.getString(libelleDE, libelleEN));
			super.setEtatInitial(0);
			super.setTailleInitiale(300, 42);
			super.setValeurInitiale("");
			super.setTypeSaisie(typeSaisie);
			super.setMotDePasse(motDePasse);
			super.setVisibleInitial(true);
			// This is a virtual call: plain edit controls keep the inherited activerEcoute, while
			// GWDEDT_Farbe's override turns on its modification listener here.
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * EDT_Farbe: the pen colour, an entry of garrFarbe; its name is shown beside it.
	 */
	class GWDEDT_Farbe extends GWDEDT_Saisie
	{
		GWDEDT_Farbe()
		{
			// It is a number field (typeSaisie 1), so fWD_farbeGueltig can compare it with 1 and
			// with the array dimension.
			super("EDT_Farbe", "Stiftfarbe (1-27)", "Pen colour (1-27)", 1, false);
		}

		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

		public void modification()
		{
			super.modification();
			// Each edit refreshes the name; a value outside 1 to the dimension of garrFarbe shows
			// ?.
			fWD_farbeAnzeigen();
		}
	}

	class GWDSTC_Farbe extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom("STC_Farbe");
			super.setType(3);
			super.setTailleInitiale(300, 30);
			super.setVisibleInitial(true);
			super.terminerInitialisation();
		}
	}

	/**
	 * On/off switches: value 1 (on) or 0 (off).
	 */
	class GWDINT_Schalter extends WDInterrupteurABascule
	{
		private final String nom, libelleDE, libelleEN;

		GWDINT_Schalter(String nom, String libelleDE, String libelleEN)
		{
			this.nom = nom;
			this.libelleDE = libelleDE;
			this.libelleEN = libelleEN;
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setNom(nom);
			setType(132);
			setLibelle(WDChaineMultilangue.getString(libelleDE, libelleEN));
			setEtatInitial(0);
			setTailleInitiale(300, 28);
			// The switch starts at 0 until init loads the stored value.
			setValeurInitiale("0");
			setVisibleInitial(true);
			// This is a virtual call: GWDINT_GPS overrides fWD_optionen, so the shared setup gives
			// it different labels.
			fWD_optionen();
			activerEcoute();
			terminerInitialisation();
		}

		void fWD_optionen()
		{
			// The values are the strings "1" and "0", which getString hands to sauveParametre and
			// which val in init turns back into 1 or 0.
			setOptionOnOff(WDChaineMultilangue.getString("Ja", "Yes"), "1", WDChaineMultilangue.getString("Nein", "No"), "0");
		}
	}

	/**
	 * INT_GPS: 1 follows the GPS position, 0 uses geo tracking.
	 */
	class GWDINT_GPS extends GWDINT_Schalter
	{
		GWDINT_GPS()
		{
			super("INT_GPS", "GPS Modus", "GPS mode");
		}

		void fWD_optionen()
		{
			// Only the labels differ; the values stay 1 and 0, so the gps parameter is stored like
			// the other switches.
			setOptionOnOff(WDChaineMultilangue.getString("GPS folgen", "Follow GPS"), "1", WDChaineMultilangue.getString("Geo-Tracking", "Geo tracking"), "0");
		}
	}

	/**
	 * BTN_Speichern: checks the language and colour, stores every parameter, sets the globals
	 * read from them at start, runs InitAPP and goes back to IW_MAIN_PHONE.
	 */
	class GWDBTN_Speichern extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom("BTN_Speichern");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Speichern", "Save"));
			super.setEtatInitial(0);
			super.setTailleInitiale(300, 44);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The check fails for any value that is neither 2 nor 3, e.g. 4; the early return
			// leaves every parameter and global unchanged.
			if (mWD_EDT_Sprache.opDiff(2) & mWD_EDT_Sprache.opDiff(3)) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Sprache: bitte 2 oder 3 eingeben!", "Language: please enter 2 or 3!"));
				return;
			}
			if (!fWD_farbeGueltig()) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Stiftfarbe: bitte 1 bis 27 eingeben!", "Pen colour: please enter 1 to 27!"));
				return;
			}
			// Saving starts only after both checks pass, so a rejected entry writes nothing; each
			// value is stored as the control's text.
			WDAPIPersist.sauveParametre("dbip", mWD_EDT_DBIP.getString());
			WDAPIPersist.sauveParametre("dbusername", mWD_EDT_DBUser.getString());
			WDAPIPersist.sauveParametre("dbpassword", mWD_EDT_DBPasswort.getString());
			WDAPIPersist.sauveParametre("dbdatabase", mWD_EDT_DBDatenbank.getString());
			WDAPIPersist.sauveParametre("dataverwenden", mWD_INT_DataVerwenden.getString());
			WDAPIPersist.sauveParametre("gpsverwenden", mWD_INT_GPSVerwenden.getString());
			WDAPIPersist.sauveParametre("gps", mWD_INT_GPS.getString());
			WDAPIPersist.sauveParametre("meter", mWD_EDT_Meter.getString());
			WDAPIPersist.sauveParametre("unterschrift", mWD_INT_Unterschrift.getString());
			WDAPIPersist.sauveParametre("strichstaerke", mWD_EDT_Strichstaerke.getString());
			WDAPIPersist.sauveParametre("farbe", mWD_EDT_Farbe.getString());
			WDAPIPersist.sauveParametre("language", mWD_EDT_Sprache.getString());
			// The globals are also set directly from the controls, so the running session uses the
			// new values without reading the parameters again.
			GWDPprimaLeergutPro.vWD_gnMeter.setValeur(mWD_EDT_Meter);
			GWDPprimaLeergutPro.vWD_gbUnterschriftVerwenden.setValeur(mWD_INT_Unterschrift);
			GWDPprimaLeergutPro.vWD_gnStrichStaerke.setValeur(mWD_EDT_Strichstaerke);
			// The parameter keeps the index, but gnStrichFarbe gets the garrFarbe entry at that
			// index, e.g. farbe 2 stores "2" and sets the colour held in garrFarbe at 2.
			GWDPprimaLeergutPro.vWD_gnStrichFarbe.setValeur(GWDPprimaLeergutPro.vWD_garrFarbe.get(mWD_EDT_Farbe));
			GWDPprimaLeergutPro.vWD_gbDataVerwenden.setValeur(mWD_INT_DataVerwenden);
			GWDPprimaLeergutPro.vWD_language.setValeur(mWD_EDT_Sprache);
			// nation receives the language number as an int, the same value that is stored under
			// language.
			WDAPIVM.nation(mWD_EDT_Sprache.getInt());
			// InitAPP runs only after every parameter and global has been written, so anything it
			// reads from them is already current.
			GWDCPCOL_GlobalProcedures.fWD_initAPP();
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}

	/**
	 * BTN_Zurueck: back without saving; InitAPP starts GPS again.
	 */
	class GWDBTN_Zurueck extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom("BTN_Zurueck");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Zurück", "Back"));
			super.setEtatInitial(0);
			super.setTailleInitiale(300, 44);
			super.setVisibleInitial(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Nothing is saved here: edits in the controls are dropped and the globals keep their
			// values, yet InitAPP still runs exactly as it does after saving.
			GWDCPCOL_GlobalProcedures.fWD_initAPP();
			GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		}
	}
}
