/*
 * Error type for publishing, used by the repository's publish and publishing-state streams.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

public enum PublishItemError {

    NEED_LOGIN,
}
