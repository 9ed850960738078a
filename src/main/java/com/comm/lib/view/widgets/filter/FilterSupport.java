package com.comm.lib.view.widgets.filter;

/**
 * The shared work of the input filters.
 */
final class FilterSupport {

    interface CodePointTest {
        boolean keep(int codePoint);
    }

    private FilterSupport() {
    }

    /**
     * null (take the input as it is) when every code point passes, else the passing ones.
     */
    static CharSequence keep(CharSequence source, int start, int end, CodePointTest test) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        int i = start;
        while (i < end) {
            int c = Character.codePointAt(source, i);
            int length = Character.charCount(c);
            if (test.keep(c)) {
                kept.append(source, i, Math.min(i + length, end));
            } else {
                changed = true;
            }
            i += length;
        }
        return changed ? kept : null;
    }
}
