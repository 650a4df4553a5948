// Stand-in runtime: a SIP address of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactAdresseSIP extends MappedRecord<WDContact>
{
	public WDContactAdresseSIP()
	{
	}

	public WDContactAdresseSIP( Cursor cursor )
	{
		super( cursor );
	}
}
