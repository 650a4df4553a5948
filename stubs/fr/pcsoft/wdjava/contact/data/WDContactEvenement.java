// Stand-in runtime: an event (birthday, anniversary ...) of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactEvenement extends MappedRecord<WDContact>
{
	public WDContactEvenement()
	{
	}

	public WDContactEvenement( Cursor cursor )
	{
		super( cursor );
	}
}
