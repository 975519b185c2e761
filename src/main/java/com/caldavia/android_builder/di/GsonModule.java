package com.caldavia.android_builder.di;

import com.caldavia.android_builder.modules.article.converters.ArticleColDeserializer;
import com.caldavia.android_builder.modules.article.pojos.ArticleCol;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
class GsonModule {

    /**
     * Provide a GSON instance configured to handle Date objects with the "yyyy-MM-dd" format and also to handle
     * a proper deserializing for ArticleCol objects
     */
    @Provides
    @Singleton
    public Gson gson(ArticleColDeserializer articleColDeserializer){
        // The date pattern has no time part, so a Date's time of day is lost when written and read
        // back. Being @Singleton, this configuration is shared by every consumer.
        return new GsonBuilder()
                .registerTypeAdapter(ArticleCol.class, articleColDeserializer)
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

}
