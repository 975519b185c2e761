/*
 * Plain JUnit checks of ResellingFilterer.filter over two items: a bike priced 120 and dated 3000
 * ms, and a table priced 80 and dated 1000 ms. Each test sets a single criterion and expects
 * exactly one item to remain.
 */
package com.caldavia.android_builder.modules.reselling;

import static org.junit.Assert.assertEquals;

import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.caldavia.android_builder.modules.reselling.utils.ResellingFilterer;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ResellingFiltererTest {

    private final ResellingItem bike = new ResellingItem("Bicicleta", "Poco uso", 120.0, null, Collections.emptyList(), new Date(3000));
    private final ResellingItem table = new ResellingItem("Mesa", "Madera de roble", 80.0, null, Collections.emptyList(), new Date(1000));
    private final List<ResellingItem> items = Arrays.asList(bike, table);

    @Test
    public void tagsMatchNameOrDescriptionIgnoringCase() {
        // "ROBLE" matches only the table, through "roble" in its description and not its name, so
        // the match ignores case.
        FilterOptions options = FilterOptions.newBuilder().tags(ImmutableSet.of("ROBLE")).build();
        assertEquals(Collections.singletonList(table), new ResellingFilterer().filter(items, options));
    }

    @Test
    public void priceBoundsAreInclusive() {
        // The table, at exactly 80, passes the lower bound, while the bike at 120 is above the
        // maximum of 100.
        FilterOptions options = FilterOptions.newBuilder().minPrice(80.0).maxPrice(100.0).build();
        assertEquals(Collections.singletonList(table), new ResellingFilterer().filter(items, options));
    }

    @Test
    public void datesBeforeTheMinimumAreLeftOut() {
        // The table, at 1000 ms, falls before the 2000 ms minimum, and the bike at 3000 ms is
        // kept.
        FilterOptions options = FilterOptions.newBuilder().minDate(new Date(2000)).build();
        assertEquals(Collections.singletonList(bike), new ResellingFilterer().filter(items, options));
    }
}
