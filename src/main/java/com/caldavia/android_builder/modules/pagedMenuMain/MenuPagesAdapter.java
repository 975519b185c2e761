/*
 * Shows a paged menu in a RecyclerView: each adapter position is one page, given as a list of menu
 * items and shown in a page view with six fixed button slots. onBindViewHolder hands the page's
 * items and the current selection callback to the holder, which fills one slot per item and hides
 * the rest. A tap on a filled slot reports its item through SelectionCallback if one is set.
 */
package com.caldavia.android_builder.modules.pagedMenuMain;

import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.utils.ui.UIHelper;

import java.util.List;

class MenuPagesAdapter extends RecyclerView.Adapter<MenuPagesAdapter.ViewHolder> {

    /**
     * Kept by reference; getItemCount and onBindViewHolder read it on each call, so its size at
     * that moment sets the page count.
     */
    private final List<List<MyMenuItem>> pages;
    private final UIHelper uiHelper;
    @Nullable
    private SelectionCallback selectionCallback;

    public MenuPagesAdapter(List<List<MyMenuItem>> pages, UIHelper uiHelper) {
        this.pages = pages;
        this.uiHelper = uiHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paged_menu_page, parent, false);
        return new ViewHolder(view, uiHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        List<MyMenuItem> order = pages.get(position);
        // The callback is read at bind time and captured by the click listeners, so a change made
        // through setSelectionCallback reaches only pages bound afterwards.
        holder.bindData(order, selectionCallback);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    //region ---------------------logic---------------------
    public void setSelectionCallback(@Nullable SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }
    //endregion

    //region ---------------------sub & inner types---------------------

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Slot ids in display order; the loop in bindData runs over these six only, so items past
         * the sixth on a page are never shown.
         */
        @IdRes
        private final int[] PAGE_BUTTONS_ID = {
                R.id.button_0,
                R.id.button_1,
                R.id.button_2,
                R.id.button_3,
                R.id.button_4,
                R.id.button_5
        };

        private final View rootView;
        private final UIHelper uiHelper;

        //region ---------------------construction & fields---------------------

        public ViewHolder(@NonNull View itemView, UIHelper uiHelper) {
            super(itemView);

            this.rootView = itemView;
            this.uiHelper = uiHelper;

            ButterKnife.bind(this, rootView);
        }
        //endregion

        //region ---------------------logic---------------------

        public void bindData(List<MyMenuItem> currentPageItems, SelectionCallback selectionCallback) {

            // Example: a page of 4 items fills slots 0 to 3 and resets slots 4 and 5; an empty
            // page resets all six.
            for (int i = 0; i < PAGE_BUTTONS_ID.length; i++) {

                @IdRes final int buttonId = PAGE_BUTTONS_ID[i];
                if (i < currentPageItems.size()) {

                    final MyMenuItem item = currentPageItems.get(i);
                    populateButton(buttonId, item, selectionCallback);
                } else {
                    resetButton(buttonId);
                }
            }
        }
        //endregion

        //region ---------------------logic---------------------

        private void populateButton(int buttonId, MyMenuItem item, SelectionCallback selectionCallback) {

            final String itemName = item.getName();
            final StateListDrawable stateListDrawable = uiHelper.generateStateLists(item);


            final View viewItem = rootView.findViewById(buttonId);
            // Set visible again because a recycled holder may have hidden this slot while showing
            // a shorter page.
            viewItem.setVisibility(View.VISIBLE);
            //noinspection ConstantConditions
            final ImageButton realButton = viewItem.findViewById(R.id.realButton);
            realButton.setImageDrawable(stateListDrawable);
            final TextView title = viewItem.findViewById(R.id.button_title);
            title.setText(itemName);

            // The listener captures this item and the callback passed at bind time; with a null
            // callback the tap does nothing.
            realButton.setOnClickListener(v -> {
                if (null != selectionCallback) {
                    selectionCallback.menuItemSelected(item);
                }
            });
        }

        private void resetButton(int buttonId) {

            final View viewItem = rootView.findViewById(buttonId);
            // INVISIBLE rather than GONE, so an empty slot keeps its space in the layout.
            viewItem.setVisibility(View.INVISIBLE);
            //noinspection ConstantConditions
            final ImageButton realButton = viewItem.findViewById(R.id.realButton);
            // Dropping the listener stops the slot from holding the item and callback of the page
            // it showed before.
            realButton.setOnClickListener(null);
        }
        //endregion
    }

    /**
     * Receives the menu item whose button was tapped, called from the click listener on the UI
     * thread.
     */
    interface SelectionCallback {

        void menuItemSelected(MyMenuItem myMenuItem);
    }
    //endregion
}
