package com.caldavia.android_builder.modules.article.pojos;

import java.util.List;

/**
 * The article as the server sends it: rows, each a list of columns.
 */
public class ArticleResponse {
    private List<List<ArticleCol>> object;

    public List<List<ArticleCol>> getObject() {
        return object;
    }
}
