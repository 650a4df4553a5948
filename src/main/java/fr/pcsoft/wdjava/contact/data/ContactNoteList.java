/*
 * Exposes a contact's notes as a collection that is filled from an Android Cursor. queryCursor
 * asks WDContact.queryContactData for the contact's rows, and createFromCursor turns each row into
 * a WDContactNote. The query arguments come from STRINGS, which is built once when the class is
 * initialized. Values added directly are wrapped in a new note before the base collection stores
 * them, and iteration goes through a CollectionParcours over this list.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.collection.CollectionParcours;
import fr.pcsoft.wdjava.core.poo.collection.CursorBackedCollection;

public class ContactNoteList
		extends CursorBackedCollection<WDContact, WDContactNote>
{
  /**
   * Each entry goes through toKeyedChars and then decodeString while the class is initialized;
   * queryCursor reads the entries by index.
   */
  private static final String[] STRINGS = {decodeString(toKeyedChars("")),
          decodeString(toKeyedChars("")), decodeString(toKeyedChars(""))};

  // Single-character strings get an extra XOR before the rolling key is applied
  private static char[] toKeyedChars(String str)
  {
    char[] charArray = str.toCharArray();
    if (charArray.length < 2)
    {
      charArray[0] ^= 0x51;
    }
    return charArray;
  }

  /**
   * XORs each character in place with a key chosen by position modulo 5: 84, 17, 122, 124, then 81
   * at position 4. For example, index 7 gives 7 % 5 = 2, so the key is 122. Interning the result
   * makes equal strings share one instance.
   */
  private static String decodeString(char[] chars)
  {
    for(int i = 0, iLen = chars.length;i<iLen;++i)
    {
      int i1 = 81;
      switch (i%5)
      {
        case 0:
          i1 = 84;
          break;
        case 1:
          i1 = 17;
          break;
        case 2:
          i1 = 122;
          break;
        case 3:
          i1 = 124;
          break;
      }
      chars[i] = (char) ((chars[i])^i1);
    }
    return new String(chars).intern();
  }

  @Override
  public Class<WDContactNote> getItemClass()
  {
    return WDContactNote.class;
  }

  public ContactNoteList( WDContact contact )
  {
    super( contact );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Cursor queryCursor(WDContact contact )
  {
    // The STRINGS entries are passed in the order 1, 2, 0, not in declaration order.
    return WDContact.queryContactData(contact, STRINGS[1], STRINGS[2], STRINGS[0]);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected WDContactNote createFromCursor(Cursor cursor)
  {
    return new WDContactNote(cursor);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WDObjet createItem()
  {
    return new WDContactNote();
  }

  @Override
  public void addValue( WDObjet wdObjet, WDObjet clePivot, int filtre )
  {
    // The incoming value is wrapped in a fresh note through setValeur, so the collection holds
    // only WDContactNote items whatever the caller passes.
    WDContactNote wdContactNote = new WDContactNote();
    wdContactNote.setValeur( wdObjet );
    super.addValue( wdContactNote, clePivot, filtre );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IWDParcours createParcours( WDObjet wdExpression , WDObjet wdPremierEnreg , WDObjet wdDernierEnreg  , WDObjet wdObjIte, boolean p_bInverse, boolean p_bFiltre )
  {
    // The bounds, reverse flag and filter flag are forwarded; wdObjIte is not passed on.
    return new CollectionParcours( this, wdExpression,  wdPremierEnreg,  wdDernierEnreg , p_bInverse, p_bFiltre );
  }

  @Override
  public int getTypeElement()
  {
    // ContactPhoneList returns the same element type code.
    return 111;
  }
}
