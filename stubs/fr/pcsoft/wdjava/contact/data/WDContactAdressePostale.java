// Stand-in runtime: a postal address of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactAdressePostale extends MappedRecord<WDContact>
{
	public WDContactAdressePostale()
	{
	}

	public WDContactAdressePostale( Cursor cursor )
	{
		super( cursor );
	}

	@Override
	protected String getColonne( EWDPropriete p )
	{
		switch( p )
		{
			case PROP_TYPE:
				return StructuredPostal.TYPE;
			case PROP_ETIQUETTE:
				return StructuredPostal.LABEL;
			case PROP_RUE:
				return StructuredPostal.STREET;
			case PROP_VILLE:
				return StructuredPostal.CITY;
			case PROP_REGION:
				return StructuredPostal.REGION;
			case PROP_CODEPOSTAL:
				return StructuredPostal.POSTCODE;
			case PROP_PAYS:
				return StructuredPostal.COUNTRY;
			default:
				return null;
		}
	}
}
