/*
 * Supplies two qualified Locale bindings, Spanish es_ES as the default and US for numbers;
 * @Reusable lets Dagger cache either instance.
 */
package com.caldavia.android_builder.di;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import java.util.Locale;

@Module
class LocaleModule {

    @Reusable
    @LocaleDefaultQualifier
    @Provides
    Locale locale() {
        return new Locale("es", "ES");
    }

    @Reusable
    @LocaleNumberQualifier
    @Provides
    Locale localeNumbers() {
        return Locale.US;
    }
}
