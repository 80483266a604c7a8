/*
 * Logs a message at error level under a fixed tag and discards any exception that logging throws.
 */
package dev.dragon.mhBhulekh.upyogi;

import android.util.Log;

public class UIUpyogi
{
	public static void LogPrint(String print)
	{
		try
		{
			Log.e("dragon" , print);
		}
		catch (final Exception e)
		{

		}
	}


}
