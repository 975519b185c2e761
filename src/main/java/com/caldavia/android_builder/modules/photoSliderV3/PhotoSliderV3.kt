/*
 * Shows a swipeable photo slider built from an XML string passed in the fragment arguments.
 * newInstance stores the string, onCreate reads it back, and the lazily created view model is
 * seeded with it, so the view model must not be touched before onCreate. onViewCreated measures
 * the display, builds the adapter from those sizes, and then observes the view model's UI state,
 * rendering the loader, items and errors.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.photoSlider.EventItem
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.showSnackbarIndefinite
import com.squareup.picasso.Picasso
import javax.inject.Inject

private const val ARG_XML = "arg_xml"

class PhotoSliderV3 : EnhancedFragment() {

    companion object {

        @JvmStatic
        fun newInstance(xml: String) = PhotoSliderV3().apply {
            arguments = Bundle().apply {
                // The key is written as a literal and must stay identical to the one read in
                // onCreate.
                putString("arg_xml", xml)
            }
        }

    }

    private lateinit var xml: String

    @BindView(R.id.photo_slider_v3_root) lateinit var rootView: ViewGroup
    @BindView(R.id.photo_slider_v3_loader) lateinit var loader: ProgressBar
    @BindView(R.id.photo_slider_v3_content_container) lateinit var contentContainer: ViewPager

    @Inject lateinit var vmFactory: PhotoSliderV3VMFactory
    @Inject lateinit var picasso: Picasso

    /**
     * The seed must be set on the factory before the provider call, and it needs xml, which is
     * assigned in onCreate.
     */
    private val vm: PhotoSliderV3VM by lazy {
        vmFactory.seed = PhotoSliderV3VM.Seed(xml)
        ViewModelProviders.of(this, vmFactory).get(PhotoSliderV3VM::class.java)
    }

    private var containerWidth: Int? = null
    private var containerHeight: Int? = null

    /**
     * This is lazy because the sizes are only known in onViewCreated; reading it earlier throws on
     * the !! operators.
     */
    private val sliderAdapter by lazy {
        PhotoSliderV3Adapter(picasso, containerWidth!!, containerHeight!!)
    }

    override fun getLayoutResId() = R.layout.fragment_photo_slider_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { xml = it.getString("arg_xml")!! }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are the full display sizes, not the ViewPager's own bounds.
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        containerWidth = metrics.widthPixels
        containerHeight = metrics.heightPixels
        contentContainer.adapter = sliderAdapter
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed.
        vm.ui.observe(viewLifecycleOwner, Observer { printUI(it) })
    }

    private fun printUI(ui: UI) {
        loader.visibility = if (ui.loaderShown) View.VISIBLE else View.GONE
        // Null items leave the adapter's current contents in place.
        ui.items?.let { sliderAdapter.reload(it) }
        ui.errorMessage?.let {
            it.showSnackbarIndefinite(rootView, resources)
        }
    }

    data class UI(val loaderShown: Boolean,
                  val errorMessage: StringRes?,
                  val items: ArrayList<EventItem>?) {

        companion object {
            /**
             * The first state shows the loader with no error and no items.
             */
            val initial = UI(true, null, null)
        }

    }

}
