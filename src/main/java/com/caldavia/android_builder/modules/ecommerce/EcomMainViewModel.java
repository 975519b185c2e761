/*
 * View model for the main ecommerce screen that exposes its state as LiveData and owns a
 * CompositeDisposable for Rx subscriptions, disposing them when the framework clears it; it also
 * stores the scheduler provider it is built with.
 */
package com.caldavia.android_builder.modules.ecommerce;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldavia.android_builder.modules.ecommerce.pojos.EcomMainState;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class EcomMainViewModel extends ViewModel {

    private final BaseSchedulerProvider schedulers;
    private final CompositeDisposable mCompositeDisposable;

    private final MutableLiveData<EcomMainState> mState;

    public EcomMainViewModel(BaseSchedulerProvider schedulers) {
        this.schedulers = schedulers;
        mCompositeDisposable = new CompositeDisposable();

        mState = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far, so none keeps running after the owner is
        // gone.
        mCompositeDisposable.clear();
    }

    /**
     * Returned as LiveData, so only this class can set values.
     */
    public LiveData<EcomMainState> getmState() {
        return mState;
    }
}
