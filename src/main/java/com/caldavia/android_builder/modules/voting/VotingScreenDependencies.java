/*
 * An immutable bundle of the fragment's injected helpers plus the poll file name, built in
 * onViewCreated and handed to VotingViewModelFactory. All fields are public and final, and the
 * constructor copies its arguments without any checks, so a null argument is stored as null.
 */
package com.caldavia.android_builder.modules.voting;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.voting.utils.PrefManager;
import com.caldavia.android_builder.modules.voting.utils.VotingXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.FirebaseManager;
import com.caldavia.android_builder.utils.LegacyUtils;

public class VotingScreenDependencies {
    public final VotingXmlParser parser;
    /**
     * The full file name, already ending in ".xml", as onViewCreated builds it from the fragment's
     * argument.
     */
    public final String xmlFile;
    public final LegacyUtils legacyUtils;
    public final BaseSchedulerProvider schedulers;
    public final FirebaseManager pushManager;
    public final PrefManager prefManager;
    public final VotingHttpSource votingHttpSource;
    public final ConfigHolder configHolder;

    /**
     * Each parameter has a distinct type, and xmlFile is the only String. Two arguments given in
     * the wrong order therefore fail to compile rather than being silently swapped.
     */
    public VotingScreenDependencies(VotingXmlParser parser, String xmlFile, LegacyUtils legacyUtils, BaseSchedulerProvider schedulers, FirebaseManager pushManager, PrefManager prefManager, VotingHttpSource votingHttpSource, ConfigHolder configHolder) {
        this.parser = parser;
        this.xmlFile = xmlFile;
        this.legacyUtils = legacyUtils;
        this.schedulers = schedulers;
        this.pushManager = pushManager;
        this.prefManager = prefManager;
        this.votingHttpSource = votingHttpSource;
        this.configHolder = configHolder;
    }
}
