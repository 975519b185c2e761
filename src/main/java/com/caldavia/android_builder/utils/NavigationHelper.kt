/*
 * Wraps FragmentManager transactions that swap fragments in one content container and track them
 * on the back stack. navigate replaces the container's fragment, optionally with an animation set
 * for the chosen direction, and records the entry under the fragment class's canonical name.
 * returnToFragment pops back to that same name, so the two methods depend on this naming.
 * Callbacks receive the back stack entry count after returnToFragment, or at once when doOnGoBack
 * is called.
 */
package com.caldavia.android_builder.utils

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.di.ActivityScoped
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import javax.inject.Inject

@ActivityScoped
class NavigationHelper @Inject constructor() {


    /**
     * The first fragment is added without a back stack entry, so popping never removes it and
     * popToMenu stops with it showing.
     */
    fun showInitialFragment(fragment: EnhancedFragment, supportFragmentManager: FragmentManager, contentFrame: ViewGroup) {
        supportFragmentManager.beginTransaction()
            .add(contentFrame.id, fragment)
            .commit()
    }

    fun <T : EnhancedFragment> returnToFragment(target: Class<T>, supportFragmentManager: FragmentManager, callback: TransactionEndCallback) {
        // Flag 0 pops the entries above the named one and leaves the target itself on top; if no
        // entry has that name, nothing is popped.
        supportFragmentManager.popBackStackImmediate(target.canonicalName, 0)
        callback.call(supportFragmentManager.backStackEntryCount)
    }


    fun navigate(supportFragmentManager: FragmentManager, contentFrame: ViewGroup, fragment: EnhancedFragment, animation: FragmentAnim?) {
        supportFragmentManager.beginTransaction()
            .apply {
                if (animation != null) {
                    when (animation) {
                        // The four ids are enter, exit, popEnter and popExit, so going back plays
                        // the mirrored slide.
                        FragmentAnim.RIGHT -> setCustomAnimations(
                            R.anim.fragment_enter_from_right,
                            R.anim.fragment_exit_to_left,
                            R.anim.fragment_enter_from_left,
                            R.anim.fragment_exit_to_right
                        )
                        FragmentAnim.BOTTOM -> setCustomAnimations(
                            R.anim.fragment_enter_from_bottom,
                            R.anim.fragment_exit_fade_out,
                            R.anim.fragment_enter_fade_in,
                            R.anim.fragment_exit_to_bottom
                        )
                    }.exhaustive
                }
            }
            .replace(contentFrame.id, fragment)
            .addToBackStack(fragment.javaClass.canonicalName)
            .commit()
    }

    fun doOnGoBack(supportFragmentManager: FragmentManager, callback: TransactionEndCallback) {
        callback.call(supportFragmentManager.backStackEntryCount)
    }

    /*Pops the whole back stack*/
    fun popToMenu(supportFragmentManager: FragmentManager) {
        while (supportFragmentManager.popBackStackImmediate());
    }

    fun pop(supportFragmentManager: FragmentManager, times: Int) {
        repeat(times) { supportFragmentManager.popBackStackImmediate() }
    }


    interface TransactionEndCallback {
        fun call(backStackEntryCount: Int)
    }
}
