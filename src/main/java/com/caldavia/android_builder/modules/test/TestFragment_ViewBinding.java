/*
 * ButterKnife binding for TestFragment. The constructor finds the testButton view, stores it in
 * target.button and routes its clicks to target.getBack(). unbind reverses both steps and may run
 * only once.
 */
package com.caldavia.android_builder.modules.test;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  private View view7f0902ed;

  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.testButton, "field 'button' and method 'getBack'");
    target.button = Utils.castView(view, R.id.testButton, "field 'button'", Button.class);
    view7f0902ed = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
  }
}
