package tai.classicalchinese.translation.entity;

/** A poem: its content holds the title, the author and the text. */
public class PoemEntity {
    private final String content;

    public PoemEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
