/** Stand-in for RxHttp's form-POST builder (RxHttp not served). */
package l.f.i;

public class r extends t {

    private r(String url) {
        super(url);
    }

    public static r p(String url) {
        return new r(url);
    }

    /** Adds a form field; the value is sent as String.valueOf(value). */
    public r f(String key, Object value) {
        form.put(key, value);
        return this;
    }
}
