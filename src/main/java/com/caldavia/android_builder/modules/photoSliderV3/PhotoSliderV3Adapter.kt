/*
 * Feeds a ViewPager with one page per EventItem: each page inflates the item layout, loads the
 * image through Picasso at the container's size, and shows the item's trimmed text as HTML in a
 * WebView. Every ViewHolder created by one adapter shares a single DescriptionShowingManager, so a
 * tap on any page's image shows or hides the description on all live pages at once. Each holder
 * tracks whether its zoom engine is moving, so a tap during a zoom or pan does not toggle. The
 * page view itself is the key object, and it carries its holder in its tag so destroyItem can
 * release it.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.photoSlider.EventItem
import com.otaliastudios.zoom.ZoomEngine
import com.otaliastudios.zoom.ZoomImageView
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Inflated once for every page in instantiateItem.
 */
private const val layout = R.layout.view_photo_slider_v3_item


class PhotoSliderV3Adapter(
    val picasso: Picasso,
    val containerWidth: Int,
    val containerHeight: Int
) : PagerAdapter() {

    /**
     * Holds its own copy of the items, which is replaced only as a whole by reload.
     */
    private val data = mutableListOf<EventItem>()
    /**
     * A single instance passed to every holder, which makes the description state global across
     * pages.
     */
    private val descriptionShowingManager = DescriptionShowingManager()

    /**
     * Copies the elements, so later changes to the caller's list do not reach the pager;
     * notifyDataSetChanged makes the pager read the count again.
     */
    fun reload(newData: List<EventItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false and added by hand below, so the returned view is the
        // page itself and isViewFromObject can match it by identity.
        val view = LayoutInflater.from(container.context).inflate(layout, container, false)
        val holder =
            ViewHolder(
                view,
                picasso,
                containerWidth,
                containerHeight,
                descriptionShowingManager
            )
        container.addView(view)
        holder.bind(data[position])
        // destroyItem reads the holder back from this tag to unbind it.
        view.tag = holder
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeViewAt(container.indexOfChild(obj as View))
        (obj.tag as ViewHolder).unbind()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    class ViewHolder(
        root: View,
        private val picasso: Picasso,
        private val containerWidth: Int,
        private val containerHeight: Int,
        private val descriptionShowingManager: DescriptionShowingManager
    ) {

        val unbinder: Unbinder = ButterKnife.bind(this, root)
        /**
         * Becomes true on every zoom engine update and false when the engine goes idle.
         */
        private var isResizing = BehaviorSubject.createDefault(false)

        @BindView(R.id.view_photo_slider_item_image)
        lateinit var image: ZoomImageView

        @BindView(R.id.view_photo_slider_item_description)
        lateinit var description: WebView

        @BindView(R.id.view_photo_slider_item_description_container)
        lateinit var descriptionContainer: ViewGroup

        @BindView(R.id.link_image)
        lateinit var linkImage: ImageView

        /**
         * Kept so linkClicked can read the link of the bound item.
         */
        lateinit var item: EventItem

        private var descriptionSubscription: Disposable? = null

        fun bind(eventItem: EventItem) {
            item = eventItem

            if (eventItem.link == null) {
                linkImage.visibility = View.GONE
            }

            // centerInside with resize scales the image to fit within the container size without
            // cropping.
            picasso
                .load(eventItem.imageUrl)
                .resize(containerWidth, containerHeight)
                .centerInside()
                .into(image)

            // A null or whitespace-only texto becomes "", which counts as no description.
            val description = eventItem.texto?.trim() ?: ""

            // A BehaviorSubject replays its current value on subscribe, so a new page takes the
            // current shown or hidden state at once and then follows every toggle.
            descriptionSubscription = descriptionShowingManager.description.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Example: texto "  " trims to "", so the container stays hidden even while
                    // the shared state is true.
                    if (description == "" || !it)
                        descriptionContainer.visibility = View.GONE
                    else {
                        descriptionContainer.visibility = View.VISIBLE
                        // The HTML is loaded again each time the shared state turns true.
                        this.description.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
                    }
                }

            image.engine.addListener(object : ZoomEngine.Listener {

                override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                    isResizing.onNext(true)
                }

                override fun onIdle(engine: ZoomEngine) {
                    isResizing.onNext(false)
                }
            })

            // 300 ms after binding the flag is set to false, whatever the engine reported before
            // then; later engine updates can still set it true.
            Single.timer(300, TimeUnit.MILLISECONDS)
                .subscribe { _ ->
                    isResizing.onNext(false)
                }
        }

        /** A destroyed page stops following the shared description state and lets go of its views. */
        fun unbind() {
            descriptionSubscription?.dispose()
            unbinder.unbind()
        }

        @OnClick(R.id.view_photo_slider_item_image)
        fun imageClicked() {

            // A tap that arrives while the image is being zoomed or panned does not toggle the description
            val lastValue = isResizing.value!!

            // The decision uses the flag captured at tap time; the timer only delays the toggle by
            // 100 ms. The timer runs on RxJava's computation scheduler, so toggle runs off the
            // main thread, and the observeOn in bind moves the view changes back.
            Single.timer(100, TimeUnit.MILLISECONDS)
                .subscribe { _ ->
                    if (lastValue) {
                        Timber.d("aqw Already resizing.")
                    } else {
                        Timber.d("aqw Tap")
                        // Flips the shared state, so every page subscribed in bind shows or hides
                        // its description.
                        descriptionShowingManager.toggle();
                    }
                }
        }

        @OnClick(R.id.link_image)
        fun linkClicked(view: View) {
            // Opens the item's link in whatever app handles ACTION_VIEW for that URI.
            val uris = Uri.parse(item.link.toString())
            val intents = Intent(Intent.ACTION_VIEW, uris)
            ContextCompat.startActivity(view.context, intents, null)
        }
    }

    /**
     * Holds one shared flag for whether descriptions are shown, starting at true.
     */
    class DescriptionShowingManager {

        private val descriptionShown: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

        /**
         * hide() hands out a read-only Observable, so subscribers cannot push values into the
         * subject.
         */
        val description: Observable<Boolean>
            get() = descriptionShown.hide()

        fun toggle() {
            // Flips the current value, reading a missing value as true; so the sequence starting
            // from the default goes true, false, true.
            descriptionShown.onNext(!(descriptionShown.value ?: true))
        }
    }
}
