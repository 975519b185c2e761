package com.caldavia.android_builder.modules.photoSliderV3

/**
 * Argument key for the XML string passed to the slider.
 */
private const val ARG_XML = "arg_xml"
