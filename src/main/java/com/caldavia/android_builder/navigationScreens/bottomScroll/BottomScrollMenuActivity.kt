/*
 * Hosts the bottom-scroll menu screen with a toolbar, a fragment frame and a closable ad banner.
 * On first creation it shows BottomScrollMenuMainFragment, passing any PushLoadingRequest found in
 * the intent extras. Each menu selection is turned into a fragment by fragmentSelector. The back
 * stack is then popped to the menu, and the new fragment is pushed sliding from the right. All
 * stack changes go through navigationHelper on supportFragmentManager and contentFrame, and the
 * back stack count it reports to callbacks decides whether the toolbar shows a back arrow.
 */
package com.caldavia.android_builder.navigationScreens.bottomScroll

import com.caldavia.android_builder.AppConfig
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.MenuActivityParent
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.FragmentSelector
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.bottomScrollMain.BottomScrollMenuMainFragment
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.navigationScreens.NavigationController
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.utils.NavigationHelper
import com.caldavia.android_builder.utils.ads.BannerManager
import com.caldavia.android_builder.utils.ads.InterstitialManager

import javax.inject.Inject

class BottomScrollMenuActivity

    : MenuActivityParent(), NavigationController, BottomScrollMenuMainFragment.MenuItemSelectedCallback {

    @BindView(R.id.bottom_scroll_menu_root) lateinit var rootView: ViewGroup
    @BindView(R.id.bottom_scroll_menu_toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.bottom_scroll_menu_content_frame) lateinit var contentFrame: FrameLayout

    @BindView(R.id.bottom_scroll_menu_banner_container) lateinit var bannerContainer: FrameLayout

    @BindView(R.id.bottom_scroll_menu_banner_close)
    lateinit var bannerCloseButton: ImageButton

    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var fragmentSelector: FragmentSelector
    @Inject lateinit var bannerManager: BannerManager
    @Inject lateinit var interstitialManager: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_scroll_menu)
        setSupportActionBar(toolbar)

        customize()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTint needs API 21, so older devices keep the default overflow icon colour.
            toolbar.overflowIcon?.setTint(configHolder.general.header.title.textColor)
        }

        // After a recreation the fragment manager restores its own fragments, so the initial
        // fragment is added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {

            val requestParcel = intent?.extras?.getParcelable<PushLoadingRequest>("pushLoadingRequest")
            val fragment = BottomScrollMenuMainFragment.newInstance(requestParcel)
            // Reports RESULT_OK to a caller that started this activity for a result.
            setResult(Activity.RESULT_OK)
            navigationHelper.showInitialFragment(fragment, supportFragmentManager, contentFrame)
        }

        loadBanner()
    }

    private fun customize() {
        toolbar.setBackgroundColor(configHolder.general.header.title.backgroundColor)
        toolbar.setTitleTextColor(configHolder.general.header.title.textColor)

        rootView.setBackgroundColor(Color.WHITE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun navigateToFragment(fragment: EnhancedFragment, animation: FragmentAnim?) {
        navigationHelper.navigate(supportFragmentManager, contentFrame, fragment, animation)
    }

    override fun backpressTrieggered(v: View?) {
        onBackPressed()
    }

    override fun <T : EnhancedFragment> returnToFragment(target: Class<T>) {
        navigationHelper.returnToFragment(target, supportFragmentManager,
            object : NavigationHelper.TransactionEndCallback {
                override fun call(backStackEntryCount: Int) {
                    // The count is raised by one before the check: a reported 0 becomes 1 and
                    // hides the arrow, while 1 becomes 2 and shows it.
                    changeMenuButton(backStackEntryCount + 1)
                }
            })
    }

    private fun changeMenuButton(entryCount: Int) {
        if (entryCount <= 1)
            removeBackButton()
        else
            createBackButton()
    }

    override fun popToMenu() {
        navigationHelper.popToMenu(supportFragmentManager)
    }

    override fun pop(times: Int) {
        navigationHelper.pop(supportFragmentManager, times)
    }

    override fun onMenuItemSelected(item: MyMenuItem) {

        val fragment = fragmentSelector.select(item, AppConfig.SKIP_RMC_LOGIN)
        // Popping to the menu first keeps the stack from growing across selections, so the chosen
        // screen is pushed onto the menu rather than onto the previous selection.
        popToMenu()
        navigateToFragment(fragment, FragmentAnim.RIGHT)

        // Shown unconditionally, since a pushed screen now sits above the menu.
        createBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When delegateBackpress returns true the press is treated as handled, and neither the
        // helper nor the default back handling runs.
        if (delegateBackpress())
            return

        // The helper runs before super.onBackPressed and passes the count unchanged, so a reported
        // 1 hides the arrow and 2 keeps it.
        navigationHelper.doOnGoBack(supportFragmentManager,
            object : NavigationHelper.TransactionEndCallback {
                override fun call(backStackEntryCount: Int) {
                    changeMenuButton(backStackEntryCount)
                }
            })

        super.onBackPressed()
    }

    private fun createBackButton() {

        val upArrow = ResourcesCompat.getDrawable(resources, R.drawable.baseline_arrow_back_white_24, theme)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            upArrow.setTint(configHolder.general.header.title.textColor)
        }
        toolbar.navigationIcon = upArrow
        // A tap on the arrow goes through backpressTrieggered and so ends in onBackPressed.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                backpressTrieggered(v)
            }
        })
    }

    private fun removeBackButton() {
        toolbar.navigationIcon = null
    }

    private fun loadBanner() {
        bannerManager.loadBanner(this, bannerContainer)
        interstitialManager.loadInterstitial(this, 5)
    }

    // Closing hides both the button and its container and releases the banner; nothing reloads it
    // until loadBanner runs in a later onCreate.
    @OnClick(R.id.bottom_scroll_menu_banner_close)
    fun closeBanner() {
        bannerCloseButton.visibility = View.GONE
        bannerContainer.visibility = View.GONE
        bannerManager.releaseBanner()
    }
}
