/*
 * Builds ArticleViewModel instances for ViewModelProvider, passing the four collaborators it
 * received at construction to each new view model. It supports that single view model type and
 * rejects any other request.
 */
package com.caldavia.android_builder.modules.article.controller;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldavia.android_builder.modules.article.converters.ArticleJsonToHtmlConverter;
import com.caldavia.android_builder.modules.article.converters.ArticleXmlParser;
import com.caldavia.android_builder.modules.article.http.ArticleHttpWrapper;

public class ArticleViewModelFactory implements ViewModelProvider.Factory {

    private final ArticleHttpWrapper articleHttpWrapper;
    private final ArticleJsonToHtmlConverter articleJsonToHtmlConverter;
    private final ArticleXmlParser xmlParser;
    private final ArticleViewModel.Config config;

    public ArticleViewModelFactory(ArticleHttpWrapper articleHttpWrapper,
                                   ArticleJsonToHtmlConverter articleJsonToHtmlConverter,
                                   ArticleXmlParser xmlParser,
                                   ArticleViewModel.Config config) {
        this.articleHttpWrapper = articleHttpWrapper;
        this.articleJsonToHtmlConverter = articleJsonToHtmlConverter;
        this.xmlParser = xmlParser;
        this.config = config;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts ArticleViewModel itself or any supertype such as ViewModel, so
        // the cast below holds; an unrelated class, for example another ViewModel subclass, falls
        // through to the exception.
        if (modelClass.isAssignableFrom(ArticleViewModel.class)) {
            //noinspection unchecked
            return (T) new ArticleViewModel(articleHttpWrapper, articleJsonToHtmlConverter, xmlParser, config);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
