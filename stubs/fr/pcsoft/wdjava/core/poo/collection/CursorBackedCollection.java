// Stand-in runtime: a collection whose elements are read, on first use, from the rows of a Cursor queried for its owner.
package fr.pcsoft.wdjava.core.poo.collection;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;

public abstract class CursorBackedCollection<O, E extends WDObjet> extends WDObjet
{
	protected final O owner;
	private List<E> elements;

	public CursorBackedCollection( O owner )
	{
		this.owner = owner;
	}

	public abstract Class<E> getItemClass();

	/** The rows of the owner (null: none). */
	protected abstract Cursor queryCursor( O owner );

	protected abstract E createFromCursor( Cursor cursor );

	/** A new empty element. */
	public abstract WDObjet createItem();

	public abstract int getTypeElement();

	public List<E> getElements()
	{
		if( elements == null )
		{
			elements = new ArrayList<E>();
			lireLignes( queryCursor( owner ), elements, this::createFromCursor );
		}
		return elements;
	}

	/** Adds to the list an element read from each row of the cursor (none when null), then closes it. */
	public static <E> void lireLignes( Cursor c, List<E> elements, Function<Cursor, E> lire )
	{
		if( c == null )
			return;
		try
		{
			while( c.moveToNext() )
				elements.add( lire.apply( c ) );
		}
		finally
		{
			c.close();
		}
	}

	/** Adds an element at the end. */
	public void addValue( WDObjet valeur, WDObjet clePivot, int filtre )
	{
		if( clePivot != null )
			throw new IllegalArgumentException( "adding by pivot key" );
		getElements().add( valeur.checkType( getItemClass() ) );
	}

	public IWDParcours createParcours( WDObjet expression, WDObjet premier, WDObjet dernier, WDObjet iterateur, boolean inverse, boolean filtre )
	{
		return new CollectionParcours( this, expression, premier, dernier, inverse, filtre );
	}

	@Override
	public Object getValeur()
	{
		return getElements();
	}
}
