/*
 * Provides one Picasso per singleton component, built from the application context with Picasso's
 * debug source indicators turned off.
 */
package com.caldavia.android_builder.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
class PicassoModule {
    @Provides
    @Singleton
    Picasso picasso(@ApplicationContextQualifier Context context) {
        return new Picasso.Builder(context).indicatorsEnabled(false).build();
    }
}
