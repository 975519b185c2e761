/*
 * Tests the booking module reached from the "Reservas" menu entry, through Host. They cover login,
 * the customer's calendar, the step-by-step new booking with edits from the confirmation screen,
 * refusal of a full slot, sharing, cancelling, profile and logout. Dates come from next, so each
 * test lands on the weekday whose schedule it needs, one to seven days ahead. Some tests add
 * bookings through BkInteractor.createBooking, blocking until done. backendLines filters
 * Host.backendLog to check the requests that were sent.
 */
package com.caldavia.android_builder.modules.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.host.Host;
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor;
import com.caldavia.android_builder.modules.booking.view.BkMainView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking (menu item "Reservas", module 101) against the stand-in's schedules: Monday=1 ... Sunday=7. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Used to resolve string resources into the titles the edit loop expects.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host open() {
        Host host = Host.openFromMenu("Reservas");
        host.waitFor(2000);
        return host;
    }

    /**
     * Fills the email and password fields by their field names, submits with Entrar, then waits
     * 3000.
     */
    private static void logIn(Host host, String email, String pwd) {
        host.tap("Iniciar sesión");
        host.type("login_field_email", email);
        host.type("login_field_password", pwd);
        host.tap("Entrar");
        host.waitFor(3000);
    }

    /** The next such weekday after today (1 to 7 days on). */
    private static Calendar next(int weekday) {
        Calendar day = Calendar.getInstance();
        // The do-while always moves at least one day, so today is never returned: if today is
        // Saturday, next(SATURDAY) gives the Saturday seven days on.
        do day.add(Calendar.DAY_OF_MONTH, 1); while (day.get(Calendar.DAY_OF_WEEK) != weekday);
        return day;
    }

    /** Taps the day on the booking calendar, turning to its month first. */
    private static TextView pickDay(Host host, Calendar day) {
        // Calendar months start at 0: Calendar.JUNE is 5, so Month.of(6) gives JUNE and the header
        // sought is JUNE and the year. Since the day is at most seven days ahead, one tap on ">"
        // is enough.
        if (!host.texts().contains(java.time.Month.of(day.get(Calendar.MONTH) + 1) + " " + day.get(Calendar.YEAR))) host.tap(">");
        host.tap(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        return (TextView) host.find(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
    }

    private static BkInteractor interactor(Host host) {
        // First BkMainView among the fragments; with none, get() throws NoSuchElementException.
        return ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BkMainView).map(f -> ((BkMainView) f).getInteractor()).findFirst().get();
    }

    private static List<String> backendLines(String... parts) {
        List<String> lines = new ArrayList<>();
        // Iteration holds Host.backendLog's monitor for the whole loop.
        synchronized (Host.backendLog) {
            for (String line : Host.backendLog) {
                boolean all = true;
                // A line is kept only if it contains every part; with no parts, every line is
                // kept.
                for (String part : parts) all &= line.contains(part);
                if (all) lines.add(line);
            }
        }
        return lines;
    }

    private static String ymd(Calendar day) {
        // Locale.US with yyyy-MM-dd gives the same form as the b_date values matched in the log.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Test
    public void loggedOutOffersLoginThenShowsTheCustomersCalendar() {
        Host host = open();
        assertTrue(host.showsText("Iniciar sesión"));
        assertFalse(host.texts().contains("Nueva reserva"));

        logIn(host, "ana@example.com", "ana1234");
        assertTrue(host.showsText("Nueva reserva"));
        assertFalse(host.texts().contains("Iniciar sesión"));
        // Ana's seeded booking is years away: none on today.
        assertTrue(host.showsText("No tienes reservas este día"));
        host.drain();
    }

    @Test
    public void newBookingGoesDayPlacePackTimeConfirmDone() {
        Calendar saturday = next(Calendar.SATURDAY);
        Host host = open();
        logIn(host, "ana@example.com", "ana1234");
        pickDay(host, saturday);
        host.tap("Nueva reserva");
        host.tap("Continuar");
        host.waitFor(2000);
        // Two places open on Saturdays, so the map shows both.
        assertTrue(host.showsText("Centro"));
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("Norte ")));
        host.tap("Norte");
        assertTrue(host.showsText("Spinning"));
        host.tap("Seleccionar");
        assertTrue(host.showsText("11:00 - 12:00"));
        // Ten taps on + must reach 10 people and show that no places remain in the slot.
        for (int i = 0; i < 10; i++) host.tap("+");
        assertTrue(host.showsText("10"));
        assertTrue(host.showsText("No quedan más plazas en este horario"));
        host.tap("Seleccionar");

        // Each row holds a confirmation card, the edit button inside it and the title of the step
        // that button must open.
        int[][] edits = {{R.id.bk_5_time_card, R.id.bk_time_card_edit_button, R.string.bk_4_title},
                {R.id.bk_5_pack_card, R.id.bk_pack_edit_button, R.string.bk_3_title},
                {R.id.bk_5_place_card, R.id.bk_place_card_edit_button, R.string.bk_2_title}};
        for (int[] edit : edits) {
            assertTrue(host.showsText("Confirma tu reserva"));
            host.tap(host.current().findViewById(edit[0]).findViewById(edit[1]));
            host.waitFor(1500);
            assertTrue(host.showsText(app.getString(edit[2])));
            while (!host.texts().contains("Confirma tu reserva")) host.tap(host.texts().contains("Elige un local") ? "Norte" : "Seleccionar");
        }
        host.tap("Confirmar reserva");
        host.waitFor(2000);
        assertTrue(host.showsText("Reserva realizada"));
        host.tap("Volver a mis reservas");
        host.waitFor(2000);

        assertTrue(host.showsText("Local: Norte"));
        assertTrue(host.showsText("10 personas"));
        TextView day = pickDay(host, saturday);
        // The booked day's cell must carry exactly one DotSpan.
        assertEquals(1, ((Spanned) day.getText()).getSpans(0, day.length(), DotSpan.class).length);
        // Exactly one setBookings request for that date was logged with status 1.
        assertEquals(1, backendLines("\"setBookings\"", "\"b_date\":\"" + ymd(saturday) + "\"", "\"status\":1").size());
        assertFalse(backendLines("\"getBookings\"", "\"b_date\":\"" + ymd(saturday) + "\",\"name\":\"Norte\"").isEmpty());
        host.drain();
    }

    @Test
    public void fullTimeSlotIsRefusedAndSaid() {
        Calendar monday = next(Calendar.MONDAY);
        Host host = open();
        logIn(host, "ana@example.com", "ana1234");
        BkInteractor interactor = interactor(host);
        pickDay(host, monday);
        host.tap("Nueva reserva");
        host.tap("Continuar");
        host.waitFor(2000);
        host.tap("Centro");
        host.tap("Yoga");
        host.tap("18:00 - 19:00");
        assertTrue(host.showsText("Confirma tu reserva"));
        // Meanwhile another customer takes the slot's only place (schedule 1012: Mondays 18:00).
        interactor.createBooking(1012, 9, 1, monday.getTime()).blockingGet();

        host.tap("Confirmar reserva");
        // The refusal message shows, and the screen stays on the confirmation step.
        assertTrue(host.showsText("No se pudo realizar la reserva"));
        assertTrue(host.showsText("Confirma tu reserva"));
        host.drain();
    }

    @Test
    public void bookingIsSharedFromItsCard() {
        Calendar friday = next(Calendar.FRIDAY);
        Host host = open();
        // Added before logging in, so the calendar already holds it when the day is picked.
        interactor(host).createBooking(2051, 7, 2, friday.getTime()).blockingGet();
        logIn(host, "ana@example.com", "ana1234");
        pickDay(host, friday);
        host.tap("Cancelar reserva");
        host.tap("Compartir");

        Intent chooser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must use the dd/MM/yyyy date and the slot's hours.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(friday.getTime());
        assertEquals("Reserva en Centro (Calle Mayor 1, Madrid) el " + date + ", 12:00 - 13:00", text);
        host.drain();
    }

    @Test
    public void bookingIsRemovedAfterConfirming() {
        Calendar tuesday = next(Calendar.TUESDAY);
        Host host = open();
        interactor(host).createBooking(1021, 8, 1, tuesday.getTime()).blockingGet();
        logIn(host, "luis@example.com", "luis1234");
        pickDay(host, tuesday);
        assertTrue(host.showsText("Local: Centro"));
        host.tap("Cancelar reserva");
        host.tap("Cancelar reserva");
        assertTrue(host.showsText("¿Estás seguro de querer cancelar la reserva?"));
        host.tap("Sí");
        host.waitFor(2000);

        assertFalse(host.texts().contains("Local: Centro"));
        assertTrue(host.showsText("Todavía no tienes reservas"));
        // Exactly one deleteBookings request was logged with status 1.
        assertEquals(1, backendLines("\"deleteBookings\"", "\"status\":1").size());
        host.drain();
    }

    @Test
    public void profileAndLogoutFromTheOptionsMenu() {
        Host host = open();
        logIn(host, "ana@example.com", "ana1234");
        // Opened through the options menu rather than by tapping on-screen text.
        host.menu("Perfil");
        host.waitFor(1000);
        assertTrue(host.showsText("Mi perfil"));
        assertTrue(host.showsText("ana@example.com"));
        host.back();
        host.menu("Cerrar sesión");
        // After logout the login offer returns, and the new-booking button is gone.
        assertTrue(host.showsText("Iniciar sesión"));
        assertFalse(host.texts().contains("Nueva reserva"));
        host.drain();
    }
}
