/*
 * Application subclass that keeps itself in a static field during onCreate and installs MultiDex
 * before anything else loads. It starts the bundled libraries in a fixed order at startup and
 * builds storage paths for other code.
 */
package tai.classicalchinese.translation;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.h_2;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.util.ComponentInitializer;

public class App extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public String getRingtonesPath() {
        // The trailing slash lets callers append a file name directly to the ringtones directory
        // path.
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public String getPicturesPath() {
        String name = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                getText(R.string.app_name);
        System.out.println(h_2.c(name));
        return name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        j_2.i(true);
        LitePal.initialize(this);
        e_2.d(this);
        ComponentInitializer.init(this);
        g.f.a.f.b.a.a = this;
        UMConfigure.preInit(this, AdConfig.umengKey, getString(R.string.channel));
    }


}
