/** Stand-in for the speech engine's request parameters (not served). */
package g.e.a.a.a.f;

public class b {

    public String path;
    public String format;

    public static b l() {
        return new b();
    }

    /** The audio file to recognise. */
    public void D(String path) {
        this.path = path;
    }

    /** The audio format, e.g. "aac". */
    public void F(String format) {
        this.format = format;
    }
}
