/*
 * Shows a privacy policy page by rendering an HTML string resource in a WebView. The fragment's
 * layout is chosen by getLayoutResId, and its views are marked for ButterKnife binding.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R

class RmcLoginPrivacyPolicyView : EnhancedFragment() {

    @BindView(R.id.rmc_login_privacy_policy_root)
    lateinit var rootView: ViewGroup

    @BindView(R.id.rmc_login_privacy_policy_webview)
    lateinit var webView: WebView

    override fun getLayoutResId(): Int = R.layout.fragment_rmc_login_privacy_policy_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadData treats the resource text as UTF-8 text/html and fetches no external page.
        // webView must already be bound when this runs.
        webView.loadData(getString(R.string.rmc_login_privacy_policy_html), "text/html", "utf-8")
    }

    companion object {
        @JvmStatic
        fun newInstance() = RmcLoginPrivacyPolicyView()
    }
}
