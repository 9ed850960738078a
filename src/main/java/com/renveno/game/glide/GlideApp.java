/*
 * Static facade over Glide in which every method delegates to the matching Glide static method.
 * The with overloads cast the returned RequestManager to GlideRequests, so callers get that type
 * for chaining. That cast throws ClassCastException if Glide hands back a different
 * RequestManager. init, tearDown and enableHardwareBitmaps change Glide's process-wide singleton
 * and suppress the VisibleForTests lint check.
 */
package com.renveno.game.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideApp {
    /**
     * Not instantiable; all access goes through the static methods.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#get(Context)
     */
    public static Glide get(Context context) {
        // Returns the process-wide Glide instance and builds it on first use.
        return Glide.get(context);
    }

    /**
     * @see Glide#with(Context)
     */
    public static GlideRequests with(Context context) {
        // The request lifetime follows the given context: an Activity context ties it to that
        // activity, and an application context ties it to the whole app.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * @see Glide#with(Activity)
     */
    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    @Deprecated
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(androidx.fragment.app.Fragment)
     */
    public static GlideRequests with(androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * @see Glide#with(View)
     */
    public static GlideRequests with(View view) {
        // Glide finds the Fragment or Activity that hosts the view and ties the request to it.
        return (GlideRequests) Glide.with(view);
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        // Installs the given instance as the process-wide singleton.
        Glide.init(glide);
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder options) {
        Glide.init(context, options);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Releases the singleton so that the next get call builds a new one.
        Glide.tearDown();
    }

    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    public static File getPhotoCacheDir(Context context) {
        // Returns Glide's default photo cache directory under the app cache dir, or null when none
        // is available.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String)
     */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }
}
