/*
 * Passes a Base64 image under the key image and turns the reply into a string for the callback.
 * Success joins the recognized words, a non-200 code passes the server message, and a transport
 * failure passes a fixed network-error text.
 */
package tai.classicalchinese.translation.util.api;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.List;

import l.f.i.r;

/**
 * Text recognition through the server's api/ocr; each recognized line becomes one line of the
 * result.
 */
public final class OcrApi {

    /**
     * Reply shape as read here: code 200 means success, msg explains a failure, and words holds
     * the recognized lines.
     */
    static class OcrModel {
        int code;
        String msg;
        List<String> words;
    }

    public static void recognize(LifecycleOwner owner, String base64, TranslateCallback callback) {
        r.p("api/ocr").f("image", base64).b(OcrModel.class).g(h_2.c(owner))
                .a(new DefaultObserver<OcrModel>() {
                    @Override
                    public void onNext(OcrModel model) {
                        if (model.code != 200) {
                            callback.onError(model.msg);
                        } else {
                            // A null list still counts as success and yields an empty string.
                            callback.onSuccess(model.words == null ? "" : TextUtils.join("\n", model.words));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
