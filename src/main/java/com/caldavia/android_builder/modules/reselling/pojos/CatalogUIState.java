/*
 * Holds, in final fields, the catalog item list, a loading flag and an optional lasting message;
 * the no-argument constructor gives the empty, idle state.
 */
package com.caldavia.android_builder.modules.reselling.pojos;

import java.util.ArrayList;
import java.util.List;

public class CatalogUIState {

    private final List<ResellingItem> items;
    private final boolean isLoading;
    private final String permanentMessage;

    public CatalogUIState() {
        items = new ArrayList<>();
        isLoading = false;
        permanentMessage = null;
    }

    public CatalogUIState(
        List<ResellingItem> items, boolean isLoading, String permanentMessage) {
        // Keeps the caller's list itself, so later changes to that list show through getItems.
        this.items = items;
        this.isLoading = isLoading;
        this.permanentMessage = permanentMessage;
    }

    public List<ResellingItem> getItems() {
        return items;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public String getPermanentMessage() {
        return permanentMessage;
    }
}
