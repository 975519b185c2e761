/*
 * Shows the main menu as a horizontally scrolling row of snapping buttons over a configured
 * background and logo, reading menu data from ConfigHolder once the view exists. Button taps and
 * push-requested items both reach the hosting activity through MenuItemSelectedCallback, which
 * onAttach requires. A push request passed to newInstance is read from the arguments in onCreate
 * and handed to PushLoadingHelper 500 ms after a resume. After that first delayed run the request
 * is cleared, and onPause cancels a timer that has not yet fired, so the request waits for the
 * next resume.
 */
package com.caldavia.android_builder.modules.bottomScrollMain

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.generic.StartSnapHelper
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.ui.UIHelper
import com.squareup.picasso.Picasso

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class BottomScrollMenuMainFragment : EnhancedFragment() {

    companion object {
        private const val ARG_PUSH_REQUEST = "pushRequest"

        fun newInstance(pushRequest: PushLoadingRequest?)
                : BottomScrollMenuMainFragment
        {
            val myFragment = BottomScrollMenuMainFragment()

            val arguments = Bundle()
            // A null request is stored as null and read back as null in onCreate, which the helper
            // then ignores.
            arguments.putParcelable(ARG_PUSH_REQUEST, pushRequest)
            myFragment.arguments = arguments

            return myFragment
        }
    }

    @Inject lateinit var configHolder: ConfigHolder
    @Inject lateinit var uiHelper: UIHelper
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var pushLoadingHelper: PushLoadingHelper
    @Inject lateinit var schedulers: BaseSchedulerProvider

    @BindView(R.id.background_image_view) lateinit var backgroundImageView: ImageView
    @BindView(R.id.logo_image) lateinit var logoImage: ImageView
    @BindView(R.id.buttons_container) lateinit var buttonsContainer: RecyclerView

    private var menuItemSelectedCallback: MenuItemSelectedCallback? = null
    private var pushLoadingRequest: PushLoadingRequest? = null
    override fun getLayoutResId(): Int = R.layout.fragment_bottom_scroll_menu_main

    private val _disposibles = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Arguments are always set by newInstance, so this only yields null when no request
            // was passed or it was already consumed.
            pushLoadingRequest = it.getParcelable(ARG_PUSH_REQUEST)
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // The config is read once per view creation, so the buttons and images reflect whatever
        // result ConfigHolder holds at that moment.
        val menuData = this.configHolder.result
        this.loadButtons(menuData.items)
        this.configureViews(menuData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing fast here means the callback is non-null from attach to detach; the safe calls
        // elsewhere simply drop selections that arrive while detached.
        if (context is MenuItemSelectedCallback) {
            menuItemSelectedCallback = context
        } else {
            throw RuntimeException(
                "Parent activity must implement MenuItemSelectedCallback interface."
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        menuItemSelectedCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Load the pending push request shortly after the fragment is resumed
        _disposibles.add(Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ui())
            .subscribe {
                // The timer is observed on the UI scheduler, so the selection callback runs on the
                // main thread.
                this.loadPushRequest(pushLoadingRequest)
                // Clearing both the field and the argument stops a later resume, or a fragment
                // rebuilt from its saved arguments, from replaying the same push request.
                pushLoadingRequest = null
                arguments?.remove(ARG_PUSH_REQUEST)
            })
    }

    override fun onPause() {
        super.onPause()
        // Clearing disposes a timer still pending; if the pause comes within 500 ms, the request
        // is not yet cleared and is retried on the next resume.
        _disposibles.clear()
    }

    //region Buttons
    private fun loadButtons(items: List<MyMenuItem>) {
        val buttonsAdapter = BottomScrollMenuButtonsAdapter(items, context, uiHelper)

        buttonsContainer.adapter = buttonsAdapter
        buttonsContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Add snap helper to snap the menu icons
        val snapHelper = StartSnapHelper()
        // The snap helper settles scrolling on an item boundary after each fling or drag.
        snapHelper.attachToRecyclerView(buttonsContainer)
        // Speed optimizations
        buttonsContainer.setHasFixedSize(true)
        buttonsContainer.setItemViewCacheSize(10)
        buttonsAdapter.setSelectionCallback(object : BottomScrollMenuButtonsAdapter.SelectionCallback {
            override fun menuItemSelected(item: MyMenuItem) {
                menuItemSelectedCallback?.onMenuItemSelected(item)
            }
        })

        return
    }
    //endregion

    //region General configuration
    private fun configureViews(menuData: MenuParsingResult) {
        val backgroundImage = menuData.backgroundImage
        if (backgroundImage != null) {
            // The background value may name a color or a drawable; a color is tried first, and a
            // resource id of 0 is treated as missing, leaving the layout's default background.
            val colorDrawable = uiHelper.resolveColorDrawable(backgroundImage)
            if (colorDrawable != null) {
                this.backgroundImageView.setImageDrawable(colorDrawable)
            } else {
                val backgroundResId = uiHelper.getResId(backgroundImage)
                if (backgroundResId != 0) {
                    this.picasso.load(backgroundResId).into(this.backgroundImageView)
                }
            }
        }

        val logo = menuData.logo
        // A missing logo maps to 0 and is skipped the same way as an unresolved resource name.
        val logoResId = if (logo != null) uiHelper.getResId(logo) else 0
        if (logoResId != 0) {
            this.picasso.load(logoResId).into(this.logoImage)
        }

        return
    }
    //endregion
    
    //region Push notification loading request
    /*
        Performs action on matching menu item.
        In case there will be no matching xml file or the item will be not module xml
            the error will be displayed in the log.
     */
    private fun loadPushRequest(request: PushLoadingRequest?) {
        // The action fires only if the helper finds a valid match; otherwise nothing reaches the
        // activity.
        pushLoadingHelper.performActionOnMatchingMenuItem(request) { item ->
            menuItemSelectedCallback?.onMenuItemSelected(item)
        }

        return
    }
    //endregion Push notification loading request
    
    /*
        Needs to be implemented by the parent activity to receive menu item selections
     */
    interface MenuItemSelectedCallback {
        fun onMenuItemSelected(item: MyMenuItem)
    }
}
