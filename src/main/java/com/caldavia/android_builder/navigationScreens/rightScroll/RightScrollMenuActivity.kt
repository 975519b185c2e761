/*
 * Hosts a toolbar, a content frame and a banner area, and puts the menu fragment in the frame on
 * first creation. Every navigation request goes to NavigationHelper with the support fragment
 * manager and content frame. Back-stack counts come back through callbacks and decide whether the
 * toolbar shows a back arrow or none. Menu selections turn into fragments through
 * FragmentSelector. Banner and interstitial ads load on every onCreate, and the close button drops
 * the banner.
 */
package com.caldavia.android_builder.navigationScreens.rightScroll

import com.caldavia.android_builder.AppConfig
import android.app.Activity
import android.content.Context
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
import com.caldavia.android_builder.modules.rightScrollMain.RightScrollMenuMainFragment
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.navigationScreens.NavigationController
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest
import com.caldavia.android_builder.utils.NavigationHelper
import com.caldavia.android_builder.utils.ads.BannerManager
import com.caldavia.android_builder.utils.ads.InterstitialManager
import javax.inject.Inject

class RightScrollMenuActivity : MenuActivityParent(), NavigationController, RightScrollMenuMainFragment.MenuItemSelectedCallback {

    @BindView(R.id.right_scroll_menu_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.right_scroll_menu_content_frame)
    lateinit var contentFrame: FrameLayout

    @BindView(R.id.right_scroll_menu_root)
    lateinit var rootView: ViewGroup

    @BindView(R.id.right_scroll_menu_banner_container)
    lateinit var bannerContainer: FrameLayout

    @BindView(R.id.right_scroll_menu_banner_close)
    lateinit var bannerCloseButton: ImageButton

    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var fragmentSelector: FragmentSelector

    @Inject lateinit var bannerManager: BannerManager
    @Inject lateinit var interstitialManager: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_right_scroll_menu)

        setSupportActionBar(toolbar)

        customize()
        // setTint needs API 21, and the overflow icon can be null, so the tint is skipped in
        // either case.
        if (Build.VERSION.SDK_INT >= 21)
            toolbar.overflowIcon?.setTint(configHolder.general.header.title.textColor)

        // On recreation the fragment manager restores its own fragments, so adding the menu again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // The push request is optional; a missing intent, extras or key gives null, which is
            // passed to the menu fragment as is.
            val initialRequest = intent?.extras?.getParcelable<PushLoadingRequest>("pushLoadingRequest")
            val menuFragment = RightScrollMenuMainFragment.newInstance(initialRequest)
            setResult(Activity.RESULT_OK)
            navigationHelper.showInitialFragment(menuFragment, supportFragmentManager, contentFrame)
        }
        // Runs on recreation too, so a rotated activity loads its ads again.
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
        navigationHelper.returnToFragment(target, supportFragmentManager, object : NavigationHelper.TransactionEndCallback{
            override fun call(backStackEntryCount: Int) {
                // The reported count is raised by one before the check. A count of 0 becomes 1 and
                // removes the arrow, while 1 becomes 2 and shows it. The back-press path passes
                // its count unchanged.
                changeMenuButton(backStackEntryCount + 1)
            }
        })
    }

    private fun changeMenuButton(entryCount: Int) {
        // A count of one or less is treated as the menu being the visible screen, so no back arrow
        // is shown.
        if (entryCount <= 1)
            removeBackButton()
        else createBackButton()
    }

    override fun popToMenu() {
        navigationHelper.popToMenu(supportFragmentManager)
    }

    override fun pop(times: Int) {
        navigationHelper.pop(supportFragmentManager, times)
    }

    override fun onMenuItemSelected(item: MyMenuItem) {
        val menuFragment = fragmentSelector.select(item, AppConfig.SKIP_RMC_LOGIN)
        // Popping to the menu first makes the chosen fragment sit directly above the menu rather
        // than on top of an earlier selection.
        popToMenu()
        navigateToFragment(menuFragment, FragmentAnim.RIGHT)
        // The arrow is added here directly, since no back-stack callback runs on this path.
        createBackButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When delegateBackpress returns true, the press is consumed and neither the helper nor
        // the framework sees it.
        if (!delegateBackpress()) {
            navigationHelper.doOnGoBack(supportFragmentManager, object : NavigationHelper.TransactionEndCallback{
                override fun call(backStackEntryCount: Int) {
                    changeMenuButton(backStackEntryCount)
                }
            })
            // The helper's callback updates the arrow, and the framework default then handles the
            // press.
            super.onBackPressed()
        }
    }

    private fun createBackButton() {
        // The !! throws if the drawable cannot be loaded.
        val icon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_white_24)!!
        if (Build.VERSION.SDK_INT >= 21) {
            icon.setTint(configHolder.general.header.title.textColor)
        }
        toolbar.navigationIcon = icon
        // Toolbar arrow clicks go through the same back handling as the system back key.
        toolbar.setNavigationOnClickListener {
            v -> backpressTrieggered(v)
        }
    }

    private fun removeBackButton() {
        toolbar.navigationIcon = null
    }

    private fun loadBanner() {
        val context: Context = this
        bannerManager.loadBanner(context, bannerContainer)
        interstitialManager.loadInterstitial(context, 5)
    }

    /**
     * Hides the close button and container together and releases the banner, which stays gone
     * until a new activity instance loads it again.
     */
    @OnClick(R.id.right_scroll_menu_banner_close)
    fun closeBanner() {
        bannerCloseButton.visibility = View.GONE
        bannerContainer.visibility = View.GONE
        bannerManager.releaseBanner()
    }
}
