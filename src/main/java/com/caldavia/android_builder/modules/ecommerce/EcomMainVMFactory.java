/*
 * Lets ViewModelProvider build EcomMainViewModel with the scheduler provider held here, since that
 * view model has no no-argument constructor; any other requested class is rejected with
 * IllegalArgumentException.
 */
package com.caldavia.android_builder.modules.ecommerce;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

public class EcomMainVMFactory implements ViewModelProvider.Factory {

    private final BaseSchedulerProvider schedulers;

    public EcomMainVMFactory(BaseSchedulerProvider schedulers) {
        this.schedulers = schedulers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True when the requested class is EcomMainViewModel or one of its supertypes, so the
        // unchecked cast below holds.
        if (modelClass.isAssignableFrom(EcomMainViewModel.class)) {
            return (T) new EcomMainViewModel(schedulers);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
