/*
 * Tests a login gate placed in front of a menu item, run under Robolectric against a shared back
 * office started once per class. start() marks the privacy policy as accepted and then launches
 * the app. openGate skips the drawer and asks the activity's fragment selector for the "Inicio"
 * item with false as the second argument, which the tests expect to produce RmcLoginMain. Tapping
 * "Inicio" in the drawer instead yields TextModuleV2 directly. shows() decides which screen is up
 * by the class of a visible fragment, and the tests cover login, an account pending validation,
 * auto-login, registration and password recovery.
 */
package com.caldavia.android_builder.modules.loginRemocon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.host.Host;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginMain;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginPrivacyPolicyView;
import com.caldavia.android_builder.modules.loginRemocon.pages.RmcLoginProfileView;
import com.caldavia.android_builder.modules.text.TextModuleV2;
import com.caldavia.android_builder.navigationScreens.navDrawer.NavDrawerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Rmc login gate in front of a menu item, against the stand-in's c=app_login. */
@RunWith(RobolectricTestRunner.class)
public class RmcLoginJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host start() {
        // commit writes the flag synchronously, so it is already stored when Host.launch starts
        // the app.
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        return Host.launch(2500);
    }

    /** The gate in front of "Inicio", as the menu screens open an item with the gate on. */
    private static void openGate(Host host) {
        NavDrawerActivity activity = (NavDrawerActivity) host.current();
        // get() throws NoSuchElementException if the loaded configuration has no item named
        // exactly "Inicio".
        MyMenuItem inicio = ((MainApplication) RuntimeEnvironment.getApplication()).configHolder.result.getItems().stream()
                .filter(i -> i.getName().equals("Inicio")).findFirst().get();
        activity.navigateToFragment(activity.getFragmentSelector().select(inicio, false), null);
        host.waitFor(1000);
    }

    private static boolean shows(Host host, Class<? extends Fragment> type) {
        // A fragment counts only if it is an instance of the type, subclasses included, and is
        // also visible, so fragments the manager still holds but hides are ignored.
        return ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isVisible());
    }

    private static void logIn(Host host, String email, String pwd) {
        host.type("login_field_email", email);
        host.type("login_field_password", pwd);
        int asked = Host.backendLog.size();
        host.tap("Entrar");
        // until the back office answers, so that a short message is still on screen
        for (int i = 0; i < 60 && Host.backendLog.size() == asked; i++) host.waitFor(50);
        host.waitFor(300);
    }

    private static String error(Host host, int id) {
        // Always casts to TextInputLayout, so the id must name a box and not the text field inside
        // it.
        CharSequence error = ((TextInputLayout) host.current().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void gateStaysOffAsShipped() {
        Host host = start();
        host.tap("Abrir menú");
        host.tap("Inicio");
        host.waitFor(1000);
        assertTrue(shows(host, TextModuleV2.class));
        // Here the check is by class alone, without visibility, so the gate fragment must be
        // absent altogether, not just hidden.
        assertFalse(((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RmcLoginMain));
        host.drain();
    }

    @Test
    public void logInOpensTheModuleBehindTheGate() {
        Host host = start();
        openGate(host);
        assertTrue(shows(host, RmcLoginMain.class));
        logIn(host, "taller@example.com", "remo1234");
        // After a successful login the module replaces the gate.
        assertTrue(shows(host, TextModuleV2.class));
        host.drain();
    }

    @Test
    public void accountNotYetValidatedIsShown() {
        Host host = start();
        openGate(host);
        logIn(host, "pendiente@example.com", "remo1234");
        assertTrue(host.showsText("Tu cuenta aún no ha sido validada. Te avisaremos por email cuando esté activa."));
        // For an account that is not yet validated, the message is shown and the gate stays in
        // front of the module.
        assertTrue(shows(host, RmcLoginMain.class));
        host.drain();
    }

    @Test
    public void autoLoginOnTheNextStartAndProfile() {
        Host host = start();
        openGate(host);
        logIn(host, "taller@example.com", "remo1234");
        Host again = start();
        openGate(again);
        // The second start() relaunches the app, and the gate lets the module through without any
        // typing, which relies on the login stored by the first run.
        assertTrue(shows(again, TextModuleV2.class));
        ((NavDrawerActivity) again.current()).navigateToFragment(RmcLoginProfileView.newInstance("dump"), null);
        // Opens the profile screen directly rather than through a menu.
        again.waitFor(500);
        assertTrue(again.texts().containsAll(java.util.Arrays.asList("taller@example.com", "ta")));
        again.drain();
    }

    @Test
    public void registerNeedsThePrivacyPolicyThenIsPendingValidation() {
        Host host = start();
        openGate(host);
        host.tap("Crear una cuenta");
        // Each pair is a view name and the text typed into it; the email has capitals, while the
        // later login uses it in lowercase.
        String[][] fields = {{"rmc_login_register_username", "nuevo"}, {"rmc_login_register_email", "Nuevo@Example.com"},
                {"rmc_login_register_pwd", "nuevo1234"}, {"rmc_login_register_commercial_name", "Llaves Nuevo"},
                {"rmc_login_register_legal_name", "Llaves Nuevo SL"}, {"rmc_login_register_contact_man", "Eva"}, {"phone_numbers", "600000000"}};
        for (String[] field : fields) host.type(field[0], field[1]);
        // Answers "no" to the three yes/no questions and checks one segment box, tapping the views
        // found by id.
        for (int id : new int[] {R.id.rmc_login_register_has_rmc_copier_no, R.id.rmc_login_register_has_another_copier_radio_no,
                R.id.rmc_login_register_use_another_rmc_product_radio_no, R.id.rmc_login_register_segment_of_interest_ckbox_cerrajeria}) {
            host.tap(host.current().findViewById(id));
        }
        host.tap("Registrarse");
        // The first submit is made without the privacy box checked and must be refused with this
        // message.
        assertTrue(host.showsText("Debes aceptar la política de privacidad para continuar"));

        host.tap("Ver política de privacidad");
        assertTrue(shows(host, RmcLoginPrivacyPolicyView.class));
        // Going back from the policy must return to a form that still holds its entries, since the
        // test only checks the box and submits again.
        host.back();
        host.tap(host.current().findViewById(R.id.rmc_login_register_privacy_policy_ckbox));
        host.tap("Registrarse");
        host.waitFor(1500);
        assertTrue(host.showsText("Registro completado"));
        host.tap("Aceptar");
        // Dismissing the confirmation returns to the login gate.
        assertTrue(shows(host, RmcLoginMain.class));
        logIn(host, "nuevo@example.com", "nuevo1234");
        // A freshly registered account is pending, so its first login gets the not-yet-validated
        // message.
        assertTrue(host.showsText("Tu cuenta aún no ha sido validada. Te avisaremos por email cuando esté activa."));
        host.drain();
    }

    @Test
    public void recoverThePassword() {
        Host host = start();
        openGate(host);
        host.tap("¿Has olvidado tu contraseña?");
        host.type("login_recover_email_field", "nadie@example.com");
        host.tap("Enviar código");
        host.waitFor(1500);
        assertEquals("Este email no está registrado", error(host, R.id.login_recover_email_field_box));
        host.type("login_recover_email_field", "taller@example.com");
        host.tap("Enviar código");
        host.waitFor(1500);
        // A known email keeps the user on the gate: no change-password screen follows, and the
        // backend log gains a reminder line for that address.
        assertTrue(shows(host, RmcLoginMain.class));
        assertTrue(Host.backendLog.stream().anyMatch(l -> l.startsWith("[backend] password reminder for taller@example.com")));
        host.drain();
    }
}
