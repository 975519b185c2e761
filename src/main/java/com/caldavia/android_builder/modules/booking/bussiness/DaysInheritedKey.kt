/*
 * Key combining module, place and pack ids, compared field by field.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class DaysInheritedKey(val moduleId: Int, val placeId: Int, val packId: Int)
