/*
 * Connects the fragment's view fields to its inflated layout. The constructor looks up
 * content_list, contenedorListView and title_text in the source view and assigns them to ll,
 * parent and tv, throwing if a view is missing or of the wrong type. unbind clears those fields
 * and the stored target.
 */
package com.caldavia.android_builder.modules.bussinessCard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class BussinessCardModuleV2_ViewBinding implements Unbinder {
  private BussinessCardModuleV2 target;

  @UiThread
  public BussinessCardModuleV2_ViewBinding(BussinessCardModuleV2 target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'll'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.contenedorListView, "field 'parent'", ConstraintLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardModuleV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ll = null;
    target.parent = null;
    target.tv = null;
  }
}
