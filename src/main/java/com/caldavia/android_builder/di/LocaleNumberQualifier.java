/*
 * Marks a binding or injection point as a distinct qualified dependency.
 */
package com.caldavia.android_builder.di;

import javax.inject.Qualifier;

@Qualifier
public @interface LocaleNumberQualifier {

}
