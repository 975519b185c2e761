/*
 * Loads an article for the screen and publishes it as ArticleState snapshots through LiveData.
 * fetchData first posts a loading state, then reads a module id from the XML asset named by
 * Config, fetches that article, converts it to an HTML tree and posts either the HTML or an error
 * state. Each post is a new ArticleState object. All subscriptions share one CompositeDisposable
 * that onCleared disposes.
 */
package com.caldavia.android_builder.modules.article.controller;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldavia.android_builder.modules.article.converters.ArticleJsonToHtmlConverter;
import com.caldavia.android_builder.modules.article.converters.ArticleXmlParser;
import com.caldavia.android_builder.modules.article.http.ArticleHttpWrapper;
import com.caldavia.android_builder.modules.article.view.ErrorType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ArticleViewModel extends ViewModel {

    private final MutableLiveData<ArticleState> mStateSubject;
    private final ArticleHttpWrapper articleHttpWrapper;
    private final ArticleJsonToHtmlConverter articleJsonToHtmlConverter;
    private final ArticleXmlParser xmlParser;
    private final Config config;

    private CompositeDisposable mCompositeDisposable;

    public ArticleViewModel(ArticleHttpWrapper articleHttpWrapper,
                            ArticleJsonToHtmlConverter articleJsonToHtmlConverter,
                            ArticleXmlParser xmlParser,
                            Config config) {
        this.articleHttpWrapper = articleHttpWrapper;
        this.articleJsonToHtmlConverter = articleJsonToHtmlConverter;
        this.xmlParser = xmlParser;
        this.config = config;
        mStateSubject = new MutableLiveData<>();
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Carries the name of the asset file that ArticleXmlParser reads to find the module id.
     */
    public static class Config {

        private final String xmlFile;

        public Config(String xmlFile) {
            this.xmlFile = xmlFile;
        }
    }

    public void fetchData() {
        ArticleState loadingState = new ArticleState();
        loadingState.isLoaderShowing = true;
        // postValue is used here and in both callbacks because the later results arrive on an
        // RxJava io thread, where LiveData allows posting but not setValue.
        mStateSubject.postValue(loadingState);

        // subscribeOn puts the asset read and the request on the io scheduler, and the 10 second
        // timeout covers only the article request.
        Disposable disposable = xmlParser.getModuleId(config.xmlFile)
                .flatMap(moduleId -> articleHttpWrapper.getArticle(moduleId)
                        .timeout(10, TimeUnit.SECONDS))
                .subscribeOn(Schedulers.io())
                .map(articleJsonToHtmlConverter::convert)
                .subscribe(htmlElementNode -> {
                    String html = htmlElementNode.toHtmlString();
                    ArticleState newState = new ArticleState();
                    newState.isLoaderShowing = false;
                    newState.htmlContent = html;
                    mStateSubject.postValue(newState);
                }, throwable -> {
                    throwable.printStackTrace();
                    ArticleState errorState = new ArticleState();
                    errorState.isLoaderShowing = false;
                    // Any failure in the chain, whether a parse, request, timeout or conversion
                    // error, is reported as ErrorType.network.
                    errorState.errorType = ErrorType.network;
                    mStateSubject.postValue(errorState);
                });

        mCompositeDisposable.add(disposable);
    }

    public MutableLiveData<ArticleState> getState() {
        return mStateSubject;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops fetches still running, so their callbacks do not post into a cleared
        // view model.
        mCompositeDisposable.dispose();
    }
}
