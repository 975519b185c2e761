/*
 * Adapter that renders a list of EcomAttributeEntry options as radio-style rows. getView inflates
 * or recycles a row, caches its child views in a ViewHolder kept on the row's tag, and hands the
 * holder and the item to a VisualManager, which sets the check icon, background, name, price and
 * message. resetEntries swaps the contents by emptying the list, notifying, then refilling it
 * after a short delay.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavia.android_builder.R;

import java.util.ArrayList;
import java.util.List;

public class EcommerceAttributeAdapter extends ArrayAdapter<EcomAttributeEntry> {

    private static final String TAG = "EcomAttributeManager";


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private LinearLayout container_LinearLayout;
        private ImageView check_ImageView;
        private TextView name_TextView;
        private TextView price_TextView;
        private TextView message_TextView;
    }

    /**
     * The same list object passed to ArrayAdapter, so changing it changes what the adapter shows.
     */
    private List<EcomAttributeEntry> entries;

    public EcommerceAttributeAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<EcomAttributeEntry> objects) {
        super(context, resource, objects);
        entries = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;

        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.attribute_select_entry, parent, false);

            holder = new ViewHolder();
            holder.container_LinearLayout = convertView.findViewById(R.id.ecom_entry_container_LinearLayout);
            holder.check_ImageView = convertView.findViewById(R.id.ecom_entry_check_ImageView);
            holder.name_TextView = convertView.findViewById(R.id.ecom_entry_name_TextView);
            holder.price_TextView = convertView.findViewById(R.id.ecom_entry_price_TextView);
            holder.message_TextView = convertView.findViewById(R.id.ecom_entry_message_TextView);

            // The holder rides on the row's tag and is read back when the row is recycled.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final EcomAttributeEntry current = getItem(position);
        if(current != null){
            // Every view is set on each bind, in both the shown and the hidden case, because a
            // recycled row still carries the previous item's state.
            VisualManager v = new VisualManager(holder, current);
            v.setUpVisuals();
        }

        return convertView;

    }

    private class VisualManager {
        private final ViewHolder holder;
        private final EcomAttributeEntry entry;

        private VisualManager(ViewHolder holder, EcomAttributeEntry entry) {
            this.holder = holder;
            this.entry = entry;
        }

        private void setUpVisuals() {
            // setPrice must run after setAvailability: both set the price view's visibility and
            // the later call wins, e.g. an available entry with price -1 ends up with the price
            // hidden.
            setCheck();
            setAvailability();
            setName();
            setPrice();
            setMessage();
        }

        private void setMessage() {
            // The name ATTR_NOT_SELECTED marks the placeholder row, which shows a fixed prompt and
            // hides the message and price.
            if(entry.name.equals("ATTR_NOT_SELECTED")){
                holder.message_TextView.setVisibility(View.GONE);
            }else{
                holder.message_TextView.setVisibility(View.VISIBLE);
            }
            holder.message_TextView.setText(this.entry.message);
        }

        private void setName() {
            if(entry.name.equals("ATTR_NOT_SELECTED")){
                holder.name_TextView.setText("Selecciona:");
            }else{
                holder.name_TextView.setText(this.entry.name);
            }
        }

        private void setCheck() {
            if(entry.checked)
                holder.check_ImageView.setImageResource(R.drawable.radio_checked);
            else
                holder.check_ImageView.setImageResource(R.drawable.radio_unchecked);
        }

        private void setAvailability() {
            if(entry.available){
                holder.container_LinearLayout.setBackgroundColor(Color.WHITE);
                holder.price_TextView.setVisibility(View.VISIBLE);
            }else{
                holder.container_LinearLayout.setBackgroundColor(Color.parseColor("#e0e0e0"));
                holder.price_TextView.setVisibility(View.GONE);
            }
        }

        private void setPrice() {
            if(entry.name.equals("ATTR_NOT_SELECTED") || entry.price < 0f || !entry.available){
                holder.price_TextView.setVisibility(View.GONE);
            }else{
                holder.price_TextView.setVisibility(View.VISIBLE);
            }
            // The text is set even when the view is hidden; String.valueOf gives "12.5€" for 12.5f
            // and "10.0€" for 10f.
            holder.price_TextView.setText(String.valueOf(this.entry.price) + '€');
        }
    }

    public void setContainer(RelativeLayout layout) {
    }

    public void resetEntries(List<EcomAttributeEntry> objects) {
        // Copied first because objects may be this adapter's own list, which the clear below would
        // otherwise empty.
        final List<EcomAttributeEntry> copy = new ArrayList<>(objects);
        entries.clear();
        notifyDataSetChanged();
        // Refills after 5 ms on the Looper of the calling thread, which must have one; the list
        // shows empty in between.
        new Handler().postDelayed(() -> {
            entries.addAll(copy);
            notifyDataSetChanged();
        }, 5);
    }
}
