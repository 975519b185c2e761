/*
 * Common base for the screen states posted through VotingViewModel's LiveData.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public abstract class VotingScreenState {
}
