package com.caldavia.android_builder.modules.booking.view

/**
 * The single key used by newInstance to write the dump and by onCreate to read it.
 */
internal const val ARG_DUMP = "dump"
