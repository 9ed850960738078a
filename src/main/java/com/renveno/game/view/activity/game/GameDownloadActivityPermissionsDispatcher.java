/*
 * Checks that the download screen holds the write-storage and network-state permissions and routes
 * the outcome to its callbacks. If they are already granted, hasPermission runs at once. Otherwise
 * a system request is made, and the result, passed back from the activity's
 * onRequestPermissionsResult, is sorted into granted, denied, or denied with no rationale allowed.
 */
package com.renveno.game.view.activity.game;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// @formatter:off
public final class GameDownloadActivityPermissionsDispatcher {

  /**
   * Links the request to its result; results with any other code are ignored.
   */
  private static final int REQUEST_HASPERMISSION = 2;

  private static final String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE"};

  private GameDownloadActivityPermissionsDispatcher() {
  }

  public static void hasPermissionWithPermissionCheck(GameDownloadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HASPERMISSION)) {
      target.hasPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(GameDownloadActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HASPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.hasPermission();
        } else {
          // After a refusal, no rationale being allowed means the user chose not to be asked
          // again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_HASPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
