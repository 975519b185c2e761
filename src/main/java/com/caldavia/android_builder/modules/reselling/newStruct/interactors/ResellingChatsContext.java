/*
 * Package-private, immutable wrapper around a Guava ImmutableList of chats. empty() returns one
 * shared EMPTY instance instead of building a new empty context on each call.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

class ResellingChatsContext {

    /**
     * One empty instance can be shared safely, since neither this wrapper nor ImmutableList can be
     * changed after construction.
     */
    static final ResellingChatsContext EMPTY = new ResellingChatsContext(ImmutableList.of());

    @Nonnull private final ImmutableList<ResellingChat> chats;

    ResellingChatsContext(@Nonnull ImmutableList<ResellingChat> chats) {
        this.chats = chats;
    }

    public static ResellingChatsContext empty() {
        return EMPTY;
    }

    @Nonnull
    public ImmutableList<ResellingChat> getChats() {
        return chats;
    }
}
