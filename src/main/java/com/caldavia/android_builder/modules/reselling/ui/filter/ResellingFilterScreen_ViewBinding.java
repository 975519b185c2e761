/*
 * Connects the filter fragment to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the fragment's field. For six of the views it also attaches listeners
 * that call the fragment's handler methods, and it keeps those six here in the view7f fields.
 * unbind undoes this: it clears the fragment's view fields and detaches every listener through the
 * kept references. It can run only once per binding.
 */
package com.caldavia.android_builder.modules.reselling.ui.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.ui.ClearableEditText;
import com.google.android.material.chip.ChipGroup;

public class ResellingFilterScreen_ViewBinding implements Unbinder {
  private ResellingFilterScreen target;

  private View view7f0902b8;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f0902b8TextWatcher;

  private View view7f0902ba;

  private View view7f0901de;

  private View view7f0901d3;

  private View view7f0901dd;

  private View view7f0901d2;

  @UiThread
  public ResellingFilterScreen_ViewBinding(final ResellingFilterScreen target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    View view;
    // The description text names the field and methods bound to this id and appears in the error
    // raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.searchview, "field 'searchView', method 'searchViewAction', and method 'searchViewTextChanged'");
    target.searchView = Utils.castView(view, R.id.searchview, "field 'searchView'", EditText.class);
    view7f0902b8 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.searchViewAction(v, actionId, event);
      }
    });
    // Only onTextChanged forwards; the before and after callbacks stay empty because the fragment
    // handles just that one event.
    view7f0902b8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchViewTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0902b8TextWatcher);
    view = Utils.findRequiredView(source, R.id.searchview_clear_button, "field 'clearSearchButton' and method 'clearSearchView'");
    target.clearSearchButton = Utils.castView(view, R.id.searchview_clear_button, "field 'clearSearchButton'", ImageView.class);
    view7f0902ba = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearchView();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_price, "field 'minPriceField' and method 'onMinPriceFocusChanged'");
    target.minPriceField = Utils.castView(view, R.id.min_price, "field 'minPriceField'", ClearableEditText.class);
    view7f0901de = view;
    // Focus changes, not text edits, drive the price fields: the handler receives only the
    // hasFocus flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onMinPriceFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.max_price, "field 'maxPriceField' and method 'onMaxPriceFocusChanged'");
    target.maxPriceField = Utils.castView(view, R.id.max_price, "field 'maxPriceField'", ClearableEditText.class);
    view7f0901d3 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onMaxPriceFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_date, "field 'minDateField' and method 'askMinDate'");
    target.minDateField = Utils.castView(view, R.id.min_date, "field 'minDateField'", TextView.class);
    view7f0901dd = view;
    // Clicks on the date text views open the date pickers; the same debouncing stops a double tap
    // from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.askMinDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.max_date, "field 'maxDateField' and method 'askMaxDate'");
    target.maxDateField = Utils.castView(view, R.id.max_date, "field 'maxDateField'", TextView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.askMaxDate();
      }
    });
    // The chip group needs no listeners, so unlike the other views no reference to it is kept
    // here.
    target.searchChipsGroup = Utils.findRequiredViewAsType(source, R.id.search_chips_group, "field 'searchChipsGroup'", ChipGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResellingFilterScreen target = this.target;
    // target is nulled first, so a second unbind meets null and throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners come off, which works because the
    // views themselves are still held in the view7f fields.
    target.rootView = null;
    target.searchView = null;
    target.clearSearchButton = null;
    target.minPriceField = null;
    target.maxPriceField = null;
    target.minDateField = null;
    target.maxDateField = null;
    target.searchChipsGroup = null;

    ((TextView) view7f0902b8).setOnEditorActionListener(null);
    ((TextView) view7f0902b8).removeTextChangedListener(view7f0902b8TextWatcher);
    view7f0902b8TextWatcher = null;
    view7f0902b8 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0901de.setOnFocusChangeListener(null);
    view7f0901de = null;
    view7f0901d3.setOnFocusChangeListener(null);
    view7f0901d3 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
