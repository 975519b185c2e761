/*
 * Holds one snapshot of the article screen: loader flag, rendered HTML or error kind.
 */
package com.caldavia.android_builder.modules.article.controller;

import com.caldavia.android_builder.modules.article.view.ErrorType;

public class ArticleState {
    public boolean isLoaderShowing;
    public String htmlContent;
    public ErrorType errorType;
}
