/*
 * Reads the display metrics of the given context to report screen size in pixels, and converts
 * pixels to dp by dividing by density.
 */
package tai.classicalchinese.translation.ad;

import android.content.Context;

/** Screen sizes for ad requests. */
public class AdSizeUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    /**
     * Example: 1080 px at density 3.0 gives 360 dp; the result is a float and is not rounded.
     */
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
