/*
 * Gets the microphone permission for the speech dialog, then calls back: at once when it is
 * already held, otherwise once the activity forwards the system's answer to
 * requestPermissionsResult under the same request code.
 */
package com.obtera.voiceocr;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

//权限申请
public class PermissonUtils {

  public interface PermissionGrant {
    void onPermissionGranted(int requestCode);
  }

  /**
   * The request code is the index here: 0 is the microphone, which the speech dialog records with.
   */
  private static final String[] requestPermissions = {Manifest.permission.RECORD_AUDIO};

  public static void requestPermission(Activity activity, int requestCode, PermissionGrant permissionGrant) {
    String permission = requestPermissions[requestCode];
    // Checking first avoids a prompt when recording is already allowed, and the callback then runs
    // synchronously inside this call.
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
      permissionGrant.onPermissionGranted(requestCode);
    } else {
      ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
  }

  public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                              int[] grantResults, PermissionGrant permissionGrant) {
    // Codes outside the table are ignored, so answers to other requests the activity forwards
    // never fire the callback.
    if (requestCode < 0 || requestCode >= requestPermissions.length) {
      return;
    }
    // A denial, or an empty array from an interrupted prompt, calls nothing back, so nothing
    // opens.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      permissionGrant.onPermissionGranted(requestCode);
    }
  }
}
