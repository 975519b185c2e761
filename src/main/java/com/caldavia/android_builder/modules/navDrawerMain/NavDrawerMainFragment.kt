/*
 * Shows the drawer's main screen with an optional background from config, and hands a pending
 * push-notification request to the host activity after the fragment resumes. The request travels
 * from newInstance through the arguments bundle into a field in onCreate. onResume then waits 500
 * ms on the UI scheduler and passes it to PushLoadingHelper. Any matching menu item the helper
 * reports is forwarded through MenuItemSelectedCallback, which the host must implement.
 */
package com.caldavia.android_builder.modules.navDrawerMain

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.bottomScrollMain.PushLoadingHelper
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.ui.UIHelper
import com.squareup.picasso.Picasso

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class NavDrawerMainFragment : EnhancedFragment()
{
    override fun getLayoutResId(): Int = R.layout.fragment_nav_drawer_main

    @BindView(R.id.background_image_view)
    lateinit var backgroundImageView : ImageView

    companion object
    {
        private const val ARG_PUSH_LOADING_REQUEST = "argPushLoadingRequest"

        fun newInstance(pushLoadingRequest: PushLoadingRequest?) = NavDrawerMainFragment().apply {

            arguments = Bundle().apply {
                // The key is only written for a non-null request, so the bundle may be empty.
                pushLoadingRequest?.let { putParcelable(ARG_PUSH_LOADING_REQUEST, pushLoadingRequest) }
            }
        }
    }

    private var pushLoadingRequest: PushLoadingRequest? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getParcelable yields null when the key is absent, so the field stays null if no
            // request was given.
            pushLoadingRequest = it.getParcelable(ARG_PUSH_LOADING_REQUEST)
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState:Bundle?)
    {   super.onViewCreated(rootView, savedInstanceState)

        // Background from config
        // ---------------------------------
        configHolder.result.backgroundImage?.let { background->
            uiHelper.resolveColorDrawable(background)?.let{
                // A color drawable takes precedence; only when none resolves is the value looked
                // up as a resource id.
                backgroundImageView.setImageDrawable(it)
            } ?: uiHelper.getResId(background).let{id->
                if(id != 0) {
                    // A resource id of 0 means no resource, so the layout's default image is kept.
                    picasso.load(id).into(backgroundImageView)
                }
            }
        }
    }
    // =============================================================================================
    // === Interaction with parent activity
    // =============================================================================================
    private var menuItemSelectedCallback : MenuItemSelectedCallback? = null

    interface MenuItemSelectedCallback
    {
        fun onMenuItemSelected(item: MyMenuItem)
    }
    override fun onAttach(context: Context)
    {   super.onAttach(context)
        // Failing here makes a host without the callback crash at attach time rather than silently
        // dropping selections.
        if(context is MenuItemSelectedCallback) { menuItemSelectedCallback = context }
        else { throw RuntimeException("Parent activity must implement MenuItemSelectedCallback interface.") }
    }
    override fun onDetach()
    {   super.onDetach()
        // Later dispatches use a safe call, so after detach they become no-ops.
        menuItemSelectedCallback = null
    }

    // =============================================================================================
    // === Injections
    // =============================================================================================
    @Inject
    lateinit var uiHelper : UIHelper

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var configHolder: ConfigHolder

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    // =============================================================================================
    // === Push notifications dispatch support
    // =============================================================================================

    @Inject
    lateinit var pushLoadingHelper: PushLoadingHelper

    /**
     * Holds the pending resume timer so onPause can cancel it.
     */
    private val _disposibles = CompositeDisposable()

    override fun onResume() {
        super.onResume()

        // The timer result is observed on the UI scheduler because the dispatch ends in an
        // activity callback.
        Completable.timer(500L, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ui())
            .subscribe {

                loadPushRequest(pushLoadingRequest)
                // Clearing both the field and the argument makes the request fire once, even if
                // the fragment is recreated from its arguments; later resumes pass null to the
                // helper.
                pushLoadingRequest = null
                arguments?.remove(ARG_PUSH_LOADING_REQUEST)

            }.run {
                _disposibles.add(this)
            }
    }

    override fun onPause() {
        // clear() cancels a timer that has not fired, so a pause within 500 ms leaves the request
        // for the next resume, and the container stays usable.
        _disposibles.clear()
        super.onPause()
    }


    private fun loadPushRequest(pushLoadingRequest: PushLoadingRequest?) {
        // The helper receives the possibly null request and calls back only with the menu item it
        // chooses.
        pushLoadingHelper.performActionOnMatchingMenuItem(pushLoadingRequest) { menuItem->
            menuItemSelectedCallback?.onMenuItemSelected(menuItem)
        }
    }

} // === End fragment
