/*
 * Binds the image button and label of one bottom-menu row to a
 * BottomScrollMenuButtonsAdapter.ViewHolder and releases them on unbind; ButterKnife.bind in the
 * ViewHolder constructor is what creates this binding.
 */
package com.caldavia.android_builder.modules.bottomScrollMain;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class BottomScrollMenuButtonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomScrollMenuButtonsAdapter.ViewHolder target;

  @UiThread
  public BottomScrollMenuButtonsAdapter$ViewHolder_ViewBinding(BottomScrollMenuButtonsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  /**
   * The class is not final, so a subclass may override unbind but must call this version, which
   * releases both views and throws IllegalStateException if the bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomScrollMenuButtonsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.textView = null;
  }
}
