/*
 * Reason a chat listing is denied; NOT_LOGGED is its single value.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum ListResellingChatsDenial {

    NOT_LOGGED,

}
