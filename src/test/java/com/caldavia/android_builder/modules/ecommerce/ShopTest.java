/*
 * Opens the shop with the menu rebuilt to hold only a "Tienda" item of type ECOMMERCE. The logo,
 * background image and menu type are kept from the shipped config so the launch looks as usual.
 * openShop() waits for the ROPA category and returns the EcommerceModuleV2 fragment, so the tests
 * can call its product lookup and addProduct directly. They check the taxed catalog price and the
 * two limits on a cart line's quantity.
 */
package com.caldavia.android_builder.modules.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult;
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.host.Host;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop (menu action 31, asset xml/shop.xml) against the stand-in shop 42. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private EcommerceModuleV2 openShop() {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        // The shipped result is kept only to copy its look into the replacement menu.
        MenuParsingResult shipped = app.configHolder.result;
        MyMenuItem shop = new MyMenuItem.Builder().name("Tienda").action(ModuleType.ECOMMERCE).xml("shop").image("icon_imagetext").build();
        app.configHolder.result = new MenuParsingResult.Builder().items(Collections.singletonList(shop)).logo(shipped.getLogo())
                .backgroundImage(shipped.getBackgroundImage()).menuType(shipped.getMenuType()).build();
        Host host = Host.launch(2500);
        host.tap("Abrir menú");
        host.tap("Tienda");
        host.waitFor(4000);
        assertTrue(host.showsText("ROPA"));
        // findFirst().get() throws NoSuchElementException if the shop fragment is not on screen.
        return (EcommerceModuleV2) ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EcommerceModuleV2).findFirst().get();
    }

    @Test
    public void catalogPricesCarryTheirTax() {
        openShop();
        // Camiseta: 10 plus the standard 21 %; its size S inherits the taxed price.
        assertEquals(12.1f, Float.parseFloat(EcommerceModuleV2.getProductData(1011).price), 0.001f);
    }

    @Test
    public void cartLinesStopAtTenUnitsAndAtTheStock() {
        EcommerceModuleV2 shop = openShop();
        // The cart is static, so it is emptied before counting units.
        EcomStaticDataHolder.getSimpleCart().clear();

        // 12 units are asked for and 10 are added, and the message reports the 0 already in the
        // cart.
        assertEquals("Ya tiene 0 unidades en su carrito. Se han añadido 10", shop.addProduct(102, 12));
        assertEquals(Integer.valueOf(10), EcomStaticDataHolder.getSimpleCart().get(102));

        // 5 are asked for and 3 are kept. That is below the ten-unit cap, so this limit comes from
        // the stock.
        shop.addProduct(1011, 5);
        assertEquals(Integer.valueOf(3), EcomStaticDataHolder.getSimpleCart().get(1011));
    }
}
