/*
 * Base activity that binds view fields after each content view is set and keeps a stack of
 * back-press handlers for its fragments. Fragments join through setBackpressCallback and leave
 * through rmBackpressCallback, and delegateBackpress asks only the last one added.
 */
package com.caldavia.android_builder

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.caldavia.android_builder.navigationScreens.CommonTasksDelegate
import dagger.android.support.DaggerAppCompatActivity
import java.util.Deque
import java.util.LinkedList

@SuppressLint("Registered")
open class   EnhancedActivity: DaggerAppCompatActivity(), BackpressDelegator, CommonTasksDelegate {

    /**
     * Ordered oldest to newest. Adds never check for duplicates, so the same callback can appear
     * more than once.
     */
    private val backpressCallbacks: Deque<BackpressCallback> by lazy { LinkedList<BackpressCallback>() }

    override fun setContentView(view: View) {
        super.setContentView(view)
        ButterKnife.bind(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        ButterKnife.bind(this)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        ButterKnife.bind(this)
    }

    override fun setBackpressCallback(backpressCallback: BackpressCallback) {
        backpressCallbacks.addLast(backpressCallback)
    }

    override fun rmBackpressCallback(backpressCallback: BackpressCallback) {
        backpressCallbacks.removeFirstOccurrence(backpressCallback)
    }

    fun delegateBackpress(): Boolean {
        // Throws NoSuchElementException when no callback is registered.
        return backpressCallbacks.last.onBackPressed()
    }

    protected fun openLink(url: String) {
        val uri = Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url
            else "https://$url")
        val openLinkIntent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(openLinkIntent)
    }


    interface BackpressCallback {
        /**
         * @return true if back press was handled.
         */
        fun onBackPressed(): Boolean
    }
}
