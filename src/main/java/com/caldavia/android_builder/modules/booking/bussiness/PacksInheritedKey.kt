/*
 * Key for a module and place, equal only when both ids match.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class PacksInheritedKey(val moduleId: Int, val placeId: Int)
