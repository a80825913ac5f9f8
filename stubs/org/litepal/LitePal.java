/** Stand-in for LitePal (not served); a plain stand-in: keeps the context, the app never queries a database. */
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
