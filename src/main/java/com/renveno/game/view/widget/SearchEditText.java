/*
 * A single-line search field that shows a clear button at its end while it has focus and text.
 * Text changes and focus changes both run updateClearButton, and a tap on that button empties the
 * text, which in turn hides the button again. The keyboard's search action is replayed to the
 * stored OnKeyListener as an Enter press and release, so the key listener is the one place that
 * starts a search.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-line search box. While it has focus and text it shows a clear button at its end that
 * empties it. The keyboard's search key is reported to the OnKeyListener as an Enter key, so a
 * listener that searches on Enter also searches from the soft keyboard.
 */
public class SearchEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private OnKeyListener keyListener;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        // A search action is only added when the layout chose no IME action, so an action given in
        // XML is kept.
        if ((getImeOptions() & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_UNSPECIFIED) {
            setImeOptions(getImeOptions() | EditorInfo.IME_ACTION_SEARCH);
        }
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The button is a square 1.2 times the text size: a 40 px text size gives a 48 px button.
        int size = Math.round(getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    /** True while the clear button shows: focused and not empty. */
    public boolean isClearButtonShown() {
        return clearDrawable != null && hasFocus() && !TextUtils.isEmpty(getText());
    }

    private void updateClearButton() {
        if (clearDrawable == null) return;
        Drawable[] current = getCompoundDrawablesRelative();
        Drawable end = isClearButtonShown() ? clearDrawable : null;
        // Index 2 of the relative drawables is the end one; it is replaced only when it differs,
        // so a keystroke that keeps the button shown changes nothing.
        if (current[2] != end) {
            // Start, top and bottom drawables from the layout are kept.
            setCompoundDrawablesRelative(current[0], current[1], end, current[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearButtonShown()) {
            int width = clearDrawable.getBounds().width();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit area is the button's width in from the end padding: in a 300 px wide box
            // with 20 px right padding and a 48 px button, an up at x 232 or more clears.
            boolean onButton = rtl
                    ? x <= getPaddingLeft() + width
                    : x >= getWidth() - getPaddingRight() - width;
            if (onButton) {
                setText("");
                // Consuming the up keeps the base class from also handling it as a tap in the
                // text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        super.setOnKeyListener(listener);
        // The listener is kept so onEditorAction can call it directly.
        keyListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && keyListener != null) {
            keyListener.onKey(this, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keyListener.onKey(this, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // Returning here skips the base handling, so the search action goes only to the key
            // listener.
            return;
        }
        super.onEditorAction(actionCode);
    }
}
