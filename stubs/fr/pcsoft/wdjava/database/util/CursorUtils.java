// Stand-in runtime: reading a column of the current row of a Cursor by its name.
package fr.pcsoft.wdjava.database.util;

import android.database.Cursor;

public class CursorUtils
{
	public static int getInt( Cursor c, String colonne )
	{
		return c.getInt( c.getColumnIndexOrThrow( colonne ) );
	}

	/** SQL NULL reads as "" (callers keep texts non-null). */
	public static String getString( Cursor c, String colonne )
	{
		String s = c.getString( c.getColumnIndexOrThrow( colonne ) );
		return s == null ? "" : s;
	}
}
