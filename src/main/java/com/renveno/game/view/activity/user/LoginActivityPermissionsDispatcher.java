/*
 * Runs LoginActivity's READ_PHONE_STATE check. If the permission is held it calls hasPermission at
 * once; otherwise it requests it under code 4. When the result returns, it calls hasPermission,
 * onNeverAskAgain or onPermissionDenied.
 */
package com.renveno.game.view.activity.user;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class LoginActivityPermissionsDispatcher {

    private static final int REQUEST_HASPERMISSION = 4;

    private static final String[] PERMISSION_HASPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private LoginActivityPermissionsDispatcher() {
    }

    public static void hasPermissionWithPermissionCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HASPERMISSION)) {
            target.hasPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
        }
    }

    public static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_HASPERMISSION) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.hasPermission();
            } else {
                // A denial where no rationale should be shown is treated as "never ask again";
                // otherwise it is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HASPERMISSION)) {
                    target.onNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
            }
        }
    }

}
