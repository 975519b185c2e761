package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

/**
 * Message type with no members, passed through the repository's chat message methods.
 */
public class ResellingChatMessage {
}
