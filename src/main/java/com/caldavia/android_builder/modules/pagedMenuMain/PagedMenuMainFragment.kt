/*
 * Shows the configured menu items as horizontally swiping pages, with an optional background and
 * logo, and passes each item tap to the host activity. onAttach requires the host to implement
 * MenuItemSelectedCallback, and onDetach drops it, so taps arriving while detached are ignored. An
 * optional push loading request travels from newInstance through the fragment arguments into
 * onCreate. Half a second after a resume it is matched to a menu item by PushLoadingHelper. It is
 * then cleared, so later resumes pass null instead of replaying it.
 */
package com.caldavia.android_builder.modules.pagedMenuMain

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.bottomScrollMain.PushLoadingHelper
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.ui.UIHelper
import com.google.common.collect.Lists
import com.squareup.picasso.Picasso

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PagedMenuMainFragment : EnhancedFragment() {

    @Inject
    lateinit var uiHelper: UIHelper
    @Inject
    lateinit var configHolder: ConfigHolder
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var pushLoadingHelper: PushLoadingHelper

    @BindView(R.id.pages_container)
    lateinit var pagesContainer: RecyclerView

    @BindView(R.id.background_image_view)
    lateinit var backgroundImageView: ImageView

    @BindView(R.id.logo_image)
    lateinit var logoImage: ImageView

    /**
     * Holds the delayed push timer; clear() in onPause disposes a pending timer but leaves the
     * container usable for the next resume.
     */
    private val _disposibles = CompositeDisposable()
    private var menuItemSelectedCallback: MenuItemSelectedCallback? = null
    /**
     * Null when no request was passed, or once the delayed handler has run.
     */
    private var pushLoadingRequest: PushLoadingRequest? = null

    override fun getLayoutResId(): Int = R.layout.fragment_paged_menu_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            pushLoadingRequest = it.getParcelable<PushLoadingRequest?>(ARG_PUSH_LOADING_REQUEST)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time means the callback is set for as long as the fragment is
        // attached.
        if (context !is MenuItemSelectedCallback) {
            throw RuntimeException("Parent activity must implement MenuItemSelectedCallback interface.")
        }
        menuItemSelectedCallback = context
    }

    override fun onDetach() {
        super.onDetach()
        menuItemSelectedCallback = null
    }

    override fun onResume() {
        super.onResume()

        // If the fragment pauses within 500 ms, onPause cancels this timer and the request stays
        // stored for the next resume.
        val requestDisposible = Completable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.ui())
            .subscribe(Action {
                loadPushRequest(pushLoadingRequest)
                pushLoadingRequest = null
                // Fragment arguments are restored when the fragment is recreated, so the key is
                // removed too; otherwise onCreate would read the handled request again.
                arguments?.remove(ARG_PUSH_LOADING_REQUEST)
            })
        _disposibles.add(requestDisposible)
    }

    override fun onPause() {
        _disposibles.clear()
        super.onPause()
    }

    private fun loadPushRequest(pushLoadingRequest: PushLoadingRequest?) {
        pushLoadingHelper.performActionOnMatchingMenuItem(pushLoadingRequest) { menuItem: MyMenuItem ->
            menuItemSelectedCallback?.onMenuItemSelected(menuItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val config = configHolder.result

        // Load pages
        val menuItems = config.items
        // Pages are built before the images are set, so a missing background or logo does not
        // affect the menu.
        loadPages(menuItems, inflater)

        val backgroundImageResourceName = config.backgroundImage
        backgroundImageResourceName?.let {
            // The background name is tried first as a color; only if that resolves to null is it
            // looked up as an image resource.
            val colorDrawable = uiHelper.resolveColorDrawable(it)
            if (colorDrawable != null) {
                backgroundImageView.setImageDrawable(colorDrawable)
            }
            else {
                val resId = uiHelper.getResId(it)
                // A resource id of 0 is treated as no match, and the view is left unchanged.
                if (resId != 0) {
                    picasso.load(resId).into(backgroundImageView)
                }
            }
        }

        config.logo?.let {
            val resId = uiHelper.getResId(it)
            if (resId != 0) {
                picasso.load(resId).into(logoImage)
            }
        }
    }

    private fun loadPages(menuItems: List<MyMenuItem>, inflater: LayoutInflater) {

        // We need to group the menu items into groups of 6,
        // to load them into the pages.
        val partitionSize = 6
        // Consecutive items are split into pages of six, and only the last page can be shorter: 14
        // items give pages of 6, 6 and 2, and an empty list gives no pages.
        val partitionedMenuItems = Lists.partition(menuItems, partitionSize)

        // Set the adapter
        val adapter = MenuPagesAdapter(partitionedMenuItems, uiHelper)
        pagesContainer.adapter = adapter

        // Set the layout manager
        pagesContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Make them snap to the box, one by one
        val snapHelper = PagerSnapHelper()
        // Each fling settles on exactly one page rather than stopping between pages.
        snapHelper.attachToRecyclerView(pagesContainer)

        pagesContainer.setHasFixedSize(true)
        // Up to five off-screen pages stay bound, so swiping back and forth does not rebind them.
        pagesContainer.setItemViewCacheSize(5)

        // Taps inside any page end up at the same host callback as push-driven selections.
        adapter.setSelectionCallback(object: MenuPagesAdapter.SelectionCallback {
            override fun menuItemSelected(menuItem: MyMenuItem) {
                menuItemSelectedCallback?.onMenuItemSelected(menuItem)
            }
        })
    }

    interface MenuItemSelectedCallback {
        fun onMenuItemSelected(menuItem: MyMenuItem)
    }

    companion object {
        private const val ARG_PUSH_LOADING_REQUEST = "pushLoadingRequest"

        fun newInstance(pushLoadingRequest: PushLoadingRequest?): PagedMenuMainFragment {
            val fragment = PagedMenuMainFragment()
            val args = Bundle()
            pushLoadingRequest?.let {
                args.putParcelable(ARG_PUSH_LOADING_REQUEST, pushLoadingRequest)
            }
            // Arguments are set even when empty, so onCreate finds no request key and leaves the
            // request null.
            fragment.arguments = args
            return fragment
        }
    }
}
