package tai.classicalchinese.translation.util;

import tai.classicalchinese.translation.App;
import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdConfig;

public final class ComponentInitializer {

    /**
     * Hands the base address to the HTTP client and marks the app initialized.
     */
    public static void init(App app) {
        l.f.i.t.baseUrl = app.getString(R.string.base_url);
        AdConfig.isInitialized = true;
    }
}
