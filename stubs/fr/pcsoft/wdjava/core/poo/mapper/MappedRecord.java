// Stand-in runtime: a record mapped from a row of a Cursor; keeps the row's columns by name, its properties are columns.
package fr.pcsoft.wdjava.core.poo.mapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public abstract class MappedRecord<O> extends WDObjet
{
	/** Id of the row (-1: not stored); modified: stored and changed since read. */
	protected long rowId = -1;
	protected boolean modified;
	protected final Map<String, Object> colonnes = new HashMap<String, Object>();

	public MappedRecord()
	{
	}

	public MappedRecord( Cursor cursor )
	{
		for( int i = 0, n = cursor.getColumnCount(); i < n; i++ )
		{
			Object v;
			switch( cursor.getType( i ) )
			{
				case Cursor.FIELD_TYPE_INTEGER:
					v = cursor.getLong( i );
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					v = cursor.getDouble( i );
					break;
				case Cursor.FIELD_TYPE_BLOB:
					v = cursor.getBlob( i );
					break;
				default:
					v = cursor.getString( i );
			}
			colonnes.put( cursor.getColumnName( i ), v );
		}
		Object id = colonnes.get( BaseColumns._ID );
		if( id instanceof Long )
			rowId = (Long)id;
	}

	/** The column holding a property (PROP_VALEUR: the record's value), null if the record has no such property. */
	protected String getColonne( EWDPropriete p )
	{
		return null;
	}

	@Override
	public Object getValeur()
	{
		String c = getColonne( EWDPropriete.PROP_VALEUR );
		return c != null ? colonnes.get( c ) : Collections.unmodifiableMap( colonnes );
	}

	@Override
	public void setValeur( WDObjet v )
	{
		if( getColonne( EWDPropriete.PROP_VALEUR ) == null )
			super.setValeur( v );
		else
			setProp( EWDPropriete.PROP_VALEUR, v );
	}

	@Override
	public WDObjet getProp( EWDPropriete p )
	{
		String c = getColonne( p );
		return c != null ? valeurDe( colonnes.get( c ) ) : super.getProp( p );
	}

	@Override
	public void setProp( EWDPropriete p, WDObjet v )
	{
		String c = getColonne( p );
		if( c == null )
		{
			super.setProp( p, v );
			return;
		}
		colonnes.put( c, v.getValeur() );
		modified = rowId >= 0;
	}

	/** Takes the values (not the row id) of another record. */
	public void copyValues( MappedRecord<?> source )
	{
		remplacer( source.colonnes );
	}

	/** Empties the values, keeps the row id. */
	public void razVariable()
	{
		remplacer( Collections.<String, Object>emptyMap() );
	}

	private void remplacer( Map<String, Object> valeurs )
	{
		Object id = colonnes.get( BaseColumns._ID );
		colonnes.clear();
		colonnes.putAll( valeurs );
		colonnes.remove( BaseColumns._ID );
		if( id != null )
			colonnes.put( BaseColumns._ID, id );
		modified = rowId >= 0;
	}

	public void release()
	{
		colonnes.clear();
	}

	/** Inserts the record's columns as a data row of the raw contact parentKey. */
	public ContentProviderOperation.Builder buildInsert( long parentKey )
	{
		return valeurs( ContentProviderOperation.newInsert( ContactsContract.Data.CONTENT_URI ).withValue( ContactsContract.Data.RAW_CONTACT_ID, parentKey ) );
	}

	public ContentProviderOperation.Builder buildUpdate()
	{
		return rowId < 0 ? null : valeurs( ContentProviderOperation.newUpdate( ContactsContract.Data.CONTENT_URI ).withSelection( BaseColumns._ID + "=?", new String[] { String.valueOf( rowId ) } ) );
	}

	public ContentProviderOperation.Builder buildDelete()
	{
		return rowId < 0 ? null : ContentProviderOperation.newDelete( ContactsContract.Data.CONTENT_URI ).withSelection( BaseColumns._ID + "=?", new String[] { String.valueOf( rowId ) } );
	}

	private ContentProviderOperation.Builder valeurs( ContentProviderOperation.Builder b )
	{
		for( Map.Entry<String, Object> e : colonnes.entrySet() )
			if( !e.getKey().equals( BaseColumns._ID ) )
				b.withValue( e.getKey(), e.getValue() );
		return b;
	}
}
