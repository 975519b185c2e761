/*
 * Shows the reselling catalog as a vertical list that refreshes on swipe and opens item detail or
 * filter screens. On view creation it fetches a view model scoped to the host activity and calls
 * safeInit on it. From then on, each CatalogUIState that view model emits sets both the refresh
 * spinner and the adapter's rows. Swipes and item taps are passed to the same view model, and taps
 * also move to the details screen.
 */
package com.caldavia.android_builder.modules.reselling.ui.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModel;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.modules.reselling.pojos.CatalogUIState;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.caldavia.android_builder.modules.reselling.ui.filter.ResellingFilterScreen;
import com.caldavia.android_builder.modules.reselling.ui.generic.ItemsAdapter;
import com.caldavia.android_builder.modules.reselling.ui.itemDetails.ResellingItemDetailsScreen;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;
import com.caldavia.android_builder.utils.GUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class ResellingModule extends EnhancedFragment {
    private static final String ARG_XML = "xml";
    /**
     * Both views are bound by id, so they must exist in the layout returned by getLayoutResId.
     */
    @BindView(R.id.items_list) RecyclerView itemsList;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @Inject ItemsAdapter itemsAdapter;
    @Inject Picasso picasso;
    @Inject GUtils gUtils;
    @Inject ResellingViewModelFactory viewModelFactory;
    @Inject ResellingRepository itemsProvider;
    private String xml;
    private ResellingViewModel viewModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The string goes into the argument bundle rather than a field, so it comes back when the
     * system recreates the fragment; onCreate reads it from there.
     */
    public static ResellingModule newInstance(String xml) {
        ResellingModule fragment = new ResellingModule();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
        // Without this call the framework never invokes onCreateOptionsMenu, so the filter action
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.sharing_tool, menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to the activity gives every fragment of that activity the same view model and
        // keeps it while this fragment's view is rebuilt.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ResellingViewModel.class);
        viewModel.safeInit();

        //Recicler
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        itemsList.setLayoutManager(llm);
        itemsList.setAdapter(itemsAdapter);

        //Observe UI
        viewModel.getUIState().observe(getViewLifecycleOwner(), this::updateUIState);

        // Add a listener so we are notified if the user refreshes the view
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is not stopped here; it follows the isLoading flag of the next state
                // emitted.
                viewModel.refreshUI();
            }
        });

        //Handle clicks
        itemsAdapter.setClickHandler(item -> {
            // The selection is passed to the view model first; the details screen itself is
            // created with no arguments.
            viewModel.eventSelectItem(item);
            ResellingItemDetailsScreen newFragment = ResellingItemDetailsScreen.newInstance();
            getNavigationController().navigateToFragment(newFragment, FragmentAnim.RIGHT);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes anything held but leaves the container usable, which matters because this
        // same instance is kept when the view is recreated.
        compositeDisposable.clear();
    }

    /**
     * A null state is ignored. A null item list updates only the spinner and keeps the current
     * rows, while an empty list clears them.
     */
    private void updateUIState(CatalogUIState state) {
        if(state == null){
            return;
        }
        refreshLayout.setRefreshing(state.isLoading());
        List<ResellingItem> items = state.getItems();
        if(items != null) {
            itemsAdapter.reloadItems(items);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Only the filter action is consumed; any other id returns false so normal menu handling
        // continues.
        if (menuItem.getItemId() == R.id.action_filter) {
            goToFilterScreen();
            return true;
        }
        return false;
    }

    private void goToFilterScreen() {
        ResellingFilterScreen newFragment = ResellingFilterScreen.newInstance();
        getNavigationController().navigateToFragment(newFragment, FragmentAnim.RIGHT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reselling_module;
    }
}
