/*
 * Binds the browser's container layout and its custom title bar views by id, taking them either
 * from the window's decor view or from a given root, and clears them on unbind. The container id
 * is looked up in the library module's R class, while the title bar ids come from the app's R
 * class. Each lookup fails with the field name if the view is missing or of the wrong type.
 */
package com.renveno.game.view.hybrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.comm.lib.R;

import butterknife.internal.Utils;

public class CommBrowserActivity2_ViewBinding implements Unbinder {
    private CommBrowserActivity2 target;

    public CommBrowserActivity2_ViewBinding(CommBrowserActivity2 target) {
        // Searches the whole window, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommBrowserActivity2_ViewBinding(CommBrowserActivity2 target, View source) {
        this.target = target;

        target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
        target.relat = Utils.findRequiredViewAsType(source, com.renveno.game.R.id.relat, "field 'relat'", RelativeLayout.class);
        target.view_actionbar_back2 = Utils.findRequiredViewAsType(source, com.renveno.game.R.id.view_actionbar_back2, "field 'view_actionbar_back2'", ImageView.class);
        target.view_actionbar_title2 = Utils.findRequiredViewAsType(source, com.renveno.game.R.id.view_actionbar_title2, "field 'view_actionbar_title2'", TextView.class);
    }

    @Override
    public void unbind() {
        CommBrowserActivity2 target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearView = null;
        target.relat = null;
        target.view_actionbar_back2 = null;
        target.view_actionbar_title2 = null;
    }
}
