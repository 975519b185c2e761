/*
 * Wraps the single ResellingItem that a details view shows, fixed at construction.
 */
package com.caldavia.android_builder.modules.reselling.pojos;

public class DetailsUIState {

    private final ResellingItem item;

    public DetailsUIState(ResellingItem item) {
        this.item = item;
    }

    public ResellingItem getItem() {
        return item;
    }
}
