/*
 * Fragment that shows one reselling item in full: name, description, price, publish date and main
 * image. It takes the view model from the activity's scope, so it sees the same instance as the
 * activity's other fragments. It observes the details output for the lifetime of its view, and
 * each new state redraws every field through updateUI. The injected factory, date helper and
 * Picasso must be set before onViewCreated runs.
 */
package com.caldavia.android_builder.modules.reselling.ui.itemDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModel;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.modules.reselling.pojos.DetailsUIState;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.caldavia.android_builder.utils.GUtils;
import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows the item selected in the catalog, read from the view model the catalog shares through the
 * activity.
 */
public class ResellingItemDetailsScreen extends EnhancedFragment {

    @Inject
    ResellingViewModelFactory viewModelFactory;
    @Inject
    GUtils gUtils;
    @Inject
    Picasso picasso;

    /**
     * The arguments are an empty bundle, because the item comes from the view model and not from
     * the arguments.
     */
    public static ResellingItemDetailsScreen newInstance() {
        ResellingItemDetailsScreen fragment = new ResellingItemDetailsScreen();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reselling_item_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity and not to this fragment, so state set
        // elsewhere in the same activity reaches this screen.
        ResellingViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ResellingViewModel.class);
        // Observing with getViewLifecycleOwner stops delivery when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.getDetailsUIOutput().observe(getViewLifecycleOwner(), this::updateUI);
    }

    private void updateUI(DetailsUIState state) {
        View view = getView();
        // A null state is ignored, and so is a call that arrives when there is no view.
        if (state == null || view == null) return;
        // The fields below are read from this item. The price formats as in the list rows, and a
        // missing publishDate reaches the date formatter as an absent Optional.
        ResellingItem item = state.getItem();
        ((TextView) view.findViewById(R.id.item_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.item_description)).setText(item.description);
        ((TextView) view.findViewById(R.id.item_price)).setText(item.price == null ? "" : String.format(Locale.getDefault(), "%.2f €", item.price));
        ((TextView) view.findViewById(R.id.item_date)).setText(gUtils.toFormattedDate(Optional.fromNullable(item.publishDate)));
        ImageView image = view.findViewById(R.id.item_image);
        // Null and empty sources both show the placeholder, which Picasso also shows while the
        // image loads.
        if (item.mainImageSrc != null && !item.mainImageSrc.isEmpty()) {
            picasso.load(item.mainImageSrc).placeholder(R.drawable.no_imagen).into(image);
        } else {
            image.setImageResource(R.drawable.no_imagen);
        }
    }
}
