/*
 * Shows the dlg dialog over a fully set up Activity and clicks its buttons, checking whether it
 * shows and the "view" count kept in the "dialog" shared preferences. The show helper resets
 * ShadowDialog before each Show, so getLatestDialog can only return a dialog from that call, or
 * null if none was made.
 */
package com.rensaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DlgTest {

    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog show() {
        ShadowDialog.reset();
        dlg.Show(app);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsUntilAButtonIsPressedThenStaysHidden() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        // After the close button the stored count must be 0, and the second Show below must then
        // produce no showing dialog.
        dialog.findViewById(dlg.close_id).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, app.getSharedPreferences("dialog", 0).getInt("view", -1));

        Dialog again = show();
        // Null is accepted because Show may return without creating any dialog.
        assertFalse(again != null && again.isShowing());
    }

    @Test
    public void linkButtonOpensTheLinkAndLowersTheCount() {
        Dialog dialog = show();
        dialog.findViewById(dlg.link_id).performClick();
        // getNextStartedActivity returns the intent the link click started; if nothing had started
        // it would be null and getAction would throw.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://t.me/example_channel", started.getDataString());
        assertFalse(dialog.isShowing());
        // The link button also closes the dialog and sets the stored count to 0, as the close
        // button does.
        assertEquals(0, app.getSharedPreferences("dialog", 0).getInt("view", -1));
    }
}
