/*
 * Enables a button only while a text field holds exactly 11 characters, swapping its background
 * between an active and an inactive drawable.
 */
package com.renveno.game.comm;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.renveno.game.R;

/**
 * 输入框辅助类
 */
public class EdittextHelper {

    /**
     * 添加输入框监听，输入满11位时按钮可用
     */
    public static void isEdittextAddTextChangedListener(final Context context, EditText editText, final View btn) {
        // The button starts disabled, but its background changes only on the first text change.
        btn.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts characters, not digits: 10 or 12 characters keep the button off, and any
                // 11-character text turns it on.
                if (s.length() == 11){
                    btn.setBackground(context.getResources().getDrawable(R.drawable.btn_comm_orange));
                    btn.setEnabled(true);
                }else{
                    btn.setBackground(context.getResources().getDrawable(R.drawable.btn_comm_orange_unpressed));
                    btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
