/*
 * A text column of an article row that exposes its text read-only.
 */
package com.caldavia.android_builder.modules.article.pojos;

public class ArticleColText implements ArticleCol {
    private String text;

    public String getText() {
        return text;
    }
}
