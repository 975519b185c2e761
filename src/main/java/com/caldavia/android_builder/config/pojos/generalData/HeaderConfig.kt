/*
 * Holds the header settings: title, two icon names, advertising data, banner and interstitial
 * configs, and the app config. Each null section except the two icon strings gets a default, so
 * callers can read those sections without null checks. Key maps each section to its tag.
 */
package com.caldavia.android_builder.config.pojos.generalData

import android.graphics.Color

class HeaderConfig (
    title: TitleConfig?,
    logoIcon: String?,
    menuIcon: String?,
    adVertising: AdvertisingData?,
    madServerBanner: MadServerBannerConfig?,
    madServerInterstitial: MadServerInterstitialConfig?,
    appConfig: AppParsedConfig?
){
    var title = title ?: TitleConfig(5, Color.BLACK, Color.WHITE, null)
    var logoIcon = logoIcon
    var menuIcon = menuIcon
    var adVertising = adVertising ?: AdvertisingData(null, null)
    var madServerBanner = madServerBanner ?: MadServerBannerConfig(null)
    var madServerInterstitial = madServerInterstitial ?: MadServerInterstitialConfig(null)
    /**
     * A missing app section leaves appId at 0.
     */
    var appConfig = appConfig ?: AppParsedConfig(0)

    enum class Key(val tag: String) {
        TITLE("title"),
        LOGO_ICON("logo"),
        MENU_ICON("home"),
        ADVERTISING("advertising"),
        MAD_SERVER_BANNER("madserveBanner"),
        MAD_SERVER_INTERSTITIAL("madserveInters"),
        APP_CONFIG("app")
    }
}
