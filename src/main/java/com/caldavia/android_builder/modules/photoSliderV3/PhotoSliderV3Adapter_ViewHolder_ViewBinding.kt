/*
 * Wires a PhotoSliderV3Adapter.ViewHolder to its page view. The constructor finds the four
 * required views by id, checks their types, stores them on the holder, and attaches debouncing
 * click listeners that call imageClicked and linkClicked. The two clickable views are remembered
 * so that unbind can detach their listeners. A second call to unbind throws, because the first
 * call clears the target.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.caldavia.android_builder.R
import com.otaliastudios.zoom.ZoomImageView

class `PhotoSliderV3Adapter$ViewHolder_ViewBinding` @UiThread constructor(
    decorated: PhotoSliderV3Adapter.ViewHolder,
    source: View
) : Unbinder {

    /**
     * Set to null by unbind and used as the marker that the bindings were already cleared.
     */
    private var target:PhotoSliderV3Adapter.ViewHolder? = decorated

    /**
     * The views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private var view7f090194:View? = null
    private var view7f09031b:View? = null

    init {
        // findRequiredView throws if the id is absent from the layout, and the message names the
        // field and method that need it; castView then checks the view is a ZoomImageView.
        decorated.image = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.view_photo_slider_item_image,
                "field 'image' and method 'imageClicked'"
            ) as View,
            R.id.view_photo_slider_item_image,
            "field 'image'",
            ZoomImageView::class.java
        ) as ZoomImageView
        // The debouncing listener filters repeated clicks before calling imageClicked.
        view7f09031b = target!!.image
        (view7f09031b as View).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                decorated.imageClicked()
            }
        }
        )
        // findRequiredViewAsType looks up the view and checks its type in a single call.
        target!!.description = Utils.findRequiredViewAsType(source, R.id.view_photo_slider_item_description, "field 'description'", WebView::class.java)
        target!!.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.view_photo_slider_item_description_container, "field 'descriptionContainer'", ViewGroup::class.java)
        target!!.linkImage = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.link_image,
                "field 'linkImage' and method 'linkClicked'"
            ) as View,
            R.id.link_image,
            "field 'linkImage'",
            ImageView::class.java
        ) as ImageView
        view7f090194 = target!!.linkImage
        (view7f090194 as View).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                decorated.linkClicked(view)
            }
        }
        )
    }

    override fun unbind() {
        // Fails fast on a second unbind. The holder's view fields stay set; only the listeners are
        // removed.
        val decorated:PhotoSliderV3Adapter.ViewHolder = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
        view7f09031b!!.setOnClickListener(null)
        view7f09031b = null
        view7f090194!!.setOnClickListener(null)
        view7f090194 = null
    }
}
