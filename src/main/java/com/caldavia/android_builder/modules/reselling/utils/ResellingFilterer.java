/*
 * Keeps the reselling items that satisfy a FilterOptions and returns them, in input order, as an
 * immutable list. Each item is tested by validate, which requires every condition present in the
 * options to hold.
 */
package com.caldavia.android_builder.modules.reselling.utils;

import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import dagger.Reusable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Reusable
public class ResellingFilterer {
    @Inject
    public ResellingFilterer() {
    }

    /**
     * Matches are gathered into a temporary list and copied once at the end; an empty input or no
     * matches gives an empty list.
     */
    public ImmutableList<ResellingItem> filter(Iterable<ResellingItem> contents, FilterOptions options) {
        List<ResellingItem> tempContents = new ArrayList<>();
        for (ResellingItem resellingItem : contents) {
            if (validate(resellingItem, options)) {
                tempContents.add(resellingItem);
            }
        }
        return ImmutableList.copyOf(tempContents);
    }

    private boolean validate(ResellingItem resellingItem, FilterOptions options) {

        //check tags
        for (String tag : options.getTags()) {
            boolean compString = resellingItem.name.toLowerCase().contains(tag.toLowerCase());
            compString = compString || resellingItem.description.toLowerCase().contains(tag.toLowerCase());

            if (!compString) {
                return false;
            }
        }

        //check prices
        Optional<Double> minPriceOpt = options.getMinPrice();
        if (minPriceOpt.isPresent()) {
            Double minPrice = minPriceOpt.get();
            // Price bounds are inclusive: with min 10 and max 20, a price of 10 or 20 is kept and
            // 20.5 is dropped.
            if(resellingItem.price < minPrice){
                return false;
            }
        }
        Optional<Double> maxPriceOpt = options.getMaxPrice();
        if (maxPriceOpt.isPresent()) {
            Double maxPrice = maxPriceOpt.get();
            if(resellingItem.price > maxPrice){
                return false;
            }
        }

        //Check dates
        Optional<Date> minDateOpt = options.getMinDate();
        if (minDateOpt.isPresent()) {
            Date minDate = minDateOpt.get();
            // Date bounds are inclusive too, since only a publishDate strictly earlier or later
            // than the bound is rejected.
            if(resellingItem.publishDate.before(minDate)){
                return false;
            }
        }
        Optional<Date> maxDateOpt = options.getMaxDate();
        if (maxDateOpt.isPresent()) {
            Date maxDate = maxDateOpt.get();
            if(resellingItem.publishDate.after(maxDate)){
                return false;
            }
        }

        return true;
    }
}
