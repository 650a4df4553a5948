/*
 * Holds a contact's postal address records and converts them at the collection boundary.
 * queryElements passes nine column strings to WDContact.queryData, and readElement wraps each
 * cursor row in a WDContactAdressePostale. setElement accepts a GeoAddress and copies seven shared
 * properties into a new contact address before storing it. get does the reverse on each read: it
 * builds an object of a class named by a string, copies the same seven properties into it and
 * returns that object. If building or copying fails, get logs the exception and returns the stored
 * element. All strings are computed once, when the class loads, through toChars and decode.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLogger;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecordCollection;
import fr.pcsoft.wdjava.geo.GeoAddress;

public class PostalAddressCollection extends MappedRecordCollection<WDContact,WDContactAdressePostale>
{
	/**
	 * Indexes 2 to 10 are the query columns. Index 0 names the class instantiated in get, and
	 * index 1 is the first argument given to the logger.
	 */
	private final static String[] columnNames = {
		// 0
		decode( toChars( "" ) ),
		// 1
		decode( toChars( "" ) ),
		// 2
		decode( toChars( "" ) ),
		// 3
		decode( toChars( "" ) ),
		// 4
		decode( toChars( "" ) ),
		// 5
		decode( toChars( "" ) ),
		// 6
		decode( toChars( "" ) ),
		// 7
		decode( toChars( "" ) ),
		// 8
		decode( toChars( "" ) ),
		// 9
		decode( toChars( "" ) ),
		// 10
		decode( toChars( "" ) )
	};
	
	public PostalAddressCollection( WDContact iOwner )
	{
		super( iOwner );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdressePostale();
	}

	@Override
	protected WDContactAdressePostale readElement( Cursor iRow )
	{
		return new WDContactAdressePostale( iRow );
	}

	@Override
	protected Cursor queryElements( WDContact iOwner )
	{
		// Nine strings are passed, in index order 2, 6, 9, 5, 4, 7, 3, 10, 8. Indexes 0 and 1 stay
		// out of the query.
		return WDContact.queryData( iOwner, columnNames[2], columnNames[6], columnNames[9], columnNames[5], columnNames[4], columnNames[7], columnNames[3], columnNames[10], columnNames[8] );
	}

	@Override
	public Class<WDContactAdressePostale> getElementClass()
	{
		return WDContactAdressePostale.class;
	}

	@Override
	public int getTypeElement()
	{
		// Type code reported for the elements, the same 111 as the sibling collections.
		return 111;
	}

	@Override
	public void setElement( WDObjet iItem, WDObjet iOldItem, int iIndice )
	{
		// When checkType gives null the value is passed to the base class unchanged; that covers
		// contact addresses and any other type.
		GeoAddress geoAddress = iItem.checkType( GeoAddress.class );
		if( geoAddress != null )
		{
			WDObjet source = (WDObjet)geoAddress;
			WDContactAdressePostale contactAddress = new WDContactAdressePostale();
			// Only these seven properties are carried across, so anything else on the GeoAddress
			// is not kept.
			contactAddress.setProp( EWDPropriete.PROP_TYPE, source.getProp( EWDPropriete.PROP_TYPE ) );
			contactAddress.setProp( EWDPropriete.PROP_ETIQUETTE, source.getProp( EWDPropriete.PROP_ETIQUETTE ) );
			contactAddress.setProp( EWDPropriete.PROP_VILLE, source.getProp( EWDPropriete.PROP_VILLE ) );
			contactAddress.setProp( EWDPropriete.PROP_PAYS, source.getProp( EWDPropriete.PROP_PAYS ) );
			contactAddress.setProp( EWDPropriete.PROP_REGION, source.getProp( EWDPropriete.PROP_REGION ) );
			contactAddress.setProp( EWDPropriete.PROP_CODEPOSTAL, source.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
			contactAddress.setProp( EWDPropriete.PROP_RUE, source.getProp( EWDPropriete.PROP_RUE ) );
			iItem = contactAddress;
		}
		// After replacement, the base class stores the contact form whenever the input was a
		// GeoAddress.
		super.setElement( iItem, iOldItem, iIndice );
	}

	@Override
	public WDObjet get( int iIndice )
	{
		WDObjet item = super.get( iIndice );
		// Only elements in the contact form are converted; any other stored value is returned as
		// it is.
		WDContactAdressePostale contactAddress = item.checkType( WDContactAdressePostale.class );
		if( contactAddress != null )
		{
			WDObjet converted = null;
			try
			{
				// The class is looked up by name and created with its no-argument constructor on
				// every call. The returned object is therefore separate from the stored element,
				// and setProp calls on it do not reach the stored element.
				converted = (WDObjet)Class.forName( columnNames[0] ).newInstance();
				converted.setProp( EWDPropriete.PROP_TYPE, contactAddress.getProp( EWDPropriete.PROP_TYPE ) );
				converted.setProp( EWDPropriete.PROP_ETIQUETTE, contactAddress.getProp( EWDPropriete.PROP_ETIQUETTE ) );
				converted.setProp( EWDPropriete.PROP_VILLE, contactAddress.getProp( EWDPropriete.PROP_VILLE ) );
				converted.setProp( EWDPropriete.PROP_PAYS, contactAddress.getProp( EWDPropriete.PROP_PAYS ) );
				converted.setProp( EWDPropriete.PROP_REGION, contactAddress.getProp( EWDPropriete.PROP_REGION ) );
				converted.setProp( EWDPropriete.PROP_CODEPOSTAL, contactAddress.getProp( EWDPropriete.PROP_CODEPOSTAL ) );
				converted.setProp( EWDPropriete.PROP_RUE, contactAddress.getProp( EWDPropriete.PROP_RUE ) );
			}
			catch( Exception e )
			{
				// Any failure during lookup, creation or copying is logged, and the stored element
				// itself is returned instead.
				DebugLogger.logException( columnNames[1], e );
				converted = item;
			}
			item = converted;
		}
		return item;
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Keys for positions 0 to 4 modulo 5 are 7, 7, 0x11, 0x71 and 0x5a, so indexes 0 and 1
		// share a key.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 7;
					break;
				case 1:
					k = 7;
					break;
				case 2:
					k = 0x11;
					break;
				case 3:
					k = 0x71;
					break;
				default:
					k = 0x5a;
					break;
			}
			cs[i] = (char)( c ^ k );
		}
		return new String( cs ).intern();
	}

	/**
	 * Convertit la chaîne en tableau de caractères ; un tableau de moins de deux
	 * caractères est masqué ici directement.
	 * 
	 * @param s
	 */
	static private char[] toChars( String s )
	{
		char[] cs = s.toCharArray();
		// A one-char array is XORed with 0x5a here and with 7 in decode.
		if( cs.length < 2 )
			cs[0] ^= 0x5a;
		return cs;
	}

		}
