/*
 * Hosts the app's main screen: a drawer whose entries, icons, logo and background come from
 * configHolder, a toolbar whose navigation button switches between the drawer toggle and a back
 * arrow, and a content frame where NavigationHelper swaps fragments. A drawer or main-fragment
 * selection is mapped to its configured MyMenuItem, turned into a fragment by FragmentSelector,
 * and shown after popping back to the menu. Every forward, back and return path ends in
 * changeMenuButton with an expected back stack count, which picks the toolbar icon. Ads load at
 * creation, and the background image is processed on the io scheduler and applied on the ui
 * scheduler.
 */
package com.caldavia.android_builder.navigationScreens.navDrawer

import com.caldavia.android_builder.AppConfig
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.MenuActivityParent
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.FragmentSelector
import com.caldavia.android_builder.config.MenuListHelper
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.navDrawerMain.NavDrawerMainFragment
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.navigationScreens.NavigationController
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.LegacyUtils
import com.caldavia.android_builder.utils.NavigationHelper
import com.caldavia.android_builder.utils.ads.BannerManager
import com.caldavia.android_builder.utils.ads.InterstitialManager
import com.caldavia.android_builder.utils.ui.UIHelper
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Drawer clicks arrive through onNavigationItemSelected and main-fragment clicks through
 * onMenuItemSelected; both end in the same popToMenu plus navigateToFragment sequence.
 */
class NavDrawerActivity : MenuActivityParent(), NavigationView.OnNavigationItemSelectedListener, NavigationController, NavDrawerMainFragment.MenuItemSelectedCallback {

    /**
     * Created in onCreate; the button helpers use safe calls because they only touch it when
     * present.
     */
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Keeps the toggle's arrow drawable so crateMenuButton can put it back after createBackButton
     * replaced the navigation icon.
     */
    private var menuDrawable: Drawable? = null
    /**
     * Ids given to drawer entries, where position i belongs to result.items[i]; getItemOrder uses
     * this list to turn a clicked MenuItem back into that index.
     */
    private var itemIdList: ArrayList<Int>? = null
    private var backgroundDisposable: Disposable? = null

    @Inject
    lateinit var menuListHelper: MenuListHelper
    @Inject
    lateinit var schedulers: BaseSchedulerProvider
    @Inject
    lateinit var uiHelper: UIHelper
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var fragmentSelector: FragmentSelector
    @Inject
    lateinit var navigationHelper: NavigationHelper
    @Inject
    lateinit var bannerManager: BannerManager
    @Inject
    lateinit var interstitialManager: InterstitialManager
    @Inject
    lateinit var legacyUtils: LegacyUtils

    @BindView(R.id.nav_drawer_menu_content_frame)
    lateinit var contentFrame: FrameLayout

    @BindView(R.id.nav_drawer_menu_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.drawer_layout)
    lateinit var drawer: DrawerLayout

    @BindView(R.id.nav_view)
    lateinit var navigationView: NavigationView

    @BindView(R.id.nav_drawer_menu_banner_close)
    lateinit var bannerCloseButton: ImageButton

    @BindView(R.id.nav_drawer_menu_banner_container)
    lateinit var bannerContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_drawer)
        setSupportActionBar(toolbar)

        customize()

        // The toggle is built after setSupportActionBar, and syncState runs after it is registered
        // as a drawer listener, so the indicator matches the drawer's current open state.
        toggle = ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle!!)
        toggle!!.syncState()

        navigationView.setNavigationItemSelectedListener(this)

        menuDrawable = toggle!!.drawerArrowDrawable
        (menuDrawable as DrawerArrowDrawable).color = configHolder.general.header.title.textColor
        // Drawable.setTint exists from API 21, so on older devices the overflow icon keeps its
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (toolbar.overflowIcon != null) {
                toolbar.overflowIcon!!.setTint(configHolder.general.header.title.textColor)
            }
        }

        // Fills the drawer menu and itemIdList before any selection can reach
        // onNavigationItemSelected.
        configureNavigationView(navigationView)

        val result = configHolder.result
        val logoRefString = result.logo
        // Zero means no logo is configured or the name did not resolve; the header ImageView is
        // then left unchanged.
        val logoRes = if (logoRefString != null) uiHelper.getResId(logoRefString) else 0
        val logo = navigationView.getHeaderView(0).findViewById(R.id.logo_image) as ImageView
        if (logoRes != 0) picasso.load(logoRes).into(logo)

        // Only on first creation; after a recreation the fragment manager restores its fragments,
        // and adding the initial one again would duplicate it.
        if (savedInstanceState == null) {
            val intent = intent
            val extras = intent?.extras
            // The optional pushLoadingRequest extra goes to the main fragment and is null when
            // absent.
            val request = extras?.getParcelable<PushLoadingRequest>("pushLoadingRequest")
            val fragment = NavDrawerMainFragment.newInstance(request)
            setResult(Activity.RESULT_OK)
            navigationHelper.showInitialFragment(fragment, supportFragmentManager, contentFrame)
        }

        loadBanner()

        val backgroundColorStr = result.backgroundImage
        // The value is tried first as a colour, then as a drawable resource name; if neither
        // resolves (resId 0) the drawer background stays as it is.
        if (backgroundColorStr != null) {
            var drawable = uiHelper.resolveColorDrawable(backgroundColorStr)
            if (drawable != null) {
                navigationView.background = drawable
            } else {
                val resId = uiHelper.getResId(backgroundColorStr)
                if (resId != 0) {
                    // Lighten the background image off the main thread
                    backgroundDisposable = Single.just(resId).observeOn(schedulers.io()).map { drawableRes ->
                        val dd = AppCompatResources.getDrawable(this, drawableRes)!!
                        // invContrast is 155/255, about 0.608, so each RGB channel becomes
                        // c*0.608+100 and alpha is kept: 0 maps to 100 and 255 maps to 255,
                        // squeezing every colour toward white.
                        val contrast = 100f
                        val invContrast = (255 - contrast) / 255
                        val array = floatArrayOf(invContrast, 0f, 0f, 0f, contrast, 0f, invContrast, 0f, 0f, contrast, 0f, 0f, invContrast, 0f, contrast, 0f, 0f, 0f, 1f, 0f)
                        val filter = ColorMatrixColorFilter(array)
                        dd.colorFilter = filter
                        // Without a positive intrinsic size createBitmap throws, and the
                        // background is left as it is.
                        val bD = Bitmap.createBitmap(dd.intrinsicWidth, dd.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val bmpCanvas = Canvas(bD)
                        // Bounds cover the whole bitmap so the filtered drawable is drawn across
                        // all of it.
                        dd.setBounds(0, 0, bmpCanvas.width, bmpCanvas.height)
                        dd.draw(bmpCanvas)
                        BitmapDrawable(resources, bD)
                    }.observeOn(schedulers.ui())
                            .subscribe({ d -> navigationView.background = d }, { Timber.e(it) })
                }
            }
        }
    }

    private fun customize() {
        toolbar.setBackgroundColor(configHolder.general.header.title.backgroundColor)
        toolbar.setTitleTextColor(configHolder.general.header.title.textColor)
        // Looks the layout up again by id rather than using the bound drawer field.
        findViewById<DrawerLayout>(R.id.drawer_layout).setBackgroundColor(Color.WHITE)
    }

    override fun onPause() {
        super.onPause()

        // The interstitial is released whenever the screen leaves the foreground.
        interstitialManager.release()
    }

    override fun onDestroy() {
        // Disposing before super stops a late bitmap result from setting a background on views
        // that are being torn down.
        backgroundDisposable?.dispose()
        super.onDestroy()
    }

    private fun configureNavigationView(navigationView: NavigationView) {
        val menu = navigationView.menu
        // A null tint list lets the state-list icons keep their own colours instead of
        // NavigationView's default tint.
        navigationView.itemIconTintList = null

        val result = configHolder.result
        val items = result.items

        itemIdList = ArrayList(items.size)
        for (item in items) {
            // Each new id is chosen with the ids already used; all entries share one group and
            // order 0, so they appear in insertion order.
            val newItemId = menuListHelper.getNewItemId(itemIdList)
            itemIdList?.add(newItemId)
            val orig = menu.add(R.id.nav_drawer_main_group, newItemId, 0, item.name)
            val stateList = uiHelper.generateStateLists(item)
            orig.icon = stateList
        }
    }

    /**
     * An open drawer is closed first; otherwise delegateBackpress gets the first chance, and only
     * when it declines is the stack popped and the default back behaviour run.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            val delegated = delegateBackpress()
            if (!delegated) {
                navigationHelper.doOnGoBack(supportFragmentManager, object: NavigationHelper.TransactionEndCallback {
                    override fun call(backstackEntryCount: Int) {
                        // The button is set for one entry fewer than the count handed to the
                        // callback.
                        changeMenuButton(backstackEntryCount - 1)
                    }
                })
                super.onBackPressed()
            }
        }
    }

    /**
     * Example: navigating from a stack of 1 passes 2 and shows the back arrow; a count of 1 or
     * less restores the menu toggle.
     */
    private fun changeMenuButton(targetBackstackEntryCount: Int) {
        if (targetBackstackEntryCount <= 1) {
            crateMenuButton()
        } else {
            createBackButton()
        }
    }

    override fun <T: EnhancedFragment> returnToFragment(target: Class<T>) {
        navigationHelper.returnToFragment(target, supportFragmentManager, object : NavigationHelper.TransactionEndCallback {
            override fun call(backStackEntryCount: Int) {
                // The count is passed as received, unlike onBackPressed, which subtracts one.
                changeMenuButton(backStackEntryCount)
            }
        })
    }

    /**
     * The toolbar's up action goes through the same back logic as the device button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The index is only valid while itemIdList and result.items keep the order
        // configureNavigationView built them in.
        val id = menuListHelper.getItemOrder(itemIdList, item)
        val result = configHolder.result
        val menuItem = result.items[id]
        onMenuItemSelected(menuItem)

        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onMenuItemSelected(item: MyMenuItem) {
        // Popping to the menu before navigating means a new section starts on top of the menu
        // rather than on top of the previous section.
        val f = fragmentSelector.select(item, AppConfig.SKIP_RMC_LOGIN)
        popToMenu()
        navigateToFragment(f, null)
    }

    override fun popToMenu() {
        navigationHelper.popToMenu(supportFragmentManager)
    }

    override fun pop(times: Int) {
        navigationHelper.pop(supportFragmentManager, times)
    }

    override fun navigateToFragment(fragment: EnhancedFragment, animation: FragmentAnim?) {
        // Read before navigate and raised by one, so the button matches the stack as it will be
        // after the new fragment is pushed.
        var backstackEntryCount = supportFragmentManager.backStackEntryCount
        navigationHelper.navigate(supportFragmentManager, contentFrame, fragment, animation)
        backstackEntryCount++
        changeMenuButton(backstackEntryCount)
    }

    override fun backpressTrieggered(v: View?) {
        onBackPressed()
    }

    private fun createBackButton() {
        // With the indicator disabled, the toolbar shows the icon set below and sends clicks to
        // this listener instead of opening the drawer.
        toggle?.isDrawerIndicatorEnabled = false
        toggle?.setToolbarNavigationClickListener { view -> onBackPressed() }
        // Tinted with the header text colour on API 21 and later to match the title; older devices
        // show it untinted.
        val drawable = AppCompatResources.getDrawable(this, R.drawable.baseline_arrow_back_white_24)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTint(configHolder.general.header.title.textColor)
        }
        toolbar.setNavigationIcon(drawable)
    }

    private fun crateMenuButton() {
        toggle?.isDrawerIndicatorEnabled = true
        // Normally set in onCreate; falls back to the toolbar's current navigation icon.
        if (menuDrawable == null) {
            menuDrawable = toolbar.navigationIcon
        }
        toolbar.setNavigationIcon(menuDrawable)
        invalidateOptionsMenu()

        // syncState redraws the drawer indicator for the drawer's current open state.
        toggle?.syncState()
    }

    private fun loadBanner() {
        // The banner goes into bannerContainer, which closeBanner later hides.
        bannerManager.loadBanner(this, bannerContainer)

        interstitialManager.loadInterstitial(this, 5)
    }

    @OnClick(R.id.nav_drawer_menu_banner_close)
    fun closeBanner() {
        // Hides the close button and its container together, then releases the banner; nothing
        // here loads it again.
        bannerCloseButton.visibility = View.GONE
        bannerContainer.visibility = View.GONE
        bannerManager.releaseBanner()
    }

}
