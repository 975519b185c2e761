/*
 * Maps integer registration result codes onto named statuses.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

enum class RmcRegisterStatus(val scalar: Int) {
    SUCCESS(0),
    GENERIC_ERROR(1),
    EMAIL_ALREADY_REGISTERED(2);

    companion object {
        /**
         * Null or unmatched codes, such as 3, also yield GENERIC_ERROR, which is code 1 here
         * rather than 2.
         */
        fun fromInt(scalar: Int?): RmcRegisterStatus =
            values().find { it.scalar == scalar } ?: GENERIC_ERROR
    }
}
