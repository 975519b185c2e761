/*
 * Error type for fetching reselling items, with a single UNKNOWN case.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum FetchItemsError {

    UNKNOWN,
}
