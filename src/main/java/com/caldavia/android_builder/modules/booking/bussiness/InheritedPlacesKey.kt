/*
 * Module-scoped key; as a distinct type, it never equals a ConfigInheritedKey.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class InheritedPlacesKey(val moduleId: Int)
