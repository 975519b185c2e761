/*
 * Checks ResellingValidator.validate on FilterOptions made with the builder, one rule per test.
 * Equal lower and upper bounds pass. A minimum price above the maximum fails, as do a negative
 * price, a minimum date after the maximum and a tag with a leading space.
 */
package com.caldavia.android_builder.modules.reselling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.modules.reselling.utils.ResellingValidator;
import com.google.common.collect.ImmutableSet;

import java.util.Date;

import org.junit.Test;

public class ResellingValidatorTest {

    private final ResellingValidator validator = new ResellingValidator();

    @Test
    public void acceptsEqualBounds() {
        // Zero prices and two Date(5) values, the same millisecond, show that equal bounds and a
        // zero price are both accepted.
        assertTrue(validator.validate(FilterOptions.newBuilder().minPrice(0.0).maxPrice(0.0)
                .minDate(new Date(5)).maxDate(new Date(5)).tags(ImmutableSet.of("mesa")).build()));
    }

    @Test
    public void rejectsMinimumPriceAboveMaximum() {
        assertFalse(validator.validate(FilterOptions.newBuilder().minPrice(10.0).maxPrice(5.0).build()));
    }

    @Test
    public void rejectsNegativePrice() {
        // Only maxPrice is set here, so the negative value alone has to cause the rejection.
        assertFalse(validator.validate(FilterOptions.newBuilder().maxPrice(-1.0).build()));
    }

    @Test
    public void rejectsMinimumDateAfterMaximum() {
        assertFalse(validator.validate(FilterOptions.newBuilder().minDate(new Date(10)).maxDate(new Date(5)).build()));
    }

    @Test
    public void rejectsTagWithSurroundingSpaces() {
        assertFalse(validator.validate(FilterOptions.newBuilder().tags(ImmutableSet.of(" mesa")).build()));
    }
}
