// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

/** Lets a caller change the DialogParams before the dialog is built. */
public interface ConfigDialog {
    void onConfig(DialogParams params);
}
