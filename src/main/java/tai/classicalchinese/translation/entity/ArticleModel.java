package tai.classicalchinese.translation.entity;

import java.io.Serializable;

/** An article page, opened by ArticleDetailActivity. */
public class ArticleModel implements Serializable {
    public String url;
}
