/*
 * Reason a login is denied, with WRONG_CREDENTIALS as its one value.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum LoginDenialReason {

    WRONG_CREDENTIALS,

}
