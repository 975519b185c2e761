package com.caldavia.android_builder.di;

import javax.inject.Qualifier;

/**
 * To be able to dispatch some injections to a default spanish locale (yes, with spanish numbers) instead of the
 * US locale (provided by {@link LocaleNumberQualifier})
 */
@Qualifier
public @interface LocaleDefaultQualifier {
}
