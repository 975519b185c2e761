/*
 * Injectable type with no members, scoped per fragment, built with a no-argument constructor.
 */
package com.caldavia.android_builder.modules.text;

import com.caldavia.android_builder.di.FragmentScoped;

import javax.inject.Inject;

@FragmentScoped
class TextXmlParser {

    @Inject
    TextXmlParser() {
    }
}
