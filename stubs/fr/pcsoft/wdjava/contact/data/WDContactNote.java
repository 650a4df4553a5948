// Stand-in runtime: a note of a contact, read from a row of ContactsContract.Data; its value is the note's text.
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Note;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.poo.mapper.MappedRecord;

public class WDContactNote extends MappedRecord<WDContact>
{
	public WDContactNote()
	{
	}

	public WDContactNote( Cursor cursor )
	{
		super( cursor );
	}

	@Override
	protected String getColonne( EWDPropriete p )
	{
		return p == EWDPropriete.PROP_VALEUR ? Note.NOTE : null;
	}
}
