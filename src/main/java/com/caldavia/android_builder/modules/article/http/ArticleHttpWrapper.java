/*
 * Wraps the injected HTTP service so callers fetch one article by an integer id without building
 * the request body. The class carries the activity scope annotation.
 */
package com.caldavia.android_builder.modules.article.http;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.article.pojos.ArticleResponse;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;
import com.caldavia.android_builder.retrofitHttp.pojos.StandardRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class ArticleHttpWrapper {

    private final CaldaviaService service;


    @Inject
    public ArticleHttpWrapper(CaldaviaService service) {
        this.service = service;
    }

    public Observable<ArticleResponse> getArticle(int articleModel) {
        // Each call builds a fresh StandardRequest with the fixed action string. It returns the
        // service's Observable as is, adding no scheduler, retry or error handling.
        return service.getArticle(articleModel, new StandardRequest("retrieve_article"));
    }

}
