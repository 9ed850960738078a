/*
 * A password field that adds a space filter to whatever filters the view already has, on each
 * constructor path.
 */
package com.comm.lib.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

import com.comm.lib.view.widgets.filter.SpaceFilter;

/**
 * 过滤空格的密码输入框
 */
@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        super(context);
        initView();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PasswordEditText(Context context,
                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // This keeps every earlier filter, including a length limit from android:maxLength, and
        // adds filtering of spaces.
        InputFilter[] filters = getFilters();
        // Unlike KMYEditText, the new filter goes last: with one earlier filter the array has
        // length 2, and the SpaceFilter sits at index 1.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = new SpaceFilter(getContext());
        setFilters(newFilters);
    }

}
