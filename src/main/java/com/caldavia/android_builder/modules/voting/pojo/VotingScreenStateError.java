/*
 * Error state carrying a message for display and a type that errorMessageIsRead checks when
 * deciding whether to close.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingScreenStateError extends VotingScreenState {

    public final String errorMessage;
    public final int errorType;

    public VotingScreenStateError(String errorMessage, int errorType) {
        this.errorMessage = errorMessage;
        this.errorType = errorType;
    }
}
