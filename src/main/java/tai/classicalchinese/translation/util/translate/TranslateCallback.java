/*
 * Success only; TranslateApi reports failures itself as error tips.
 */
package tai.classicalchinese.translation.util.translate;

public interface TranslateCallback {
    void onSuccess(String result);
}
