/*
 * Lets ViewModelProvider build RssViewModel with the application, parser, initial data and
 * schedulers that its constructor needs. It passes the same four objects, given once at
 * construction, to every view model it creates.
 */
package com.caldavia.android_builder.modules.rss;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldavia.android_builder.modules.rss.utils.RssXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

public class RssViewModelFactory implements ViewModelProvider.Factory {
        private final Application mApplication;
        private final RssInitialData rssInitialData;
        private final RssXmlParser xmlParser;
        private final BaseSchedulerProvider scheduler;

    public RssViewModelFactory(@NonNull Application application, RssXmlParser xmlParser, RssInitialData rssInitialData, BaseSchedulerProvider scheduler){
            this.mApplication = application;
            this.xmlParser = xmlParser;
            this.rssInitialData = rssInitialData;
            this.scheduler = scheduler;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass){
            // check if RssViewModel.class is assignable from modelClass
            if(modelClass.isAssignableFrom(RssViewModel.class)){
                // The unchecked cast holds because the check above ensures T is RssViewModel or
                // one of its supertypes.
                return (T) new RssViewModel(mApplication, xmlParser, rssInitialData, scheduler);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

}
