/*
 * Time helpers for token codes that add a stored "OFFSET" preference, in seconds, to the device
 * clock, plus a check for whether a database file exists.
 */
package common.features.poemstoken.generateandsaveOTP.utils;

import android.content.Context;

import java.io.File;

import utils.MSFSharedPreference;

public class PoemsTokenUtils
{

    /**
     * Seconds left in the current period. At 1005 adjusted seconds with a 30-second period, 1005 %
     * 30 = 15, so the result is 15. The result runs from codePeriod down to 1, and a codePeriod of
     * 0 throws ArithmeticException.
     */
    public static int getTimeRemaining(Context context , int codePeriod) {
         MSFSharedPreference mSFSharedPreference=new MSFSharedPreference(context);
        Long timeStamp = System.currentTimeMillis()/1000;
        timeStamp = timeStamp + mSFSharedPreference.getInt("OFFSET", 0);
        int countDown = (int) (codePeriod - (timeStamp % codePeriod));

        return countDown;
    }

    /**
     * Returns the same offset-adjusted Unix seconds that getTimeRemaining uses.
     */
    public static long getTime (Context context)
    {
        MSFSharedPreference mSFSharedPreference=new MSFSharedPreference(context);
        Long timeStamp = System.currentTimeMillis()/1000;
        timeStamp = timeStamp + mSFSharedPreference.getInt("OFFSET", 0);

        return timeStamp;
    }

    // Check whether DB exists or not.
    public static boolean doesDbExist( Context context, String dbName ) {
        // Resolves the name inside the app's database directory, so the check does not open or
        // create the database.
        File dbFile = context.getDatabasePath( dbName );
        return dbFile.exists();
    }
}
