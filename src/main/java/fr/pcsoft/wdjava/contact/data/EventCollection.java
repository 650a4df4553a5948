/*
 * Holds a contact's event records by supplying MappedRecordCollection with its factory and query
 * hooks. createElement builds an empty WDContactEvenement. queryElements passes five column
 * strings to WDContact.queryData for the owner, and readElement wraps each cursor row in an
 * element. The strings are computed once, when the class loads, through toChars and decode with
 * keys specific to this class.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecordCollection;

public class EventCollection extends MappedRecordCollection<WDContact,WDContactEvenement>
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
	
	public EventCollection( WDContact iOwner )
	{
		super( iOwner );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactEvenement();
	}

	@Override
	protected WDContactEvenement readElement( Cursor iRow )
	{
		return new WDContactEvenement( iRow );
	}

	@Override
	protected Cursor queryElements( WDContact iOwner )
	{
		// The strings are passed in index order 2, 3, 1, 0, 4, which is the order queryData
		// receives.
		return WDContact.queryData( iOwner, columnNames[2], columnNames[3], columnNames[1], columnNames[0], columnNames[4] );
	}

	@Override
	public Class<WDContactEvenement> getElementClass()
	{
		return WDContactEvenement.class;
	}

	@Override
	public int getTypeElement()
	{
		// Type code reported for the elements, identical to the 111 of the sibling collections.
		return 111;
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Keys for positions 0 to 4 modulo 5 are 3, 0x4b, 0x54, 0x42 and 0x30. Index 6, for
		// example, uses 0x4b.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 3;
					break;
				case 1:
					k = 0x4b;
					break;
				case 2:
					k = 0x54;
					break;
				case 3:
					k = 0x42;
					break;
				default:
					k = 0x30;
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
		// A one-char array is XORed with 0x30 here and then with 3 in decode.
		if( cs.length < 2 )
			cs[0] ^= 0x30;
		return cs;
	}

	}
