/** Stand-in for RxHttp's typed call (RxHttp not served): a real HTTP form POST, reply parsed with Gson. */
package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

public class FormCall<T> implements Callable<T> {

    private final t request;
    private final Class<T> type;

    FormCall(t request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the call to a lifecycle scope; nothing is sent until f_2.a(observer). */
    public f_2<T> g(h_2 scope) {
        return new f_2<>(this, scope);
    }

    /** Sends the form (blocking) and parses the reply; non-2xx, IO and parse failures throw. */
    @Override
    public T call() throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : request.form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        // The stub opens a plain HttpURLConnection for each call, with no timeouts, interceptors
        // or shared headers, whereas RxHttp sends through an OkHttp client.
        HttpURLConnection conn = (HttpURLConnection) new URL(t.baseUrl + request.url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + request.url);
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                T value = new Gson().fromJson(in, type);
                if (value == null) {
                    throw new IOException("Empty reply from " + request.url);
                }
                return value;
            }
        } finally {
            conn.disconnect();
        }
    }
}
