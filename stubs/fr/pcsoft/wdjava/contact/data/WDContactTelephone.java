// Stand-in runtime: a phone number of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactTelephone extends MappedRecord<WDContact>
{
	public WDContactTelephone()
	{
	}

	public WDContactTelephone( Cursor cursor )
	{
		super( cursor );
	}
}
