/*
 * Carries the module id read from the booking XML asset.
 */
package com.caldavia.android_builder.modules.booking.view

data class BkParsingResult(val moduleId: Int)
