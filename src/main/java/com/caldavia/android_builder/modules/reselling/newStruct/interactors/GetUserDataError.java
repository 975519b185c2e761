/*
 * Error type for loading a user's data, holding a single constant.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum GetUserDataError {

    UNEXSITING_ACCOUNT
}
