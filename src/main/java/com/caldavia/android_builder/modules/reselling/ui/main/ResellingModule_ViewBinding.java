/*
 * Butter Knife binding for the reselling list screen. The constructor finds the list and the
 * refresh layout in the given view and stores them on the target, failing when either is missing
 * or of another type. unbind clears both fields.
 */
package com.caldavia.android_builder.modules.reselling.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class ResellingModule_ViewBinding implements Unbinder {
  private ResellingModule target;

  @UiThread
  public ResellingModule_ViewBinding(ResellingModule target, View source) {
    this.target = target;

    target.itemsList = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'itemsList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResellingModule target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsList = null;
    target.refreshLayout = null;
  }
}
