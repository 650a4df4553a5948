/*
 * Holds a contact's SIP address records by supplying MappedRecordCollection with its factory and
 * query hooks. createElement builds an empty WDContactAdresseSIP. queryElements passes five column
 * strings to WDContact.queryData for the owner, and readElement wraps each cursor row in an
 * element. The strings are computed once, when the class loads, through toChars and decode with
 * this class's own keys.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecordCollection;

public class SipAddressCollection extends MappedRecordCollection<WDContact,WDContactAdresseSIP>
{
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
		decode( toChars( "" ) )
		};
	
	public SipAddressCollection( WDContact iOwner )
	{
		super( iOwner );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactAdresseSIP();
	}

	@Override
	protected WDContactAdresseSIP readElement( Cursor iRow )
	{
		return new WDContactAdresseSIP( iRow );
	}

	@Override
	protected Cursor queryElements( WDContact iOwner )
	{
		// The strings are passed in index order 3, 0, 4, 1, 2, which is what queryData receives.
		return WDContact.queryData( iOwner, columnNames[3], columnNames[0], columnNames[4], columnNames[1], columnNames[2] );
	}

	@Override
	public Class<WDContactAdresseSIP> getElementClass()
	{
		return WDContactAdresseSIP.class;
	}

	@Override
	public int getTypeElement()
	{
		// Type code reported for the elements, matching the 111 of the sibling collections.
		return 111;
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Keys for positions 0 to 4 modulo 5 are 0x76, 0x74, 0x66, 0x7c and 0x3e. Index 5, for
		// example, uses 0x76 again.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 0x76;
					break;
				case 1:
					k = 0x74;
					break;
				case 2:
					k = 0x66;
					break;
				case 3:
					k = 0x7c;
					break;
				default:
					k = 0x3e;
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
		// A one-char array is XORed with 0x3e here, then with 0x76 in decode.
		if( cs.length < 2 )
			cs[0] ^= 0x3e;
		return cs;
	}

	}
