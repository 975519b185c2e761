/*
 * Declares one callback for requesting that the options menu be rebuilt.
 */
package com.caldavia.android_builder.navigationScreens

interface CommonTasksDelegate {

    fun invalidateOptionsMenu()
}
