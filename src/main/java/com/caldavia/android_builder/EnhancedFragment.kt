/*
 * Base fragment that inflates its layout from getLayoutResId, binds views to it and unbinds them
 * when the view is destroyed. On attach it takes its host as navigation controller, back-press
 * delegator and common-tasks delegate, and fails at once if the host lacks any of them. It stays
 * registered for back presses until detach, and subclasses override onBackPressed to claim one.
 */
package com.caldavia.android_builder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import butterknife.Unbinder
import com.caldavia.android_builder.navigationScreens.CommonTasksDelegate
import com.caldavia.android_builder.navigationScreens.NavigationController
import dagger.android.support.DaggerFragment

abstract class EnhancedFragment: DaggerFragment(), EnhancedActivity.BackpressCallback {

    var navigationController: NavigationController? = null
        private set
    var commonTasksDelegate: CommonTasksDelegate? = null
        private set
    private var unbinder: Unbinder? = null
    private var backpressDelegator: BackpressDelegator? = null

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * Returning false leaves the back press unhandled.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Final so every subclass gets a bound layout. The Unbinder saved here is required by
     * onDestroyView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentLayout = inflater.inflate(getLayoutResId(), container, false)
        unbinder = ButterKnife.bind(this, fragmentLayout)
        return fragmentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is NavigationController) throw RuntimeException("ParentDay activity must implement NavigationController interface.")
        navigationController = context

        if (context !is BackpressDelegator) throw RuntimeException("ParentDay activity must implement BackpressDelegator interface.")
        backpressDelegator = context
        // Appended last, so this fragment becomes the one delegateBackpress asks.
        backpressDelegator!!.setBackpressCallback(this)

        if (context !is CommonTasksDelegate) throw RuntimeException("ParentDay activity must implement CommonTasksDelegate interface.")
        commonTasksDelegate = context
    }

    override fun onDetach() {
        super.onDetach()
        navigationController = null
        if (backpressDelegator != null) {
            // Removes this fragment from the host's back-press list so that a detached fragment is
            // not asked.
            backpressDelegator!!.rmBackpressCallback(this)
            backpressDelegator = null
        }
    }

    fun invalidateOptionsMenu() {
        if (commonTasksDelegate != null) {
            commonTasksDelegate!!.invalidateOptionsMenu()
        }
    }
}
