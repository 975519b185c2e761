/*
 * Android ViewModel that turns reselling UI events into LiveData outputs through RxJava subjects.
 * The constructor sets up three streams. The interactor's item list is combined with the current
 * filter options and translated into a CatalogUIState. Options from updateOptions are forwarded
 * both to the catalog filter and to the filter-screen output. Selected items become DetailsUIState
 * values. safeInit starts the interactor at most once, refreshUI asks it to reload, and onCleared
 * drops every subscription before releasing the interactor.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldavia.android_builder.modules.reselling.newStruct.interactors.ResellingInteractor;
import com.caldavia.android_builder.modules.reselling.pojos.CatalogUIState;
import com.caldavia.android_builder.modules.reselling.pojos.DetailsUIState;
import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.caldavia.android_builder.utils.Tuple2;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class ResellingViewModel extends ViewModel {

    private final ResellingInteractor interactor;

    private final ResellingUITranslator uiTranslator;

    /**
     * All outputs are updated with postValue, which may be called from any thread; LiveData then
     * delivers the values to observers on the main thread.
     */
    private final MutableLiveData<FilterOptions> filterOptionsOutput = new MutableLiveData<>();

    private final MutableLiveData<CatalogUIState> catalogUIOutput = new MutableLiveData<>();

    private final MutableLiveData<String> messagesOutput = new MutableLiveData<>();

    private final MutableLiveData<DetailsUIState> detailsUIOutput = new MutableLiveData<>();

    /**
     * Lets safeInit run its start logic once per ViewModel, even if the screen calls it again
     * after being recreated with the same ViewModel.
     */
    private boolean initCalled = false;

    /**
     * Collects every subscription this ViewModel makes so that onCleared can cancel them all at
     * once.
     */
    private final CompositeDisposable disposables;

    //When should be zeroed?
    private final BehaviorSubject<ResellingItem> selectedItemInput;

    private final BehaviorSubject<FilterOptions> filterOptionsInput;

    /**
     * Holds the options actually applied to the catalog. It is fed only from filterOptionsInput's
     * subscriber.
     */
    private final BehaviorSubject<FilterOptions> correctFilterOptions;

    ResellingViewModel(ResellingInteractor interactor, ResellingUITranslator uiTranslator) {
        this.interactor = interactor;
        this.uiTranslator = uiTranslator;

        // Must exist before the subscriptions below are added to it.
        disposables = new CompositeDisposable();

        // Created with no default, so the details output stays empty until eventSelectItem is
        // first called.
        selectedItemInput = BehaviorSubject.create();
        filterOptionsInput = BehaviorSubject.createDefault(new FilterOptions.Builder().build());
        // With this default, the catalog combineLatest can emit as soon as interactor.itemsList()
        // does. After that, each new item list or options change reruns translateToCatalogUIState
        // with the latest of both; for example, one list followed by one options change gives two
        // translations.
        correctFilterOptions = BehaviorSubject.createDefault(new FilterOptions.Builder().build());

        //List of items -> CatalolgUIState
        disposables.add(Observable.combineLatest(
                    interactor.itemsList(), correctFilterOptions,
                    Tuple2::new
                )
                .map(tuple -> uiTranslator.translateToCatalogUIState(tuple.getVal_0(), tuple.getVal_1()))
                .subscribe(catalogUIOutput::postValue)
        );

        // Options sent by the filter screen filter the catalog and are shown back on that screen.
        disposables.add(filterOptionsInput.subscribe(options -> {
            // Once the item list has emitted, this onNext runs the catalog translation
            // synchronously on the calling thread, before the filter output below is posted.
            correctFilterOptions.onNext(options);
            // filterOptionsInput starts with a default, so this runs once during construction and
            // the filter output begins with the default options.
            filterOptionsOutput.postValue(options);
        }));

        // Each selection produces a new DetailsUIState, which is posted to the details output.
        disposables.add(selectedItemInput.subscribe(item -> detailsUIOutput.postValue(new DetailsUIState(item))));

    }


    public void safeInit(){
        // Second and later calls return here without touching the interactor.
        if(initCalled) return;
        initCalled = true;
        interactor.safeStart();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every stream added so far, including those from refreshUI. This happens
        // before the interactor is released, so none of them keep running against a released
        // interactor.
        disposables.clear();
        interactor.release();
    }

    /**
     * Returned as read-only LiveData, so observers cannot post catalog states themselves.
     */
    public LiveData<CatalogUIState> getUIState() {
        return catalogUIOutput;
    }


    public void eventSelectItem(ResellingItem item) {
        selectedItemInput.onNext(item);
    }

    public LiveData<DetailsUIState> getDetailsUIOutput() {
        return detailsUIOutput;
    }

    public LiveData<FilterOptions> getFilterOptionsOutput() {
        return filterOptionsOutput;
    }

    public LiveData<String> getMessagesOutput() {
        return messagesOutput;
    }

    /**
     * Routed through filterOptionsInput, whose subscriber then updates both the catalog filter and
     * the filter output.
     */
    public void updateOptions(FilterOptions filterOptions) {
        filterOptionsInput.onNext(filterOptions);
    }

    public void refreshUI() {
        // Whatever refreshItems emits is discarded. Each call adds one more disposable, so
        // onCleared cancels any refresh still running.
        disposables.add(interactor.refreshItems().subscribe());
    }
}
