/*
 * Enum with no constants, so no value of this type exists.
 */
package com.caldavia.android_builder.modules.booking.errors

enum class RefrBkConfigErr {
}
