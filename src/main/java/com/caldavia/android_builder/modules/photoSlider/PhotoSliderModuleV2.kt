/*
 * Shows a full-screen, swipeable pager of images with a scrolling HTML caption overlaid at the
 * bottom left, built from a list of EventItem read through CachedContent. onViewCreated starts
 * ItemLoader, which parses an asset XML file to find the content identifier and reads cached items
 * in the background. When that succeeds it calls loadScreen with ready set; otherwise loadScreen
 * takes the download path, or the fragment waits for the cache manager. Downloads report back
 * through notice, which dismisses the shared progress dialog pd and either builds the screen or
 * navigates back. ImagePagerAdapter builds each page on demand from items, adding a link button
 * and arrow buttons that move the pager.
 */
package com.caldavia.android_builder.modules.photoSlider

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Xml
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.CacheManager
import com.caldavia.android_builder.utils.CachedContent
import com.caldavia.android_builder.utils.DownloadCallback
import com.caldavia.android_builder.utils.LegacyUtils
import com.caldavia.android_builder.utils.ui.UIHelper
import com.otaliastudios.zoom.ZoomImageView
import com.squareup.picasso.Picasso

import io.reactivex.Observable

import org.xmlpull.v1.XmlPullParser

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

/**
 * Registers itself with cacheManager as the DownloadCallback under identifier, so notice can
 * arrive from a background download after the screen was first requested.
 */
class PhotoSliderModuleV2 : EnhancedFragment(), DownloadCallback {

    @Inject
    lateinit var cacheManager: CacheManager
    @BindView(R.id.content_container)
    lateinit var rl: RelativeLayout
    /**
     * Created in loadScreen, so the arrow click handlers in the adapter can only run after
     * loadScreen has built the screen.
     */
    internal lateinit var vp: ViewPager
    internal lateinit var display: Display
    /**
     * Set by parseXml from the data tag and used as the key for both CachedContent.getData and
     * cacheManager.setUpCallback.
     */
    internal lateinit var identifier: String
    /**
     * Filled in onViewCreated from the display metrics and used as the Picasso resize target for
     * every page.
     */
    internal var screen_width: Int = 0
    internal var screen_height: Int = 0
    @Inject
    lateinit var uiHelper: UIHelper
    /**
     * Null until ItemLoader or loadScreen fills it from the cache, and onDestroy sets it back to
     * null; the adapter's count and every page read it.
     */
    internal var items: ArrayList<EventItem>? = null
    internal var t: Timer? = null

    /**
     * Caption WebView, wrapped in sv; loadScreen fills it from the first item and TextChanger can
     * replace its content later.
     */
    internal lateinit var tv: WebView
    internal lateinit var sv: ScrollView
    @Inject
    lateinit var configHolder: ConfigHolder
    @BindView(R.id.root)
    lateinit var viewRoot: ViewGroup
    internal lateinit var pd: ProgressDialog
    @Inject
    lateinit var picasso: Picasso
    /**
     * When true, loadScreen builds the UI from items; when false, it starts a download or closes
     * the activity.
     */
    internal var ready = false

    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider
    /**
     * Asset file name without folder or extension, taken from the fragment arguments.
     */
    private lateinit var xml: String
    @Inject
    lateinit var legacyUtils:LegacyUtils
    /**
     * Starts true; only onResume reads it, and only onResume sets it to false.
     */
    internal var first = true
    override fun getLayoutResId(): Int = R.layout.fragment_photo_slider_module_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be created through newInstance, otherwise xml is never assigned and
        // onViewCreated throws when it reads it.
        if (arguments != null) {
            xml = arguments!!.getString(ARG_XML)!!
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Screen size in pixels, for example 1080 by 1920, later bounds every image load.
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        screen_width = metrics.widthPixels
        screen_height = metrics.heightPixels

        // Loading starts only after the view exists, because onPostExecute and loadScreen add
        // views to rl.
        ItemLoader(xml).execute()

    }

    /**
     * Opens assets/xml/<xml>.xml and walks every pull event; each start tag named data overwrites
     * identifier with its attribute at index 1, so the last data tag wins. With no data tag,
     * identifier stays unset and the getData call in doInBackground throws, which is caught there.
     */
    private fun parseXml(xml: String) {
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        context!!.assets.open("xml/$xml.xml").use { input ->
            parser.setInput(input, null)
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    if (parser.name.compareTo("data") == 0) {
                        identifier = parser.getAttributeValue(1)
                    }
                }
                parser.next()
            }
        }
    }

    private fun loadScreen() {
        if (items == null)
            // Only fills items when nothing is held yet, so after a successful download notice
            // reaches here with items still null and reads the freshly cached list.
            items = CachedContent.getData(identifier, activity!!) as ArrayList<EventItem>?

        if (ready) {
            // An empty or missing list with ready set ends the activity instead of showing an
            // empty pager.
            if (items != null && items!!.size != 0) {
                rl.setBackgroundColor(configHolder.general.colors.backgroundColor)

                // display must be assigned before the pager gets its adapter, because
                // instantiateItem sizes its buttons from display.width.
                display = activity!!.windowManager.defaultDisplay

                vp = ViewPager(activity!!)
                vp.adapter = ImagePagerAdapter()
                tv = WebView(activity!!)

                // The caption shows only when the first item's text is non-blank after trimming
                // every char up to the space character; otherwise the WebView is hidden.
                if (items!![0].texto.trim { it <= ' ' }.compareTo("") != 0 && items!![0].texto.trim { it <= ' ' } != null) {
                    tv.loadDataWithBaseURL(null, legacyUtils.toUtf(items!![0].texto), "text/html", "utf-8", null)
                } else {
                    tv.visibility = View.GONE
                }
                // White with alpha 0x66, about 40 percent opaque, so the image stays visible
                // behind the text.
                tv.setBackgroundColor(Color.parseColor("#66FFFFFF"))
                tv.setPadding(5, 5, 5, 5)

                rl.addView(vp, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))


                // Overlay size from the display, with integer division: for a 1080 by 1920 screen,
                // width/20 is 54, so the box is 540+54=594 wide and 960-216=744 high, with margins
                // 54, 54, 54 and 108.
                val params = RelativeLayout.LayoutParams(display.width / 2 + display.width / 20, display.height / 2 - display.width / 20 * 4)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.setMargins(display.width / 20, display.width / 20, display.width / 20, display.width / 20 * 2)
                val view = LinearLayout(activity)
                view.orientation = LinearLayout.VERTICAL
                // Bottom gravity keeps the scroll view against the lower edge of the box.
                view.gravity = Gravity.BOTTOM
                sv = ScrollView(activity)
                sv.addView(tv)
                view.addView(sv)
                rl.addView(view, params)
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
                activity!!.finish()
            }
        } else {
            // Nothing cached yet: download the content when online
            if (CachedContent.hasInternet(activity!!)) {
                // Not cancelable; it stays up until notice dismisses it on success or error.
                pd = ProgressDialog.show(activity, "Cargando", "", true, false)
                cacheManager.setUpCallback(this, identifier)
                // The download runs on a new thread and ends in notice through the callback
                // registered on the line above.
                Thread(Runnable {
                    cacheManager.findAndDownload("menu.xml", activity, legacyUtils)
                }).start()
            } else {
                Toast.makeText(context, "Es necesaria conexión a internet", Toast.LENGTH_LONG).show()
                activity!!.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback registered for this fragment and releases the item list.
        cacheManager.unRegisterCallback()
        items = null
    }


    override fun onResume() {
        super.onResume()

        // Starts another load only when no items are held and first is false.
        if (items == null && !first) {
            ItemLoader(xml).execute()
            first = false
        }
    }

    override fun notice(error: Boolean) {
        // notice can be called from the download thread, so the work is moved onto the UI
        // scheduler before touching views or pd.
        Observable.just(0).subscribeOn(schedulerProvider.ui()).subscribe {
            if (error) {
                pd!!.dismiss()
                Toast.makeText(context, "Ha habido un error al descargar los datos", Toast.LENGTH_LONG).show()
                // On a failed download the fragment asks the navigation controller to go back
                // instead of finishing the activity.
                navigationController!!.backpressTrieggered(null)
            } else {
                pd!!.dismiss()
                ready = true
                // With ready set and items still null, loadScreen reads the downloaded list from
                // the cache and builds the pager.
                loadScreen()
            }
        }
    }

    /**
     * Timer task that swaps the caption to the trimmed text of item pag on the UI scheduler, hides
     * the WebView for blank text and replays the up animation on sv.
     */
    internal inner class TextChanger(var pag: Int) : TimerTask() {
        override fun run() {
            Observable.just(0).subscribeOn(schedulerProvider.ui()).subscribe {
                val `in` = AnimationUtils.loadAnimation(activity, R.anim.up)
                val s = items!![pag].texto.trim { it <= ' ' }
                if (s == null || s.compareTo("") == 0) {
                    tv.visibility = View.GONE
                } else {
                    tv.loadDataWithBaseURL(null, s, "text/html", "utf-8", null)
                    tv.visibility = View.VISIBLE
                }
                sv.startAnimation(`in`)

            }
        }
    }

    inner class ImagePagerAdapter internal constructor() : PagerAdapter() {
        override fun getCount(): Int {
            // Zero pages while items is null, so a pager created before the data arrives stays
            // empty.
            return if (items == null) 0 else items!!.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }


        /**
         * Each page is a RelativeLayout holding a zoomable image, a link button and arrow buttons.
         * The view itself is returned as the page key, which isViewFromObject and destroyItem rely
         * on.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = RelativeLayout(activity)
            val imageView = ZoomImageView(context!!)
            imageView.setBackgroundColor(Color.BLACK)
            // Picasso scales the image to fit inside the screen size and keeps its ratio: a 4000
            // by 3000 image on 1080 by 1920 becomes 1080 by 810.
            picasso.load(items!![position].imageUrl)
                    .resize(screen_width, screen_height)
                    .centerInside()
                    .into(imageView)
            var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.addView(imageView, params)

            val botonweb = ImageButton(activity)
            botonweb.setImageDrawable(uiHelper.scaleDrawable(R.drawable.ic_internet, display.width / 10, activity))
            botonweb.scaleType = ImageView.ScaleType.FIT_START
            botonweb.setBackgroundDrawable(null)
            // Opens the item's link in whatever app handles ACTION_VIEW for that URI; nothing
            // happens when the link is null.
            fun onClickListener(v: View) {
                if (items!![position].link != null) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(items!![position].link.toString())
                    activity!!.startActivity(i)
                }
            }
            botonweb.setOnClickListener { v -> onClickListener(v) }
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            // Top right, pushed down 150 pixels from the top edge.
            params.setMargins(0, 150, 0, 0)
            view.addView(botonweb, params)

            // Fades from opaque to transparent over 2000 ms and restarts forever, so the link
            // button keeps blinking.
            val ad = AlphaAnimation(1.0f, 0.0f)
            ad.duration = 2000
            ad.repeatCount = Animation.INFINITE
            botonweb.startAnimation(ad)

            // Repeat count 2 means three fades of 1300 ms each, 3900 ms in all; one instance is
            // shared by the arrows on the same page.
            val arrowAnimation = AlphaAnimation(1.0f, 0.0f)
            arrowAnimation.duration = 1300
            arrowAnimation.repeatCount = 2

            if (items!![position].link == null) {
                botonweb.visibility = View.GONE
            } else {
                botonweb.visibility = View.VISIBLE
            }
            // Position 0 is checked first, so a one-item list gets only the next arrow. Other
            // pages get a next arrow on the right and a previous arrow on the left, except the
            // last page, which gets only the previous arrow.
            if (position == 0) {
                val next = ImageButton(activity)
                next.setImageDrawable(uiHelper.scaleDrawable(R.drawable.flecha1, display.width / 10, activity))
                next.scaleType = ImageView.ScaleType.FIT_START
                next.setBackgroundDrawable(null)
                // Tags join the position with 0 for next and 1 for previous, so page 3 gets "30"
                // and "31".
                next.tag = position.toString() + "0"
                next.setOnClickListener { vp.setCurrentItem(1) }
                params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                view.addView(next, params)
                next.startAnimation(arrowAnimation)
            } else if (position == items!!.size - 1) {
                val previous = ImageButton(activity)
                previous.setImageDrawable(uiHelper.scaleDrawable(R.drawable.flecha2, display.width / 10, activity))
                previous.scaleType = ImageView.ScaleType.FIT_START
                previous.setBackgroundDrawable(null)
                previous.tag = position.toString() + "1"
                previous.setOnClickListener { vp.setCurrentItem(position - 1) }
                params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                view.addView(previous, params)
                previous.startAnimation(arrowAnimation)
            } else {
                val next = ImageButton(activity)
                next.setImageDrawable(uiHelper.scaleDrawable(R.drawable.flecha1, display.width / 10, activity))
                next.scaleType = ImageView.ScaleType.FIT_START
                next.setBackgroundDrawable(null)
                next.tag = position.toString() + "0"
                next.setOnClickListener { vp.setCurrentItem(position + 1) }
                params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                view.addView(next, params)
                next.startAnimation(arrowAnimation)

                val previous = ImageButton(activity)
                previous.setImageDrawable(uiHelper.scaleDrawable(R.drawable.flecha2, display.width / 10, activity))
                previous.scaleType = ImageView.ScaleType.FIT_START
                previous.setBackgroundDrawable(null)
                previous.tag = position.toString() + "1"
                previous.setOnClickListener { vp.setCurrentItem(position - 1) }
                params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                view.addView(previous, params)
                previous.startAnimation(arrowAnimation)
            }
            // Added at index 0 of the container, and the same object is returned as the key.
            container.addView(view, 0)
            return view
        }

        /**
         * Identity check, which matches instantiateItem returning the page view as its key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Background loader: doInBackground parses the asset XML and reads cached items, then
     * onPostExecute decides between showing, downloading and waiting on the main thread.
     */
    private inner class ItemLoader(private val xml: String) : AsyncTask<Void, Void, ArrayList<EventItem>>() {

        protected override fun onPreExecute() {
            // Cancelable dialog; cancelling it drops the cache callback and finishes the activity.
            pd = ProgressDialog.show(activity, "Cargando", "", true, true) {
                cacheManager.unRegisterCallback()
                activity!!.finish()
            }
        }


        protected override fun onPostExecute(i: ArrayList<EventItem>?) {
            // The task can finish after the fragment lost its activity or view, so it returns
            // without touching the UI.
            if (activity == null || view == null) return
            if (i != null) {
                pd!!.dismiss()
                items = i
                ready = true
                loadScreen()
            } else {
                // With no cached items, a finished cache manager means loadScreen should try a
                // download with ready false. Otherwise the fragment registers for notice and
                // leaves pd showing until notice dismisses it.
                if (cacheManager.finished) {
                    pd!!.dismiss()
                    ready = false
                    loadScreen()
                } else
                    cacheManager.setUpCallback(this@PhotoSliderModuleV2, identifier)
            }
        }

        /**
         * Any exception from parsing or reading the cache is printed and turned into null, which
         * onPostExecute treats as nothing cached.
         */
        protected override fun doInBackground(vararg params: Void): ArrayList<EventItem>? {
            try {
                parseXml(xml)
                return CachedContent.getData(identifier, activity!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

    fun home(v: View) {
        activity!!.finish()
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private var ARG_XML = "xml"

        /**
         * Stores the asset name in the arguments so onCreate can read it back, including when the
         * system recreates the fragment.
         */
        fun newInstance(xml: String): PhotoSliderModuleV2 {
            val fragment = PhotoSliderModuleV2()
            val bundle = Bundle()
            bundle.putString(ARG_XML, xml)
            fragment.arguments = bundle
            return fragment
        }
    }
}
