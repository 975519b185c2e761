/*
 * Dagger module with no bindings; including it adds nothing to a component.
 */
package com.caldavia.android_builder.di;

import dagger.Module;

@Module
public class FragmentGenericModule {
}
