/*
 * Shows or hides the soft keyboard for an EditText through the system input method service.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EdittextInputMethodManager {

    /**
     * 展开键盘
     */
    public static void expandKeyBoard(Context context, EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks to show the keyboard for this field, then also toggles it with a forced show flag.
        inputManager.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏软键盘
     */
    public static void closeKeyBoard(Context context, EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Uses the field's window token, so the field must be attached to a window for the
		// keyboard to close.
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


}
