/*
 * Error enum for this operation; NOT_LOGGED is its only case.
 */
package com.caldavia.android_builder.modules.booking.errors

enum class AddBkErr {
    NOT_LOGGED,
}
