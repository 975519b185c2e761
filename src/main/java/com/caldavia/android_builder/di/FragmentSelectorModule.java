/*
 * Declares, for dagger.android, one abstract method per fragment type so that Dagger creates a
 * fragment-scoped subcomponent installing FragmentGenericModule for each type and registers its
 * injector factory under that fragment class. When a fragment is injected, the host's injector
 * looks up the factory by the fragment's class, builds a new subcomponent and fills the fragment's
 * fields. A fragment type missing from this list has no factory, so injecting it fails at runtime.
 * The companion FragmentSelectorModule_ classes are named after each method, not its return type;
 * for example, bkNewBookingConfirmView pairs with BkNewBookingDoneView. Nothing calls these
 * methods directly: they exist only for annotation processing.
 */
package com.caldavia.android_builder.di;

import com.caldavia.android_builder.modules.article.ArticleModuleV2;
import com.caldavia.android_builder.modules.booking.view.BKNewBookingPlacesView;
import com.caldavia.android_builder.modules.booking.view.BkMainView;
import com.caldavia.android_builder.modules.booking.view.BkNewBookingConfirmationView;
import com.caldavia.android_builder.modules.booking.view.BkNewBookingDayView;
import com.caldavia.android_builder.modules.booking.view.BkNewBookingDoneView;
import com.caldavia.android_builder.modules.booking.view.BkNewBookingPacksView;
import com.caldavia.android_builder.modules.booking.view.BkNewBookingTimesView;
import com.caldavia.android_builder.modules.bottomScrollMain.BottomScrollMenuMainFragment;
import com.caldavia.android_builder.modules.bussinessCard.BussinessCardModuleV2;
import com.caldavia.android_builder.modules.currencyConverter.CurrencyConverterModuleV2;
import com.caldavia.android_builder.modules.ecommerce.EcommerceModuleV2;
import com.caldavia.android_builder.modules.ecommerce_cart.EcommerceCartV2;
import com.caldavia.android_builder.modules.ecommerce_login.EcommerceLoginV2;
import com.caldavia.android_builder.modules.ecommerce_modify_user.EcommerceModifyUserV2;
import com.caldavia.android_builder.modules.ecommerce_orders.EcommerceOrdersV2;
import com.caldavia.android_builder.modules.ecommerce_payment_confirmation.EcommercePaymentConfirmationV2;
import com.caldavia.android_builder.modules.form.FormModuleV2;
import com.caldavia.android_builder.modules.imageText.ImageTextModuleV2;
import com.caldavia.android_builder.modules.login.pages.LoginChangePwdView;
import com.caldavia.android_builder.modules.login.pages.LoginMain;
import com.caldavia.android_builder.modules.login.pages.LoginProfileView;
import com.caldavia.android_builder.modules.login.pages.LoginRecoverPwdView;
import com.caldavia.android_builder.modules.login.pages.LoginRegisterView;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginMain;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginPrivacyPolicyView;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginProfileView;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginRecoverPwdView;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginRegisterView;
import com.caldavia.android_builder.modules.map.MapModuleV2;
import com.caldavia.android_builder.modules.navDrawerMain.NavDrawerMainFragment;
import com.caldavia.android_builder.modules.pagedMenuMain.PagedMenuMainFragment;
import com.caldavia.android_builder.modules.personalCard.PersonalCardModuleV2;
import com.caldavia.android_builder.modules.photoSlider.PhotoSliderModuleV2;
import com.caldavia.android_builder.modules.photoSliderV3.PhotoSliderV3;
import com.caldavia.android_builder.modules.poster.PosterModuleV2;
import com.caldavia.android_builder.modules.reselling.ui.filter.ResellingFilterScreen;
import com.caldavia.android_builder.modules.reselling.ui.itemDetails.ResellingItemDetailsScreen;
import com.caldavia.android_builder.modules.reselling.ui.main.ResellingModule;
import com.caldavia.android_builder.modules.restaurantMenu.RestaurantMenuModuleV2;
import com.caldavia.android_builder.modules.rightScrollMain.RightScrollMenuMainFragment;
import com.caldavia.android_builder.modules.rss.RssModuleV2;
import com.caldavia.android_builder.modules.test.TestFragment;
import com.caldavia.android_builder.modules.text.TextModuleV2;
import com.caldavia.android_builder.modules.voting.VotingModuleV2;
import com.caldavia.android_builder.modules.webView.WebViewModuleV2;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This Module is the reference for all the Fragments used in the app.<br>
 * <br>
 * Please try to keep the order of the methods by its name on each addition.<br>
 * Each fragment has 2 annotation.<br>
 *     - {@code @FragmentScoped} Scopes the Fragment's dependencies to the Fragment<br>
 *     - {@code @ContributesAndroidInjector} The dependencies needed to be injected into the Fragment.<br>
 * <br>
 * Every time you add a Fragment here, add also its Binding with the other fragments:<br>
 *     - FragmentSelectorModule_${FRAGMENT NAME}.java<br>
 * e.g.: FragmentSelectorModule_NavDrawerMainFragment.java
 */

@Module
public abstract class FragmentSelectorModule {

    //  The @FragmentScoped and the @ContributesAndroidInjector affect the lifecycle.

    //region CAUTION! Please introduce new Fragments below this line, following the previous pattern

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract ArticleModuleV2 articleModuleV2();

    /**
     * Contributes BussinessCardModuleV2; its hand-written counterpart is
     * FragmentSelectorModule_BussinessCardModuleV2, named after this method.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BussinessCardModuleV2 bussinessCardModuleV2();

    /**
     * Each contribution yields a fresh subcomponent for every injected CurrencyConverterModuleV2
     * instance, so scoped objects are not carried between instances.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract CurrencyConverterModuleV2 currencyConverterModuleV2();

    /**
     * EcommerceModuleV2 is keyed by its exact class, so a subclass of it would not find this
     * factory and would need its own entry.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommerceModuleV2 ecommerceModuleV2();

    /**
     * EcommerceCartV2 receives the same FragmentGenericModule bindings as every other entry in
     * this class.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommerceCartV2 ecommerceCartV2();

    /**
     * EcommerceLoginV2 is a separate key from LoginMain and RmcLoginMain below, so none of them
     * shares an injector with another.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommerceLoginV2 ecommerceLoginV2();

    /**
     * Scoped objects given to EcommerceModifyUserV2 live only as long as the subcomponent built
     * when that fragment is injected.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommerceModifyUserV2 ecommerceModifyUserV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommerceOrdersV2 ecommerceOrdersV2();

    /**
     * The method name drops the V2 of EcommercePaymentConfirmationV2; only the return type decides
     * which fragment is served, and the name affects only the companion class name.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract EcommercePaymentConfirmationV2 ecommercePaymentConfirmation();

    /**
     * The fragment instance is seeded into its subcomponent, so bindings in FragmentGenericModule
     * may depend on FormModuleV2 itself.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract FormModuleV2 formModuleV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract ImageTextModuleV2 imageTextModuleV2();

    /**
     * LoginMain and the four login views after it each need their own entry, because a factory
     * bound for one fragment class is never used for another.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract LoginMain loginMain();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract LoginProfileView loginProfileView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract LoginChangePwdView loginChangePwdView();

    /**
     * Without this entry, injecting LoginRecoverPwdView would fail for lack of a factory.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract LoginRecoverPwdView loginRecoverPwdView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract LoginRegisterView loginRegisterView();

    // Booking

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkMainView bkMainView();

    /**
     * BkNewBookingConfirmationView is a different type from the BkNewBookingDoneView below,
     * despite the similar method names.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkNewBookingConfirmationView bkNewBookingConfirmationView();

    /**
     * The name says confirm, but the return type is BkNewBookingDoneView;
     * FragmentSelectorModule_BkNewBookingConfirmView therefore carries this method's name and keys
     * the map by BkNewBookingDoneView.class.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkNewBookingDoneView bkNewBookingConfirmView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkNewBookingDayView bkNewBookingDayView();

    /**
     * The method name bkNewBookingPacks gives FragmentSelectorModule_BkNewBookingPacks, while the
     * injected type is BkNewBookingPacksView.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkNewBookingPacksView bkNewBookingPacks();

    /**
     * The return type BkNewBookingTimesView is plural, while this method and its companion
     * FragmentSelectorModule_BkNewBookingTimeView use the singular.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BkNewBookingTimesView bkNewBookingTimeView();

    /**
     * The return type is BKNewBookingPlacesView, with an upper-case K, under the method name
     * bkNewBookingLocaleView; the companion is FragmentSelectorModule_BkNewBookingLocaleView.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BKNewBookingPlacesView bkNewBookingLocaleView();

    // End Booking

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract MapModuleV2 mapModuleV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract NavDrawerMainFragment navDrawerMainFragment();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract PagedMenuMainFragment pagedMenuMainFragment();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract PersonalCardModuleV2 personalCardModuleV2();

    /**
     * PhotoSliderV3 below is a separate type, so it needs its own entry even though both are photo
     * sliders.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract PhotoSliderModuleV2 photoSliderModuleV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract PhotoSliderV3 photoSliderV3();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract PosterModuleV2 posterModuleV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RestaurantMenuModuleV2 restaurantMenuModuleV2();

    /**
     * Removing an entry such as RightScrollMenuMainFragment still compiles, and the failure
     * appears only when that fragment tries to inject.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RightScrollMenuMainFragment rightScrollMenuMainFragment();

    /**
     * RmcLoginMain and the four Rmc views after it come from the loginRemocon package and are
     * separate types from the Login views above.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RmcLoginMain rmcLoginMain();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RmcLoginPrivacyPolicyView rmcLoginPrivacyPolicyView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RmcLoginProfileView rmcLoginProfileView();

    /**
     * RmcLoginRecoverPwdView and LoginRecoverPwdView are distinct keys; adding one does not cover
     * the other.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RmcLoginRecoverPwdView rmcLoginRecoverPwdView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RmcLoginRegisterView rmcLoginRegisterView();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract RssModuleV2 rssModuleV2();

    /**
     * The order of methods in this class has no effect on the bindings, so
     * BottomScrollMenuMainFragment works from this position.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract BottomScrollMenuMainFragment bottomScrollMenuMainFragment();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract TextModuleV2 textModuleV2();

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract VotingModuleV2 votingModuleV2();

    /**
     * WebViewModuleV2 uses the same scope and module as every other entry here, so it has no
     * bindings of its own.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract WebViewModuleV2 webViewModuleV2();

    // Reselling Module

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract ResellingFilterScreen resellingFilterScreen();

    /**
     * The reselling screens get ResellingBindingsModule's bindings from the parent activity
     * component, which installs it.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract ResellingItemDetailsScreen resellingItemDetailsScreen();

    /**
     * ResellingModule is a fragment type being injected here; like the two screens above, its
     * subcomponent installs only FragmentGenericModule.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract ResellingModule resellingModule();

    // Endregion Reselling Module

    @FragmentScoped
    @ContributesAndroidInjector(modules = FragmentGenericModule.class)
    abstract TestFragment testFragment();

    //endregion
}
