/*
 * Maps integer password-recovery result codes onto named statuses.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

enum class RmcRecoverPwdStatus(val scalar: Int) {
    SUCCESS(0),
    EMAIL_NOT_FOUND(1),
    GENERIC_ERROR(2);

    companion object {
        /**
         * Null or unmatched codes, such as 7, yield GENERIC_ERROR.
         */
        fun fromInt(scalar: Int?): RmcRecoverPwdStatus =
            values().find { it.scalar == scalar } ?: GENERIC_ERROR
    }
}
