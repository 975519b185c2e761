/*
 * Butter Knife binding that assigns rl from content_container and viewRoot from root in the given
 * view. unbind nulls both fields, and a second call throws IllegalStateException.
 */
package com.caldavia.android_builder.modules.photoSlider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class PhotoSliderModuleV2_ViewBinding implements Unbinder {
    private PhotoSliderModuleV2 target;

    @UiThread
    public PhotoSliderModuleV2_ViewBinding(
        PhotoSliderModuleV2 target,
        View view
    ) {
        this.target = target;

        // Throws if content_container is missing or is not a RelativeLayout, naming field 'rl' in
        // the error.
        target.rl = Utils.findRequiredViewAsType(view, R.id.content_container,
            "field 'rl'", RelativeLayout.class);
        target.viewRoot = Utils.findRequiredViewAsType(view, R.id.root, "field 'viewRoot'",
            ViewGroup.class);
    }

    @Override
    public void unbind() {
        PhotoSliderModuleV2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind hits the check above.
        this.target = null;

        target.rl = null;
        target.viewRoot = null;
    }
}
