/** Stand-in for the media picker library's picked item (not served): a copied file. */
package com.quexin.pickmedialib;

public class j_2 {

    private final String path;

    j_2(String path) {
        this.path = path;
    }

    /** The item's file path (a copy in the app's cache folder). */
    public String f() {
        return path;
    }
}
