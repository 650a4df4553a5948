// Stand-in runtime: an instant messaging address of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactMessagerieInstantanee extends MappedRecord<WDContact>
{
	public WDContactMessagerieInstantanee()
	{
	}

	public WDContactMessagerieInstantanee( Cursor cursor )
	{
		super( cursor );
	}
}
