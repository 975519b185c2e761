/*
 * Binds a list of reselling items to RecyclerView rows. reloadItems replaces the whole list and
 * redraws. onCreateViewHolder inflates a row whose three views the holder looks up once, and
 * onBindViewHolder fills them from the item at that position. Images load through the injected
 * Picasso, with a fixed placeholder when the item has no image source. Each click reaches
 * whichever handler is set when the click happens, because the listener reads the field instead of
 * capturing it.
 */
package com.caldavia.android_builder.modules.reselling.ui.generic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Rows of reselling items: image, name and price. A click on a row goes to the click handler.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {

    public interface ClickHandler {
        void onItemClicked(ResellingItem item);
    }

    private final Picasso picasso;
    /**
     * The adapter's own list: reloadItems copies the given elements into it, so later changes to
     * the caller's list don't show until the next reload.
     */
    private final List<ResellingItem> items = new ArrayList<>();
    private ClickHandler clickHandler;

    @Inject
    public ItemsAdapter(Picasso picasso) {
        this.picasso = picasso;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void reloadItems(List<ResellingItem> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every row is redrawn, because a full replace gives no finer change to report.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reselling_item_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ResellingItem item = items.get(position);
        holder.name.setText(item.name);
        // A null price leaves the field empty. Otherwise the price shows with two decimals in the
        // device locale, so 12.5 shows as "12.50 €" in English and "12,50 €" in Spanish.
        holder.price.setText(item.price == null ? "" : String.format(Locale.getDefault(), "%.2f €", item.price));
        // Null and empty sources both fall back to the placeholder. Setting it explicitly in the
        // else branch also replaces whatever image a recycled row still showed.
        if (item.mainImageSrc != null && !item.mainImageSrc.isEmpty()) {
            picasso.load(item.mainImageSrc).placeholder(R.drawable.no_imagen).into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.no_imagen);
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickHandler != null) clickHandler.onItemClicked(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        ItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
            price = view.findViewById(R.id.item_price);
        }
    }
}
