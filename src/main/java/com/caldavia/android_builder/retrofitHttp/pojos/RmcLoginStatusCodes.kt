/*
 * Turns integer login status codes into sealed result types, so callers can branch over every case
 * with an exhaustive when.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

sealed class RmcLoginStatusCodes{
    data class UnexpectedCode(val code: Int): RmcLoginStatusCodes()
    class NotMatchingOperation: RmcLoginStatusCodes()
    class UnexistingEmail: RmcLoginStatusCodes()
    class WrongRecoveryCode: RmcLoginStatusCodes()
    class RepeatedEmail: RmcLoginStatusCodes()
    class Ok: RmcLoginStatusCodes()
    class Ko: RmcLoginStatusCodes()
    companion object{
        /**
         * Codes other than 0–4 and 404 keep their number, so 500 gives UnexpectedCode(500); each
         * call makes a new object, so test with is, not ==.
         */
        fun fromCode(code: Int): RmcLoginStatusCodes =
            when(code){
                0 -> Ko()
                1 -> Ok()
                2 -> RepeatedEmail()
                3 -> UnexistingEmail()
                4 -> WrongRecoveryCode()
                404 -> NotMatchingOperation()
                else -> UnexpectedCode(code)
            }
    }
}
