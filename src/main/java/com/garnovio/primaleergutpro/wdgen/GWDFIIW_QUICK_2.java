/*
 * Keeps the article list on screen and the shared array garrQuick in step while quantities are
 * typed. init rebuilds the looper from the file artikel and copies back quantities from the hand
 * entries that fWD_sucheEintrag finds. Each change to a quantity field calls fWD_mengeUebernehmen
 * for the selected row, which adds, updates or removes that article's entry. The toggle and the
 * back button only set gsCallInWindowQuick, leaving garrQuick untouched. OK asks for confirmation
 * before calling fWD_quickSpeichernArray.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteurABascule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Internal window for quick delivery and return entry by hand. LOOP_Artikel shows one row per
 * article with the delivered and returned quantity for the chosen customer. Each typed quantity
 * goes at once into the global garrQuick, in one entry per article without a barcode, beside the
 * entries scanned on IW_QUICK_3; the save is the same fWD_quickSpeichernArray.
 */
public class GWDFIIW_QUICK_2 extends WDFenetreInterne
{
	/**
	 * These control fields stay null until creerChamps creates them; init and the handlers use
	 * them only after that.
	 */
	public GWDINT_ArtikelOderBarcode mWD_INT_ArtikelOderBarcode;
	public GWDLOOP_Artikel mWD_LOOP_Artikel;
	public GWDBTN_Back2 mWD_BTN_Back2;
	public GWDBTN_Ok2 mWD_BTN_Ok2;

	/**
	 * The index of the garrQuick entry typed by hand for the article (its barcode is empty), or
	 * -1. Scanned entries of the same article are left alone.
	 */
	public WDObjet fWD_sucheEintrag( final WDObjet pWD_nArtikelNr )
	{
		// initExecProcLocale opens the procedure's local context, and the finally block closes it
		// on every path, including the early return.
		this.initExecProcLocale( "SucheEintrag" );
		try
		{
			// The search runs from 1 up to the array's dimension, so positions are 1-based and -1
			// can never be a real position. The first matching hand entry wins. Example: if entry
			// 1 is article 5 with a scanned barcode and entry 2 is article 5 with an empty
			// barcode, the result for article 5 is 2.
			final WDObjet vWD_I = new WDEntier4( 1 );
			while( vWD_I.opInfEgal( WDAPIVM.dimension( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick ) ) )
			{
				if( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr.opEgal( pWD_nArtikelNr, 0 )
						&& GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode.opEgal( "", 0 ) )
				{
					return vWD_I;
				}
				vWD_I.opInc( );
			}
			// An empty array also gives -1, because the loop body never runs when the dimension is
			// 0.
			return new WDEntier4( -1 );
		}
		finally
		{
			this.finExecProcLocale( );
		}
	}

	/**
	 * Takes the quantities of a looper row into garrQuick: the article's hand entry is added when
	 * missing, updated, or removed when both quantities are 0. The person chose the direction, so
	 * the entry is fixed.
	 */
	public void fWD_mengeUebernehmen( final WDObjet pWD_nZeile )
	{
		this.initExecProcLocale( "MengeUebernehmen" );
		try
		{
			final WDObjet vWD_nPos = new WDEntier4( );
			// ATT_ArtikelNr holds the article number that init stored for this row.
			final WDObjet vWD_nArtikelNr = mWD_LOOP_Artikel.get( pWD_nZeile ).get( "ATT_ArtikelNr" );

			// The position is looked up afresh on each call rather than kept between calls. A
			// removal in an earlier call shifts later entries down, and this keeps the position
			// from going stale.
			vWD_nPos.setValeur( fWD_sucheEintrag( vWD_nArtikelNr ) );

			// Both comparisons always run, because & doesn't short-circuit. Example: with both
			// quantities 0 and the entry at 3, entry 3 is removed; if there is no entry, nothing
			// changes.
			if( mWD_LOOP_Artikel.get( pWD_nZeile ).get( "EDT_Lieferung" ).opEgal( 0, 0 ) & mWD_LOOP_Artikel.get( pWD_nZeile ).get( "EDT_Retouren" ).opEgal( 0, 0 ) )
			{
				if( vWD_nPos.opDiff( -1 ) )
				{
					WDAPITableau.tableauSupprime( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick, vWD_nPos );
				}
				return;
			}

			// A new entry gets the article number, an empty barcode so that fWD_sucheEintrag finds
			// it again, and bFixiert set to true; the quantities are then written below for new
			// and existing entries alike.
			if( vWD_nPos.opEgal( -1, 0 ) )
			{
				vWD_nPos.setValeur( WDAPITableau.tableauAjoute( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick ) );
				GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr.setValeur( vWD_nArtikelNr );
				GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode.setValeur( "" );
				GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_bFixiert.setValeur( true );
			}

			// Example: typing Lieferung 12 with Retouren 0 for an article that has no entry
			// appends one and stores 12 and 0 in it.
			GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung.setValeur( mWD_LOOP_Artikel.get( pWD_nZeile ).get( "EDT_Lieferung" ) );
			GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.setValeur( mWD_LOOP_Artikel.get( pWD_nZeile ).get( "EDT_Retouren" ) );
		}
		finally
		{
			this.finExecProcLocale( );
		}
	}

	@Override
	public void declarerGlobale( WDObjet[] tabParametres )
	{
		super.declarerGlobale( tabParametres, 0, 0 );
	}

	/**
	 * Lists every article; the quantities typed earlier for it (garrQuick) reappear.
	 */
	@Override
	public void init( )
	{
		super.init( );
		final WDObjet vWD_nZeile = new WDEntier4( );
		final WDObjet vWD_nPos = new WDEntier4( );

		// 0 is the "Artikel auswählen" option of this toggle.
		mWD_INT_ArtikelOderBarcode.setValeur( 0 );

		// Clearing the looper first lets init run again without doubling the rows.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout( mWD_LOOP_Artikel );
		// Reads artikel in artikelnr order, adding one looper row per record, until hEnDehors
		// reports that the read has passed the last record.
		WDAPIHF.hLitPremier( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ), WDAPIHF.getRubriqueSansCasseNiAccent( "artikelnr" ) );
		while( !WDAPIHF.hEnDehors( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ) ).getBoolean( ) )
		{
			vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Artikel ) );
			mWD_LOOP_Artikel.get( vWD_nZeile ).get( "ATT_ArtikelNr" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "artikelnr" ) );
			mWD_LOOP_Artikel.get( vWD_nZeile ).get( "STC_Artikel" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "matchcode" ) );
			// Both quantities start at 0 and are replaced only when a hand entry exists; scanned
			// entries for the same article are not shown here.
			mWD_LOOP_Artikel.get( vWD_nZeile ).get( "EDT_Lieferung" ).setValeur( 0 );
			mWD_LOOP_Artikel.get( vWD_nZeile ).get( "EDT_Retouren" ).setValeur( 0 );

			// This reads the number of the current artikel record, so it must happen before
			// hLitSuivant moves on to the next one.
			vWD_nPos.setValeur( fWD_sucheEintrag( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "artikelnr" ) ) );
			if( vWD_nPos.opDiff( -1 ) )
			{
				mWD_LOOP_Artikel.get( vWD_nZeile ).get( "EDT_Lieferung" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung );
				mWD_LOOP_Artikel.get( vWD_nZeile ).get( "EDT_Retouren" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren );
			}
			WDAPIHF.hLitSuivant( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ), WDAPIHF.getRubriqueSansCasseNiAccent( "artikelnr" ) );
		}
	}

	@Override
	protected void creerChamps( )
	{
		mWD_INT_ArtikelOderBarcode = new GWDINT_ArtikelOderBarcode( );
		mWD_LOOP_Artikel = new GWDLOOP_Artikel( );
		mWD_BTN_Back2 = new GWDBTN_Back2( );
		mWD_BTN_Ok2 = new GWDBTN_Ok2( );
	}

	@Override
	public void initialiserObjet( )
	{
		super.initialiserObjet( );
		setNom( "IW_QUICK_2" );
		setTailleInitiale( 320, 512 );
		setCouleurFond( -1 );
		activerEcoute( );

		mWD_INT_ArtikelOderBarcode.initialiserObjet( );
		ajouter( "INT_ArtikelOderBarcode", mWD_INT_ArtikelOderBarcode );

		mWD_LOOP_Artikel.initialiserObjet( );
		ajouter( "LOOP_Artikel", mWD_LOOP_Artikel );

		mWD_BTN_Back2.initialiserObjet( );
		ajouter( "BTN_Back2", mWD_BTN_Back2 );

		mWD_BTN_Ok2.initialiserObjet( );
		ajouter( "BTN_Ok2", mWD_BTN_Ok2 );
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

	@Override
	public boolean isUniteAffichageLogique( )
	{
		return false;
	}

	class GWDINT_ArtikelOderBarcode extends WDInterrupteurABascule
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
			setNom( "INT_ArtikelOderBarcode" );
			setType( 132 );
			setEtatInitial( 0 );
			setTailleInitiale( 310, 28 );
			setValeurInitiale( "0" );
			setPlan( 0 );
			setVisibleInitial( true );
			// The on state carries the value 1 (barcode) and the off state 0 (article), which are
			// the values that init and modification compare against.
			setOptionOnOff( WDChaineMultilangue.getString( "Barcode einscannen", "Scan the barcodes" ), "1", WDChaineMultilangue.getString( "Artikel ausw\u00e4hlen", "Select a product" ), "0" );
			activerEcoute( );
			terminerInitialisation( );
		}

		/**
		 * The mirror of the toggle on IW_QUICK_3: the choice is saved as "quick_barcode", and 1
		 * ("Barcode einscannen") switches to the barcode page; garrQuick goes along.
		 */
		public void modification( )
		{
			super.modification( );
			// The toggle value is saved as a whole number, 0 or 1, before any page switch;
			// choosing 0 on this page only saves the setting.
			WDAPIPersist.sauveParametre( "quick_barcode", WDAPINum.numeriqueVersChaine( this, "d" ).getString( ) );

			if( opEgal( 1, 0 ) )
			{
				GWDPprimaLeergutPro.getInstance( ).vWD_gsCallInWindowQuick.setValeur( "IW_QUICK_3" );
			}
		}

		public void activerEcoute( )
		{
			activerEcouteurModification( );
		}
	}

	/**
	 * One row per article: ATT_ArtikelNr, its matchcode, and the two quantities; a typed quantity
	 * goes into garrQuick through fWD_mengeUebernehmen for the selected row.
	 */
	class GWDLOOP_Artikel extends WDZoneRepetee
	{
		/**
		 * A looper attribute bound to PROP_VALEUR, which holds each row's article number without a
		 * visible control.
		 */
		class GWDATT_ArtikelNr extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_ArtikelNr" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				terminerInitialisation( );
			}
		}
		class GWDSTC_Artikel extends WDLibelle
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
				setNom( "STC_Artikel" );
				setType( 3 );
				setLibelle( WDChaineMultilangue.getString( "Artikel", "Product" ) );
				setEtatInitial( 0 );
				setTailleInitiale( 126, 29 );
				setPlan( 0 );
				setVisibleInitial( true );
				terminerInitialisation( );
			}
		}
		/**
		 * One class serves both quantity columns. The name given to the constructor becomes the
		 * control name that init and fWD_mengeUebernehmen read.
		 */
		class GWDEDT_Menge extends WDChampSaisieSimple
		{
			private final String nom, libelle, libelleEn;

			GWDEDT_Menge( String nom, String libelle, String libelleEn )
			{
				this.nom = nom;
				this.libelle = libelle;
				this.libelleEn = libelleEn;
			}

			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
				setNom( nom );
				setType( 20004 );
				setLibelle( WDChaineMultilangue.getString( libelle, libelleEn ) );
				setEtatInitial( 0 );
				setTailleInitiale( 80, 29 );
				setValeurInitiale( "" );
				setPlan( 0 );
				setTypeSaisie( 1 );
				// The mask accepts at most five digits.
				setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "99999", "99999" ) ) );
				setVisibleInitial( true );
				activerEcoute( );
				terminerInitialisation( );
			}

			public void modification( )
			{
				super.modification( );
				// zoneRepeteeSelect gives the selected row, and each edit rewrites that row's
				// entry from both of its quantity fields.
				fWD_mengeUebernehmen( WDAPIZoneRepetee.zoneRepeteeSelect( mWD_LOOP_Artikel ) );
			}

			public void activerEcoute( )
			{
				activerEcouteurModification( );
			}
		}
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr = new GWDATT_ArtikelNr( );
		public GWDSTC_Artikel mWD_STC_Artikel = new GWDSTC_Artikel( );
		public GWDEDT_Menge mWD_EDT_Lieferung = new GWDEDT_Menge( "EDT_Lieferung", "Lieferung", "Delivery" );
		public GWDEDT_Menge mWD_EDT_Retouren = new GWDEDT_Menge( "EDT_Retouren", "Retouren", "Returns" );

		public void initialiserSousObjets( )
		{
			super.initialiserSousObjets( );
			mWD_ATT_ArtikelNr.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_ArtikelNr );

			mWD_STC_Artikel.initialiserObjet( );
			ajouterChamp( "STC_Artikel", mWD_STC_Artikel );

			mWD_EDT_Lieferung.initialiserObjet( );
			ajouterChamp( "EDT_Lieferung", mWD_EDT_Lieferung );

			mWD_EDT_Retouren.initialiserObjet( );
			ajouterChamp( "EDT_Retouren", mWD_EDT_Retouren );

			creerAttributAuto( );
		}

		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
			setNom( "LOOP_Artikel" );
			setType( 30 );
			setEtatInitial( 0 );
			setTailleInitiale( 320, 380 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setVisibleInitial( true );
			setModeSelection( 99 );
			initialiserSousObjets( );
			terminerInitialisation( );
		}
	}

	class GWDBTN_Back2 extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
			setNom( "BTN_Back2" );
			setType( 4 );
			setLibelle( WDChaineMultilangue.getString( "Zur\u00fcck", "Back" ) );
			setEtatInitial( 0 );
			setTailleInitiale( 138, 48 );
			setPlan( 0 );
			setVisibleInitial( true );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( );
			// Goes back to IW_QUICK_1 by setting gsCallInWindowQuick only, so the typed quantities
			// stay in garrQuick.
			GWDPprimaLeergutPro.getInstance( ).vWD_gsCallInWindowQuick.setValeur( "IW_QUICK_1" );
		}

		public void activerEcoute( )
		{
			activerEcouteurClic( );
		}
	}

	class GWDBTN_Ok2 extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_2.this.getWDFenetreInterneThis( ) );
			setNom( "BTN_Ok2" );
			setType( 4 );
			setLibelle( WDChaineMultilangue.getString( "OK", "OK" ) );
			setEtatInitial( 0 );
			setTailleInitiale( 158, 48 );
			setPlan( 0 );
			setVisibleInitial( true );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( );

			// Any answer other than 1 cancels the save.
			if( WDAPIDialogue.ouiNon( "M\u00f6chten Sie nun die Lieferung/Retouren speichern?" ).opDiff( 1 ) )
			{
				return;
			}

			// The save works on the global garrQuick as it stands, since this window passes it no
			// arguments.
			GWDCPCOL_GlobalProcedures.fWD_quickSpeichernArray( );
		}

		public void activerEcoute( )
		{
			activerEcouteurClic( );
		}
	}
}
