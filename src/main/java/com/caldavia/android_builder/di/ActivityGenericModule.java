package com.caldavia.android_builder.di;

import dagger.Module;

/**
 * This is a generic module where everything that affects all activities is added
 */
@Module(includes = {})
abstract class ActivityGenericModule {
}
