package com.comm.lib.view.widgets.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (and the joiners and variation selectors they are built with) from what is typed or
 * pasted.
 */
public class EmojiFilter implements InputFilter {

    public EmojiFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return FilterSupport.keep(source, start, end, c -> !isEmoji(c));
    }

    static boolean isEmoji(int c) {
        return (c >= 0x1F000 && c <= 0x1FAFF)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3
                || (c >= 0xE0020 && c <= 0xE007F);
    }
}
