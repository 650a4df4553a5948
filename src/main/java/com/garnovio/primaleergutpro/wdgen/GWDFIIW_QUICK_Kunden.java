/*
 * Keeps a customer list in step with a search box and turns a tapped row into the chosen customer.
 * fWD_kundenListe is the one fill routine: init calls it with an empty search, while priseDeFocus
 * and every change of EDT_KundenSuche call it with the box itself. Each call clears LOOP_Kunden
 * and scans the whole kunden file. Every row carries the raw number and matchcode in the
 * attributes ATT_KundenNr and ATT_MatchCode. selectionLigne reads these back by name to write the
 * project's globals and, through indirection, the fields of IW_QUICK_1.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Internal window of the left sliding panel of WIN_QUICK_MAIN: the customer chosen by hand. The
 * list shows the customers whose number or matchcode holds the search text; choosing a row sets
 * gnKundenNummer with gbKundenPerHand (so the GPS search leaves it) and brings IW_QUICK_1 back.
 */
public class GWDFIIW_QUICK_Kunden extends WDFenetreInterne
{
	/**
	 * The search box has its own modification handler, which reruns the list fill, so typing
	 * filters the list without any button.
	 */
	public GWDEDT_KundenSuche mWD_EDT_KundenSuche;
	public GWDLOOP_Kunden mWD_LOOP_Kunden;

	/** Fills LOOP_Kunden with the customers (kundennr order) whose number or matchcode holds the text. */
	public void fWD_kundenListe( final WDObjet pWD_sSuche )
	{
		this.initExecProcLocale( "KundenListe" );
		try
		{
			// vWD_nZeile receives the index of each added row so that the row's attributes and
			// label can be addressed; vWD_sText is the combined text that is both matched and
			// shown.
			final WDObjet vWD_nZeile = new WDEntier4( );
			final WDObjet vWD_sText = new WDChaineU( );

			// The list is emptied first, so each call rebuilds it from scratch and rows never pile
			// up across calls.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout( mWD_LOOP_Kunden );
			// Reading starts at the first record in kundennr key order; hLitSuivant below must use
			// the same key to continue that order, and the loop stops once hEnDehors reports that
			// the read has left the file.
			WDAPIHF.hLitPremier( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ), WDAPIHF.getRubriqueSansCasseNiAccent( "kundennr" ) );
			while( !WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ) ).getBoolean( ) )
			{
				// Number and matchcode are joined by a space, e.g. 1205 and MUELLER give "1205
				// MUELLER".
				vWD_sText.setValeur( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ).getRubriqueSansCasseNiAccent( "kundennr" ).opPlus( " " ).opPlus( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ).getRubriqueSansCasseNiAccent( "matchcode" ) ) );
				// Both sides are upper-cased, so case is ignored, and the search runs over the
				// joined text, so "5 m" also matches "1205 MUELLER" across the space; a search
				// that is empty after sansEspace lets every record through.
				if( WDAPIChaine.sansEspace( pWD_sSuche ).opEgal( "", 0 ) || WDAPIChaine.chaineOccurrence( WDAPIChaine.majuscule( vWD_sText ), WDAPIChaine.majuscule( WDAPIChaine.sansEspace( pWD_sSuche ) ) ).opSup( 0 ) )
				{
					// zoneRepeteeAjouteLigne returns the new row's index, which the three writes
					// below use.
					vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Kunden ) );
					// These attribute names must match the ones declared in GWDLOOP_Kunden and
					// read in selectionLigne; renaming one side breaks the lookup.
					mWD_LOOP_Kunden.get( vWD_nZeile ).get( "ATT_KundenNr" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ).getRubriqueSansCasseNiAccent( "kundennr" ) );
					mWD_LOOP_Kunden.get( vWD_nZeile ).get( "ATT_MatchCode" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ).getRubriqueSansCasseNiAccent( "matchcode" ) );
					mWD_LOOP_Kunden.get( vWD_nZeile ).get( "STC_Kunde" ).setValeur( vWD_sText );
				}
				WDAPIHF.hLitSuivant( WDAPIHF.getFichierSansCasseNiAccent( "kunden" ), WDAPIHF.getRubriqueSansCasseNiAccent( "kundennr" ) );
			}
		}
		finally
		{
			// The finally keeps finExecProcLocale paired with initExecProcLocale even when a read
			// throws.
			this.finExecProcLocale( );
		}
	}

	@Override
	public void declarerGlobale( WDObjet[] tabParametres )
	{
		super.declarerGlobale( tabParametres, 0, 0 );
	}

	@Override
	public void init( )
	{
		super.init( );
		// An empty search fills the list with every customer on first display.
		fWD_kundenListe( new WDChaineU( "" ) );
	}

	/** The list is read again each time the panel is shown: the customers may have changed by a sync. */
	@Override
	public void priseDeFocus( )
	{
		super.priseDeFocus( );
		// The control itself is passed, so whatever text is still in the search box filters the
		// reread list.
		fWD_kundenListe( mWD_EDT_KundenSuche );
	}

	@Override
	protected void creerChamps( )
	{
		mWD_EDT_KundenSuche = new GWDEDT_KundenSuche( );
		mWD_LOOP_Kunden = new GWDLOOP_Kunden( );
	}

	@Override
	public void initialiserObjet( )
	{
		super.initialiserObjet( );
		setNom( "IW_QUICK_Kunden" );
		setTailleInitiale( 320, 407 );
		// activerEcoute is overridden empty below, so this call turns on no window-level events.
		activerEcoute( );
		// The controls exist only after creerChamps has run; each one is initialised before
		// ajouter registers it under its name.
		mWD_EDT_KundenSuche.initialiserObjet( );
		ajouter( "EDT_KundenSuche", mWD_EDT_KundenSuche );
		mWD_LOOP_Kunden.initialiserObjet( );
		ajouter( "LOOP_Kunden", mWD_LOOP_Kunden );
		terminerInitialisation( );
	}

	@Override
	public WDProjet getProjet( )
	{
		return GWDPprimaLeergutPro.getInstance( );
	}

	@Override
	public IWDEnsembleElement getEnsemble( )
	{
		return GWDPprimaLeergutPro.getInstance( );
	}

	@Override
	public void activerEcoute( )
	{
	}

	@Override
	public int getModeContexteHF( )
	{
		return 1;
	}

	class GWDEDT_KundenSuche extends WDChampSaisieSimple
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_Kunden.this.getWDFenetreInterneThis( ) );
			setNom( "EDT_KundenSuche" );
			setType( 20001 );
			setLibelle( WDChaineMultilangue.getString( "Kunden-Nr. / MatchCode", "Customer no. / MatchCode" ) );
			setEtatInitial( 0 );
			setTailleInitiale( 310, 41 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setTypeSaisie( 0 );
			setVisibleInitial( true );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void modification( )
		{
			super.modification( );
			// Every change of the text scans the whole kunden file again.
			fWD_kundenListe( this );
		}

		public void activerEcoute( )
		{
			activerEcouteurModification( );
		}
	}

	class GWDLOOP_Kunden extends WDZoneRepetee
	{
		class GWDATT_KundenNr extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_KundenNr" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				terminerInitialisation( );
			}
		}
		class GWDATT_MatchCode extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_MatchCode" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				terminerInitialisation( );
			}
		}
		class GWDSTC_Kunde extends WDLibelle
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_Kunden.this.getWDFenetreInterneThis( ) );
				setNom( "STC_Kunde" );
				setType( 3 );
				setLibelle( "" );
				setEtatInitial( 0 );
				setTailleInitiale( 310, 29 );
				setPlan( 0 );
				setVisibleInitial( true );
				terminerInitialisation( );
			}
		}
		/**
		 * The sub-objects are built together with the repeater but set up only in
		 * initialiserSousObjets, which initialiserObjet calls before terminerInitialisation.
		 */
		public GWDATT_KundenNr mWD_ATT_KundenNr = new GWDATT_KundenNr( );
		public GWDATT_MatchCode mWD_ATT_MatchCode = new GWDATT_MatchCode( );
		public GWDSTC_Kunde mWD_STC_Kunde = new GWDSTC_Kunde( );

		public void initialiserSousObjets( )
		{
			super.initialiserSousObjets( );
			mWD_ATT_KundenNr.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_KundenNr );
			mWD_ATT_MatchCode.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_MatchCode );
			mWD_STC_Kunde.initialiserObjet( );
			ajouterChamp( "STC_Kunde", mWD_STC_Kunde );
			creerAttributAuto( );
		}

		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_Kunden.this.getWDFenetreInterneThis( ) );
			setNom( "LOOP_Kunden" );
			setType( 30 );
			setEtatInitial( 0 );
			setTailleInitiale( 320, 360 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setVisibleInitial( true );
			setModeSelection( 99 );
			activerEcoute( );
			initialiserSousObjets( );
			terminerInitialisation( );
		}

		/**
		 * The chosen customer: the fields of IW_QUICK_1 are written by the same path the GPS search
		 * uses (when another page is shown they are absent, and IW_QUICK_1 reads gnKundenNummer
		 * when it comes back). The panel closes.
		 */
		public void selectionLigne( )
		{
			super.selectionLigne( );
			// zoneRepeteeSelect gives the index of the tapped row, which every read below uses.
			final WDObjet vWD_nZeile = WDAPIZoneRepetee.zoneRepeteeSelect( this );

			// The globals are written before the indirection, so they are set even when IW_QUICK_1
			// is absent and the catch runs.
			GWDPprimaLeergutPro.getInstance( ).vWD_gnKundenNummer.setValeur( get( vWD_nZeile ).get( "ATT_KundenNr" ) );
			GWDPprimaLeergutPro.getInstance( ).vWD_gbKundenPerHand.setValeur( true );
			try
			{
				// Both writes share one try: if the first succeeds and the second throws,
				// EDT_KundenNr is updated while EDT_MatchCode keeps its old value.
				WDIndirection.get( "WIN_QUICK_MAIN.IW_QUICK_1.EDT_KundenNr", 4 ).setValeur( get( vWD_nZeile ).get( "ATT_KundenNr" ) );
				WDIndirection.get( "WIN_QUICK_MAIN.IW_QUICK_1.EDT_MatchCode", 4 ).setValeur( get( vWD_nZeile ).get( "ATT_MatchCode" ) );
			}
			catch( WDException exception )
			{
				// IW_QUICK_1 is not shown: it takes the customer from gnKundenNummer when it loads
			}
			finally
			{
				// reset runs on both paths, after a success as well as after a caught exception.
				WDException.reset( );
			}
			GWDPprimaLeergutPro.getInstance( ).vWD_gsCallInWindowQuick.setValeur( "IW_QUICK_1" );
			WDAPIFenetre.fenCoulissanteVisible( 0, false );
		}

		public void activerEcoute( )
		{
			activerEcouteurSelection( );
		}
	}
}
