// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/** Lets a caller change the TextParams before the dialog is built. */
public interface ConfigText {
    void onConfig(TextParams params);
}
