/*
 * Declares fragment navigation: push with optional animation, back, return to a class, pop to
 * menu, or pop a count defaulting to 1.
 */
package com.caldavia.android_builder.navigationScreens

import android.view.View

import com.caldavia.android_builder.EnhancedFragment

interface NavigationController {

    fun navigateToFragment(fragment: EnhancedFragment, animation: FragmentAnim?)

    fun backpressTrieggered(v: View?)

    fun <T : EnhancedFragment> returnToFragment(target: Class<T>)

    fun popToMenu()

    fun pop(times: Int = 1)

}
