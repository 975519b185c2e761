/*
 * Works out menu item ids and positions from a list of the ids already in use.
 */
package com.caldavia.android_builder.config;

import android.view.MenuItem;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuListHelper {

    @Inject
    public MenuListHelper() {}

    /**
     * Counts up from zero to the smallest non-negative int missing from ids, e.g. [0, 1, 3] gives
     * 2 and an empty list gives 0.
     */
    public int getNewItemId(ArrayList<Integer> ids) {
        int i = 0;
        while (ids.contains(i)) {
            ++i;
        }
        return i;
    }

    /**
     * Position of the item's id within ids, or -1 when the id is not in the list.
     */
    public int getItemOrder(ArrayList<Integer> ids, MenuItem menuItem) {
        return ids.indexOf(menuItem.getItemId());
    }
}
