/*
 * Looks up the form's content container in an inflated view, assigns it to a FormModuleV2, and
 * clears it again on unbind. The source view must already contain R.id.content_container.
 */
package com.caldavia.android_builder.modules.form;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class FormModuleV2_ViewBinding implements Unbinder {
  private FormModuleV2 target;

  @UiThread
  public FormModuleV2_ViewBinding(FormModuleV2 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout, so a layout mismatch fails at
    // bind time.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormModuleV2 target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
