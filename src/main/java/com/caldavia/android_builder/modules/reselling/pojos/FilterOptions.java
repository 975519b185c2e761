/*
 * Carries one filter choice: a set of tags plus optional price and date bounds, made only through
 * the nested Builder. The builder starts either from empty tags and absent bounds or from a copy
 * of existing options. Its setters turn null into absent, and build() hands the current values to
 * the private constructor.
 */
package com.caldavia.android_builder.modules.reselling.pojos;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class FilterOptions {

    @Nonnull
    private final ImmutableSet<String> tags;
    private final Optional<Double> minPrice;
    private final Optional<Double> maxPrice;
    private final Optional<Date> minDate;
    private final Optional<Date> maxDate;

    /**
     * Copies the builder's current references, so setter calls on the same builder after build()
     * don't change this instance.
     */
    private FilterOptions(Builder builder) {
        this.tags = builder.tags;
        this.minPrice = builder.minPrice;
        this.maxPrice = builder.maxPrice;
        this.minDate = builder.minDate;
        this.maxDate = builder.maxDate;
    }

    @NonNull
    public ImmutableSet<String> getTags() {
        return tags;
    }

    public Optional<Double> getMinPrice() {
        return minPrice;
    }

    public Optional<Double> getMaxPrice() {
        return maxPrice;
    }

    public Optional<Date> getMinDate() {
        return minDate;
    }

    public Optional<Date> getMaxDate() {
        return maxDate;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Passing null gives the same defaults as newBuilder(); otherwise the builder starts from
     * every value of existing.
     */
    public static Builder newCopyBuilder(@Nullable FilterOptions existing) {
        return new Builder(existing);
    }

    public static final class Builder {

        private ImmutableSet<String> tags;
        private Optional<Double> minPrice;
        private Optional<Double> maxPrice;
        private Optional<Date> minDate;
        private Optional<Date> maxDate;

        public Builder() {
            initWithDefaults();
        }

        public Builder(@Nullable FilterOptions existing) {
            if (existing != null) {
                this.tags = existing.getTags();
                this.minPrice = existing.getMinPrice();
                this.maxPrice = existing.getMaxPrice();
                this.minDate = existing.getMinDate();
                this.maxDate = existing.getMaxDate();
            } else {
                initWithDefaults();
            }
        }

        /**
         * The defaults mean no filtering on any axis: an empty tag set and all four bounds absent.
         */
        private void initWithDefaults() {
            this.tags = ImmutableSet.of();
            this.minPrice = Optional.absent();
            this.maxPrice = Optional.absent();
            this.minDate = Optional.absent();
            this.maxDate = Optional.absent();
        }

        /**
         * Unlike the bound setters, the set is stored as given with no null handling, so callers
         * pass a non-null set to keep getTags non-null.
         */
        public Builder tags(ImmutableSet<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder minPrice(Double minPrice) {
            // A null argument clears the bound: fromNullable(null) stores absent, so
            // minPrice(null) after minPrice(5.0) leaves no lower price limit.
            this.minPrice = Optional.fromNullable(minPrice);
            return this;
        }

        public Builder maxPrice(Double maxPrice) {
            this.maxPrice = Optional.fromNullable(maxPrice);
            return this;
        }

        public Builder minDate(Date minDate) {
            this.minDate = Optional.fromNullable(minDate);
            return this;
        }

        public Builder maxDate(Date maxDate) {
            this.maxDate = Optional.fromNullable(maxDate);
            return this;
        }

        public FilterOptions build() {
            return new FilterOptions(this);
        }
    }
}
