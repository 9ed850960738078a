// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/** Lets a caller change the TitleParams before the dialog is built. */
public interface ConfigTitle {
    void onConfig(TitleParams params);
}
