/*
 * Shows a vertical, snapping list of menu buttons built from the config result, plus a background
 * and logo, and passes every chosen item to the host activity. The host must implement
 * MenuItemSelectedCallback, which onAttach checks. An optional push request travels in the
 * arguments, is read in onCreate and, 500 ms after a resume, goes to the push helper and is then
 * cleared. While the fragment is started, a global layout listener pads the list so the snapped
 * item can sit at its vertical centre, and a scroll listener keeps the label in step with that
 * item.
 */
package com.caldavia.android_builder.modules.rightScrollMain

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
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
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RightScrollMenuMainFragment : EnhancedFragment() {

    @BindView(R.id.buttons_container)
    lateinit var buttonsContainer: RecyclerView
    @BindView(R.id.menu_item_label)
    lateinit var menuItemLabel: TextView
    @BindView(R.id.background_image_view)
    lateinit var backgroundImageView: ImageView
    @BindView(R.id.logo_image)
    lateinit var logoImage: ImageView

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var uiHelperr: UIHelper
    @Inject
    lateinit var configHolder: ConfigHolder
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var pushLoadingHelper: PushLoadingHelper

    /**
     * Holds the resume timer, so onPause can cancel it; clear rather than dispose keeps it usable
     * for the next resume.
     */
    private val _disposibles = CompositeDisposable()
    /**
     * Null when no request was passed, or once the resume timer has handed it on.
     */
    private var pushLoadingRequest: PushLoadingRequest? = null
    private var menuItemSelectedCallback: MenuItemSelectedCallback? = null
    /**
     * A new instance is made in each onStart, and onStop unhooks the current one.
     */
    private var addingPaddingListener: AddingPaddingListener? = null

    override fun getLayoutResId() = R.layout.fragment_right_scroll_menu_main

    companion object {
        private const val ARG_PUSH_LOADING_REQUEST = "argPushLoadingRequest"

        /**
         * With a null request the bundle stays empty, so onCreate reads null back.
         */
        fun newInstance(pushLoadingRequest: PushLoadingRequest?): RightScrollMenuMainFragment {
            val fragment = RightScrollMenuMainFragment()
            val args = Bundle()
            if (null != pushLoadingRequest) {
                args.putParcelable(ARG_PUSH_LOADING_REQUEST, pushLoadingRequest)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the arguments still hold the request unless the resume timer already
        // removed it, so a push that was not yet handled is kept.
        arguments?.let {
            pushLoadingRequest = it.getParcelable(ARG_PUSH_LOADING_REQUEST)
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val result = configHolder.result
        val mapMyMenuWrapper = result.items
        // Adapter positions follow this list's order, which the scroll listener relies on when it
        // indexes items.
        loadButtons(mapMyMenuWrapper)

        val backgroundImage = result.backgroundImage
        if (backgroundImage != null) {
            // A colour value is shown directly; otherwise the value is looked up as a resource,
            // and a zero id loads nothing.
            val colorDrawable = uiHelperr.resolveColorDrawable(backgroundImage)
            if (colorDrawable != null) {
                backgroundImageView.setImageDrawable(colorDrawable)
            } else {
                val resId = uiHelperr.getResId(backgroundImage)
                if (resId != 0) {
                    picasso.load(resId).into(backgroundImageView)
                }
            }
        }

        val logo = result.logo
        // The logo follows the same zero-id rule; a null logo gives 0 and leaves the view as laid
        // out.
        val resId = if (logo != null) uiHelperr.getResId(logo) else 0
        if (resId != 0) picasso.load(resId).into(logoImage)
    }

    override fun onStart() {
        super.onStart()
        // Item height for the centring maths: with a 1000 px container and 390 px items, the
        // padding is 500 - 195 = 305 px at top and bottom.
        val heightItemPix = uiHelperr.castToPixels(130, resources)
        addingPaddingListener = AddingPaddingListener(heightItemPix)
        addingPaddingListener!!.hook()
    }

    override fun onStop() {
        super.onStop()
        addingPaddingListener?.unHook()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here means menuItemSelectedCallback is set for every later lifecycle step.
        if (context !is MenuItemSelectedCallback) {
            throw RuntimeException("Parent activity must implement MenuItemSelectedCallback interface.")
        }
        menuItemSelectedCallback = context
    }

    override fun onResume() {
        super.onResume()
        // The timer is observed on the UI scheduler, so the callback can touch views and the
        // activity.
        val d = Completable.timer(500, TimeUnit.MILLISECONDS).observeOn(schedulers.ui()).subscribe(Action {
            loadPushRequest(pushLoadingRequest)
            // Clearing both the field and the argument stops later resumes or a recreation from
            // repeating the action.
            pushLoadingRequest = null
            arguments?.remove(ARG_PUSH_LOADING_REQUEST)
        })
        _disposibles.add(d)
    }

    override fun onPause() {
        // If pause comes within 500 ms, the pending action is dropped and the request stays for
        // the next resume.
        _disposibles.clear()
        super.onPause()
    }

    private fun loadPushRequest(pushLoadingRequest: PushLoadingRequest?) {
        // A matched item takes the same path to the activity as a tapped button.
        pushLoadingHelper.performActionOnMatchingMenuItem(pushLoadingRequest) { item ->
            menuItemSelectedCallback?.onMenuItemSelected(item)
        }
    }

    private fun loadButtons(items: List<MyMenuItem>) {

        val ad = RightScrollMenuButtonsAdapter(items, uiHelperr)
        buttonsContainer.adapter = ad
        buttonsContainer.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The snap helper settles on the child nearest the centre; the padding from
        // AddingPaddingListener lets the first and last items get there.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(buttonsContainer)
        buttonsContainer.setHasFixedSize(true)
        buttonsContainer.setItemViewCacheSize(10)

        ad.setSelectionCallback(object : RightScrollMenuButtonsAdapter.SelectionCallback {
            override fun menuItemSelected(item: MyMenuItem) {
                menuItemSelectedCallback?.onMenuItemSelected(item)
            }
        })
        buttonsContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0, so the first onScrolled changes the label only if the snapped index
            // differs from 0.
            var lastSnapPosition = 0

            private val snappedPosition: Int
                get() {
                    val layoutManager = buttonsContainer.layoutManager
                    val centerView = snapHelper.findSnapView(layoutManager)
                    // Needs at least one laid-out child; with none, the getter throws.
                    return buttonsContainer.getChildLayoutPosition(centerView ?: throw IllegalStateException("64355"))
                }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On idle the label is always set, even when onScrolled saw no change of index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snappedPosition = snappedPosition
                    val `object` = items[snappedPosition]
                    menuItemLabel.text = `object`.name
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val snappedPosition = snappedPosition
                // onScrolled runs many times per scroll, so the label changes only when the
                // snapped index moves.
                if (lastSnapPosition != snappedPosition) {
                    val `object` = items[snappedPosition]
                    menuItemLabel.text = `object`.name
                    lastSnapPosition = snappedPosition
                }
            }
        })
    }

    /**
     * Both button taps and push matches arrive here.
     */
    interface MenuItemSelectedCallback {
        fun onMenuItemSelected(item: MyMenuItem)
    }

    /**
     * Centers the selected item vertically by adding padding to the buttons container once its geometry
     * has been computed. This is done with a [android.view.ViewTreeObserver.OnGlobalLayoutListener] that is
     * hooked and unhooked along with the fragment's lifecycle.
     */
    inner class AddingPaddingListener(itemHeight: Float) {
        private val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val containerGeometryHeight = buttonsContainer.height.toFloat()
                val selectedItemYOffset = containerGeometryHeight / 2 - itemHeight / 2
                // A container not yet measured (height 0) or shorter than one item gets no
                // padding.
                if (selectedItemYOffset <= 0) {
                    return
                }
                val selectedItemYOffsetInt = selectedItemYOffset.toInt()
                // Equal top and bottom padding lets both ends of the list scroll to the centre.
                buttonsContainer.setPadding(0, selectedItemYOffsetInt, 0, selectedItemYOffsetInt)
            }
        }

        fun hook() {
            // Without this, items scrolled into the padding would be clipped, so the first and
            // last items could never reach the centre. Set once: RecyclerView lays itself out
            // again on every call, which would start another global layout.
            buttonsContainer.clipToPadding = false
            buttonsContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        fun unHook() {
            // Removing the listener at stop means it is not called while the fragment is stopped;
            // the next onStart hooks a new one.
            buttonsContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
