/*
 * Builds the searchable currency picker that the converter shows as an overlay: a text field above
 * a list of the loaded currencies. Typing filters the list into matches by code or by full name,
 * and the adapter draws only from matches. A tap maps the tapped row back to its index in the full
 * DivisasV2.monedas list, stores that index in value and reports it through the CurrencySpinner
 * callback. getView must run before search or a tap, since it creates the list, the field and the
 * lists they use.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

class CurrencySelectorV2 {
    ListView lv;
    ArrayList<Moneda> divisas;
    /**
     * The entries currently shown; at first the same list object as divisas, then a new filtered
     * list after each edit.
     */
    ArrayList<Moneda> matches;
    EditText campo;
    /**
     * Index into the full list, not into matches, of the last chosen currency; the fragment reads
     * it on each amount edit.
     */
    public int value = 0;
    CurrencySpinner ref;

    Display display;

    public CurrencySelectorV2(CurrencySpinner ref){
        this.ref = ref;
    }

    /**
     * Creates fresh views on each call and replaces lv, campo and both lists, so each reopening of
     * the overlay starts unfiltered.
     */
    public View getView(final Activity context) {
        display = context.getWindowManager().
                getDefaultDisplay();

        LinearLayout together = new LinearLayout(context);
        together.setOrientation(LinearLayout.VERTICAL);
        together.setBackgroundColor(Color.WHITE);
        together.getBackground().setAlpha(153);


        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        campo = new EditText(context);
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        campo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action, so the keyboard's action key only
                // hides the keyboard.
                InputMethodManager imm = (InputMethodManager) context.getBaseContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(campo.getWindowToken(), 0);
                return true;
            }
        });


        together.addView(campo, params);

        divisas = DivisasV2.monedas;
        matches = divisas;

        lv = new ListView(context);
        lv.setAdapter(new divisasAdapter(context));
        lv.setCacheColorHint(Color.TRANSPARENT);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> lv, View view, int id, long arg) {
                InputMethodManager imm = (InputMethodManager) context.getBaseContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(campo.getWindowToken(), 0);
                // id is the row's position within the filtered matches, so the code is looked up
                // again in the full list; row 0 after filtering may be index 5 in divisas.
                value = findIndex(CurrencySelectorV2.this.matches.get(id).name);
                ref.selected(value, CurrencySelectorV2.this.matches.get(id).name);
            }
        });

        together.addView(lv);

        return together;
    }

    /**
     * Linear search by exact code that returns the first index with that name, or -1 when none
     * matches.
     */
    private int findIndex(String name) {
        for (int i = 0; i < divisas.size(); i++) {
            if (divisas.get(i).name.compareTo(name) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Case-insensitive substring match on the code, or else on the full name from
     * DivisasV2.getName. For example, kr keeps DKK, SEK and NOK through their names when those are
     * loaded, and an empty string keeps every entry.
     */
    private void search(String s) {
        matches = new ArrayList<>();
        for (int i = 0; i < divisas.size(); i++) {
            if (divisas.get(i).name.toLowerCase().contains(s.toLowerCase())) {
                matches.add(divisas.get(i));
            } else if (DivisasV2.getName(divisas.get(i).name) != null && DivisasV2.getName(divisas.get(i).name).toLowerCase().contains(s.toLowerCase())) {
                matches.add(divisas.get(i));
            }

        }
        ((divisasAdapter) lv.getAdapter()).notifyDataSetChanged();
    }

    /**
     * getItem and getItemId return placeholders because rows are addressed only by position;
     * getView builds a new row on each call without reusing convertView.
     */
    class divisasAdapter extends BaseAdapter {
        Context context;

        divisasAdapter(Context context) {
            this.context = context;

        }

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout tmp = new LinearLayout(context);
            tmp.setBackgroundColor(Color.WHITE);
            tmp.setGravity(Gravity.CENTER);
            TextView t = new TextView(context);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            // Row text size is one thirtieth of the display width in pixels, for example 36 px on
            // a 1080 px display.
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, display.getWidth() / 30);
            t.setText(matches.get(position).name+" "+ DivisasV2.getName(matches.get(position).name));
            tmp.addView(t);
            return tmp;
        }


    }
}
