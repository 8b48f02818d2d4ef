/*
 * Builds GameApp with the plain Robolectric runner instead of EngineSandbox. The app shows a
 * dialog saying the engine could not load. The positive button just finishes the activity, and the
 * negative button first starts an uninstall intent for the app's package.
 */
package com.sellerex.titan;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MissingEngineTest {

    @Test
    public void prompt() {
        // A fresh activity is built per button because either click finishes it.
        for (int b : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            GameApp a = Robolectric.buildActivity(GameApp.class).setup().get();
            idleMainLooper();
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("Titan could not load its game engine. Please reinstall Titan.", shadowOf(d).getMessage());
            d.getButton(b).performClick();
            idleMainLooper();
            Intent i = shadowOf(a).getNextStartedActivity();
            if (b == BUTTON_POSITIVE) {
                // Positive starts no activity.
                assertNull(i);
            } else {
                assertEquals(Intent.ACTION_DELETE, i.getAction());
                // Negative asks to delete the app's own package through a package: URI.
                assertEquals("package:com.sellerex.titan", i.getDataString());
            }
            assertTrue(a.isFinishing());
        }
    }
}
