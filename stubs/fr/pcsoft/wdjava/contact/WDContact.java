// Stand-in runtime: a contact of the device's address book, owner of the contact data collections.
package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.application.WDProjet;

public class WDContact
{
	/** Ids of the contact (Contacts) and of its raw contact (RawContacts); -1 while not stored. */
	protected long id = -1, idBrut = -1;

	/** Rows of ContactsContract.Data of the raw contact with this MIME type, reduced to the columns. */
	public static Cursor queryData( WDContact contact, String mimeType, String... colonnes )
	{
		return query( ContactsContract.Data.RAW_CONTACT_ID, contact.idBrut, mimeType, colonnes );
	}

	/** Same, for all the raw contacts joined in the contact. */
	public static Cursor queryContactData( WDContact contact, String mimeType, String... colonnes )
	{
		return query( ContactsContract.Data.CONTACT_ID, contact.id, mimeType, colonnes );
	}

	// null when the contact is not stored yet (no rows)
	private static Cursor query( String cle, long id, String mimeType, String[] colonnes )
	{
		if( id < 0 )
			return null;
		return WDProjet.getContexteAndroid().getContentResolver().query( ContactsContract.Data.CONTENT_URI, colonnes,
				cle + "=? AND " + ContactsContract.Data.MIMETYPE + "=?", new String[] { String.valueOf( id ), mimeType }, null );
	}
}
