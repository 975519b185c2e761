/*
 * Posted when an error is acknowledged, telling the screen to close.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingScreenStateDismissScreen extends VotingScreenState {
}
