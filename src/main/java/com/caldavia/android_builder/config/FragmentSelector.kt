/*
 * Maps a parsed menu item to the fragment that shows it. The public select method is the only
 * entry point. By default it returns the RmcLoginMain fragment built from the whole item. Only
 * when skipRmcLogin is true does it dispatch on item.action to a module factory, which receives
 * just item.xml. The class holds no state, so the one injected singleton instance can serve every
 * caller.
 */
package com.caldavia.android_builder.config

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.article.ArticleModuleV2
import com.caldavia.android_builder.modules.booking.view.BkMainView
import com.caldavia.android_builder.modules.bussinessCard.BussinessCardModuleV2
import com.caldavia.android_builder.modules.currencyConverter.CurrencyConverterModuleV2
import com.caldavia.android_builder.modules.ecommerce.EcommerceModuleV2
import com.caldavia.android_builder.modules.form.FormModuleV2
import com.caldavia.android_builder.modules.imageText.ImageTextModuleV2
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginMain
import com.caldavia.android_builder.modules.map.MapModuleV2
import com.caldavia.android_builder.modules.personalCard.PersonalCardModuleV2
import com.caldavia.android_builder.modules.photoSliderV3.PhotoSliderV3
import com.caldavia.android_builder.modules.poster.PosterModuleV2
import com.caldavia.android_builder.modules.reselling.ui.main.ResellingModule
import com.caldavia.android_builder.modules.restaurantMenu.RestaurantMenuModuleV2
import com.caldavia.android_builder.modules.rss.RssModuleV2
import com.caldavia.android_builder.modules.text.TextModuleV2
import com.caldavia.android_builder.modules.voting.VotingModuleV2
import com.caldavia.android_builder.modules.webView.WebViewModuleV2

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected with an empty constructor and scoped as a singleton, so every injection point shares
 * one stateless selector.
 */
@Singleton
class FragmentSelector @Inject constructor() {

    /**
     * The fragment depends only on item.action and item.xml, unless skipRmcLogin is false: then the
     * Rmc login gate comes first and opens the item once the user is logged in.
     */
    fun select(
        item: MyMenuItem,
        skipRmcLogin: Boolean = false
    ) : EnhancedFragment {
        // Because the default is false, a plain select(item) always yields RmcLoginMain, whatever
        // the action. For example, an item with action TEXT gives RmcLoginMain from select(item),
        // but TextModuleV2 from select(item, true).
        return if (skipRmcLogin) createModuleFragment(item) else RmcLoginMain.newInstance(item)
    }

    /**
     * The when has no else branch, so it compiles only while these branches cover every ModuleType
     * value, and a new value needs a branch here. Each factory receives only the item's xml, never
     * the item itself.
     */
    private fun createModuleFragment(
        item: MyMenuItem
    ) : EnhancedFragment =
        when(item.action) {
            ModuleType.ARTICLE -> ArticleModuleV2.newInstance(item.xml)
            ModuleType.TEXT -> TextModuleV2.newInstance(item.xml)
            ModuleType.BUSSINESS_CARD -> BussinessCardModuleV2.newInstance(item.xml)
            ModuleType.MAP -> MapModuleV2.newInstance(item.xml)
            ModuleType.IMAGE_WITH_TEXT -> ImageTextModuleV2.newInstance(item.xml)
            ModuleType.RSS -> RssModuleV2.newInstance(item.xml)
            ModuleType.WEB_VIEW -> WebViewModuleV2.newInstance(item.xml)
            // Privacy policy items reuse the web view module, fed with their own xml.
            ModuleType.PRIVACY_POLICY -> WebViewModuleV2.newInstance(item.xml)
            ModuleType.PHOTO_SLIDER -> PhotoSliderV3.newInstance(item.xml)
            ModuleType.FORM -> FormModuleV2.newInstance(item.xml)
            ModuleType.RESTAURANT_MENU -> RestaurantMenuModuleV2.newInstance(item.xml)
            ModuleType.PERSONAL_CARD -> PersonalCardModuleV2.newInstance(item.xml)
            ModuleType.VOTING -> VotingModuleV2.newInstance(item.xml)
            ModuleType.CURRENCY_CONVERTER -> CurrencyConverterModuleV2.newInstance(item.xml)
            ModuleType.POSTER -> PosterModuleV2.newInstance(item.xml)
            ModuleType.ECOMMERCE -> EcommerceModuleV2.newInstance(item.xml)
            ModuleType.RESELLING -> ResellingModule.newInstance(item.xml)
            ModuleType.BOOKING -> BkMainView.newInstance(item.xml)
            // DEFAULT has no module, so selecting such an item with skipRmcLogin true throws
            // RuntimeException up to the caller.
            ModuleType.DEFAULT -> throw RuntimeException("Not implemented")
        }
}
