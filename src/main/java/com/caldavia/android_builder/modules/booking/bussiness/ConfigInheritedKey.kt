/*
 * Per-module key; as a data class, equal ids mean equal keys.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class ConfigInheritedKey(val moduleId: Int)
