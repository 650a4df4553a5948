/*
 * Represents one row of contact data and turns its state into ContentProviderOperation builders
 * aimed at ContactsContract.Data.CONTENT_URI. Subclasses supply the mime type through getMimeType.
 * buildInsert stores that mime type together with the parent key. Subclasses then chain their own
 * values onto the builders returned here. Update and delete select the row by rowId, which is held
 * by MappedRecord, and both return null while rowId is negative. The column strings are computed
 * once, when the class loads, by passing each through toChars and then decode.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

abstract public class ContactDataBase extends MappedRecord<WDContact>
{
	/**
	 * Index 0 is the selection for update and delete. Index 1 receives the mime type and index 2
	 * the parent key on insert.
	 */
	private final static String[] columnNames = {
		// 0
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) )
		};
	
	/**
	 * Retourne le mime type associé à la donnée de contact
	 */
	protected abstract String getMimeType();

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.poo.mapper.MappedRecord#buildInsert(long)
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public ContentProviderOperation.Builder buildInsert( long iParentKey )
	{
		// The builder is returned unbuilt so subclasses can chain withValue calls for their own
		// fields onto it.
		return ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI ).withValue( columnNames[2], iParentKey ).withValue( columnNames[1],
				getMimeType() );
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.poo.mapper.MappedRecord#buildDelete()
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public ContentProviderOperation.Builder buildDelete()
	{
		// A negative rowId means the record has no stored row, so there is nothing to delete and
		// the caller receives null.
		if( rowId < 0 )
			return null;
		return ContentProviderOperation.newDelete( ContactsContract.Data.CONTENT_URI ).withSelection( columnNames[0], new String[] { String.valueOf( rowId ) } );
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.poo.mapper.MappedRecord#buildUpdate()
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		// Follows the same rowId rule as buildDelete: only a record whose rowId is zero or more
		// yields an update builder.
		if( rowId >= 0 )
			return ContentProviderOperation.newUpdate( ContactsContract.Data.CONTENT_URI ).withSelection( columnNames[0], new String[] { String.valueOf( rowId ) } );
		return null;
	}

	public ContactDataBase()
	{

	}

	/**
	 * Hands the cursor to MappedRecord before any subclass constructor reads its own columns from
	 * the same row.
	 */
	public ContactDataBase( Cursor cursor )
	{
		super( cursor );
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Each char is XORed in place with a key chosen by its index modulo 5. Indexes 0 and 5
		// share key 0x73, and index 7 uses the case 2 key, 2. The array passed in is overwritten.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 0x73;
					break;
				case 1:
					k = 0xc;
					break;
				case 2:
					k = 2;
					break;
				case 3:
					k = 0x1f;
					break;
				default:
					k = 0x42;
					break;
			}
			cs[i] = (char)( c ^ k );
		}
		// Interning makes equal results share one String instance.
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
		// A one-char array is XORed here with 0x42, the index-4 key, and decode then XORs it again
		// with the index-0 key 0x73.
		if( cs.length < 2 )
			cs[0] ^= 0x42;
		return cs;
	}
}
