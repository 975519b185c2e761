/*
 * Error type for loading chat contexts; NOT_LOGGED is its one case.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum GetChatsContextError {

    NOT_LOGGED,
}
