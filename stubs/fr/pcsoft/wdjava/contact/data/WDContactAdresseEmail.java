// Stand-in runtime: an e-mail address of a contact, read from a row of ContactsContract.Data.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactAdresseEmail extends MappedRecord<WDContact>
{
	public WDContactAdresseEmail()
	{
	}

	public WDContactAdresseEmail( Cursor cursor )
	{
		super( cursor );
	}
}
