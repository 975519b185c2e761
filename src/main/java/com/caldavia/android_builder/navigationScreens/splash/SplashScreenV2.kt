/*
 * Shows a splash layout, waits 1.5 seconds, then opens the menu activity chosen by the configured
 * menu type. If privacy is not yet accepted, it first shows a privacy alert: accepting opens that
 * activity, and declining closes the splash. A PushLoadingRequest taken from the launching intent
 * is passed along to the menu activity. The timer starts in onStart and is cleared in onStop, so
 * leaving and returning to the screen restarts the delay. When the menu activity returns, the
 * splash closes too.
 */
package com.caldavia.android_builder.navigationScreens.splash

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.caldavia.android_builder.EnhancedActivity
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.MenuTypeV2
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType
import com.caldavia.android_builder.modules.generic.PrivacyAlertManager
import com.caldavia.android_builder.modules.webView.WebViewXmlParser
import com.caldavia.android_builder.navigationScreens.bottomScroll.BottomScrollMenuActivity
import com.caldavia.android_builder.navigationScreens.navDrawer.NavDrawerActivity
import com.caldavia.android_builder.navigationScreens.pagedMenu.PagedMenuActivity
import com.caldavia.android_builder.navigationScreens.rightScroll.RightScrollMenuActivity
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.PrivacyPermissionsManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Splash screen: after a short delay asks for privacy acceptance if needed and then opens
 * the menu activity matching the configured menu type.
 */
class SplashScreenV2 : EnhancedActivity() {

    companion object {
        /**
         * Intent extra key under which a launcher puts a PushLoadingRequest for this screen to
         * read.
         */
        const val EXTRA_PUSH_LOADING_REQUEST = "pushLoading"
        /**
         * Lets onActivityResult recognise the return of the menu activity started here.
         */
        private const val REQUEST_CODE_NEXT_ACTIVITY = 1
    }

    @Inject lateinit var schedulers : BaseSchedulerProvider
    @Inject lateinit var configHolder: ConfigHolder
    @Inject lateinit var privacyAlertManager: PrivacyAlertManager
    @Inject lateinit var privacyPermissionsManager: PrivacyPermissionsManager
    @Inject lateinit var webViewXmlParser: WebViewXmlParser

    /**
     * Holds the pending splash timer so that onStop and later starts can cancel it.
     */
    private var _splashLoadingDisposables = CompositeDisposable()
    private var pushLoadingRequest: PushLoadingRequest? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val extras = intent.extras
        if (extras != null) {
            // Stays null when the extra is absent, and it is read only here, once per creation.
            pushLoadingRequest = extras.getParcelable<PushLoadingRequest>(EXTRA_PUSH_LOADING_REQUEST)
        }
    }

    override fun onStart() {
        super.onStart()
        startApp()
    }

    private fun startApp() {
        // Clearing disposes any timer left from an earlier start, so only one delay runs at a
        // time.
        _splashLoadingDisposables.clear()
        if (_splashLoadingDisposables.size() == 0) {
            // Observable.timer emits on RxJava's computation scheduler, so observeOn moves
            // startInteraction onto the UI thread, and any error is rethrown as a
            // RuntimeException.
            _splashLoadingDisposables.add(
                    Observable.timer(1500, TimeUnit.MILLISECONDS)
                            .observeOn(schedulers.ui())
                            .subscribe({
                                // on init load ready:
                                startInteraction()
                            }, { throw  RuntimeException(it) })
            )
        }
    }

    private fun startInteraction() {
        // Check if privacy is already accepted.
        if (privacyPermissionsManager.isPrivacyAccepted()) {
            // We go to the next activity.
            startNextActivity()
        } else {
            // Otherwise we ask for it.
            askForPermissions()
        }
    }

    private fun askForPermissions() {
        // The button listeners are attached after the alert is shown: accept records acceptance
        // and opens the menu, while decline records refusal and finishes this activity.
        privacyAlertManager.showAlert(this, layoutInflater)

        // Listen the user's actions and continue execution
        privacyAlertManager.setAcceptButtonOnClick(View.OnClickListener {
            // Set privacy accepted.
            privacyPermissionsManager.setPrivacyAccepted(true)
            // We go to the next activity.
            startNextActivity()
        })

        privacyAlertManager.setNotAcceptButtonOnClick(View.OnClickListener {
            // Set privacy not accepted.
            privacyPermissionsManager.setPrivacyAccepted(false)
            // And close the app.
            finish()
        })

        // Get the privacy policy url.
        val configResult = configHolder.result
        // Takes the first config item with action PRIVACY_POLICY, parses its xml into a url and
        // binds that url to the alert's policy link. If the chain ends in null, for example when
        // no such item or xml exists, an IllegalStateException is thrown.
        configResult.items.firstOrNull {
            it.action == ModuleType.PRIVACY_POLICY
        }
            ?.xml
            ?.let {
                // Parse the url.
                webViewXmlParser.parseUrl(it)
            }
            ?.let { url ->
                // On click listener to the url.
                privacyAlertManager.setPolicyLinkOnclick(View.OnClickListener {
                    openLink(url)
                })
            } ?: throw java.lang.IllegalStateException("Compiled with errors: 535486")
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the alert and cancels the timer so neither outlives the visible screen, and
        // onStart then begins again from the delay.
        privacyAlertManager.safeDismissAlert()
        _splashLoadingDisposables.clear()
    }

    private fun startNextActivity() {
        val configResult = configHolder.result
        val menuType = configResult.menuType
        // Only four menu types map to an activity, and any other value yields null and the
        // RuntimeException below.
        val nextIntent: Intent? = when (menuType) {
            MenuTypeV2.NAVIGATION_DRAWER -> Intent(this, NavDrawerActivity::class.java)
            MenuTypeV2.BOTTOM_PAGED_GROUPS -> Intent(this, PagedMenuActivity::class.java)
            MenuTypeV2.RIGHT_SIDE_SCROLLVIEW -> Intent(this, RightScrollMenuActivity::class.java)
            MenuTypeV2.BOTTOM_SCROLL -> Intent(this, BottomScrollMenuActivity::class.java)
            else -> null
        }
        if (null == nextIntent) {
            throw RuntimeException("Activity not implemented for menuType: $menuType")
        } else {
            // The request is attached only when present, under the literal key pushLoadingRequest.
            pushLoadingRequest?.let { nextIntent.putExtra("pushLoadingRequest", it) }
            // Started for a result so that the menu activity's return reaches onActivityResult and
            // closes this screen.
            startActivityForResult(nextIntent, REQUEST_CODE_NEXT_ACTIVITY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts here, and onBackPressed finishes the splash so it is not shown
        // again behind the menu.
        if (requestCode == REQUEST_CODE_NEXT_ACTIVITY) {
            // Close this activity in case the next has been closed
            this.onBackPressed()
        }
    }
}
