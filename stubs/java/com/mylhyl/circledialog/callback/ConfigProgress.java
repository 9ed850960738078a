// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ProgressParams;

/** Lets a caller change the ProgressParams before the dialog is built. */
public interface ConfigProgress {
    void onConfig(ProgressParams params);
}
