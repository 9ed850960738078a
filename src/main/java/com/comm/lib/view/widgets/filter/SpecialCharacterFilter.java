package com.comm.lib.view.widgets.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only letters (any script, so Chinese too), digits and the marks "_", "-", "@" and "."
 * in what is typed or pasted.
 */
public class SpecialCharacterFilter implements InputFilter {

    private static final String ALLOWED = "_-@.";

    public SpecialCharacterFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return FilterSupport.keep(source, start, end, c -> Character.isLetterOrDigit(c) || ALLOWED.indexOf(c) >= 0);
    }
}
