/*
 * Checks the "Contacto" form opened through the app menu, whose answers are posted to form 3 on
 * the backend. fill() enters each field by its hint, takes the date picker's default with OK,
 * picks a province and can tick the privacy box. posts() counts the backend's POST log lines for
 * form 3, so a test can compare the count before and after pressing Enviar. The tests cover a
 * successful send, empty fields, an unticked privacy box and a server-side rejection of the email.
 */
package com.caldavia.android_builder.modules.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Contacto" (action 7): xml/form.xml posted to the stand-in's form 3. */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host open() {
        Host host = Host.openFromMenu("Contacto");
        return host;
    }

    /** Fills every field the way a user does, with this email, and ticks the privacy box if asked. */
    private void fill(Host host, String email, boolean privacy) {
        host.type("Nombre:", "Ana");
        host.type("Email:", email);
        host.type("Telefono:", "600000000");
        // The birth date field is found by its hint and tapped to open the picker. OK then accepts
        // the picker's default date.
        host.tap(views(host, EditText.class).stream().filter(f -> "Fecha de Nacimiento:".contentEquals(f.getHint())).findFirst().get());
        host.tap("OK");
        host.type("Comentario", "Hola");
        host.tap("Seleccione una provincia");
        host.tap("ALBACETE");
        // The first CheckBox in the window is the privacy box.
        if (privacy) host.tap(views(host, CheckBox.class).get(0));
    }

    private static <T extends android.view.View> List<T> views(Host host, Class<T> type) {
        List<T> found = new ArrayList<>();
        Host.collect(host.current().getWindow().getDecorView(), type, found);
        return found;
    }

    /**
     * Counts every matching line in the shared backend log, so the tests compare differences,
     * never absolute numbers.
     */
    private long posts() {
        return Host.backendLog.stream().filter(l -> l.startsWith("[backend] POST /form/submit?id=3")).count();
    }

    @Test
    public void filledFormShowsThePolicyAndIsSent() {
        Host host = open();
        assertTrue(host.showsText("Hombre"));
        fill(host, "ana@example.com", true);
        // Tapping the privacy text opens the policy dialog, which must be closed before sending.
        host.tap("Acepto la política de privacidad");
        host.waitFor(1500);
        assertTrue(host.showsText("Política de privacidad"));
        host.tap("Cerrar");

        long before = posts();
        host.tap("Enviar");
        host.waitFor(1500);
        // Exactly one more post, so the form is sent once per tap.
        assertEquals(before + 1, posts());
        assertTrue(host.showsText("Datos enviados correctamente"));
        host.tap("Cerrar");
        // After the success dialog closes, the form itself is gone.
        assertFalse(host.texts().contains("Enviar"));
        host.drain();
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        Host host = open();
        long before = posts();
        host.tap("Enviar");
        assertTrue(host.showsText("Rellene todos los campos"));
        assertTrue(host.showsText("Debe seleccionar una provincia"));
        // Every EditText in the window carries the same "Obligatorio" error when left empty.
        for (EditText field : views(host, EditText.class)) assertEquals("Obligatorio", String.valueOf(field.getError()));
        // Gives a stray post time to reach the log before the count is compared.
        host.waitFor(500);
        assertEquals(before, posts());
        host.drain();
    }

    @Test
    public void unacceptedPrivacyIsMarkedAndNothingIsSent() {
        Host host = open();
        fill(host, "ana@example.com", false);
        long before = posts();
        host.tap("Enviar");
        host.waitFor(500);
        assertEquals("Debe aceptar la política de privacidad",
                String.valueOf(((TextView) host.find("Acepto la política de privacidad")).getError()));
        assertEquals(before, posts());
        host.drain();
    }

    @Test
    public void rejectedPostShowsTheServersAnswer() {
        Host host = open();
        // "ana" passes the app's own checks and reaches the server, which rejects it. After its
        // message is closed the form stays open, unlike after a success.
        fill(host, "ana", true);
        host.tap("Enviar");
        host.waitFor(1500);
        assertTrue(host.showsText("El campo Email no es un email válido"));
        host.tap("Cerrar");
        assertTrue(host.showsText("Enviar"));
        host.drain();
    }
}
