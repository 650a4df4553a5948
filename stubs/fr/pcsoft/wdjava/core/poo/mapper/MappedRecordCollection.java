// Stand-in runtime: a collection of records read, on first use, from the rows of a Cursor queried for their owner; 1-based.
package fr.pcsoft.wdjava.core.poo.mapper;

import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorBackedCollection;

public abstract class MappedRecordCollection<O, E extends WDObjet> extends WDObjet
{
	protected final O owner;
	private List<E> elements;

	public MappedRecordCollection( O owner )
	{
		this.owner = owner;
	}

	/** A new empty element. */
	public abstract WDObjet createElement();

	protected abstract E readElement( Cursor row );

	/** The rows of the owner (null: none). */
	protected abstract Cursor queryElements( O owner );

	public abstract Class<E> getElementClass();

	public abstract int getTypeElement();

	protected List<E> getElements()
	{
		if( elements == null )
		{
			elements = new ArrayList<E>();
			CursorBackedCollection.lireLignes( queryElements( owner ), elements, this::readElement );
		}
		return elements;
	}

	@Override
	public WDObjet get( int indice )
	{
		return getElements().get( indice - 1 );
	}

	/** Puts the element at a 1-based index in place of the one there. */
	public void setElement( WDObjet element, WDObjet ancien, int indice )
	{
		getElements().set( indice - 1, element.checkType( getElementClass() ) );
	}

	@Override
	public Object getValeur()
	{
		return getElements();
	}
}
