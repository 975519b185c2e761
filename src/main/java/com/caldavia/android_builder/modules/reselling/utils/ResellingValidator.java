/*
 * Checks that a FilterOptions is consistent before it is used. It tests the tags, then the dates,
 * then the prices, and returns false at the first group that fails.
 */
package com.caldavia.android_builder.modules.reselling.utils;

import com.caldavia.android_builder.modules.login.pojos.UserCredentials;
import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.utils.MethodNotImplementedException;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import dagger.Reusable;

import java.util.Date;

import javax.inject.Inject;

@Reusable
public class ResellingValidator {
    @Inject
    public ResellingValidator() {
    }

    public boolean validate(FilterOptions options) {
        if (!validateTags(options.getTags())) {
            return false;
        }
        if (!validateDate(options.getMinDate(), options.getMaxDate())) {
            return false;
        }
        if (!validatePrices(options.getMinPrice(), options.getMaxPrice())) {
            return false;
        }
        return true;
    }

    private boolean validateTags(ImmutableSet<String> tags) {
        for (String tag : tags) {
            // The null check must come before trim, which would otherwise throw. A tag with spaces
            // at either end, such as " red", fails the next check. A blank tag like "  " also
            // fails there, so isEmpty only catches "".
            if(tag == null){
                return false;
            }
            if (!tag.trim().equals(tag)) {
                return false;
            }
            if(tag.isEmpty()){
                return false;
            }
        }
        return true;
    }

    private boolean validateDate(Optional<Date> minDate, Optional<Date> maxDate) {
        // A range with a missing end is always accepted, and equal dates pass because only min
        // strictly after max fails.
        if(!minDate.isPresent() || !maxDate.isPresent()){
            return true;
        }
        Date minDateDate = minDate.get();
        Date maxDateDate = maxDate.get();
        return !minDateDate.after(maxDateDate);
    }

    private boolean validatePrices(Optional<Double> minPrice, Optional<Double> maxPrice) {
        // Min 5 with max 3 fails, and min 0 passes. A bound given alone is only checked for being
        // non-negative, so max -1 fails.
        if(minPrice.isPresent() && maxPrice.isPresent()){
            Double minPriceDouble = minPrice.get();
            Double maxPriceDouble = maxPrice.get();
            if(minPriceDouble > maxPriceDouble){
                return false;
            }
        }
        if(minPrice.isPresent()){
            Double minPriceDouble = minPrice.get();
            if(minPriceDouble < 0){
                return false;
            }
        }
        if(maxPrice.isPresent()){
            Double maxPriceDouble = maxPrice.get();
            if(maxPriceDouble < 0){
                return false;
            }
        }
        return true;
    }

    public boolean validateFormat(UserCredentials userCredentials) {
        throw new MethodNotImplementedException();
    }
}
