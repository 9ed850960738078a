package com.renveno.game.view.activity.game;

import q.a.a_2;

public final class OpenServerTimeActivityPermissionsDispatcher {
  /**
   * Only results with code 5 are handled. Any other code is ignored.
   */
  private static final int REQUEST_HASPERMISSION = 5;

  private static final String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

  private OpenServerTimeActivityPermissionsDispatcher() {
  }

  /**
   * Both calendar permissions must be held. If they are, hasPermission runs at once; otherwise it
   * runs only after onRequestPermissionsResult reports a grant.
   */
  public static void hasPermissionWithPermissionCheck(OpenServerTimeActivity target) {
    String[] PERMISSION_HASPERMISSION = new String[] {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
    if (a_2.b(target, PERMISSION_HASPERMISSION)) {
      target.hasPermission();
    } else {
      b.h.d.a_2.m(target, PERMISSION_HASPERMISSION, REQUEST_HASPERMISSION);
    }
  }

  public static void onRequestPermissionsResult(OpenServerTimeActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HASPERMISSION:
      // A denied result ends in either onNeverAskAgain or onPermissionDenied, depending on the
      // check against both permissions.
      if (a_2.f(grantResults)) {
        target.hasPermission();
      } else {
          if (!a_2.d(target, PERMISSION_HASPERMISSION)) {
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
