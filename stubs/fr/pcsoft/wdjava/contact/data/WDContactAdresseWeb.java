// Stand-in runtime: a web address of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactAdresseWeb extends MappedRecord<WDContact>
{
	public WDContactAdresseWeb()
	{
	}

	public WDContactAdresseWeb( Cursor cursor )
	{
		super( cursor );
	}
}
