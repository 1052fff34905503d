/*
 * Checks the path through the system prompt when the microphone is not yet allowed: the module
 * asks with request code 0 and shows no dialog, and only a granted answer forwarded through the
 * activity opens it.
 */
package com.obtera.voiceocr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PermissionTest extends SpeechTestBase {

  private final String[] mic = {Manifest.permission.RECORD_AUDIO};

  /**
   * Denying undoes the grant from setUp, so open() must go through the prompt; the asserts pin the
   * code and permission PermissonUtils uses.
   */
  private void askWithoutPermission() {
    shadowOf(activity.getApplication()).denyPermissions(mic);
    open();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(0, request.requestCode);
    assertArrayEquals(mic, request.requestedPermissions);
    assertNull(dialog());
  }

  @Test
  public void grantingThePromptOpensTheDialogAndTheResultReachesTheCallback() throws Exception {
    askWithoutPermission();
    // The test forwards the answer itself, as the system would through the activity.
    activity.onRequestPermissionsResult(0, mic, new int[] {PackageManager.PERMISSION_GRANTED});
    idle();
    assertTrue(dialog().isShowing());
    service().onResult(iat(1, null, "你好"), true);
    assertArrayEquals(new Object[] {"speechRecognizerResult", "你好"}, results.get(0));
  }

  @Test
  public void afterAReloadOnlyTheNewModuleOpensADialogOnTheGrant() {
    YRSpeechView old = speech;
    speech = newModule();
    // The old module is invalidated only after the new one exists, as on a reload; if it still
    // answered the grant, two dialogs would be shown instead of one.
    old.invalidate();
    askWithoutPermission();
    activity.onRequestPermissionsResult(0, mic, new int[] {PackageManager.PERMISSION_GRANTED});
    idle();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void denyingThePromptOpensNothing() {
    askWithoutPermission();
    activity.onRequestPermissionsResult(0, mic, new int[] {PackageManager.PERMISSION_DENIED});
    idle();
    assertNull(dialog());
  }
}
