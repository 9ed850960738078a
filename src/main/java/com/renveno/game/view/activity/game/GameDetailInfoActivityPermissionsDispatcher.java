/*
 * Runs GameDetailInfoActivity's hasPermission callback at once when both storage permissions are
 * already granted. Otherwise it asks the system for them and sorts the answer into granted, denied
 * or never-ask-again callbacks. The activity must pass its permission results to
 * onRequestPermissionsResult here for the answer to reach a callback.
 */
package com.renveno.game.view.activity.game;

import permissions.dispatcher.PermissionUtils;

/**
 * Requests the read and write storage permissions before calling hasPermission on the activity.
 */
public final class GameDetailInfoActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this request; any other code is ignored
   * below.
   */
  private static final int REQUEST_HASPERMISSION = 1;

  private static final String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private GameDetailInfoActivityPermissionsDispatcher() {
  }

  public static void hasPermissionWithPermissionCheck(GameDetailInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HASPERMISSION)) {
      target.hasPermission();
    } else {
      androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(GameDetailInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HASPERMISSION:
      // hasPermission runs only when every requested permission came back granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.hasPermission();
      } else {
        // No rationale after a refusal means the user chose not to be asked again, which gets its
        // own callback.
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
