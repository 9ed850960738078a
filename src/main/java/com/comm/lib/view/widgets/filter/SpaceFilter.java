/*
 * An input filter whose test rejects both Java whitespace and Unicode space characters, so a
 * no-break space is dropped too. FilterSupport returns null when nothing changes.
 */
package com.comm.lib.view.widgets.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops whitespace from what is typed or pasted.
 */
public class SpaceFilter implements InputFilter {

    public SpaceFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return FilterSupport.keep(source, start, end, c -> !Character.isWhitespace(c) && !Character.isSpaceChar(c));
    }
}
