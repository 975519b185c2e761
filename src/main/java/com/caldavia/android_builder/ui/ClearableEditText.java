/*
 * EditText that shows a clear icon in its right compound-drawable slot. The view is its own text
 * watcher, hiding the icon when the text becomes empty and showing it again when text returns. It
 * is also its own touch listener, clearing the text when a touch lands on the icon's strip at the
 * right edge. After clearing it calls the OnClearListener, then passes the event on to any touch
 * listener set from outside.
 */
package com.caldavia.android_builder.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caldavia.android_builder.R;

import java.security.InvalidParameterException;

import javax.annotation.Nullable;

/**
 * Add a cross to edit text for quick erase
 */

public class ClearableEditText extends AppCompatEditText implements TextWatcher, View.OnTouchListener {

    public interface OnClearListener
    {
        void onClear(ClearableEditText et);
    }

    private OnClearListener onClearListener;
    /**
     * Index of the right slot in the left, top, right, bottom order used by getCompoundDrawables.
     */
    private static final int CLEAR_ICON_POSITION = 2;
    private Drawable clearIcon;
    /**
     * Touch listener given from outside; stays null while the only listener set is this view
     * itself.
     */
    @Nullable
    private View.OnTouchListener onTouchListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Bounds must be set because setCompoundDrawables draws each drawable at its existing bounds.
     * The icon is shown at start whatever the text holds, until the first text change.
     */
    private void init() {
        super.addTextChangedListener(this);
        setOnTouchListener(this);
        clearIcon = getResources().getDrawable(R.drawable.baseline_close_black_18);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(true);
    }

    /**
     * Replaces only the right slot and keeps the other three drawables; the call is skipped when
     * the slot already matches.
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] compuundDrawables = getCompoundDrawables();
        if (visible != (getDisplayedClearIcon() != null)) {
            compuundDrawables[CLEAR_ICON_POSITION] = (visible ? clearIcon : null);
            setCompoundDrawables(compuundDrawables);
        }
    }

    private Drawable getDisplayedClearIcon() {
        return getCompoundDrawables()[CLEAR_ICON_POSITION];
    }

    private void setCompoundDrawables(Drawable[] compuundDrawables) {
        if (compuundDrawables.length != 4)
            throw new InvalidParameterException("Compund drawables lenght must be 4: " + compuundDrawables.length);
        super.setCompoundDrawables(compuundDrawables[0], compuundDrawables[1], compuundDrawables[2], compuundDrawables[3]);
    }

    private boolean isNotEmpty(Editable editable) {
        return editable != null && editable.length() > 0;
    }

    private boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable) {
        setClearIconVisible(isNotEmpty(editable));
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        super.setOnTouchListener(onTouchListener);
        if (onTouchListener != this)
            this.onTouchListener = onTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit test ignores y: with a width of 300 and an 18-pixel icon, any x of 283 or more
        // clears. Clearing hides the icon through afterTextChanged, so later events of the same
        // gesture find no icon and do not clear again.
        boolean result = false;
        Drawable clearIcon = getDisplayedClearIcon();
        if (clearIcon != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x >= getWidth() - clearIcon.getIntrinsicWidth() + 1) {
                setText("");
                result = true;
                if (onClearListener != null) {
                    onClearListener.onClear(this);
                }
            }
        }
        // The event is consumed when either the clear action or the forwarded listener returns
        // true.
        if (onTouchListener != null && onTouchListener.onTouch(v, event))
            result = true;
        return result;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

}
