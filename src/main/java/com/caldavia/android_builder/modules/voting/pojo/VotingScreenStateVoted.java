package com.caldavia.android_builder.modules.voting.pojo;

/**
 * The results are loaded. config.resultados and totalvotes hold the figures, whether reached by
 * voting or through loadResults.
 */
public class VotingScreenStateVoted extends VotingScreenState {
    private VotingConfig config;

    public VotingScreenStateVoted(VotingConfig config) {
        this.config = config;
    }

    public VotingConfig getConfig() {
        return config;
    }

    public void setConfig(VotingConfig config) {
        this.config = config;
    }
}
