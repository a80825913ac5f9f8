/*
 * Sends the text with its source and target language codes and passes a code-200 result to the
 * callback. Any other code, or a transport error, becomes an error tip on the fragment instead.
 */
package tai.classicalchinese.translation.util.translate;

import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import l.f.i.r;

import tai.classicalchinese.translation.base.BaseFragment;

/**
 * Translation through the server's api/translate. Failures are shown to the user as an error tip
 * on the fragment, so the callback only hears of success.
 */
public final class TranslateApi {

    static class TranslateModel {
        int code;
        String msg;
        String result;
    }

    public static void translate(BaseFragment fragment, String text, String from, String to,
                                 TranslateCallback callback) {
        r.p("api/translate").f("q", text).f("from", from).f("to", to)
                .b(TranslateModel.class).g(h_2.c(fragment))
                .a(new DefaultObserver<TranslateModel>() {
                    @Override
                    public void onNext(TranslateModel model) {
                        // Only 200 counts as success; result is passed on as received, even if
                        // null.
                        if (model.code == 200) {
                            callback.onSuccess(model.result);
                        } else {
                            // The anchor may be null here; BaseFragment's tip methods ignore it.
                            fragment.showErrorTip(fragment.getView(), model.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback is not called on failure, so a caller waiting on it gets no
                        // signal.
                        fragment.showErrorTip(fragment.getView(), "网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
