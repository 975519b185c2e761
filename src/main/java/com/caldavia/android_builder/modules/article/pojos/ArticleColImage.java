/*
 * An image column of an article row holding a URL and a description; neither field has a setter,
 * so both read as null unless filled reflectively.
 */
package com.caldavia.android_builder.modules.article.pojos;

public class ArticleColImage implements ArticleCol {
    private String url;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
