/*
 * Shows the filter form for the reselling catalog and keeps it in step with the activity-scoped
 * ResellingViewModel. Adding or removing a tag chip, picking a date, leaving a price field or
 * going back each builds a FilterOptions through collectOptions and sends it to updateOptions. The
 * view model's filter-options output then feeds updateUI, which rewrites the buffers and redraws
 * the chips, prices and dates. Tags and dates wait in buffer fields, while prices are read from
 * their text fields each time.
 */
package com.caldavia.android_builder.modules.reselling.ui.filter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.di.LocaleDefaultQualifier;
import com.caldavia.android_builder.di.LocaleNumberQualifier;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModel;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingViewModelFactory;
import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.ui.ClearableEditText;
import com.caldavia.android_builder.utils.GUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ResellingFilterScreen extends EnhancedFragment {

    @Inject
    ResellingViewModelFactory viewModelFactory;
    @Inject
    GUtils gUtils;
    @Inject
    UIHelper uiHelper;
    /**
     * numberLocale drives price formatting in updateUI, while defaultLocale is only applied as the
     * text locale of the search and price inputs.
     */
    @Inject
    @LocaleNumberQualifier
    Locale numberLocale;

    @Inject
    @LocaleDefaultQualifier
    Locale defaultLocale;
    @BindView(R.id.root)
    ViewGroup rootView;
    @BindView(R.id.searchview)
    EditText searchView;
    @BindView(R.id.searchview_clear_button)
    ImageView clearSearchButton;

    @BindView(R.id.min_price)
    ClearableEditText minPriceField;
    @BindView(R.id.max_price)
    ClearableEditText maxPriceField;
    @BindView(R.id.min_date)
    TextView minDateField;
    @BindView(R.id.max_date)
    TextView maxDateField;
    @BindView(R.id.search_chips_group)
    ChipGroup searchChipsGroup;
    // VIEW MODELS
    private ResellingViewModel viewModel;
    // FILTER OPTIONS
    private FilterOptions lastOptions;
    /**
     * Buffers for the pending tags and dates that collectOptions reads; starting empty means a
     * collect before the first update sends no tags. lastOptions holds the latest state from the
     * view model for reloadFilterUI.
     */
    private ImmutableSet<String> tagsBuff = ImmutableSet.of();
    private Date minDateBuff;
    private Date maxDateBuff;

    public static ResellingFilterScreen newInstance() {
        ResellingFilterScreen fragment = new ResellingFilterScreen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reselling_filter_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchView.setTextLocale(defaultLocale);
        minPriceField.setTextLocale(defaultLocale);
        maxPriceField.setTextLocale(defaultLocale);

        // These lambdas read viewModel only when a field is cleared, by which time the assignment
        // below has run.
        minPriceField.setOnClearListener(text -> viewModel.updateOptions((collectOptions())));
        maxPriceField.setOnClearListener(text -> viewModel.updateOptions((collectOptions())));

        // Scoped to the activity, so every fragment that asks the activity's provider for
        // ResellingViewModel gets this same instance.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ResellingViewModel.class);

        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed, so updates don't reach unbound widgets.
        viewModel.getFilterOptionsOutput().observe(getViewLifecycleOwner(), this::updateUI);
        viewModel.getMessagesOutput().observe(getViewLifecycleOwner(), this::showMessage);
    }

    private void showMessage(String message) {
        if (message == null) return;
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }

    private void updateUI(FilterOptions viewModelState) {
        // Null state is skipped; this also covers reloadFilterUI before any state has arrived,
        // while lastOptions is still null.
        if (viewModelState == null) return;

        this.lastOptions = viewModelState;

        // TAGS
        tagsBuff = viewModelState.getTags();

        // MIN DATE
        Optional<Date> minDate = viewModelState.getMinDate();
        // Absent bounds become null buffers, which collectOptions turns back into absent through
        // the builder.
        minDateBuff = minDate.isPresent() ? minDate.get() : null;
        // MAX DATE
        Optional<Date> maxDate = viewModelState.getMaxDate();
        maxDateBuff = maxDate.isPresent() ? maxDate.get() : null;

        // TAGS
        ImmutableSet<String> tags = viewModelState.getTags();
        // Cleared first so each update rebuilds the chip list from scratch instead of appending
        // duplicates.
        searchChipsGroup.removeAllViews();
        for (String tag : tags) {
            Chip chip = new Chip(getContext());
            chip.setCloseIconVisible(true);
            // Removes the tag from tagsBuff as it stands at click time, not from the captured set:
            // with tags {a, b}, closing b yields {a}, which is sent at once.
            chip.setOnCloseIconClickListener(v -> {
                List<String> replica = new ArrayList<>(tagsBuff);
                replica.remove(tag);
                tagsBuff = ImmutableSet.copyOf(replica);
                viewModel.updateOptions(collectOptions());
            });
            chip.setText(tag);
            ChipGroup.LayoutParams params = new ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The value 5 converted through uiHelper.castToPixels gives an equal margin on every
            // side of each chip.
            int margin = (int) uiHelper.castToPixels(5, getResources());
            params.setMargins(margin, margin, margin, margin);
            searchChipsGroup.addView(chip, params);
        }

        // PRICES
        DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance(numberLocale);
        // Prices show up to two decimals, none forced, without grouping, in the number locale:
        // with an English locale 12 renders as 12, 12.5 as 12.5 and 1234.567 as 1234.57.
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(false);

        uiHelper.setEditTextValue(minPriceField, viewModelState.getMinPrice(), nf);
        uiHelper.setEditTextValue(maxPriceField, viewModelState.getMaxPrice(), nf);

        // DATES
        maxDateField.setText(gUtils.toFormattedDate(maxDate));
        minDateField.setText(gUtils.toFormattedDate(minDate));
    }

    @OnEditorAction(R.id.searchview)
    boolean searchViewAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String value = v.getText().toString().trim();
            // The field is emptied before the check, so a blank entry still clears the input and
            // sends nothing.
            v.setText("");

            if (value.trim().isEmpty()) return true;

            // The set keeps insertion order and ignores repeats, so entering an existing tag sends
            // the tags unchanged.
            tagsBuff = ImmutableSet.<String>builder()
                .addAll(tagsBuff)
                .add(value)
                .build();

            viewModel.updateOptions(collectOptions());
            return true;
        }
        return false;
    }

    @OnTextChanged(R.id.searchview)
    void searchViewTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the button's space, so the search field doesn't shift
        // as text appears.
        clearSearchButton.setVisibility((s.length() > 0) ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.searchview_clear_button)
    void clearSearchView() {
        searchView.setText("");
    }

    @OnClick(R.id.min_date)
    void askMinDate() {
        // Moving focus to the root, when it accepts it, lets a focused price field lose focus
        // first, so its handler sends the typed price before the date dialog opens.
        rootView.requestFocus();
        // The chosen date is sent at once, so the catalog and the date field show it.
        gUtils.askDate(getContext(), date -> {
            minDateBuff = date;
            viewModel.updateOptions(collectOptions());
        });
    }

    @OnClick(R.id.max_date)
    void askMaxDate() {
        rootView.requestFocus();
        gUtils.askDate(getContext(), date -> {
            maxDateBuff = date;
            viewModel.updateOptions(collectOptions());
        });
    }

    @OnFocusChange(R.id.min_price)
    void onMinPriceFocusChanged(boolean hasFocus) {
        // Losing focus commits the typed price; gaining focus redraws the form from lastOptions,
        // which also resets the tag and date buffers to that state.
        if (!hasFocus) {
            minPriceField.getText().toString();
            viewModel.updateOptions(collectOptions());
        } else {
            reloadFilterUI();
        }
    }

    @OnFocusChange(R.id.max_price)
    void onMaxPriceFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            maxPriceField.getText().toString();
            viewModel.updateOptions(collectOptions());
        } else {
            reloadFilterUI();
        }
    }

    private void reloadFilterUI() {
        updateUI(lastOptions);
    }

    private FilterOptions collectOptions() {
        // Prices are read fresh from the text fields and trimmed, so " 10 " becomes "10" before
        // parsing, while tags and dates come from the buffers.
        String minPriceText = minPriceField.getText().toString().trim();
        String maxPriceText = maxPriceField.getText().toString().trim();
        // Whatever tryParse returns goes to the builder, where a null becomes an absent bound.
        Double minPriceParsed = gUtils.tryParse(minPriceText);
        Double maxPriceParsed = gUtils.tryParse(maxPriceText);

        Date minDate = minDateBuff;
        Date maxDate = maxDateBuff;

        return FilterOptions.newBuilder()
            .tags(tagsBuff)
            .minPrice(minPriceParsed)
            .maxPrice(maxPriceParsed)
            .minDate(minDate)
            .maxDate(maxDate)
            .build();
    }

    @Override
    public boolean onBackPressed() {
        // Sends the current form so a price typed into a still-focused field is kept when leaving
        // the screen.
        viewModel.updateOptions(collectOptions());
        return false;
    }
}
