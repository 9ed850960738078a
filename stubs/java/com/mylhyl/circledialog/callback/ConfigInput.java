// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

/** Lets a caller change the InputParams before the dialog is built. */
public interface ConfigInput {
    void onConfig(InputParams params);
}
