/** Stand-in for the media picker library's pick result (not served). */
package com.quexin.pickmedialib;

import java.util.List;

public class o {

    private final int code;
    private final List<j_2> items;

    o(int code, List<j_2> items) {
        this.code = code;
        this.items = items;
    }

    /** True when at least one item came back. */
    public boolean d() {
        return !items.isEmpty();
    }

    /** The request's code, as given to n.l(code). */
    public int b() {
        return code;
    }

    public List<j_2> c() {
        return items;
    }
}
