/*
 * Error type for loading chat messages, with NOT_LOGGED as its only case.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum GetChatsMessagesError {

    NOT_LOGGED,
}
