/*
 * Pairs a delay amount with its time unit; NONE means zero milliseconds.
 */
package com.caldavia.android_builder.utils.apiController

import java.util.concurrent.TimeUnit

data class ApiControllerDelay(val time: Long, val timeUnit: TimeUnit){
    companion object {
        val NONE = ApiControllerDelay(0, TimeUnit.MILLISECONDS)
    }
}
