package com.caldavia.android_builder.modules.login.bussiness

import android.content.res.Resources

/**
 * Subclasses are plain classes, not objects, so each instance is distinct: match with is, not ==.
 */
sealed class ValidationFailureReason {
    class TooShort(val minimum: Int) : ValidationFailureReason()
    class MissingCompulsoryField : ValidationFailureReason()
    class InvalidFormat : ValidationFailureReason()
    class PwdMismatch : ValidationFailureReason()

    // Maps this reason to its string resource (see getToRes in LoginValidatorKt.kt) and renders it
    fun toText(resources: Resources): String = getToRes().toText(resources)
}
