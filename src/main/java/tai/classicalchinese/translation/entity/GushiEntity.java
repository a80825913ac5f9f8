/*
 * Immutable record of a passage: title, original content and yiwen, set once in the constructor;
 * Serializable, so it can be stored in a Bundle or an Intent extra.
 */
package tai.classicalchinese.translation.entity;

import java.io.Serializable;

public class GushiEntity implements Serializable {
    private final String title;
    private final String content;
    private final String yiwen;

    public GushiEntity(String title, String content, String yiwen) {
        this.title = title;
        this.content = content;
        this.yiwen = yiwen;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getYiwen() {
        return yiwen;
    }
}
