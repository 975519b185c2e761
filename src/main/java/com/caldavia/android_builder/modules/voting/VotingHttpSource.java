/*
 * Submits a user's vote on a poll through the injected CaldaviaService. It turns the chosen
 * response id and a fixed flag into strings before the call. The service's Observable comes back
 * without any transformation.
 */
package com.caldavia.android_builder.modules.voting;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.voting.pojo.VotingConfig;
import com.caldavia.android_builder.retrofitHttp.CaldaviaService;
import com.caldavia.android_builder.retrofitHttp.pojos.GenericResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScoped
public class VotingHttpSource {

    private final CaldaviaService caldaviaService;

    @Inject
    public VotingHttpSource(CaldaviaService caldaviaService) {
        this.caldaviaService = caldaviaService;
    }

    /**
     * Arguments go in this order: the module id and voteid from config, the response id as text (3
     * becomes "3"), the caller's uuid, and the text "true".
     */
    public Observable<GenericResponse<Object>> vote(int responseId, VotingConfig config, String uuid) {
        return caldaviaService.votingModuleVote(config.getModuleId(), config.voteid, String.valueOf(responseId), uuid, String.valueOf(true));

    }

}
