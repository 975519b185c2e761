/*
 * Posted after the poll XML loads; holds the shared config by reference, not a copy.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingScreenStateShowData extends VotingScreenState {
    public VotingConfig config;

    public VotingScreenStateShowData(VotingConfig config) {
        this.config = config;
    }
}
