/** Stand-in for the MagicShow camera engine (not served); a plain stand-in: no real camera or flash. */
package g.f.a.g.a;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zero.magicshow.core.widget.MagicCameraView2;

public class a {

    /** Set by the preview view; receives taken photos. */
    public MagicCameraView2.TakePhotoListener listener;
    private boolean flash;

    /** Turns the flash on or off; returns the new state. */
    public boolean s(boolean on) {
        flash = on;
        return flash;
    }

    /** Takes a photo: a plain 480x640 grey bitmap handed to the listener. */
    public void t() {
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        flash = false;
        listener.onTakePhoto(photo);
    }

    /** Focuses at (x, y), then runs done on the main thread about 300 ms later. */
    public void g(float x, float y, Runnable done) {
        new Handler(Looper.getMainLooper()).postDelayed(done, 300);
    }
}
