/*
 * Each test's server is created lazily on the first serve call, on a free loopback port. One
 * handler on the root context answers every path from the replies map, so a later serve call only
 * changes a reply and can switch a path's reply mid-test. The handler runs on a server thread and
 * appends to requests under a lock, while tests read it from the test thread. waitFor and idle
 * advance Robolectric's main looper so posted callbacks run. text and dialogText flatten view
 * trees into strings for assertions.
 */
package tai.classicalchinese.translation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;

/**
 * Base of the tests: resets the ad state the app keeps in statics, serves replies from a local
 * mock server (path -> status and body; every request's form is recorded), and waits on the main
 * looper for work that other threads post to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;
    /**
     * Keyed by the path with its leading slash; each value is {status, body}.
     */
    protected final Map<String, String[]> replies = new HashMap<>();
    /**
     * One map per request, in arrival order: the decoded form fields plus the request path under
     * the key path.
     */
    protected final List<Map<String, String>> requests = new ArrayList<>();

    @Before
    public void resetAds() {
        AdConfig.closeAd = AdConfig.hideAd = AdConfig.loadedAd = false;
        AdConfig.adType = 1;
        AdConfig.configKey = "tai_wyw_config";
        AdConfig.adSwitch = "1";
        // Resets both statics to 0, so no interval or earlier show carries over from a previous
        // test.
        AdBaseActivity.adInterval = AdBaseActivity.lastShowTime = 0;
    }

    /** Starts the mock server and points the app's base address at it. */
    protected void serve(String path, int status, String body) throws IOException {
        if (server == null) {
            // Port 0 lets the OS choose a free port; backlog 0 takes the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The body is read as UTF-8 and split on & as a URL-encoded form. Splitting with
                // limit 2 keeps any = inside a value, so a=b=c gives a -> b=c. A pair with no = is
                // skipped.
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> fields = new HashMap<>();
                fields.put("path", exchange.getRequestURI().getPath());
                for (String pair : form.split("&")) {
                    String[] kv = pair.split("=", 2);
                    // Only values are URL-decoded; keys are stored as sent, and a repeated key
                    // keeps its last value.
                    if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
                // Locked because the handler runs on a server thread, not the test thread.
                synchronized (requests) {
                    requests.add(fields);
                }
                // A path with no reply gets 404 with an empty body.
                String[] reply = replies.getOrDefault(exchange.getRequestURI().getPath(), new String[]{"404", ""});
                byte[] bytes = reply[1].getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, so 学 counts as 3. For an empty body, 0
                // selects chunked transfer in this API.
                exchange.sendResponseHeaders(Integer.parseInt(reply[0]), bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            // Set only on first start; the port then stays the same for the rest of the test.
            l.f.i.t.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        // The leading slash is added so the key matches getRequestURI().getPath().
        replies.put("/" + path, new String[]{String.valueOf(status), body});
    }

    @After
    public void stopServer() {
        // stop(0) closes at once, without waiting for exchanges still in flight.
        if (server != null) server.stop(0);
    }

    /** Runs the main looper (with its clock) until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, because each pass also moves the looper's own clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass moves the looper clock 100 ms and runs whatever falls due. It then sleeps
            // 10 ms of real time so other threads, such as the server's, can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle(long millis) {
        // idle(0) runs only tasks that are already due and does not move time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Intent nextStarted(Activity activity) {
        // Pops the intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All the text shown in the newest dialog (tips and dialogs). */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog the result is an empty string, so contains checks fail instead of
        // throwing.
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    protected static String text(View view) {
        // A TextView gives its text as is. A group joins each child's text depth first, each
        // followed by a newline. Any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    protected static App app() {
        // The cast assumes the test application is the App class.
        return (App) RuntimeEnvironment.getApplication();
    }
}
