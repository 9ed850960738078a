/*
 * Lazily creates one SDialogHelper on the first call and returns that same helper on every later
 * call.
 */
package com.renveno.game.comm;

import com.comm.lib.app.BaseProvider;
import com.renveno.game.view.widget.dialog.SDialogHelper;

public class SProvider extends BaseProvider {

    private static SDialogHelper dDialogHelper;

    public static SDialogHelper provideSDialog() {
        if (dDialogHelper == null) {
            dDialogHelper = new SDialogHelper();
        }
        return dDialogHelper;
    }
}
