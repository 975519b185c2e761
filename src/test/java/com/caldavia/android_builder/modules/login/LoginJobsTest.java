/*
 * Runs the customer login screens end to end under Robolectric: each test opens the booking item,
 * works through login, logout, registration or password recovery, and asserts on the visible texts
 * and on field errors. The back office is started once for the whole class before any test runs,
 * so every test talks to the same backend. logIn fills both fields, taps "Entrar" and then polls
 * Host.backendLog, so the assertions that follow run after the reply has arrived. Each test ends
 * with host.drain().
 */
package com.caldavia.android_builder.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.host.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer login, reached from the booking (menu item "Reservas"), against the stand-in's c=app_customer_login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * Runs once before all tests in the class, not before each one.
     */
    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /**
     * Waits 1500 ms after opening "Reservas" so the booking screen is in place before the login
     * button is tapped.
     */
    private Host openLogin() {
        Host host = Host.openFromMenu("Reservas");
        host.waitFor(1500);
        host.tap("Iniciar sesión");
        return host;
    }

    private static void logIn(Host host, String email, String pwd) {
        host.type("login_field_email", email);
        host.type("login_field_password", pwd);
        // The size is read before the tap; taken after it, an entry written by the tap itself
        // could become the baseline and the loop would wait needlessly.
        int asked = Host.backendLog.size();
        host.tap("Entrar");
        // until the back office answers, so that a short message is still on screen
        for (int i = 0; i < 60 && Host.backendLog.size() == asked; i++) host.waitFor(50);
        // The loop gives up after 60 rounds of 50 ms, so the wait is at most about 3000 ms plus
        // these 300 ms, even if the backend never answers.
        host.waitFor(300);
    }

    /** The error shown on a field or on its box. */
    private static String error(Host host, int id) {
        // Some ids name a TextInputLayout box and others the text field itself, so the error is
        // read from whichever one the id resolves to; any other view type fails the cast. The
        // result is null when no error is set.
        View view = host.current().findViewById(id);
        CharSequence error = view instanceof TextInputLayout ? ((TextInputLayout) view).getError() : ((TextView) view).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void logInThenOut() {
        Host host = openLogin();
        logIn(host, "ana@example.com", "ana1234");
        // After a successful login, neither the submit button nor the login prompt may remain on
        // screen.
        assertFalse(host.texts().contains("Entrar"));
        assertFalse(host.texts().contains("Iniciar sesión"));
        host.menu("Cerrar sesión");
        assertTrue(host.showsText("Iniciar sesión"));
        host.drain();
    }

    @Test
    public void logInChecksTheFieldsFirst() {
        Host host = openLogin();
        // The email has no '@', so only the email field gets an error; the second attempt has a
        // valid email and a three-character password, which hits the four-character minimum.
        logIn(host, "ana.example.com", "ana1234");
        assertEquals("El email no es válido", error(host, R.id.login_field_email));
        logIn(host, "ana@example.com", "ana");
        assertEquals("Demasiado corto: al menos 4 caracteres", error(host, R.id.login_field_password));
        host.drain();
    }

    @Test
    public void wrongCredentialsAreShown() {
        Host host = openLogin();
        logIn(host, "ana@example.com", "wrong-pwd");
        assertTrue(host.showsText("Email o contraseña incorrectos"));
        // The message appears while "Entrar" is still shown, which means a rejected login keeps
        // the user on the form.
        assertTrue(host.showsText("Entrar"));
        host.drain();
    }

    @Test
    public void profileAndAutoLoginOnTheNextStart() {
        logIn(openLogin(), "ana@example.com", "ana1234");
        // Launching again after a login and finding no login prompt is what shows that the session
        // survived the restart.
        Host again = Host.launch(2500);
        again.tap("Abrir menú");
        again.tap("Reservas");
        again.waitFor(1500);
        assertFalse(again.texts().contains("Iniciar sesión"));
        again.menu("Perfil");
        // The profile lists the email and a masked password, among other texts.
        assertTrue(again.texts().containsAll(java.util.Arrays.asList("Mi perfil", "ana@example.com", "**********", "an")));
        again.drain();
    }

    @Test
    public void registerThenLogIn() {
        Host host = openLogin();
        host.tap("Crear una cuenta");
        host.type("login_register_email_field", "Nuevo@Example.com");
        host.type("login_register_pwd_field", "nuevo1234");
        // The confirmation has one extra character, so the mismatch is reported on the
        // confirmation box and the form stays open.
        host.type("login_register_confirm_pwd_field", "nuevo12345");
        host.tap("Registrarme");
        assertEquals("Las contraseñas no coinciden", error(host, R.id.login_register_confirm_pwd_field_box));
        host.type("login_register_confirm_pwd_field", "nuevo1234");
        host.tap("Registrarme");
        host.waitFor(2000);
        assertFalse(host.texts().contains("Iniciar sesión"));
        assertFalse(host.texts().contains("Registrarme"));
        host.drain();
    }

    @Test
    public void recoverThePasswordWithTheMailedCode() {
        Host host = openLogin();
        host.tap("¿Has olvidado tu contraseña?");
        host.type("login_recover_email_field", "nadie@example.com");
        host.tap("Enviar código");
        host.waitFor(1500);
        assertEquals("Este email no está registrado", error(host, R.id.login_recover_email_field_box));
        host.type("login_recover_email_field", "luis@example.com");
        host.tap("Enviar código");
        host.waitFor(1500);
        assertTrue(host.showsText("Cambio de contraseña de luis@example.com"));

        // Picks a code that surely differs from the mailed one: "111111" if the last mailed code
        // is "000000", and "000000" otherwise, so the wrong-code path is always taken.
        host.type("login_change_pwd_code_field", "000000".equals(Host.lastCodeMailedTo("luis@example.com")) ? "111111" : "000000");
        host.type("login_change_pwd_pwd_field", "luis5678");
        host.type("login_change_pwd_confirm_pwd_field", "luis5678");
        host.tap("Cambiar contraseña");
        host.waitFor(1500);
        assertEquals("Código incorrecto", error(host, R.id.login_change_pwd_code_field_box));
        // Retyping the real code while keeping the same new passwords completes the change, which
        // ends on the booking screen without a login prompt.
        host.type("login_change_pwd_code_field", Host.lastCodeMailedTo("luis@example.com"));
        host.tap("Cambiar contraseña");
        host.waitFor(2500);
        assertFalse(host.texts().contains("Iniciar sesión"));
        assertTrue(host.showsText("Reservas"));
        host.drain();
    }
}
