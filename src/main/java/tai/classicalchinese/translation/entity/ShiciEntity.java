package tai.classicalchinese.translation.entity;

import java.io.Serializable;

/** A content word: shici like "1、安" (the character after 、 is its title), content its meanings. */
public class ShiciEntity implements Serializable {
    private final String shici;
    private final String content;

    public ShiciEntity(String shici, String content) {
        this.shici = shici;
        this.content = content;
    }

    public String getShici() {
        return shici;
    }

    public String getContent() {
        return content;
    }
}
