/*
 * Builds the VotingViewModel for a ViewModelProvider from the shared screen dependencies and
 * rejects requests for any other ViewModel class.
 */
package com.caldavia.android_builder.modules.voting;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class VotingViewModelFactory implements ViewModelProvider.Factory {

    private VotingScreenDependencies dependencies;

    public VotingViewModelFactory(VotingScreenDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom also passes for supertypes such as ViewModel, and the unchecked cast
        // holds because the instance is a VotingViewModel.
        if (modelClass.isAssignableFrom(VotingViewModel.class)) {
            return (T) new VotingViewModel(dependencies);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
