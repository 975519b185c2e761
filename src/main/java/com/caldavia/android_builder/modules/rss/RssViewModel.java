/*
 * Loads the feed off the main thread and exposes screen state as LiveData. start reads the bundled
 * configuration asset into rssData, posts a loading state, downloads the feed from rssData.rss,
 * then posts the items together with rssData. linkClicked turns a row position into a link state.
 * Subscriptions sit in a CompositeDisposable that is cleared along with the view model.
 */
package com.caldavia.android_builder.modules.rss;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldavia.android_builder.modules.rss.pojo.RssData;
import com.caldavia.android_builder.modules.rss.pojo.RssScreenState;
import com.caldavia.android_builder.modules.rss.utils.RssXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.net.URL;

public class RssViewModel extends AndroidViewModel {
    private final MutableLiveData<RssScreenState> mState;
    private final RssInitialData rssInitialData;
    private final BaseSchedulerProvider schedulers;
    private CompositeDisposable mCompositeDisposable;
    private RssXmlParser xmlParser;
    private RssFeedData feedData;
    private RssData rssData;

    public RssViewModel(@NonNull Application application, RssXmlParser xmlParser, RssInitialData rssInitialData, BaseSchedulerProvider schedulers) {
        super(application);
        this.xmlParser = xmlParser;
        this.rssInitialData = rssInitialData;
        this.schedulers = schedulers;
        mCompositeDisposable = new CompositeDisposable();
        mState = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    public void start (){

        // Runs on the computation scheduler, so every state uses postValue. If two posts land
        // before the main thread runs, LiveData delivers only the latest, so the loading state can
        // be skipped. Any exception ends the chain and is only logged; no error state is posted.
        Disposable disposable = Observable.just(0).doOnNext(
                integer -> {
                    // The path is xml/ plus the fragment's name, for example xml/news.xml.
                    // try-with-resources closes the stream even when parsing fails.
                    try (InputStream stream = getApplication().getAssets().open("xml/" + rssInitialData.xml)) {
                    rssData = xmlParser.readXml(stream);
                    }
                }
        ).doOnNext(integer -> mState.postValue(new RssScreenStateLoading()))
                .map(
                dataLoaded -> {
                    // Also stored in the field so linkClicked can look items up later.
                    feedData = loadRss();
                    return this.feedData;
                }
        ).doOnNext(feedData -> {
                    RssScreenStateShowFeeds rssShowFeedsState = new RssScreenStateShowFeeds();
                    rssShowFeedsState.feedData = feedData;
                    rssShowFeedsState.rssData = rssData;
                    mState.postValue(rssShowFeedsState);
                }
        ).subscribeOn(schedulers.computation()).subscribe(
                loaded -> { },
                throwable -> Log.e("RssViewModel", "Failed to load feed", throwable));

        // Tracked so onCleared disposes it if the view model goes away mid-download.
        mCompositeDisposable.add(disposable);

    }

    public void linkClicked (int pos){
        // pos is the list row, which equals the index in rssItems because the adapter keeps item
        // order; items without a link are ignored.
        String link = feedData.rssItems.get(pos).link;
        if (link != null){
            Uri uri = Uri.parse(link);
            RssScreenStateShowLink rssScreenStateShowLink = new RssScreenStateShowLink();
            rssScreenStateShowLink.uri = uri;
            mState.postValue(rssScreenStateShowLink);
        }
    }

    public LiveData<RssScreenState> getState() {
        return mState;
    }

    private RssFeedData loadRss() throws Exception{
        // Blocking network read, called only from the background chain in start.
        URL url = new URL(rssData.rss);
        try (InputStream in = url.openStream()) {
            return xmlParser.parseRssData(in);
        }
    }
}
