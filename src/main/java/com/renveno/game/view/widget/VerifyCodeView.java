package com.renveno.game.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code input: a row of boxes, one digit each, over a hidden VerifyCodeEditText that takes the
 * typing. Each change fills the boxes and is reported: inputComplete() once every box is filled,
 * invalidContent() while the code is shorter.
 * <p>
 * The number of boxes is android:maxLength from the layout, 6 when absent.
 */
public class VerifyCodeView extends FrameLayout {
    public static final int DEFAULT_CODE_LENGTH = 6;

    private final VerifyCodeEditText editText;
    private final LinearLayout boxes;
    private final TextView[] boxViews;
    private final int codeLength;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = DEFAULT_CODE_LENGTH;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            length = a.getInt(0, DEFAULT_CODE_LENGTH);
            a.recycle();
        }
        codeLength = Math.max(1, length);

        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxViews = new TextView[codeLength];
        int gap = dp(8);
        for (int i = 0; i < codeLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1f);
            if (i > 0) lp.leftMargin = gap;
            boxes.addView(box, lp);
            boxViews[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The edit text lies over the boxes, invisible but focusable, so a tap on any box opens the
        // keyboard and typing always goes to the end of the code.
        editText = new VerifyCodeEditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.setLongClickable(false);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
                if (inputCompleteListener != null) {
                    if (s.length() >= codeLength) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showCode();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Puts each typed digit in its box and outlines the box that takes the next digit. */
    private void showCode() {
        String code = getEditContent();
        for (int i = 0; i < codeLength; i++) {
            boxViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(Color.WHITE);
            boolean current = i == Math.min(code.length(), codeLength - 1);
            bg.setStroke(dp(1), Color.parseColor(current ? "#FF8A00" : "#DDDDDD"));
            boxViews[i].setBackground(bg);
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The code typed so far. */
    public String getEditContent() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public int getCodeLength() {
        return codeLength;
    }

    /** Empties the boxes; the listener hears invalidContent(). */
    public void EdittextClear() {
        editText.setText("");
    }

    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Focuses the input and opens the keyboard for it. */
    public void expandKeyBoard() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public interface InputCompleteListener {
        /** Every box is filled. */
        void inputComplete();

        /** The code is shorter than the boxes (after typing, deleting or clearing). */
        void invalidContent();
    }
}
