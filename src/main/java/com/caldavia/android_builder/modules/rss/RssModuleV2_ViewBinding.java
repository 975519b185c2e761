/*
 * Binds RssModuleV2's list, header and root layout to views found by id in the source view, and
 * clears them again on unbind.
 */
package com.caldavia.android_builder.modules.rss;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class RssModuleV2_ViewBinding implements Unbinder {
  private RssModuleV2 target;

  @UiThread
  public RssModuleV2_ViewBinding(RssModuleV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.list = Utils.findRequiredViewAsType(source, R.id.rsslist, "field 'list'", ListView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.rssheader, "field 'header'", TextView.class);
    target.rssRoot = Utils.findRequiredViewAsType(source, R.id.rsslayout, "field 'rssRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RssModuleV2 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.header = null;
    target.rssRoot = null;
  }
}
