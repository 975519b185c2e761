package com.caldavia.android_builder.di;

import javax.inject.Qualifier;

/**
 * Wrapper to receive a context when declaring new dependencies
 */
@Qualifier public @interface ApplicationContextQualifier {
}
