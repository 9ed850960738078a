// Stand-in for ImageSelector (com.yuyh.library.imgsel), which no registry here serves: only the members this app uses.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** How the selector shows an image file; the app passes one that uses its own image loading. */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
