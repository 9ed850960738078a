/*
 * Gates DemoHomeFragment's loading on two permissions, using static methods only. The check calls
 * the fragment's hasPermission when both are held and otherwise requests them under code 0. When
 * the result comes back, it routes to hasPermission, onNeverAskAgain or onPermissionDenied.
 */
package com.renveno.game.view.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

public final class DemoHomeFragmentPermissionsDispatcher {

    private static final int REQUEST_HASPERMISSION = 0;

    private static final String[] PERMISSION_HASPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE"};

    private DemoHomeFragmentPermissionsDispatcher() {
    }

    public static void hasPermissionWithPermissionCheck(DemoHomeFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_HASPERMISSION)) {
            target.hasPermission();
        } else {
            // The request goes through the fragment, so the answer reaches
            // DemoHomeFragment.onRequestPermissionsResult, which passes it back into
            // onRequestPermissionsResult below.
            target.requestPermissions(PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
        }
    }



    public static void onRequestPermissionsResult(DemoHomeFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_HASPERMISSION:
                // Every grant result must be granted, so a single denied permission takes the
                // denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.hasPermission();
                } else {
                    // A denied request with no rationale to show means the user has chosen not to
                    // be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HASPERMISSION)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                // Results under any other request code are ignored.
                break;
        }
    }

}
