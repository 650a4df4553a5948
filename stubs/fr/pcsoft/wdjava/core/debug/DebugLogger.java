// Stand-in runtime: logging of errors the runtime swallows.
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public class DebugLogger
{
	public static void logException( String message, Exception e )
	{
		Log.e( "wdjava", message, e );
	}
}
