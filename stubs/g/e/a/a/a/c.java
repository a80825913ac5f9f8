/** Stand-in for the speech engine's result listener (not served). */
package g.e.a.a.a;

public interface c {

    /** Called on the main thread with the JSON reply, or with e set when the request failed. */
    void c(b engine, String response, Exception e);
}
