/*
 * Requests both calendar permissions for OpenServerTimeActivity and routes the outcome to its
 * hasPermission, onNeverAskAgain or onPermissionDenied. hasPermissionWithPermissionCheck runs
 * hasPermission at once when both permissions are held. Otherwise it asks the system with request
 * code 5, and onRequestPermissionsResult handles that code when the answer arrives.
 */
package com.renveno.game.view.activity.game;

import permissions.dispatcher.PermissionUtils;

public final class OpenServerTimeActivityPermissionsDispatcher {
  private static final int REQUEST_HASPERMISSION = 5;

  private static final String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private OpenServerTimeActivityPermissionsDispatcher() {
  }

  public static void hasPermissionWithPermissionCheck(OpenServerTimeActivity target) {
    String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HASPERMISSION)) {
      target.hasPermission();
    } else {
      androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(OpenServerTimeActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HASPERMISSION:
      // Every result must be granted. On a refusal, having no rationale to show means the user
      // chose never to be asked again, which leads to the settings route.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.hasPermission();
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HASPERMISSION)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
      }
      break;
      // Other request codes belong to other callers and are ignored.
      default:
      break;
    }
  }
}
