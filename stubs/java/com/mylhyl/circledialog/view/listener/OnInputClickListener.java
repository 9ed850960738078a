// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Called with the input box's text when the positive button of an input dialog is pressed; the dialog stays open. */
public interface OnInputClickListener {
    void onClick(String text, View v);
}
