/*
 * An EditText that, on every constructor path, puts three input filters in front of any filters
 * already set and applies the hint colour from textcolorhint. Typed or pasted text passes through
 * the space, emoji and special-character filters before any earlier ones, such as a maxLength
 * limit.
 */
package com.comm.lib.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

import com.comm.lib.R;
import com.comm.lib.view.widgets.filter.EmojiFilter;
import com.comm.lib.view.widgets.filter.SpaceFilter;
import com.comm.lib.view.widgets.filter.SpecialCharacterFilter;

/**
 * 自定义edittext
 */
@SuppressLint("AppCompatCustomView")
public class KMYEditText extends EditText {

    public KMYEditText(Context context) {
        super(context);
        initView();
    }

    public KMYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KMYEditText(Context context,
                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // This keeps every filter set earlier, including a length limit from android:maxLength.
        // The three filters run in the order listed.
        InputFilter[] earlier = getFilters();
        // copyOf makes the array 3 + earlier.length long, with nulls after the three new filters.
        // For one earlier LengthFilter the array has 4 slots, and the arraycopy below puts that
        // filter in slot 3.
        InputFilter[] filters = Arrays.copyOf(new InputFilter[]{new SpaceFilter(getContext()), new EmojiFilter(getContext()), new SpecialCharacterFilter(getContext())}, 3 + earlier.length);
        System.arraycopy(earlier, 0, filters, 3, earlier.length);
        setFilters(filters);
        // The hint colour is read from resources when the view is built, so a hint colour set in
        // XML is replaced.
        setHintTextColor(getContext().getResources().getColor(R.color.textcolorhint));
    }

}
