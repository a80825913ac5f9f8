/*
 * Outcome of one request: the result text, or an error message.
 */
package tai.classicalchinese.translation.util.api;

public interface TranslateCallback {
    void onSuccess(String result);

    void onError(String msg);
}
