/*
 * Stand-in for the app's back-office reservations service (not part of the app): c=app_reservations
 * with op getConfig, getBookings, setBookings and deleteBookings. Places, packs, weekday schedules
 * and capacities come from booking.json; bookings are kept in memory and counted against capacity.
 * Weekday numbers (dayNum): Monday=1 ... Sunday=7.
 */
package com.caldavia.stub.backend;

import com.caldavia.stub.backend.BackendServer.Reply;
import com.caldavia.stub.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.caldavia.stub.backend.ContentHandlers.str;

final class BookingHandlers {

    /** Where a schedule sits: its module, place, pack and weekday. */
    private static final class Slot {
        int moduleId;
        JsonObject place;
        int dayNum;
        boolean dayAvailable;
        JsonObject schedule;
    }

    private static final class Booking {
        int id;
        int scheduleId;
        int customerId;
        int num;
        LocalDate date;
        boolean cancelled;
    }

    private final LoginHandlers login;
    /** Module id -> its places as seeded. */
    private final Map<Integer, JsonArray> modules = new HashMap<>();
    private final Map<Integer, Slot> slots = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private int nextBookingId = 1;

    BookingHandlers(LoginHandlers login) {
        this.login = login;
        JsonObject seed = BackendServer.load("booking.json").getAsJsonObject();
        for (JsonElement m : seed.getAsJsonArray("modules")) {
            int moduleId = m.getAsJsonObject().get("id_module").getAsInt();
            JsonArray places = m.getAsJsonObject().getAsJsonArray("places");
            modules.put(moduleId, places);
            for (JsonElement p : places) {
                for (JsonElement k : p.getAsJsonObject().getAsJsonArray("packs")) {
                    for (JsonElement d : k.getAsJsonObject().getAsJsonArray("days")) {
                        JsonObject day = d.getAsJsonObject();
                        for (JsonElement s : day.getAsJsonArray("schedules")) {
                            Slot slot = new Slot();
                            slot.moduleId = moduleId;
                            slot.place = p.getAsJsonObject();
                            slot.dayNum = day.get("dayNum").getAsInt();
                            slot.dayAvailable = day.get("available").getAsInt() != 0;
                            slot.schedule = s.getAsJsonObject();
                            slots.put(slot.schedule.get("id").getAsInt(), slot);
                        }
                    }
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("bookings")) {
            JsonObject o = e.getAsJsonObject();
            Booking b = new Booking();
            b.id = o.get("id_booking").getAsInt();
            b.scheduleId = o.get("id_schedule").getAsInt();
            b.customerId = o.get("id_customer").getAsInt();
            b.num = o.get("num").getAsInt();
            b.date = LocalDate.parse(str(o, "b_date"));
            bookings.add(b);
            nextBookingId = Math.max(nextBookingId, b.id + 1);
        }
    }

    /** POST /?c=app_reservations&lang=es; the body's op picks the action. Reply {"status":N,"data":[...]}. */
    synchronized Reply handle(Req r) {
        JsonObject b = r.json();
        String op = str(b, "op");
        JsonArray data = new JsonArray();
        int status;
        if ("getConfig".equals(op)) {
            JsonArray places = modules.get(intOf(b, "id_module"));
            status = places == null ? 0 : 1;
            if (places != null) {
                JsonObject config = new JsonObject();
                config.add("places", config(intOf(b, "id_module"), places));
                data.add(config);
            }
        } else if ("getBookings".equals(op)) {
            int customer = intOf(b, "id_customer");
            status = 1;
            for (Booking bk : bookings) {
                if (bk.customerId != customer) continue;
                Slot slot = slots.get(bk.scheduleId);
                JsonObject o = new JsonObject();
                o.addProperty("id_booking", bk.id);
                o.addProperty("num", bk.num);
                o.addProperty("time_zone", str(slot.schedule, "time_zone"));
                o.addProperty("b_date", bk.date.toString());
                o.addProperty("name", str(slot.place, "name"));
                o.addProperty("cancel", bk.cancelled ? 1 : 0);
                o.addProperty("location", str(slot.place, "location"));
                data.add(o);
            }
        } else if ("setBookings".equals(op)) {
            status = create(intOf(b, "id_schedule"), intOf(b, "id_customer"), intOf(b, "num"), str(b, "b_date"));
        } else if ("deleteBookings".equals(op)) {
            status = 0;
            for (Booking bk : bookings) {
                if (bk.id == intOf(b, "id_booking") && !bk.cancelled) {
                    bk.cancelled = true;
                    status = 1;
                }
            }
        } else {
            status = 404;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", data);
        System.out.println("[backend] app_reservations " + b + " -> " + out);
        return Reply.json(out.toString());
    }

    /** 1 when stored; 0 when the schedule, customer, date, weekday or amount is wrong, or the slot is full. */
    private int create(int scheduleId, int customerId, int num, String date) {
        Slot slot = slots.get(scheduleId);
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return 0;
        }
        if (slot == null || !login.customerExists(customerId) || !slot.dayAvailable
                || day.getDayOfWeek().getValue() != slot.dayNum || num < 1) {
            return 0;
        }
        if (slot.schedule.get("multi").getAsInt() == 0 && num > 1) return 0;
        if (booked(scheduleId, day) + num > slot.schedule.get("max_reservations").getAsInt()) return 0;
        Booking bk = new Booking();
        bk.id = nextBookingId++;
        bk.scheduleId = scheduleId;
        bk.customerId = customerId;
        bk.num = num;
        bk.date = day;
        bookings.add(bk);
        return 1;
    }

    private int booked(int scheduleId, LocalDate day) {
        int sum = 0;
        for (Booking bk : bookings) {
            if (bk.scheduleId == scheduleId && bk.date.equals(day) && !bk.cancelled) sum += bk.num;
        }
        return sum;
    }

    /** The seeded places with, per schedule, one settings row plus one row per booked date. */
    private JsonArray config(int moduleId, JsonArray seeded) {
        JsonArray places = new JsonArray();
        for (JsonElement p : seeded) {
            JsonObject place = p.getAsJsonObject().deepCopy();
            place.addProperty("id_module", moduleId);
            for (JsonElement k : place.getAsJsonArray("packs")) {
                k.getAsJsonObject().addProperty("id_place", place.get("id").getAsInt());
                for (JsonElement d : k.getAsJsonObject().getAsJsonArray("days")) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement s : d.getAsJsonObject().getAsJsonArray("schedules")) {
                        JsonObject settings = s.getAsJsonObject();
                        settings.add("booking_day", JsonNull.INSTANCE);
                        settings.add("num", JsonNull.INSTANCE);
                        rows.add(settings);
                        Map<LocalDate, Integer> perDay = new TreeMap<>();
                        for (Booking bk : bookings) {
                            if (bk.scheduleId == settings.get("id").getAsInt() && !bk.cancelled) {
                                perDay.merge(bk.date, bk.num, Integer::sum);
                            }
                        }
                        for (Map.Entry<LocalDate, Integer> e : perDay.entrySet()) {
                            JsonObject row = settings.deepCopy();
                            row.addProperty("booking_day", e.getKey().toString());
                            row.addProperty("num", e.getValue());
                            rows.add(row);
                        }
                    }
                    d.getAsJsonObject().add("schedules", rows);
                }
            }
            places.add(place);
        }
        return places;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
