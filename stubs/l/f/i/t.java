/** Stand-in for RxHttp's form request (RxHttp not served): a form POSTed to baseUrl + url. */
package l.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class t {

    /** The server's base address, ending in '/'; set by the app at start. */
    public static String baseUrl;

    final String url;
    final Map<String, Object> form = new LinkedHashMap<>();

    t(String url) {
        this.url = url;
    }

    /** The reply body is parsed with Gson into type. */
    public <T> FormCall<T> b(Class<T> type) {
        return new FormCall<>(this, type);
    }
}
