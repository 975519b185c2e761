/*
 * Shows a list of MyMenuItem as image buttons in a RecyclerView and reports taps through an
 * optional SelectionCallback. The constructor submits the first list. ListAdapter compares any
 * later list with DIFF_CALLBACK. Every ViewHolder shares the adapter's UIHelper, which turns each
 * item into a state-list drawable. onBindViewHolder passes in whatever callback is set at that
 * moment.
 */
package com.caldavia.android_builder.modules.rightScrollMain;

import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.utils.ui.UIHelper;

import java.util.List;

class RightScrollMenuButtonsAdapter extends ListAdapter<MyMenuItem, RightScrollMenuButtonsAdapter.ViewHolder> {

    /**
     * Both checks rely on equals. An edited item that is no longer equal therefore counts as a
     * removal plus an insertion, not as a change in place.
     */
    private static final DiffUtil.ItemCallback<MyMenuItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyMenuItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MyMenuItem oldItem, @NonNull MyMenuItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MyMenuItem oldItem, @NonNull MyMenuItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    interface SelectionCallback {
        void menuItemSelected(MyMenuItem menuItem);
    }

    @Nullable
    private SelectionCallback selectionCallback;

    private final UIHelper uiHelper;

    RightScrollMenuButtonsAdapter(List<MyMenuItem> items, UIHelper uiHelper) {
        super(DIFF_CALLBACK);
        this.uiHelper = uiHelper;

        // The first list goes through the same submitList path as later updates, so the next list
        // is diffed against it.
        submitList(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // used only for layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.right_scroll_menu_item, parent, false);

        return new ViewHolder(view, uiHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), selectionCallback);
    }

    /**
     * Rows that are already bound keep their old listener until they are bound again, so a new
     * callback reaches a row only after it is rebound.
     */
    void setSelectionCallback(@Nullable SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_button)
        ImageButton imageButton;

        private final UIHelper uiHelper;

        ViewHolder(View itemView, UIHelper uiHelper) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.uiHelper = uiHelper;
        }

        void bind(MyMenuItem item, SelectionCallback callback) {
            StateListDrawable listDrawable = uiHelper.generateStateLists(item);
            imageButton.setImageDrawable(listDrawable);

            // Holders are recycled, so the listener is cleared on null. Without that, a reused
            // button would still report the item it showed before.
            if (callback == null) {
                imageButton.setOnClickListener(null);
            } else {
                // The lambda captures this item, so a tap reports the item bound at that time, not
                // the one at the current adapter position.
                imageButton.setOnClickListener(view -> callback.menuItemSelected(item));
            }
        }
    }
}
