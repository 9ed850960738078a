// Stand-in for ImageSelector (com.yuyh.library.imgsel), which no registry here serves: only the members this app uses.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Starts picking images; the caller's onActivityResult gets the picked files' paths as a
 * String ArrayList under ISListActivity.INTENT_RESULT ("result").
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** Nothing to keep: the system picker shows the images itself. */
    public void init(ImageLoader loader) {
    }

    /** source: the Activity or androidx Fragment whose onActivityResult gets requestCode. */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Context context = source instanceof Fragment ? ((Fragment) source).requireContext() : (Context) source;
        Intent intent = new Intent(context, ISListActivity.class).putExtra(ISListActivity.EXTRA_CONFIG, config);
        if (source instanceof Fragment) {
            ((Fragment) source).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) source).startActivityForResult(intent, requestCode);
        }
    }
}
