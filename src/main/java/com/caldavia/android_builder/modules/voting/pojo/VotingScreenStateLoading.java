/*
 * Marker posted while a poll or its results are being fetched.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingScreenStateLoading extends VotingScreenState {
}
