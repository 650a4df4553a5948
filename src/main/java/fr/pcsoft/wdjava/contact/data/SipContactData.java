/*
 * Holds a contact data row made of an integer protocol and an address string, exposed as the
 * PROP_PROTOCOLE and PROP_ADRESSE properties. The cursor constructor reads both columns and maps
 * the stored protocol through the subclass's convertProtocol. The property setters go through
 * setProtocol and setAddress, which change the field and recompute modified only when the new
 * value differs. buildInsert and buildUpdate extend the ContactDataBase builders with both values.
 * copyFrom, razVariable and release act on these two fields alongside the base state.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.util.CursorUtils;

abstract public class SipContactData extends ContactDataBase
{
	/**
	 * Index 0 is the address column and index 1 the protocol column. Both the cursor constructor
	 * and the insert and update builders use them.
	 */
	private final static String[] valueColumnNames = { 
			decode( toChars( "" ) ), // 0
			decode( toChars( "" ) ) // 1
			};

	/**
	 * Holds the convertProtocol result when read from a cursor or copied from another record. A
	 * value given through setProp is stored as received.
	 */
	protected int protocol = 0;
	protected String address = "";

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.WDObjet#setProp(fr.pcsoft.wdjava.core.EWDPropriete, java.lang.String)
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public void setProp( EWDPropriete iPropriete, String iValeur )
	{
		// Only the address is handled as text here. Any other property, including a protocol given
		// as a string, goes to the base class.
		switch( iPropriete )
		{
			case PROP_ADRESSE:
				setAddress( iValeur );
				break;
			default:
				super.setProp( iPropriete, iValeur );
		}
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.WDObjet#setProp(fr.pcsoft.wdjava.core.EWDPropriete, int)
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public void setProp( EWDPropriete iPropriete, int iValeur )
	{
		// The only integer property handled here is the protocol; all others go to the base class.
		switch( iPropriete )
		{
			case PROP_PROTOCOLE:
				setProtocol( iValeur );
				break;
			default:
				super.setProp( iPropriete, iValeur );
		}
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.WDObjet#setProp(fr.pcsoft.wdjava.core.EWDPropriete, fr.pcsoft.wdjava.core.WDObjet)
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public void setProp( EWDPropriete iPropriete, WDObjet iValeur )
	{
		switch( iPropriete )
		{
			case PROP_ADRESSE:
				// A WDObjet value is read with getString for the address or getInt for the
				// protocol.
				setAddress( iValeur.getString() );
				break;
			case PROP_PROTOCOLE:
				setProtocol( iValeur.getInt() );
				break;
			default:
				super.setProp( iPropriete, iValeur );
		}
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.core.WDObjet#getProp(fr.pcsoft.wdjava.core.EWDPropriete)
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public WDObjet getProp( EWDPropriete iPropriete )
	{
		WDObjet valeur;
		switch( iPropriete )
		{
			case PROP_PROTOCOLE:
				valeur = new WDEntier4( getProtocol() );
				break;
			case PROP_ADRESSE:
				valeur = new WDChaine( getAddress() );
				break;
			default:
				valeur = super.getProp( iPropriete );
				break;
		}
		return valeur;
	}

	/**
	 * Fixe la valeur du protocole
	 * 
	 * @param iProtocol
	 *            valeur du protocole
	 */
	private void setProtocol( int iProtocol )
	{
		if( protocol != iProtocol )
		{
			this.protocol = iProtocol;
			// modified is assigned, not OR-ed. On a stored row a change marks the record for
			// update, while on a record with negative rowId it becomes false, because the value
			// will travel with the insert.
			modified = rowId >= 0;
		}
	}

	/**
	 * Conversion du numéro du protocole en fonction du mapping
	 * 
	 * @param valeur
	 *            mapping à effectuer
	 * @return valeur mappé
	 */
	protected abstract int convertProtocol( int valeur );

	/**
	 * Copie les valeurs d'une autre donnée
	 * 
	 * @param iDonnee
	 *            donnée à copier
	 */
	protected void copyFrom( SipContactData iDonnee )
	{
		super.copyValues( iDonnee );
		// The copied protocol goes through this class's convertProtocol, while the address keeps
		// the same String reference as the source.
		protocol = convertProtocol( iDonnee.protocol );
		address = iDonnee.address;
	}

	/*---------------------------------------------------------------------------------
	 *  
	 * @see fr.pcsoft.wdjava.contact.data.ContactDataBase#buildUpdate()
	 *---------------------------------------------------------------------------------
	 */
	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		// Both values are written on every update, whether or not they changed. The row itself is
		// selected by rowId in the base builder.
		return super.buildUpdate().withValue( valueColumnNames[1], protocol ).withValue( valueColumnNames[0], address );
	}

	/**
	 * Retourne la valeur du protocole
	 */
	private int getProtocol()
	{
		return protocol;
	}

	private final String getAddress()
	{
		return address;
	}

	private final void setAddress( String iAddress )
	{
		// equals compares the current address by content, so setting an equal string leaves
		// modified as it was.
		if( !this.address.equals( iAddress ) )
		{
			this.address = iAddress;
			modified = rowId >= 0;
		}
	}

	public SipContactData()
	{

	}

	public SipContactData( Cursor cursor )
	{
		super( cursor );
		// The raw protocol read from the row is mapped by convertProtocol. That abstract call runs
		// inside the constructor, before the subclass's own field initialisers have run.
		this.protocol = convertProtocol( CursorUtils.getInt( cursor, valueColumnNames[1] ) );
		this.address = CursorUtils.getString( cursor, valueColumnNames[0] );
	}

	@Override
	public void release()
	{
		// Only the address is cleared; protocol keeps its value.
		address = null;
	}

	/**
	 * Nettoie la variable <br>
	 * associé à la donnée
	 */
	@Override
	public void razVariable()
	{
		// After the base reset, both fields go back to the values they start with: 0 and the empty
		// string.
		super.razVariable();
		this.protocol = 0;
		this.address = "";
	}

	@Override
	public ContentProviderOperation.Builder buildInsert( long iParentKey )
	{
		// Both values are chained after the base has set the parent key and mime type on the same
		// builder.
		return super.buildInsert( iParentKey ).withValue( valueColumnNames[1], protocol ).withValue( valueColumnNames[0], address );
	}

	/**
	 * Déchiffre une chaîne masquée par un XOR sur une clé de 5 valeurs
	 * 
	 * @param cs
	 */
	static private String decode( char[] cs )
	{
		// Keys for positions 0 to 4 modulo 5 are 0x36, 0x2b, 0x3a, 0x17 and 0x7c. Index 4, for
		// example, uses 0x7c.
		for( int i = 0, n = cs.length; n > i; i++ )
		{
			char c = cs[i];
			int k;
			switch( i % 5 )
			{
				case 0:
					k = 0x36;
					break;
				case 1:
					k = 0x2b;
					break;
				case 2:
					k = 0x3a;
					break;
				case 3:
					k = 0x17;
					break;
				default:
					k = 0x7c;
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
		// A one-char array is XORed with 0x7c here, then with 0x36 in decode.
		if( cs.length < 2 )
			cs[0] ^= 0x7c;
		return cs;
	}
}
