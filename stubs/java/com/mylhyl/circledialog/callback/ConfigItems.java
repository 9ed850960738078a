// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

/** Lets a caller change the ItemsParams before the dialog is built. */
public interface ConfigItems {
    void onConfig(ItemsParams params);
}
