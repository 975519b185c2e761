package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

/**
 * Ways sending a chat message can fail. NOT_LOGGED is the only case.
 */
public enum SendChatMessagesError {

    NOT_LOGGED,
}
