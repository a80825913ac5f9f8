/** Stand-in for the MagicShow library's context holder (not served). */
package g.f.a.f.b;

import android.content.Context;

public class a {

    /** The application context, set by App.onCreate. */
    public static Context a;
}
