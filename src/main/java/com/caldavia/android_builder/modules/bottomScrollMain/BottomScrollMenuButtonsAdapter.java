/*
 * Feeds a list of menu items into a RecyclerView, inflating one bottom_scroll_menu_item row per
 * item whose button image comes from a UIHelper state list and whose label is the item name. A
 * caller may register one SelectionCallback, and each row passes its own item to it when its image
 * button is tapped. The callback is read at bind time, so it reaches only rows bound after it is
 * set.
 */
package com.caldavia.android_builder.modules.bottomScrollMain;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.utils.ui.UIHelper;

import java.util.List;

class BottomScrollMenuButtonsAdapter extends RecyclerView.Adapter<BottomScrollMenuButtonsAdapter.ViewHolder> {

    /**
     * Kept as the caller's list rather than a copy, so getItemCount and binding follow its current
     * contents.
     */
    private final List<MyMenuItem> items;
    private final Context context;
    private final UIHelper uiHelper;
    @Nullable
    private SelectionCallback selectionCallback;

    public BottomScrollMenuButtonsAdapter(List<MyMenuItem> items, Context context, UIHelper uiHelper) {
        this.items = items;
        this.context = context;
        this.uiHelper = uiHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_scroll_menu_item, parent, false);

        return new ViewHolder(view, uiHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position), selectionCallback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    interface SelectionCallback {
        void menuItemSelected(MyMenuItem item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_button) ImageButton imageButton;
        @BindView(R.id.text_view) TextView textView;

        private final View viewRoot;
        private final UIHelper uiHelper;

        ViewHolder(View viewRoot, UIHelper uiHelper) {
            super(viewRoot);

            ButterKnife.bind(this, viewRoot);

            this.viewRoot = viewRoot;
            this.uiHelper = uiHelper;
        }

        void bind(MyMenuItem item, @Nullable SelectionCallback selectionCallback) {
            StateListDrawable drawable = uiHelper.generateStateLists(item);
            imageButton.setImageDrawable(drawable);
            textView.setText(item.getName());

            // Recycled holders may still carry a listener from an earlier item, so a null callback
            // explicitly clears it instead of leaving the old one in place.
            if (selectionCallback == null) {
                imageButton.setOnClickListener(null);
            } else {
                imageButton.setOnClickListener(view -> selectionCallback.menuItemSelected(item));
            }
        }

    }

}
