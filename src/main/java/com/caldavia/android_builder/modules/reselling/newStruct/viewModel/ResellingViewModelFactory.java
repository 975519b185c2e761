/*
 * Activity-scoped ViewModelProvider.Factory that builds ResellingViewModel from a field-injected
 * interactor and UI translator. create() accepts only classes that ResellingViewModel can be
 * assigned to, and it throws IllegalArgumentException for anything else.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingInteractor;

import javax.inject.Inject;

@ActivityScoped
public class ResellingViewModelFactory implements ViewModelProvider.Factory {

    @Inject ResellingInteractor interactor;

    @Inject ResellingUITranslator uiTranslator;

    @Inject
    ResellingViewModelFactory() {
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also lets supertypes through. For example, a request for
        // ViewModel.class passes, because
        // ViewModel.class.isAssignableFrom(ResellingViewModel.class) is true.
        if (!modelClass.isAssignableFrom(ResellingViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast holds because the check above ensures T is a supertype of
        // ResellingViewModel. Every ViewModel created here receives the same interactor and
        // translator instances.
        return (T) new ResellingViewModel(interactor, uiTranslator);
    }
}
