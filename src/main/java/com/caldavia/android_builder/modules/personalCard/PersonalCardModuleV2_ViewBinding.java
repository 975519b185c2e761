/*
 * Butter Knife binding that finds three views by id in the given root and assigns them to the
 * fragment's fields. unbind nulls those fields so the fragment keeps no view references, and it
 * can run only once.
 */
package com.caldavia.android_builder.modules.personalCard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class PersonalCardModuleV2_ViewBinding implements Unbinder {
    private PersonalCardModuleV2 target;

    @UiThread
    public PersonalCardModuleV2_ViewBinding(PersonalCardModuleV2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImageView'", ImageView.class);
        target.linl = Utils.findRequiredViewAsType(source, R.id.content_linear_layout, "field 'linl'", LinearLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalCardModuleV2 target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImageView = null;
        target.linl = null;
        target.rootView = null;
    }
}
