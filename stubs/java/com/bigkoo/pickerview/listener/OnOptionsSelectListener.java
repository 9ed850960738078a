// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: only the members this app uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the chosen position of each column (0 for a missing column) on confirm; v is that button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
