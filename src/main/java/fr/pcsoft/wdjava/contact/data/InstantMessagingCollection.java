/*
 * Holds a contact's instant messaging records by supplying MappedRecordCollection with its factory
 * and query hooks. createElement builds an empty WDContactMessagerieInstantanee. queryElements
 * passes six column strings to WDContact.queryData for the owner, and readElement wraps each
 * cursor row in an element. The strings are computed once, when the class loads, by toChars and
 * decode with this class's keys.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecordCollection;

public class InstantMessagingCollection extends MappedRecordCollection<WDContact,WDContactMessagerieInstantanee>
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
		decode( toChars( "" ) ),
		// 5
		decode( toChars( "" ) )
		};
	
	public InstantMessagingCollection( WDContact iOwner )
	{
		super( iOwner );
	}

	@Override
	public WDObjet createElement()
	{
		return new WDContactMessagerieInstantanee();
	}

	@Override
	protected WDContactMessagerieInstantanee readElement( Cursor iRow )
	{
		return new WDContactMessagerieInstantanee( iRow );
	}

	@Override
	protected Cursor queryElements( WDContact iOwner )
	{
		// All six strings are passed, in index order 1, 2, 4, 5, 3, 0. queryData receives this
		// order rather than the array order.
		return WDContact.queryData( iOwner, columnNames[1], columnNames[2], columnNames[4], columnNames[5], columnNames[3], columnNames[0] );
	}

	@Override
	public Class<WDContactMessagerieInstantanee> getElementClass()
	{
		return WDContactMessagerieInstantanee.class;
	}

	@Override
	public int getTypeElement()
	{
		// Type code reported for the elements, the same 111 returned by each sibling collection.
		return 111;
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Keys for positions 0 to 4 modulo 5 are 0x19, 0x15, 0x13, 0x71 and 0x73. Index 8, for
		// example, takes the case 3 key 0x71.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 0x19;
					break;
				case 1:
					k = 0x15;
					break;
				case 2:
					k = 0x13;
					break;
				case 3:
					k = 0x71;
					break;
				default:
					k = 0x73;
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
		// A one-char array is XORed with 0x73 here, then with 0x19 in decode.
		if( cs.length < 2 )
			cs[0] ^= 0x73;
		return cs;
	}

				
	}
