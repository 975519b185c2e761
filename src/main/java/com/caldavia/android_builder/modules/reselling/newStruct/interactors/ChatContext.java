/*
 * Holds the other user in a chat, set once in the constructor and read back unchanged. The
 * @NonNull marks are not checked at runtime here, so a null passed in is stored and returned as
 * is.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.interactors;

import androidx.annotation.NonNull;

import com.caldavia.android_builder.modules.login.pojos.AppUser;

public class ChatContext {

    @NonNull
    private final AppUser interlocutor;

    public ChatContext(@NonNull AppUser interlocutor) {
        this.interlocutor = interlocutor;
    }

    @NonNull
    public AppUser getInterlocutor() {
        return interlocutor;
    }
}
