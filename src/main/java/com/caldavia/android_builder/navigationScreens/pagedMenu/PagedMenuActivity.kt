/*
 * Runs a paged menu screen. On a fresh start it shows the menu fragment, passing along any push
 * request from the launching intent. Each picked menu item then swaps a content fragment into one
 * frame, and NavigationHelper carries out every fragment transaction. Its callbacks report a back
 * stack count, and changeMenuButton uses that count to show or hide the toolbar's back arrow.
 * Banner and interstitial ads load on every creation, and the user can close the banner.
 */
package com.caldavia.android_builder.navigationScreens.pagedMenu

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
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.MenuActivityParent
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.FragmentSelector
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.pagedMenuMain.PagedMenuMainFragment
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.navigationScreens.NavigationController
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.utils.NavigationHelper
import com.caldavia.android_builder.utils.ads.BannerManager
import com.caldavia.android_builder.utils.ads.InterstitialManager

import javax.inject.Inject

class PagedMenuActivity : MenuActivityParent(), PagedMenuMainFragment.MenuItemSelectedCallback, NavigationController {

    @BindView(R.id.paged_menu_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.paged_menu_banner_container)
    lateinit var bannerContainer: FrameLayout

    @BindView(R.id.paged_menu_banner_close)
    lateinit var bannerCloseButton: ImageButton

    @BindView(R.id.paged_menu_content_frame)
    lateinit var contentFrame: FrameLayout

    @BindView(R.id.paged_menu_root)
    lateinit var rootView: ViewGroup

    @Inject
    lateinit var navigationHelper: NavigationHelper

    @Inject
    lateinit var fragmentSelector: FragmentSelector

    @Inject
    lateinit var bannerManager: BannerManager

    @Inject
    lateinit var interstitialManager: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_paged_menu)
        setSupportActionBar(toolbar)

        customize()
        // Drawable.setTint exists only from API 21, so older devices keep the overflow icon's
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.overflowIcon?.setTint(configHolder.general.header.title.textColor)
        }

        // After recreation the fragment manager restores the fragments itself, so the menu is
        // added only on a first start to avoid a duplicate.
        if (savedInstanceState == null) {

            var pushRequest: PushLoadingRequest? = null;
            val intent = intent
            if (intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    // If the extra is missing, pushRequest stays null and the menu fragment gets
                    // null.
                    pushRequest = extras.getParcelable("pushLoadingRequest")
                }
            }
            val fragment = PagedMenuMainFragment.newInstance(pushRequest)
            // The caller receives RESULT_OK when this activity finishes, unless a later call
            // changes it.
            setResult(Activity.RESULT_OK)
            navigationHelper.showInitialFragment(fragment, supportFragmentManager, contentFrame)
        }
        // This runs outside the first-start check, so ads load again after every recreation, such
        // as a rotation.
        loadBanner()
    }

    private fun customize() {
        toolbar.setBackgroundColor(configHolder.general.header.title.backgroundColor)
        toolbar.setTitleTextColor(configHolder.general.header.title.textColor)
        rootView.setBackgroundColor(Color.WHITE)
    }

    private fun loadBanner() {
        bannerManager.loadBanner(this, bannerContainer)
        interstitialManager.loadInterstitial(this, 5)
    }

    /**
     * popToMenu runs first so that the new fragment replaces whatever sat above the menu instead
     * of stacking on it. The arrow is then always shown because content now lies above the menu.
     */
    override fun onMenuItemSelected(myMenuItem: MyMenuItem) {
        val fragment = fragmentSelector.select(myMenuItem, AppConfig.SKIP_RMC_LOGIN)
        popToMenu()
        navigateToFragment(fragment, FragmentAnim.RIGHT)
        createBackButton()
    }

    private fun createBackButton() {
        // The !! throws if the drawable cannot be loaded.
        val upArrow = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_white_24)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            upArrow.setTint(configHolder.general.header.title.textColor)
        }
        toolbar.navigationIcon = upArrow
        // Toolbar arrow taps go through backpressTrieggered and so reach the same back handling as
        // the system back key.
        toolbar.setNavigationOnClickListener { v -> backpressTrieggered(v) }
    }

    private fun removeBackButton() {
        toolbar.navigationIcon = null
    }

    /**
     * Up navigation is treated as a back press, and returning true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When delegateBackpress returns true, the press counts as handled, and neither the helper
        // nor the default back behavior runs.
        if (!delegateBackpress()) {

            navigationHelper.doOnGoBack(supportFragmentManager, object : NavigationHelper.TransactionEndCallback {
                override fun call(backStackEntryCount: Int) {
                    changeMenuButton(backStackEntryCount)
                }

            })
            super.onBackPressed()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun navigateToFragment(fragment: EnhancedFragment, animation: FragmentAnim?) {
        navigationHelper.navigate(supportFragmentManager, contentFrame, fragment, animation)
    }

    override fun backpressTrieggered(v: View?) {
        onBackPressed();
    }

    override fun <T : EnhancedFragment> returnToFragment(target: Class<T>) {
        navigationHelper.returnToFragment(target, supportFragmentManager, object : NavigationHelper.TransactionEndCallback {
            override fun call(backStackEntryCount: Int) {
                // One is added before the check. A count of 0 becomes 1 and removes the arrow,
                // while a count of 1 becomes 2 and keeps it.
                changeMenuButton(backStackEntryCount + 1)
            }
        })

    }

    private fun changeMenuButton(entryCount: Int) {
        // A count of 1 or less means only the menu remains, so the arrow goes. For example, 1
        // removes it and 2 shows it.
        if (entryCount <= 1) {
            removeBackButton()
        } else {
            createBackButton()
        }
    }

    override fun popToMenu() {
        navigationHelper.popToMenu(supportFragmentManager)
    }

    override fun pop(times: Int) {
        navigationHelper.pop(supportFragmentManager, times);
    }


    @OnClick(R.id.paged_menu_banner_close)
    fun closeBanner() {
        // Both views are hidden and the banner is released, and nothing in this class shows the
        // banner again.
        bannerCloseButton.visibility = View.GONE
        bannerContainer.visibility = View.GONE
        bannerManager.releaseBanner()
    }


}
