/*
 * Holds a module id; as a plain class, equality is by identity.
 */
package com.caldavia.android_builder.modules.booking.bussiness

class BkConfig(val moduleId: Int)
