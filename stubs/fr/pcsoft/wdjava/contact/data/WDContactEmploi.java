// Stand-in runtime: an employment (organization) of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactEmploi extends MappedRecord<WDContact>
{
	public WDContactEmploi()
	{
	}

	public WDContactEmploi( Cursor cursor )
	{
		super( cursor );
	}
}
