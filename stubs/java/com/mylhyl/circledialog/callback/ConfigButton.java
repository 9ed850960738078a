// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets a caller change the ButtonParams before the dialog is built. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
