/** Stand-in for the cloud speech-recognition engine (not served); a plain stand-in: it cannot recognise speech. */
package g.e.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;

/** Its "text" only describes the audio file it was given: the format and the size in bytes. */
public class b {

    private c listener;

    /** The keys are only kept by the real engine's cloud account; the stand-in ignores them. */
    public b(String appId, String secretId, String secretKey) {
    }

    public void m(c listener) {
        this.listener = listener;
    }

    /** Reads the file off the main thread; answers the listener on the main thread. */
    public void l(g.e.a.a.a.f.b params) {
        new Thread(() -> {
            String json = answer(params);
            new Handler(Looper.getMainLooper()).post(() -> listener.c(this, json, null));
        }).start();
    }

    private static String answer(g.e.a.a.a.f.b params) {
        long size = params.path == null ? 0 : new File(params.path).length();
        if (size == 0) {
            return "{\"code\":-1,\"message\":\"未检测到语音\",\"flash_result\":[]}";
        }
        String text = "收到" + params.format + "音频" + size + "字节（替身引擎无法识别语音内容）";
        return "{\"code\":0,\"message\":\"ok\",\"flash_result\":[{\"text\":" + new Gson().toJson(text) + "}]}";
    }
}
