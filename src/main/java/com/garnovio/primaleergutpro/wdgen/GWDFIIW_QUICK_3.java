/*
 * Shows and edits a quick list of deliveries and returns. The list is held in the project's global
 * garrQuick array, and the looper LOOP_Lieferung is its on-screen copy. On init,
 * fWD_displayArrQuick rebuilds the looper from garrQuick. Barcodes then arrive from the camera's
 * decode callback or, in test mode, from an input dialog, and both paths go through
 * fWD_sucheArtikel, which reads the customer's JournalZeilen history to decide whether a barcode
 * is a delivery or a return and whether it is fixed; fWD_addLooperBarcode then adds the row and
 * the array entry together. Row controls keep garrQuick in step by finding the entry through
 * article number and barcode, Back writes a window name into gsCallInWindowQuick, and OK hands
 * saving to a global procedure.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteurABascule;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Internal window. creerChamps instantiates its controls, and initialiserObjet then configures
 * each one and registers it under a name. Lookups such as get("STC_Artikel") rely on those
 * registered names.
 */
public class GWDFIIW_QUICK_3 extends WDFenetreInterne
{
	/**
	 * Mode toggle. Option "1" is labelled for scanning barcodes and "0" for choosing articles; its
	 * handler persists the choice.
	 */
	public GWDINT_ArtikelOderBarcode1 mWD_INT_ArtikelOderBarcode1;
	/**
	 * Row list mirroring garrQuick. Each row keeps its entry's article number and barcode in
	 * hidden attributes, and that pair is how row handlers find the entry again.
	 */
	public GWDLOOP_Lieferung mWD_LOOP_Lieferung;
	public GWDBTN_Back3 mWD_BTN_Back3;
	public GWDBTN_Ok2 mWD_BTN_Ok2;
	public GWDBTN_Artikel mWD_BTN_Artikel;
	public GWDBTN_ART mWD_BTN_ART;
	public GWDBTN_Tour mWD_BTN_Tour;
	public GWDCAM_KAMERA mWD_CAM_KAMERA;

	/**
	 * Rebuilds the looper from garrQuick. An entry with both nLieferung and nRetouren non-zero
	 * yields two rows, one per direction. An entry whose article number is not in the artikel file
	 * yields none, and an empty array leaves the looper empty.
	 */
	public void fWD_displayArrQuick( )
	{
		// Opens the procedure context that the finally block closes, so the context is released
		// even if an HF call throws.
		this.initExecProcLocale( "DisplayArrQuick" );
		try
		{
			final WDObjet vWD_nZeile = new WDEntier4( );

			{ // BLOC-CONTEXTE
				// Clearing first stops rows from doubling when the method runs again.
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout( mWD_LOOP_Lieferung );
				final WDObjet vWD_I = new WDEntier4( 1 );
				while( vWD_I.opInfEgal( WDAPIVM.dimension( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick ) ) )
				{
					// Positions the artikel file on the entry's article number; the matchcode used
					// for the row label below is read from this record.
					WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ), WDAPIHF.getRubriqueSansCasseNiAccent( "artikelnr" ), GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr, 524288L );

					if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ) ).getBoolean( ) )
					{
						// A non-zero delivery count produces a delivery row.
						if( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung.opDiff( 0 ) )
						{
							// zoneRepeteeAjouteLigne returns the new row's number, which addresses
							// every cell written below.
							vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Lieferung ) );

							// Article number and barcode go into hidden attributes because
							// BTN_Delete and the row toggle match garrQuick entries on exactly
							// these two values.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_ArtikelNr" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Barcode" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode );
							// 0 selects the "Lieferung" option of the row toggle.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setValeur( 0 );

							if( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_bFixiert.getBoolean( ) )
							{
								// State 4 is applied only to fixed entries; fWD_addLooperBarcode
								// gives new rows the same state.
								mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 4 );
							}

							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung );
							// The label is matchcode, a space and the quantity as an integer
							// string; for example, matchcode "KISTE" with nLieferung 3 gives
							// "KISTE 3".
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "STC_Artikel" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "matchcode" ).opPlus( " " ).opPlus( WDAPINum.numeriqueVersChaine( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung, "d" ) ) );
							// The same background value that fWD_addLooperBarcode and the row
							// toggle use for delivery rows.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000ff00 );
						}

						// Tested independently of the delivery branch, so the same entry can add a
						// second row here.
						if( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.opDiff( 0 ) )
						{
							// nZeile is reused; any delivery row for this entry is already
							// complete by now.
							vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Lieferung ) );

							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_ArtikelNr" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Barcode" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setValeur( 1 );

							if( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_bFixiert.getBoolean( ) )
							{
								mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 4 );
							}

							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "STC_Artikel" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "matchcode" ).opPlus( " " ).opPlus( WDAPINum.numeriqueVersChaine( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_I ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren, "d" ) ) );
							// The same background value used for return rows in
							// fWD_addLooperBarcode and the row toggle.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000a5ff );
						}
					}

					// The increment sits outside the found check, so entries with an unknown
					// article are skipped rather than looped on.
					vWD_I.opInc( );
				}
			} // FIN BLOC-CONTEXTE
		}
		finally
		{
			this.finExecProcLocale( );
		}
	}

	/**
	 * Classifies a barcode against this customer's JournalZeilen history and hands it to
	 * fWD_addLooperBarcode. Returns false only when the barcode is not in the inventur file.
	 * Otherwise it returns true, even when fWD_addLooperBarcode refused the barcode as a
	 * duplicate.
	 */
	public WDObjet fWD_sucheArtikel( final WDObjet vWD_sBarcode )
	{
		this.initExecProcLocale( "SucheArtikel" );
		try
		{
			final WDObjet vWD_sSQL = new WDChaineU( );
			final WDObjet vWD_dsQuery = new WDSourceDonnees( );
			final WDObjet vWD_dtDateUhrzeit = new WDDateHeure( );
			final WDObjet vWD_dtVerbrauch = new WDDateHeure( );
			final WDObjet vWD_nZeile = new WDEntier4( );

			((WDSourceDonnees) vWD_dsQuery ).setNomSource( "dsJournalZeilen" );

			// dtDateUhrzeit starts as NULL and changes only when a type 1 line exists; dateValide
			// below depends on that. dtVerbrauch takes the newest type 3 date.
			vWD_dtDateUhrzeit.setValeur( WDObjet.NULL );

			vWD_dtVerbrauch.setValeur( WDObjet.NULL );

			{ // BLOC-CONTEXTE
				// This inventur lookup gates the whole method; its artikelnr field is what is
				// later passed on as the article number.
				WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ), WDAPIHF.getRubriqueSansCasseNiAccent( "barcode" ), vWD_sBarcode, 524288L );

				if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ) ).getBoolean( ) )
				{
					// double single quotes so the barcode stays a literal in the SQL text
					final String sBarcodeSQL = vWD_sBarcode.getString( ).replace( "'", "''" );

					// The customer number comes from the project global gnKundenNummer. Sorting by
					// DatumUhrzeit descending makes the first row read the newest one.
					vWD_sSQL.setValeur( new WDChaineU( "SELECT * FROM JournalZeilen WHERE KundenNr=" ).opPlus( GWDPprimaLeergutPro.getInstance( ).vWD_gnKundenNummer ).opPlus( " AND Barcode='" ).opPlus( sBarcodeSQL ).opPlus( "' AND LieferungTyp=3 ORDER BY DatumUhrzeit DESC" ) );

					// All three queries reuse one data source. Each execution replaces the
					// previous result, so each date is copied out before the next query runs.
					WDAPIHF.hExecuteRequeteSQL( vWD_dsQuery, new WDEntier4( 0 ), vWD_sSQL );
					WDAPIHF.hLitPremier( vWD_dsQuery );

					// hEnDehors after hLitPremier means no row matched, and the date then stays
					// NULL.
					if( !WDAPIHF.hEnDehors( vWD_dsQuery ).getBoolean( ) )
					{
						vWD_dtVerbrauch.setValeur( vWD_dsQuery.get( "DatumUhrzeit" ) );
					}


					// The newest type 1 line goes into dtDateUhrzeit.
					vWD_sSQL.setValeur( new WDChaineU( "SELECT * FROM JournalZeilen WHERE KundenNr=" ).opPlus( GWDPprimaLeergutPro.getInstance( ).vWD_gnKundenNummer ).opPlus( " AND Barcode='" ).opPlus( sBarcodeSQL ).opPlus( "' AND LieferungTyp=1 ORDER BY DatumUhrzeit DESC" ) );

					WDAPIHF.hExecuteRequeteSQL( vWD_dsQuery, new WDEntier4( 0 ), vWD_sSQL );
					WDAPIHF.hLitPremier( vWD_dsQuery );

					if( !WDAPIHF.hEnDehors( vWD_dsQuery ).getBoolean( ) )
					{
						vWD_dtDateUhrzeit.setValeur( vWD_dsQuery.get( "DatumUhrzeit" ) );
					}


					// Type 2 is queried last so that its newest DatumUhrzeit can be compared with
					// dtVerbrauch and dtDateUhrzeit. By now dtDateUhrzeit holds the newest type 1
					// date, else NULL.
					vWD_sSQL.setValeur( new WDChaineU( "SELECT * FROM JournalZeilen WHERE KundenNr=" ).opPlus( GWDPprimaLeergutPro.getInstance( ).vWD_gnKundenNummer ).opPlus( " AND Barcode='" ).opPlus( sBarcodeSQL ).opPlus( "' AND LieferungTyp=2 ORDER BY DatumUhrzeit DESC" ) );

					WDAPIHF.hExecuteRequeteSQL( vWD_dsQuery, new WDEntier4( 0 ), vWD_sSQL );
					WDAPIHF.hLitPremier( vWD_dsQuery );

					if( !WDAPIHF.hEnDehors( vWD_dsQuery ).getBoolean( ) )
					{
						// Both comparisons are evaluated, because & does not short-circuit.
						// Example: type 3 at t=10, type 1 at t=9 and type 2 at t=8 make the type 3
						// date the newest, so the barcode becomes an unfixed delivery.
						if( vWD_dtVerbrauch.opSup( vWD_dsQuery.get( "DatumUhrzeit" ) ) & vWD_dtVerbrauch.opSup( vWD_dtDateUhrzeit ) )
						{
							vWD_nZeile.setValeur( fWD_addLooperBarcode( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ).getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_sBarcode, new WDEntier4( 0 ), new WDBooleen( false ) ) );

							// A result of 0 means fWD_addLooperBarcode added nothing (duplicate or
							// unknown article), so there is no row whose state could be changed.
							if( vWD_nZeile.opSup( 0 ) )
							{
								// State 0 replaces the state 4 that fWD_addLooperBarcode always
								// sets, marking this row as not fixed.
								mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 0 );
							}
						}
						else
						{
							// Example: type 2 at t=11 and type 1 at t=9 give a fixed delivery;
							// with type 1 at t=12 instead, the else branch makes it a fixed
							// return.
							if( vWD_dsQuery.get( "DatumUhrzeit" ).opSup( vWD_dtDateUhrzeit ) )
							{
								vWD_nZeile.setValeur( fWD_addLooperBarcode( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ).getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_sBarcode, new WDEntier4( 0 ), new WDBooleen( true ) ) );
							}
							else
							{
								vWD_nZeile.setValeur( fWD_addLooperBarcode( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ).getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_sBarcode, new WDEntier4( 1 ), new WDBooleen( true ) ) );
							}
						}
					}
					else
					{
						// There is no type 2 line. If dtDateUhrzeit holds a date from a type 1
						// line, the barcode becomes a fixed return; otherwise it becomes an
						// unfixed delivery.
						if( WDAPIDate.dateValide( vWD_dtDateUhrzeit ).getBoolean( ) )
						{
							vWD_nZeile.setValeur( fWD_addLooperBarcode( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ).getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_sBarcode, new WDEntier4( 1 ), new WDBooleen( true ) ) );
						}
						else
						{
							vWD_nZeile.setValeur( fWD_addLooperBarcode( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ).getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_sBarcode, new WDEntier4( 0 ), new WDBooleen( false ) ) );

							if( vWD_nZeile.opSup( 0 ) )
							{
								mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 0 );
							}
						}
					}
				}
				else
				{
					// An unknown barcode adds nothing to the looper or to garrQuick.
					WDAPIDialogue.info( "Dieser Strichcode konnte nicht gefunden werden!" );

					return new WDBooleen( false );
				}
			} // FIN BLOC-CONTEXTE

			return new WDBooleen( true );
		}
		finally
		{
			this.finExecProcLocale( );
		}
	}

	/**
	 * Convenience overload that treats the barcode as fixed.
	 */
	public WDObjet fWD_addLooperBarcode( final WDObjet vWD_nArtikelnr, final WDObjet vWD_sBarcodenr, final WDObjet vWD_nLieferung )
	{
		return fWD_addLooperBarcode( vWD_nArtikelnr, vWD_sBarcodenr, vWD_nLieferung, new WDBooleen( true ) );
		
	}

	/**
	 * Adds one row and one garrQuick entry for a barcode, where nLieferung 0 means delivery and 1
	 * means return. Returns the new row number. It returns 0, changing neither looper nor array,
	 * when the article is unknown, the barcode already has a row, or nLieferung is any other
	 * value.
	 */
	public WDObjet fWD_addLooperBarcode( final WDObjet vWD_nArtikelnr, final WDObjet vWD_sBarcodenr, final WDObjet vWD_nLieferung, final WDObjet vWD_bFixiert )
	{
		this.initExecProcLocale( "AddLooperBarcode" );
		try
		{
			final WDObjet vWD_nZeile = new WDEntier4( );
			final WDObjet vWD_nPos = new WDEntier4( );

			{ // BLOC-CONTEXTE
				// Positions the artikel file so that the matchcode copied into STC_Artikel belongs
				// to this article.
				WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ), WDAPIHF.getRubriqueSansCasseNiAccent( "artikelnr" ), vWD_nArtikelnr, 524288L );

				if( WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ) ).getBoolean( ) )
				{
					// Searches the ATT_Barcode attribute across all rows, and -1 means absent. A
					// barcode can therefore hold only one row, whichever direction it was added
					// as.
					vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeCherche( mWD_LOOP_Lieferung.mWD_ATT_Barcode, vWD_sBarcodenr.getString( ), 1 ) );

					if( vWD_nZeile.opDiff( -1 ) )
					{
						WDAPIToast.toastAffiche( "Dieser Strichcode ist bereits vorhanden, dieser kann f\u00fcr jede Lieferung/Retouren nur 1x vorhanden sein!" );

						return new WDEntier4( 0 );
					}
					else
					{
						// Delivery case; the return case below is reached only when this one does
						// not apply.
						if( vWD_nLieferung.opEgal( 0, 0 ) )
						{
							vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Lieferung ) );

							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_ArtikelNr" ).setValeur( vWD_nArtikelnr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Barcode" ).setValeur( vWD_sBarcodenr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "STC_Artikel" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "matchcode" ) );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setValeur( 0 );
							// State 4 is set whatever bFixiert says; for unfixed barcodes
							// fWD_sucheArtikel resets the returned row to state 0.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 4 );
							// Each scan counts as one item, so a new delivery row starts with
							// quantity 1.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( 1 );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000ff00 );

							// tableauAjoute appends an element and returns its index, which the
							// next lines fill. Row and entry are linked only by article number and
							// barcode, never by position.
							vWD_nPos.setValeur( WDAPITableau.tableauAjoute( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick ) );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr.setValeur( vWD_nArtikelnr );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung.setValeur( 1 );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode.setValeur( vWD_sBarcodenr );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_bFixiert.setValeur( vWD_bFixiert );

							return vWD_nZeile;
						}

						if( vWD_nLieferung.opEgal( 1, 0 ) )
						{
							vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_LOOP_Lieferung ) );

							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_ArtikelNr" ).setValeur( vWD_nArtikelnr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Barcode" ).setValeur( vWD_sBarcodenr );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "STC_Artikel" ).setValeur( WDAPIHF.getFichierSansCasseNiAccent( "artikel" ).getRubriqueSansCasseNiAccent( "matchcode" ) );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setValeur( 1 );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).setProp( EWDPropriete.PROP_ETAT, 4 );
							// The return row shows -1, while the entry stores nRetouren as a
							// positive 1, the same convention the row toggle keeps.
							mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( -1 );
							mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000a5ff );

							vWD_nPos.setValeur( WDAPITableau.tableauAjoute( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick ) );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nArtikelNr.setValeur( vWD_nArtikelnr );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.setValeur( 1 );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_sBarcode.setValeur( vWD_sBarcodenr );
							GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_bFixiert.setValeur( vWD_bFixiert );

							return vWD_nZeile;
						}
					}
				}
				else
				{
					// Unknown article: a dialog is shown and 0 is returned without touching the
					// looper or garrQuick.
					WDAPIDialogue.info( new WDChaineU( "Artikelnummer: " ).opPlus( vWD_nArtikelnr ).opPlus( " konnte nicht gefunden werden?!" ).getString( ) );
				}
			} // FIN BLOC-CONTEXTE

			return new WDEntier4( 0 );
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

	@Override
	public void init( )
	{
		super.init( );
		final WDObjet vWD_sParameter = new WDChaineU( );

		fWD_displayArrQuick( );

		// Puts the mode toggle on its "1" option, the scanning one.
		mWD_INT_ArtikelOderBarcode1.setValeur( 1 );

		// In test mode camera decoding is not started. A barcode is typed into an input dialog
		// instead, and only an answer of 1 runs the search.
		if( WDAPIVM.enModeTest( ).getBoolean( ) )
		{
			final WDObjet vWD_nUserChoice = WDAPIDialogue.saisie( 1, vWD_sParameter );

			if( vWD_nUserChoice.opEgal( 1, 0 ) )
			{
				fWD_sucheArtikel( vWD_sParameter );
			}
		}
		else
		{
			// Decoded barcodes reach fWD_decodageCodeBarres, the callback the camera control
			// registers in decodageCodeBarres.
			WDAPICamera.videoDemarreDecodage( mWD_CAM_KAMERA, 0 );
		}
	}

	@Override
	protected void creerChamps( )
	{
		mWD_INT_ArtikelOderBarcode1 = new GWDINT_ArtikelOderBarcode1( );
		mWD_LOOP_Lieferung = new GWDLOOP_Lieferung( );
		mWD_BTN_Back3 = new GWDBTN_Back3( );
		mWD_BTN_Ok2 = new GWDBTN_Ok2( );
		mWD_BTN_Artikel = new GWDBTN_Artikel( );
		mWD_BTN_ART = new GWDBTN_ART( );
		mWD_BTN_Tour = new GWDBTN_Tour( );
		mWD_CAM_KAMERA = new GWDCAM_KAMERA( );
	}

	@Override
	public void initialiserObjet( )
	{
		super.initialiserObjet( );
		setQuid( 3296593906252619685L );
		setChecksum( "1017623382" );
		setNom( "IW_QUICK_3" );
		setMenuContextuelSysteme( );
		setNote( "", WDChaineMultilangue.getString( "", "" ) );
		setTailleInitiale( 320, 512 );
		setTailleMin( 0, 0 );
		setTailleMax( 2147483647, 2147483647 );
		setCouleurFond( -1 );
		activerEcoute( );

		mWD_CAM_KAMERA.initialiserObjet( );
		ajouter( "CAM_KAMERA", mWD_CAM_KAMERA );

		mWD_INT_ArtikelOderBarcode1.initialiserObjet( );
		ajouter( "INT_ArtikelOderBarcode1", mWD_INT_ArtikelOderBarcode1 );

		mWD_LOOP_Lieferung.initialiserObjet( );
		ajouter( "LOOP_Lieferung", mWD_LOOP_Lieferung );

		mWD_BTN_Back3.initialiserObjet( );
		ajouter( "BTN_Back3", mWD_BTN_Back3 );

		mWD_BTN_Ok2.initialiserObjet( );
		ajouter( "BTN_Ok2", mWD_BTN_Ok2 );

		mWD_BTN_Artikel.initialiserObjet( );
		ajouter( "BTN_Artikel", mWD_BTN_Artikel );

		mWD_BTN_ART.initialiserObjet( );
		ajouter( "BTN_ART", mWD_BTN_ART );

		mWD_BTN_Tour.initialiserObjet( );
		ajouter( "BTN_Tour", mWD_BTN_Tour );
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

	class GWDINT_ArtikelOderBarcode1 extends WDInterrupteurABascule
	{
		public void initialiserSousObjets( )
		{
			super.initialiserSousObjets( );
		}

		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296594159678752535L );
			setChecksum( "1040731427" );
			setNom( "INT_ArtikelOderBarcode1" );
			setType( 132 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 0, 300 );
			setTailleInitiale( 310, 28 );
			setValeurInitiale( "0" );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 1 );
			setAncrageInitial( 9, 1000, 1000, 1000, 1000, 0 );
			setNumTab( 1 );
			setLettreAppel( 0 );
			setTauxParallaxe( 0, 0 );
			setModeAffichage( 0, 2, false );
			setOptionOnOff( WDChaineMultilangue.getString( "Barcode einscannen", "Scan the barcodes" ), "1", WDChaineMultilangue.getString( "Artikel ausw\u00e4hlen", "Select a product" ), "0" );
			setStyleGlissiere( "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), 0, 0, 56, 28, 6 );
			setStyleCurseur( "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 12.0, 12.0, 1, 1 ), 24, 24, -2 );
			setStyleLibelleOn( 0x00ffffff, 0x00808080, creerPolice_GEN( "Roboto", -8.0, 0 ) );
			setStyleLibelleOff( 0x00ffffff, 0x00808080, creerPolice_GEN( "Roboto", -8.0, 0 ) );
			activerEcoute( );
			initialiserSousObjets( );
			terminerInitialisation( );
		}

		/**
		 * Persists the new value as text under "quick_barcode", "0" or "1". Any value other than 1
		 * stores "IW_QUICK_2" in gsCallInWindowQuick, the global that BTN_Back3 sets to
		 * "IW_QUICK_1". Switching back to 1 does not write it.
		 */
		public void modification( )
		{
			super.modification( );
			WDAPIPersist.sauveParametre( "quick_barcode", WDAPINum.numeriqueVersChaine( this, "d" ).getString( ) );

			if( !opEgal( 1, 0 ) )
			{
				GWDPprimaLeergutPro.getInstance( ).vWD_gsCallInWindowQuick.setValeur( "IW_QUICK_2" );
			}
		}

		/**
		 * Registers the change listener; without it, modification would never run.
		 */
		public void activerEcoute( )
		{
			activerEcouteurModification( );

		}
	}
	/**
	 * Row template: three hidden attributes bound to values, plus the article label, a delete
	 * button and the delivery/return toggle.
	 */
	class GWDLOOP_Lieferung extends WDZoneRepetee
	{
		/**
		 * Attribute bound to the row's value; its name is the key used by get("ATT_ArtikelNr") in
		 * the window's methods.
		 */
		class GWDATT_ArtikelNr extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_ArtikelNr" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				GWDLOOP_Lieferung.this.activerEcoute( );
				terminerInitialisation( );
			}
		}
		class GWDATT_Barcode extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_Barcode" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				GWDLOOP_Lieferung.this.activerEcoute( );
				terminerInitialisation( );
			}
		}
		class GWDATT_Menge extends WDAttributZR
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setNom( "ATT_Menge" );
				setProprieteAssocie( EWDPropriete.PROP_VALEUR );
				GWDLOOP_Lieferung.this.activerEcoute( );
				terminerInitialisation( );
			}
		}
		class GWDSTC_Artikel extends WDLibelle
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
				setQuid( 3296594159680128791L );
				setChecksum( "1042048859" );
				setNom( "STC_Artikel" );
				setType( 3 );
				setBulle( WDChaineMultilangue.getString( "", "" ) );
				setTypeSaisie( 0 );
				setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
				setLibelle( WDChaineMultilangue.getString( "Artikel", "Product" ) );
				setNote( "", WDChaineMultilangue.getString( "", "" ) );
				setCurseurSouris( 0 );
				setEtatInitial( 0 );
				setPositionInitiale( 2, 1 );
				setTailleInitiale( 126, 29 );
				setPlan( 0 );
				setCadrageHorizontal( 0 );
				setCadrageVertical( 1 );
				setTailleMin( 0, 0 );
				setTailleMax( 2147483647, 2147483647 );
				setVisibleInitial( true );
				setAltitude( 1 );
				setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0 );
				setEllipse( 0 );
				setTauxParallaxe( 0, 0 );
				setPresenceLibelle( true );
				setStyleLibelle( 0x00222222, -1, creerPolice_GEN( "Roboto", -8.0, 0 ), 3, 0, 0x00222222 );
				setCadreExterieur( WDCadreFactory.creerCadre_GEN( -1, new int[] {0x00, 0x00, 0x01, 0x00, 0x01, 0x01, 0x00, 0x00, 0x01, 0x00, 0x00, 0x01}, new int[] {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00} ), 0,0,0,0 );
				setMiseABlancSiZero( true );
				activerEcoute( );
				terminerInitialisation( );
			}

			public void activerEcoute( )
			{
			}
		}
		class GWDBTN_Delete extends WDBouton
		{
			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
				setQuid( 3296594159680194327L );
				setChecksum( "1042114851" );
				setNom( "BTN_Delete" );
				setType( 4 );
				setBulle( WDChaineMultilangue.getString( "", "" ) );
				setLibelle( WDChaineMultilangue.getString( "", "" ) );
				setMenuContextuelSysteme( );
				setNote( "", WDChaineMultilangue.getString( "", "" ) );
				setCurseurSouris( 0 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 271, 0 );
				setTailleInitiale( 48, 32 );
				setPlan( 0 );
				setImageEtat( 5 );
				setImageFondEtat( 5 );
				setTailleMin( 0, 0 );
				setTailleMax( 2147483647, 2147483647 );
				setVisibleInitial( true );
				setAltitude( 2 );
				setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0 );
				setNumTab( 1 );
				setLettreAppel( 65535 );
				setTypeBouton( 0 );
				setTypeActionPredefinie( 0 );
				setBoutonOnOff( false );
				setTauxParallaxe( 0, 0 );
				setLibelleVAlign( 1 );
				setLibelleHAlign( 5 );
				setPresenceLibelle( true );
				setImage( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5", "D:\\WdMobile25\\primaLeergutPro\\delete1.png?E5" ), 0, 1, 5, null, null, null );
				setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
				setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
				setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
				setCadreRepos( WDCadreFactory.creerCadre_GEN( 0x04, 0x00c0c0c0, 0x00, 0xffffffff, 2.0, 2.0, 1, 1 ) );
				setCadreSurvol( WDCadreFactory.creerCadre_GEN( 0x04, 0x00c0c0c0, 0x00, 0xffffffff, 2.0, 2.0, 1, 1 ) );
				setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 0x04, 0x00c0c0c0, 0x00, 0xffffffff, 2.0, 2.0, 1, 1 ) );
				setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 10, 10, 10, 10 );
				setImageFond( WDChaineMultilangue.getString( "", "" ), 0x01, 0x00, 1, 1 );
				activerEcoute( );
				terminerInitialisation( );
			}

			/**
			 * Only an answer of 1 from the yes/no dialog deletes. If displayArrQuick showed an
			 * entry as two rows, deleting either row removes the whole garrQuick entry, while the
			 * other row stays until the looper is rebuilt.
			 */
			public void clicSurBoutonGauche( )
			{
				super.clicSurBoutonGauche( );
				final WDObjet vWD_nPos = new WDEntier4( );

				if( WDAPIDialogue.ouiNon( "Wollen Sie diese Lieferung l\u00f6schen?" ).opEgal( 1, 0 ) )
				{
					// The entry is looked up by nArtikelNr and barcode. -1 means no entry was
					// found, and then only the row is removed.
					vWD_nPos.setValeur( WDAPITableau.tableauCherche( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick, 2, new WDObjet[] {new WDChaineU( "nArtikelNr;sBarcode" ), mWD_ATT_ArtikelNr, mWD_ATT_Barcode} ) );

					if( vWD_nPos.opDiff( -1 ) )
					{
						WDAPITableau.tableauSupprime( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick, vWD_nPos );
					}

					// Removes the currently selected row, which happens even when no array entry
					// matched.
					WDAPIZoneRepetee.zoneRepeteeSupprime( mWD_LOOP_Lieferung, WDAPIZoneRepetee.zoneRepeteeSelect( mWD_LOOP_Lieferung ).getInt( ) );
				}
			}

			public void activerEcoute( )
			{
				activerEcouteurClic( );

			}
		}
		class GWDINT_LieferungRetouren extends WDInterrupteurABascule
		{
			public void initialiserSousObjets( )
			{
				super.initialiserSousObjets( );
			}

			public void initialiserObjet( )
			{
				super.initialiserObjet( );
				setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
				setQuid( 3296594159680259863L );
				setChecksum( "1042238755" );
				setNom( "INT_LieferungRetouren" );
				setType( 132 );
				setBulle( WDChaineMultilangue.getString( "", "" ) );
				setMenuContextuelSysteme( );
				setNote( "", WDChaineMultilangue.getString( "", "" ) );
				setCurseurSouris( 0 );
				setNavigable( true );
				setEtatInitial( 0 );
				setPositionInitiale( 132, 1 );
				setTailleInitiale( 131, 29 );
				setValeurInitiale( "0" );
				setPlan( 0 );
				setTailleMin( 0, 0 );
				setTailleMax( 2147483647, 2147483647 );
				setVisibleInitial( true );
				setAltitude( 3 );
				setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0 );
				setNumTab( 2 );
				setLettreAppel( 0 );
				setTauxParallaxe( 0, 0 );
				setModeAffichage( 2, 0, false );
				setOptionOnOff( WDChaineMultilangue.getString( "Retouren", "Retourn" ), "1", WDChaineMultilangue.getString( "Lieferung", "Delivery" ), "0" );
				setStyleGlissiere( "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 15963681, 16.0, 16.0, 1, 1 ), "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, -1, 16.0, 16.0, 1, 1 ), 0, 0, 56, 28, 6 );
				setStyleCurseur( "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), "", WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), WDCadreFactory.creerCadre_GEN( 27, 14803425, 6381921, 16777215, 12.0, 12.0, 1, 1 ), 24, 24, -2 );
				setStyleLibelleOn( 0x00222222, 0x00808080, creerPolice_GEN( "Roboto", -8.0, 0 ) );
				setStyleLibelleOff( 0x00222222, 2960685, creerPolice_GEN( "Roboto", -8.0, 0 ) );
				activerEcoute( );
				initialiserSousObjets( );
				terminerInitialisation( );
			}

			/**
			 * Example: an entry with nLieferung 1 and nRetouren 0, switched to Retouren, becomes
			 * nRetouren 1, nLieferung 0 and ATT_Menge -1; switching back restores nLieferung 1 and
			 * ATT_Menge 1.
			 */
			public void modification( )
			{
				super.modification( );
				final WDObjet vWD_nZeile = new WDEntier4( );
				final WDObjet vWD_nPos = new WDEntier4( );

				// The selected row is the one whose cells and background are updated below.
				vWD_nZeile.setValeur( WDAPIZoneRepetee.zoneRepeteeSelect( mWD_LOOP_Lieferung ) );

				// The row's quantity moves between nLieferung and nRetouren of its garrQuick entry,
				// found by nArtikelNr and barcode as in BTN_Delete, and ATT_Menge takes the matching
				// sign, as fWD_addLooperBarcode sets both for a new row.
				vWD_nPos.setValeur( WDAPITableau.tableauCherche( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick, 2, new WDObjet[] {new WDChaineU( "nArtikelNr;sBarcode" ), mWD_ATT_ArtikelNr, mWD_ATT_Barcode} ) );
				// 0 is the "Lieferung" option and 1 is "Retouren".
				if( mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "INT_LieferungRetouren" ).opEgal( 0, 0 ) )
				{
					mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000ff00 );
					GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung.setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren );
					GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.setValeur( 0 );
					mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung );
				}
				else
				{
					mWD_LOOP_Lieferung.get( vWD_nZeile ).setProp( EWDPropriete.PROP_COULEURFOND, 0x0000a5ff );
					GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung );
					GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nLieferung.setValeur( 0 );
					mWD_LOOP_Lieferung.get( vWD_nZeile ).get( "ATT_Menge" ).setValeur( GWDPprimaLeergutPro.getInstance( ).vWD_garrQuick.get( vWD_nPos ).<GWDCstQuick>checkType( GWDCstQuick.class ).mWD_nRetouren.opMoinsUnaire( ) );
				}
			}

			public void activerEcoute( )
			{
				activerEcouteurModification( );

			}
		}
		public GWDATT_ArtikelNr mWD_ATT_ArtikelNr = new GWDATT_ArtikelNr( );
		public GWDATT_Barcode mWD_ATT_Barcode = new GWDATT_Barcode( );
		public GWDATT_Menge mWD_ATT_Menge = new GWDATT_Menge( );
		public GWDSTC_Artikel mWD_STC_Artikel = new GWDSTC_Artikel( );
		public GWDBTN_Delete mWD_BTN_Delete = new GWDBTN_Delete( );
		public GWDINT_LieferungRetouren mWD_INT_LieferungRetouren = new GWDINT_LieferungRetouren( );

		/**
		 * Attributes are registered before the controls. The names passed to ajouterChamp must
		 * match the strings used with get(...) elsewhere in this window.
		 */
		public void initialiserSousObjets( )
		{
			super.initialiserSousObjets( );
			mWD_ATT_ArtikelNr.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_ArtikelNr );

			mWD_ATT_Barcode.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_Barcode );

			mWD_ATT_Menge.initialiserObjet( );
			ajouterAttributZR( mWD_ATT_Menge );

			mWD_STC_Artikel.initialiserObjet( );
			ajouterChamp( "STC_Artikel", mWD_STC_Artikel );

			mWD_BTN_Delete.initialiserObjet( );
			ajouterChamp( "BTN_Delete", mWD_BTN_Delete );

			mWD_INT_LieferungRetouren.initialiserObjet( );
			ajouterChamp( "INT_LieferungRetouren", mWD_INT_LieferungRetouren );

			creerAttributAuto( );
		}

		/**
		 * One row is 320 by 32, matching the row rectangle passed to setRectCompPrincipal.
		 */
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setRectCompPrincipal( 0, 0, 320, 32 );
			setQuid( 3296594159679866647L );
			setChecksum( "1041799027" );
			setNom( "LOOP_Lieferung" );
			setType( 30 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "", "" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 1, 352 );
			setTailleInitiale( 320, 99 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 2 );
			setAncrageInitial( 9, 1000, 1000, 1000, 1000, 0 );
			setNumTab( 5 );
			setModeAscenseur( 1, 1 );
			setModeSelection( 99 );
			setSaisieEnCascade( false );
			setLettreAppel( 65535 );
			setEnregistrementSortieLigne( true );
			setPersistant( false );
			setParamAffichage( 0, 0, 1, 320, 32 );
			setBtnEnrouleDeroule( true );
			setScrollRapide( false, null );
			setDeplacementParDnd( 0 );
			setSwipe( 0, "", false, false, "", false, false );
			setRecyclageChamp( true );
			setTauxParallaxe( 0, 0 );
			setPresenceLibelle( false );
			setStyleLibelle( 0x00212121, creerPolice_GEN( "Roboto", -8.0, 0 ), 0xffffffff, 0, 0x00808080 );
			setCadreExterieur( WDCadreFactory.creerCadre_GEN( 0x01, 0xffffffff, 0xffffffff, 0xffffffff, 2.0, 2.0, 1, 1 ), 0,0,0,0 );
			setStyleSeparateurVerticaux( false, 0xffffffff );
			setStyleSeparateurHorizontaux( 0, 0xffffffff );
			setDessinerLigneVide( false );
			setCouleurCellule( 0xffffffff, 0xffffffff, 0x00212121, 16098626, 0x00ffffff );
			setImagePlusMoins( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O" );
			activerEcoute( );
			initialiserSousObjets( );
			terminerInitialisation( );
		}

		public void activerEcoute( )
		{
		}
	}
	class GWDBTN_Back3 extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296594159680784167L );
			setChecksum( "1042704691" );
			setNom( "BTN_Back3" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "Zur\u00fcck", "Back" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 9, 457 );
			setTailleInitiale( 138, 48 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 3 );
			setAncrageInitial( 13, 500, 1000, 0, 1000, 0 );
			setNumTab( 6 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( false );
			setTauxParallaxe( 0, 0 );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 4 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_BrwForward_H_24_5@dpi160.png" ), 0, 1, 1, null, null, null );
			setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setCadreRepos( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15255216, 2.0, 2.0, 1, 1 ) );
			setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 14869218, 2.0, 2.0, 1, 1 ) );
			setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 8, 8, 8, 8 );
			setImageFond( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8" ), 0x01, 0x00, 1, 1 );
			activerEcoute( );
			terminerInitialisation( );
		}

		/**
		 * Only records "IW_QUICK_1" in gsCallInWindowQuick; garrQuick and the looper are left
		 * unchanged.
		 */
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( );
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
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296594159680915239L );
			setChecksum( "1042835763" );
			setNom( "BTN_Ok2" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "OK", "OK" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 155, 457 );
			setTailleInitiale( 158, 48 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 4 );
			setAncrageInitial( 13, 500, 1000, 500, 1000, 0 );
			setNumTab( 7 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( false );
			setTauxParallaxe( 0, 0 );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 5 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png" ), 0, 1, 1, null, null, null );
			setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -8.0, 0 ), 0, 0x00222222 );
			setCadreRepos( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15255216, 2.0, 2.0, 1, 1 ) );
			setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 14869218, 2.0, 2.0, 1, 1 ) );
			setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 10, 10, 10, 10 );
			setImageFond( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ), 0x01, 0x00, 1, 1 );
			activerEcoute( );
			terminerInitialisation( );
		}

		/**
		 * Any answer other than 1 returns without saving, so the looper and garrQuick stay as they
		 * are. Saving goes through the global procedure fWD_quickSpeichernArray, which is called
		 * with no arguments.
		 */
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche( );

			if( WDAPIDialogue.ouiNon( "M\u00f6chten Sie nun die Lieferung/Retouren speichern?" ).opDiff( 1 ) )
			{
				return;
			}

			GWDCPCOL_GlobalProcedures.fWD_quickSpeichernArray( );
		}

		public void activerEcoute( )
		{
			activerEcouteurClic( );

		}
	}
	/**
	 * On/off button that starts in state 1; its activerEcoute registers no listener, so clicking
	 * it runs no code of this class. BTN_ART and BTN_Tour are set up the same way.
	 */
	class GWDBTN_Artikel extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296599436295226859L );
			setChecksum( "-857658173" );
			setNom( "BTN_Artikel" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "Artikel", "Product" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 1 );
			setPositionInitiale( 3, 330 );
			setTailleInitiale( 123, 21 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 5 );
			setAncrageInitial( 9, 1000, 1000, 0, 1000, 0 );
			setNumTab( 2 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( true );
			setTauxParallaxe( 0, 0 );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 0 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null );
			setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setCadreRepos( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 10, 10, 10, 10 );
			setImageFond( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ), 0x01, 0x00, 1, 1 );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void activerEcoute( )
		{
		}
	}
	class GWDBTN_ART extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296599436295357947L );
			setChecksum( "-857527085" );
			setNom( "BTN_ART" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "Lieferung/Retoure", "Lieferung/Retoure" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 1 );
			setPositionInitiale( 129, 330 );
			setTailleInitiale( 140, 21 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 6 );
			setAncrageInitial( 5, 333, 1000, 1000, 1000, 0 );
			setNumTab( 3 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( true );
			setTauxParallaxe( 0, 0 );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 0 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null );
			setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setCadreRepos( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 10, 10, 10, 10 );
			setImageFond( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ), 0x01, 0x00, 1, 1 );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void activerEcoute( )
		{
		}
	}
	class GWDBTN_Tour extends WDBouton
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296599436295489019L );
			setChecksum( "-857396013" );
			setNom( "BTN_Tour" );
			setType( 4 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "DEL", "DEL" ) );
			setMenuContextuelSysteme( );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNavigable( true );
			setEtatInitial( 1 );
			setPositionInitiale( 272, 330 );
			setTailleInitiale( 46, 21 );
			setPlan( 0 );
			setImageEtat( 1 );
			setImageFondEtat( 5 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAltitude( 7 );
			setAncrageInitial( 5, 333, 1000, 1000, 1000, 0 );
			setNumTab( 4 );
			setLettreAppel( 65535 );
			setTypeBouton( 0 );
			setTypeActionPredefinie( 0 );
			setBoutonOnOff( true );
			setTauxParallaxe( 0, 0 );
			setLibelleVAlign( 1 );
			setLibelleHAlign( 0 );
			setPresenceLibelle( true );
			setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null );
			setStyleLibelleRepos( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleSurvol( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setStyleLibelleEnfonce( 0x00ffffff, creerPolice_GEN( "Roboto", -5.0, 1 ), 0, 0x00222222 );
			setCadreRepos( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreSurvol( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1 ) );
			setImageFond9Images( new int[] { 0x01, 0x02, 0x01, 0x02, 0x02, 0x02, 0x01, 0x02, 0x01 }, 10, 10, 10, 10 );
			setImageFond( WDChaineMultilangue.getString( "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10" ), 0x01, 0x00, 1, 1 );
			activerEcoute( );
			terminerInitialisation( );
		}

		public void activerEcoute( )
		{
		}
	}
	/**
	 * Camera control whose barcode decoding is started by the window's init outside test mode.
	 */
	class GWDCAM_KAMERA extends WDChampCamera
	{
		public void initialiserObjet( )
		{
			super.initialiserObjet( );
			setFenetreInterne( GWDFIIW_QUICK_3.this.getWDFenetreInterneThis( ) );
			setQuid( 3296609415031731931L );
			setChecksum( "669829734" );
			setNom( "CAM_KAMERA" );
			setType( 24 );
			setBulle( WDChaineMultilangue.getString( "", "" ) );
			setLibelle( WDChaineMultilangue.getString( "", "" ) );
			setCurseurSouris( 0 );
			setNote( "", WDChaineMultilangue.getString( "", "" ) );
			setCouleurFond( 0x00f0f0f0 );
			setEtatInitial( 0 );
			setPositionInitiale( 0, 0 );
			setTailleInitiale( 320, 298 );
			setPlan( 0 );
			setTailleMin( 0, 0 );
			setTailleMax( 2147483647, 2147483647 );
			setVisibleInitial( true );
			setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0 );
			setParamDecodageCodeBarres( 3, 0, 80 );
			setTauxParallaxe( 0, 0 );
			setPresenceLibelle( false );
			setStyleLibelle( 0x00222222, creerPolice_GEN( "Roboto", -11.0, 0 ), 0xffffffff, 0, 0x00222222 );
			setCadreExterieur( WDCadreFactory.creerCadre_GEN( 2, 14803425, 6381921, 15790320, 2.0, 2.0, 1, 1 ), 0,0,0,0 );
			activerEcoute( );
			terminerInitialisation( );
		}

		/**
		 * Registers fWD_decodageCodeBarres by name as the decode callback, so renaming that method
		 * breaks decoding.
		 */
		public void decodageCodeBarres( )
		{
			setCallbackPCodeDecodage( "fWD_decodageCodeBarres" );
		}

		/**
		 * Checks inventur before calling fWD_sucheArtikel, so an unknown scan produces a toast
		 * instead of the info dialog fWD_sucheArtikel would open; fWD_sucheArtikel then repeats
		 * the lookup itself. The return value is false in every case.
		 */
		public WDObjet fWD_decodageCodeBarres( final WDObjet pWD_CodeBarres )
		{
			final WDObjet vWD_sBarcode = new WDChaineU( );

			// traiterParametreClasse converts the callback argument to WDCodeBarres, and
			// PROP_CONTENU supplies its decoded content as the barcode string.
			vWD_sBarcode.setValeur( WDParametre.traiterParametreClasse( pWD_CodeBarres, 1, false, WDCodeBarres.class, 111 ).getProp( EWDPropriete.PROP_CONTENU ) );

			WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ), WDAPIHF.getRubriqueSansCasseNiAccent( "barcode" ), vWD_sBarcode, 524288L );

			if( !WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent( "inventur" ) ).getBoolean( ) )
			{
				WDAPIToast.toastAffiche( "Dieser Barcode konnte nicht gefunden werden!" );
			}
			else
			{
				GWDFIIW_QUICK_3.this.fWD_sucheArtikel( vWD_sBarcode );
			}


			return new WDBooleen( false );
		}

		public void activerEcoute( )
		{
		}
	}
}
