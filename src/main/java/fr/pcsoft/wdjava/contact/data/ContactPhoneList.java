/*
 * Exposes a contact's phone numbers as a collection backed by an Android Cursor. queryCursor asks
 * WDContact.queryContactData for the rows, using five entries of STRINGS that are built when the
 * class is initialized, and createFromCursor wraps each row in a WDContactTelephone. createItem
 * supplies an empty telephone entry.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.collection.CursorBackedCollection;

public class ContactPhoneList
		extends CursorBackedCollection<WDContact, WDContactTelephone>
{
  /**
   * All five entries are built during class initialization and are read by index in queryCursor.
   */
  private static final String[] STRINGS = {decodeString(toKeyedChars("")),
          decodeString(toKeyedChars("")), decodeString(toKeyedChars("")),
          decodeString(toKeyedChars("")), decodeString(toKeyedChars(""))};

  // Single-character strings get an extra XOR before the rolling key is applied
  private static char[] toKeyedChars(String str)
  {
    char[] charArray = str.toCharArray();
    if (charArray.length < 2)
    {
      charArray[0] ^= 0x61;
    }
    return charArray;
  }

  /**
   * Uses the same per-position XOR scheme as the note list but with its own cycle: 110, 21, 44,
   * 108, then 97 at position 4. For example, index 6 gives 6 % 5 = 1, so the key is 21.
   */
  private static String decodeString(char[] chars)
  {
    for(int i = 0, iLen = chars.length;i<iLen;++i)
    {
      int i1 = 97;
      switch (i%5)
      {
        case 0:
          i1 = 110;
          break;
        case 1:
          i1 = 21;
          break;
        case 2:
          i1 = 44;
          break;
        case 3:
          i1 = 108;
          break;
      }
      chars[i] = (char) ((chars[i])^i1);
    }
    return new String(chars).intern();
  }

  @Override
  public Class<WDContactTelephone> getItemClass()
  {
    return WDContactTelephone.class;
  }

  public ContactPhoneList( WDContact contact )
  {
    super( contact );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Cursor queryCursor( WDContact contact )
  {
    // Passes entries 1, 2, 3, 0, 4 in that order.
    return WDContact.queryContactData(contact, STRINGS[1], STRINGS[2], STRINGS[3], STRINGS[0], STRINGS[4]);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected WDContactTelephone createFromCursor( Cursor cursor )
  {
    return new WDContactTelephone(cursor);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WDObjet createItem()
  {
    return new WDContactTelephone();
  }

  @Override
  public int getTypeElement()
  {
    return 111;
  }

}
