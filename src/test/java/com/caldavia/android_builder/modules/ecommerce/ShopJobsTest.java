/*
 * Runs the shop screens end to end through Host against shop 42 on the backend. open() accepts
 * privacy, optionally stores shop credentials so the app starts logged in, empties the static
 * cart, launches the app and opens "Tienda". The helpers search by firing the keyboard's done
 * action, fill forms from pairs of field name and text, and find the sold-out overlay of a
 * category row. The tests cover browsing, variations, search, sharing, the cart, checkout, login,
 * registration, account edits, password recovery, logout and the order list. Each normally ends
 * with host.drain().
 */
package com.caldavia.android_builder.modules.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.host.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shop (menu item "Tienda", asset xml/shop.xml) against the stand-in shop 42, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private static final String EMAIL = "cliente@example.com";
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host open(boolean loggedIn) {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        if (loggedIn) {
            // Both keys must be present for the shop to start logged in as EMAIL. The password is
            // the same one the login tests accept.
            app.getSharedPreferences("preferencias", 0).edit().putString("shopLoginEmail", EMAIL).putString("shopLoginPass", "tienda1234").commit();
        }
        // The cart is a static holder that outlives a test, so it is emptied before each launch.
        EcomStaticDataHolder.getSimpleCart().clear();
        Host host = Host.launch(2500);
        host.tap("Abrir menú");
        host.tap("Tienda");
        host.waitFor(4000);
        return host;
    }

    private static View tapId(Host host, int id) {
        View view = host.current().findViewById(id);
        host.tap(view);
        return view;
    }

    private static void search(Host host, String text) {
        // The search is only submitted when DONE is fired on the search field, as the keyboard
        // would do. The short wait lets the results show.
        host.type("Buscar producto", text);
        ((EditText) host.current().findViewById(R.id.ecomBuscarLupa)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.waitFor(300);
    }

    private static void typeAll(Host host, String... idsAndTexts) {
        // Reads the arguments in pairs, a field name followed by its text. An odd count throws
        // ArrayIndexOutOfBoundsException on the missing text.
        for (int i = 0; i < idsAndTexts.length; i += 2) host.type(idsAndTexts[i], idsAndTexts[i + 1]);
    }

    private static void fillRegistration(Host host, String email, String postcode) {
        host.tap("Iniciar sesión");
        host.tap("Crear una cuenta");
        typeAll(host, "ecomNewEditNombre", "Ana", "ecomNewEditApellidos", "Gil", "ecomNewEditEmail", email,
                "ecomNewEditDireccion", "Calle Luna 1", "ecomNewEditProvincia", "Madrid", "ecomNewEditPoblacion", "Getafe",
                "ecomNewEditCP", postcode, "ecomNewEditPais", "Spain", "ecomNewEditTelefono", "600000002", "ecomNewEditPass", "clave123");
    }

    /**
     * Swipes at most five times, and stops early when swipe reports it could not move. It then
     * walks up the parents to the first one holding the sold-out overlay, which is the category's
     * row.
     */
    private static View smokescreenOf(Host host, String category) {
        View row = host.find(category);
        for (int swipe = 0; row == null && swipe < 5 && host.swipe(); swipe++) row = host.find(category);
        if (row == null) throw new AssertionError(host.texts().toString());
        while (row.findViewById(R.id.sold_out_smokescreen) == null) row = (View) row.getParent();
        return row.findViewById(R.id.sold_out_smokescreen);
    }

    @Test
    public void browsesCategoriesAndBackUpALevel() {
        Host host = open(false);
        host.tap("ROPA");
        assertTrue(host.texts().containsAll(java.util.List.of("Todos /", "Ropa /", "ZAPATILLAS")));
        host.back();
        // An invisible overlay marks ROPA as in stock, and a visible one marks ACCESORIOS as sold
        // out.
        assertEquals(View.INVISIBLE, smokescreenOf(host, "ROPA").getVisibility());
        assertEquals(View.VISIBLE, smokescreenOf(host, "ACCESORIOS").getVisibility());
        host.drain();
    }

    @Test
    public void variationSetsPriceAndStockOrSaysItHasNone() {
        Host host = open(false);
        host.tap("ROPA");
        // "---" is the variation picker before any choice. Picking L reports that it has no stock.
        host.tap("---");
        host.tap("L");
        assertTrue(host.showsText("El producto con Talla: L no tiene stock."));
        // The picker now reads L, so this tap reopens it, and M is chosen instead.
        host.tap("L");
        host.tap("M");
        // 12.10 is the taxed price also checked in ShopTest: 10 plus 21 %.
        assertTrue(host.showsText("12.10 €"));
        assertEquals(3, ((Spinner) host.current().findViewById(R.id.productAmountSpinner)).getCount());
        host.drain();
    }

    @Test
    public void searchIgnoresAccentsAndCase() {
        Host host = open(false);
        // Upper case with an accent still finds the product, so the match folds both.
        search(host, "TARJÉTA");
        assertTrue(host.showsText("Tarjeta regalo"));
        search(host, "bufanda");
        assertEquals("No coincide ningún producto", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void aSimpleProductsQuantityCanBePicked() {
        Host host = open(false);
        search(host, "gorra");
        assertTrue(host.current().findViewById(R.id.productAmountSpinner).isClickable());
        host.drain();
    }

    @Test
    public void sharesAProduct() {
        Host host = open(false);
        search(host, "gorra");
        host.tap("Compartir");
        Intent sent = host.outsideIntents.get(host.outsideIntents.size() - 1);
        // Accepts the share either wrapped in a chooser or sent directly.
        Intent share = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market/?op=app"));
        host.drain();
    }

    @Test
    public void cartShowsSubtotalRemovesLinesAndRefusesAnEmptyOrder() {
        Host host = open(true);
        search(host, "gorra");
        ((Spinner) host.current().findViewById(R.id.productAmountSpinner)).setSelection(2);
        host.tap("AÑADIR");
        host.waitFor(1000);
        tapId(host, R.id.ecomCarrito);
        assertTrue(host.showsText("Subtotal: 13.00 € (2 Producto/s)"));
        // An anonymous ArrayList whose initializer collects the Spinners inside the cart list. The
        // first one belongs to the only line.
        Spinner line = new java.util.ArrayList<Spinner>() {{ Host.collect(host.current().findViewById(R.id.ecomCarritoProductos), Spinner.class, this); }}.get(0);
        line.setSelection(0);
        host.waitFor(300);
        assertTrue(host.showsText("No hay productos en el carrito."));
        host.tap("TRAMITAR PEDIDO");
        // The empty cart is refused with a toast before any order request.
        assertEquals("Tiene que añadir primero algún producto", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void checkoutReachesThePaymentScreenWhichSaysUnpaid() {
        Host host = open(true);
        search(host, "gorra");
        host.tap("AÑADIR");
        host.waitFor(1000);
        tapId(host, R.id.ecomCarrito);
        host.tap("TRAMITAR PEDIDO");
        host.waitFor(2000);
        // Confirms the order dialog that appears after the request, which leads to the payment
        // screen.
        host.tap("Si");
        assertTrue(host.showsText("PAGAR CON PAYPAL"));
        host.tap("PAGAR CON PAYPAL");
        assertTrue(host.showsText("El pago no se ha completado: el pedido no se ha realizado."));
        host.drain();
    }

    @Test
    public void logsInAfterAWrongPassword() {
        Host host = open(false);
        host.tap("Iniciar sesión");
        typeAll(host, "ecomLoginEditEmail", EMAIL, "ecomLoginEditPass", "otra1234");
        host.tap("ENTRAR");
        host.waitFor(1500);
        assertEquals("Email o contraseña incorrectos.", ShadowToast.getTextOfLatestToast());
        // Only the password is retyped; the email typed earlier stays in its field.
        host.type("ecomLoginEditPass", "tienda1234");
        host.tap("ENTRAR");
        host.waitFor(1500);
        assertEquals("Usuario logeado.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.showsText("Carmen López"));
        host.drain();
    }

    @Test
    public void loginCancelledWhileItRunsClosesTheAppAndKeepsTheLogin() {
        Host host = open(false);
        host.tap("Iniciar sesión");
        typeAll(host, "ecomLoginEditEmail", EMAIL, "ecomLoginEditPass", "tienda1234");
        // Cancelling the progress dialog while login runs closes the app, so this test ends
        // without drain. The stored email is expected to survive.
        host.tapAndCancelItsDialog("ENTRAR");
        assertTrue(host.closed());
        assertEquals(EMAIL, app.getSharedPreferences("preferencias", 0).getString("shopLoginEmail", null));
    }

    @Test
    public void registersWithItsOwnBillingAddress() {
        Host host = open(false);
        fillRegistration(host, "ana@example.com", "28901");
        // Turns off reuse of the shipping address, so CONTINUAR leads to the separate billing
        // fields filled next.
        host.tap("Usar la misma dirección para la facturación");
        host.tap("CONTINUAR");
        typeAll(host, "ecomNewEditDireccionFact", "Calle Mar 2", "ecomNewEditProvinciaFact", "Madrid",
                "ecomNewEditPoblacionFact", "Madrid", "ecomNewEditCPFact", "28002", "ecomNewEditPaisFact", "Spain");
        host.tap("REGISTRARSE");
        host.waitFor(1500);
        // The expected texts end with a comma, matching the app's own message exactly.
        assertEquals("Se ha creado al usuario correctamente,", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void refusesATakenEmail() {
        Host host = open(false);
        // EMAIL already belongs to the logged-in test account, so the server refuses it.
        fillRegistration(host, EMAIL, "28901");
        host.tap("REGISTRARSE");
        host.waitFor(1500);
        assertEquals("Este email no está disponible,", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void refusesABadPostcode() {
        Host host = open(false);
        fillRegistration(host, "luis@example.com", "123");
        host.tap("REGISTRARSE");
        // A three-digit postcode is rejected on the field itself before any request, so no wait is
        // needed.
        assertEquals("El código postal no es válido.", String.valueOf(((TextView) host.current().findViewById(R.id.ecomNewEditCP)).getError()));
        host.drain();
    }

    @Test
    public void editsTheAccount() {
        Host host = open(true);
        host.tap("Perfil");
        host.tap("Modificar mis datos");
        host.waitFor(1500);
        // The edit form opens filled with the account's stored data.
        assertEquals("Carmen", ((TextView) host.current().findViewById(R.id.ecomNewEditNombre)).getText().toString());
        typeAll(host, "ecomNewEditPoblacion", "Alcobendas", "ecomNewEditPais", "Spain", "ecomNewEditPass", "tienda1234");
        host.tap("MODIFICAR");
        host.waitFor(1500);
        assertEquals("Se ha modificado al usuario.", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void backFromTheForgottenPasswordFormReturnsToLogin() {
        Host host = open(false);
        host.tap("Iniciar sesión");
        host.tap("¿Has olvidado tu contraseña?");
        host.back();
        assertTrue(host.showsText("ENTRAR"));
        host.drain();
    }

    @Test
    public void changesAForgottenPasswordWithTheMailedCode() {
        Host host = open(false);
        host.tap("Iniciar sesión");
        host.tap("¿Has olvidado tu contraseña?");
        host.type("ecomLoginOlvideEmail", EMAIL);
        host.tap("ENVIAR");
        host.waitFor(1500);
        assertEquals("Se ha enviado el código a su email.", ShadowToast.getTextOfLatestToast());
        // The code is taken from what the backend mailed to EMAIL, then sent with the new
        // password.
        typeAll(host, "ecomLoginRecuperarCode", Host.lastCodeMailedTo(EMAIL), "ecomLoginRecuperarPass", "tienda1234");
        host.tap("ENVIAR");
        host.waitFor(1500);
        assertEquals("La contraseña ha sido cambiada correctamente", ShadowToast.getTextOfLatestToast());
        host.drain();
    }

    @Test
    public void logsOut() {
        Host host = open(true);
        host.tap("Perfil");
        host.tap("Cerrar sesión");
        host.tap("Si");
        assertTrue(host.showsText("Iniciar sesión"));
        host.drain();
    }

    @Test
    public void listsMyOrders() {
        Host host = open(true);
        host.tap("Perfil");
        host.tap("Mis pedidos");
        host.waitFor(1500);
        // The total checks out: 2 × 12.10 + 6.50 = 30.70.
        assertTrue(host.showsText("Pedido 5001 · 2024-05-02 · 30.70 € · Entregado\n2 x Camiseta S\n1 x Gorra"));
        host.drain();
    }
}
