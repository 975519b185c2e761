/*
 * Checks the booking rules against one getConfig answer held as a JSON string. Each test parses it
 * afresh into BkConfigData and reads the curated places, packs, days and slots from it. The dates
 * below pick a Monday with bookings, the Monday after it with none, a Tuesday that no pack covers
 * and a Sunday. The packs, places and times screens' filters, and the slots' own capacity checks,
 * are run on those dates. Results come back as DT values, and each assertion casts to DT.Ok or
 * DT.Error, so a result of the other kind fails with a ClassCastException.
 */
package com.caldavia.android_builder.modules.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError;
import com.caldavia.android_builder.modules.booking.pojos.BkConfigData;
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack;
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace;
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime;
import com.caldavia.android_builder.modules.booking.pojos.BkTimeKt;
import com.caldavia.android_builder.modules.booking.view.NewBookingPacksUI;
import com.caldavia.android_builder.modules.booking.view.NewBookingPlacesUI;
import com.caldavia.android_builder.modules.booking.view.NewBookingTimesUI;
import com.caldavia.android_builder.modules.global.DT;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules the booking screens rest on, from a getConfig answer read with the app's date format. */
public class BookingRulesTest {
    // Centro: Yoga on Mondays (slot 1000: 8 places, 1 + 2 booked on 2025-03-03; slot 1001: 2 places, full that
    // day) and Pilates on Sundays. Norte: its only Monday is switched off.
    private static final String CONFIG = "{\"places\":["
            + "{\"id_module\":101,\"id\":1,\"name\":\"Centro\",\"location\":\"Calle Mayor 1\",\"lat\":40.4,\"lng\":-3.7,\"packs\":["
            + "{\"id\":10,\"name\":\"Yoga\",\"id_place\":1,\"days\":[{\"id\":100,\"dayNum\":1,\"available\":1,\"schedules\":["
            + "{\"id\":1000,\"time_zone\":\"10:00 - 11:00\",\"max_reservations\":8,\"multi\":1},"
            + "{\"id\":1000,\"booking_day\":\"2025-03-03\",\"num\":1},"
            + "{\"id\":1000,\"booking_day\":\"2025-03-03\",\"num\":2},"
            + "{\"id\":1001,\"time_zone\":\"18:00 - 19:00\",\"max_reservations\":2,\"multi\":0},"
            + "{\"id\":1001,\"booking_day\":\"2025-03-03\",\"num\":2}]}]},"
            + "{\"id\":11,\"name\":\"Pilates\",\"id_place\":1,\"days\":[{\"id\":110,\"dayNum\":7,\"schedules\":["
            + "{\"id\":1100,\"time_zone\":\"12:00 - 13:00\",\"max_reservations\":4,\"multi\":1}]}]}]},"
            + "{\"id_module\":101,\"id\":2,\"name\":\"Norte\",\"location\":\"Calle Norte 2\",\"lat\":40.5,\"lng\":-3.6,\"packs\":["
            + "{\"id\":20,\"name\":\"Spinning\",\"id_place\":2,\"days\":[{\"id\":200,\"dayNum\":1,\"available\":0,\"schedules\":["
            + "{\"id\":2000,\"time_zone\":\"09:00 - 10:00\",\"max_reservations\":5,\"multi\":0}]}]}]}]}";

    /**
     * MONDAY carries a time of 18:30, while booking_day holds a date only. The 5 expected below
     * therefore shows that bookings are matched by calendar day, not by instant.
     */
    private static final Date MONDAY = new GregorianCalendar(2025, Calendar.MARCH, 3, 18, 30).getTime();
    private static final Date TUESDAY = new GregorianCalendar(2025, Calendar.MARCH, 4).getTime();
    private static final Date SUNDAY = new GregorianCalendar(2025, Calendar.MARCH, 9).getTime();
    /**
     * A week after MONDAY, on the same weekday, but with no booking rows, so every slot is back at
     * its full capacity.
     */
    private static final Date NEXT_MONDAY = new GregorianCalendar(2025, Calendar.MARCH, 10).getTime();

    /**
     * Parses the JSON again on each call, so no test can change objects another test reads.
     */
    private static List<BkCuratedPlace> places() {
        // booking_day values are plain year-month-day strings, so Gson needs this pattern to read
        // them into Date fields; without it they would not parse as dates.
        BkConfigData data = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(CONFIG, BkConfigData.class);
        return data.getCurated().getPlaces();
    }

    @Test
    public void dayNumCountsFromMondayAndPacksShowOnTheirWeekday() {
        // Calendar.MONDAY is 2 and Calendar.SUNDAY is 1, while the app's dayNum runs from 1 for
        // Monday to 7 for Sunday. This conversion is what lets a date be matched against a pack
        // day's dayNum.
        assertEquals(1, BkTimeKt.getFromCalendarToMyFormat(Calendar.MONDAY));
        assertEquals(7, BkTimeKt.getFromCalendarToMyFormat(Calendar.SUNDAY));

        BkCuratedPlace centro = places().get(0);
        // The screen takes the packs already wrapped as a successful fetch, as if the download had
        // finished.
        DT<List<BkCuratedPack>, BkFetchConfigError> packs = new DT.Ok<>(centro.getPacks());
        DT<List<BkCuratedPack>, BkFetchConfigError> onMonday = new NewBookingPacksUI(centro, packs, MONDAY).getPacksDTFilterAvailable();
        DT<List<BkCuratedPack>, BkFetchConfigError> onSunday = new NewBookingPacksUI(centro, packs, SUNDAY).getPacksDTFilterAvailable();
        assertEquals("Yoga", ((DT.Ok<List<BkCuratedPack>, BkFetchConfigError>) onMonday).getData().get(0).getName());
        // Pilates' day has no available field, yet it still shows on Sunday, so a missing flag
        // does not hide a day.
        assertEquals("Pilates", ((DT.Ok<List<BkCuratedPack>, BkFetchConfigError>) onSunday).getData().get(0).getName());
        // Yoga has only a Monday (dayNum 1), so it drops out on Sunday, leaving Pilates alone.
        assertEquals(1, ((DT.Ok<List<BkCuratedPack>, BkFetchConfigError>) onSunday).getData().size());
    }

    @Test
    public void remainingCapacityIsMaxLessThatDaysBookings() {
        // The raw schedules hold five rows, three for slot 1000 and two for 1001. Indexes 0 and 1
        // reach the two slots only because the curated list keeps one entry per slot id, with the
        // rows that carry booking_day and num counted into it.
        List<BkCuratedTime> yogaSlots = places().get(0).getPacks().get(0).getDays().get(0).getSchedules();
        BkCuratedTime morning = yogaSlots.get(0);
        BkCuratedTime evening = yogaSlots.get(1);

        // 8 places less bookings of 1 and 2 on that day: 8 - 3 = 5.
        assertEquals(5, morning.remainingReservations(MONDAY));
        assertEquals(8, morning.remainingReservations(NEXT_MONDAY));
        // 2 places less a booking of 2 leaves 0. With nothing left, available reports false for
        // that day, but true a week later.
        assertEquals(0, evening.remainingReservations(MONDAY));
        assertFalse(evening.available(MONDAY));
        assertTrue(evening.available(NEXT_MONDAY));
    }

    @Test
    public void placesScreenListsOnlyPlacesOpenThatDay() {
        DT<List<BkCuratedPlace>, BkFetchConfigError> all = new DT.Ok<>(places());

        // Norte's only day is Monday with available 0, so only Centro is open on MONDAY.
        DT<List<BkCuratedPlace>, BkFetchConfigError> onMonday = new NewBookingPlacesUI(all, MONDAY).getPlacesDTAvailables();
        List<BkCuratedPlace> open = ((DT.Ok<List<BkCuratedPlace>, BkFetchConfigError>) onMonday).getData();
        assertEquals(1, open.size());
        assertEquals("Centro", open.get(0).getName());

        // No pack in either place has dayNum 2. The screen then returns DT.Error with
        // NoPlacesForDate, not an empty Ok list.
        DT<List<BkCuratedPlace>, BkFetchConfigError> onTuesday = new NewBookingPlacesUI(all, TUESDAY).getPlacesDTAvailables();
        assertTrue(((DT.Error<List<BkCuratedPlace>, BkFetchConfigError>) onTuesday).getError() instanceof BkFetchConfigError.NoPlacesForDate);
    }

    @Test
    public void timesScreenDropsFullSlots() {
        BkCuratedPlace centro = places().get(0);
        BkCuratedPack yoga = centro.getPacks().get(0);
        DT<List<BkCuratedTime>, BkFetchConfigError> slots = new DT.Ok<>(yoga.getDays().get(0).getSchedules());

        // On MONDAY slot 1001 is full (0 left) and is dropped. Slot 1000 still has 5 places and is
        // kept.
        DT<List<BkCuratedTime>, BkFetchConfigError> times =
                new NewBookingTimesUI(centro, yoga, slots, Collections.emptyMap(), MONDAY, null).getTimesDTAvailables();
        List<BkCuratedTime> free = ((DT.Ok<List<BkCuratedTime>, BkFetchConfigError>) times).getData();
        assertEquals(1, free.size());
        assertEquals("10:00 - 11:00", free.get(0).getTimeZone());
    }
}
