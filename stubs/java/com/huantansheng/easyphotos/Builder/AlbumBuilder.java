// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the members this app uses.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private String authority;
    private int count = 1;
    private int pictureCount = Integer.MAX_VALUE;

    public AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    /** The FileProvider authority through which the camera writes its photo. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** How many items may be picked at most (1 by default). */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** How many pictures may be picked at most. */
    public AlbumBuilder setPictureCount(int pictureCount) {
        this.pictureCount = pictureCount;
        return this;
    }

    public void start(int requestCode) {
        Context context = activity != null ? activity : fragment.requireContext();
        Intent intent = new Intent(context, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, Math.min(count, pictureCount));
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
