/*
 * Robolectric tests of main's panels and keys: the rules page, the rate dialog, and the settings
 * panel with its avatar carousel and saved nickname. They also cover the slide menu with the menu
 * and back keys, and the game timer under the toggle and under activity pause and resume. Each
 * test starts a fresh main through Launch, acts through menu items and view clicks, and reads
 * state from main's fields, shadow dialogs and toasts, and the settings file.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// The rules, rating, settings, the menu and keys, the timer.
@RunWith(RobolectricTestRunner.class)
public class PanelsTest extends Served {
    @Test
    public void theRulesShowTheInstructionsPageUntilClosed() throws Exception {
        main activity = Launch.main();
        Launch.menu(activity, "RULES");
        assertTrue(activity._pnlistruzioni.getVisible());
        assertEquals("file:///android_asset/istruzionien.html",
                shadowOf(activity._istruzioniweb.getObject()).getLastLoadedUrl());
        // Opening the asset shows that the page the web view was told to load exists.
        activity.getAssets().open("istruzionien.html").close();
        activity._lblistruzioni.getObject().performClick();
        assertFalse(activity._pnlistruzioni.getVisible());
        Launch.menu(activity, "RULES");
        // Back closes the page but leaves the activity running.
        Launch.key(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(activity._pnlistruzioni.getVisible());
        assertFalse(activity.isFinishing());
    }

    // RATE ME, answered with the button the test clicks once the dialog shows
    private static Intent rate(main activity, int button) {
        // Posted before the menu click, so it runs while the looper is idled after the dialog
        // appears, and answers the dialog.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
        Launch.menu(activity, "RATE ME");
        assertEquals("Do you like this App?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Null when the answer started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheMarketPageAndThanksWhileCancelDoesNothing() {
        main activity = Launch.main();
        assertNull(rate(activity, DialogInterface.BUTTON_NEUTRAL));
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent market = rate(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.valtezo.paroleintrecciate", market.getDataString());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    private static int shownAvatar(main activity) {
        return ((BitmapDrawable) activity._imgsettings2.getObject().getDrawable()).getBitmap().getPixel(200, 200);
    }

    private static int avatar(main activity, int index) {
        return ((Bitmap) activity._avatarbitmaps.Get(index)).getPixel(100, 100);
    }

    @Test
    public void settingsStepThroughTheAvatarsAndSaveTheNickname() throws Exception {
        main activity = Launch.main();
        String guest = main._savednickname;
        Launch.menu(activity, "SETTINGS");
        assertTrue(activity._pnlsettings.getVisible());
        assertEquals(guest, activity._edtxtsettings1.getText());
        // A fresh start shows avatar 1.
        assertEquals(avatar(activity, 1), shownAvatar(activity));
        // Seven steps forward from 1 wrap to 0, consistent with 8 avatars: (1 + 7) mod 8 = 0.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.imgsettings3).performClick();
        }
        assertEquals(avatar(activity, 0), shownAvatar(activity));
        // One step back from 0 wraps to 7.
        activity.findViewById(R.id.imgsettings1).performClick();
        assertEquals(avatar(activity, 7), shownAvatar(activity));
        activity._edtxtsettings1.setText("MARCO");
        activity.findViewById(R.id.lblsave1).performClick();
        assertFalse(activity._pnlsettings.getVisible());
        assertTrue(activity._gametimer.getVisible());
        // The settings file holds the avatar index at position 2 and the nickname at position 3.
        List settings = File.ReadList(File.getDirDefaultExternal(), "settingscs.log");
        assertEquals("7", settings.Get(2));
        assertEquals("MARCO", settings.Get(3));

        Launch.menu(activity, "SETTINGS");
        assertEquals("MARCO", activity._edtxtsettings1.getText());
        assertEquals(avatar(activity, 7), shownAvatar(activity));
        // An empty nickname keeps the saved one, while the step from 7 wraps to 0 and is saved.
        activity._edtxtsettings1.setText("");
        activity.findViewById(R.id.imgsettings3).performClick();
        activity.findViewById(R.id.lblsave1).performClick();
        settings = File.ReadList(File.getDirDefaultExternal(), "settingscs.log");
        assertEquals("0", settings.Get(2));
        assertEquals("MARCO", settings.Get(3));
        assertEquals("MARCO", main._currentnickname);

        Launch.menu(activity, "SETTINGS");
        // Closing settings with lblbacksett shows the timer again, as saving does.
        activity.findViewById(R.id.lblbacksett).performClick();
        assertFalse(activity._pnlsettings.getVisible());
        assertTrue(activity._gametimer.getVisible());
    }

    @Test
    public void theMenuOpensAndClosesAndBackLeavesOnTheSecondPress() {
        main activity = Launch.main();
        slidemenu menu = activity._navigationdrawer;
        // The button and the menu key both toggle the menu, and a touch on the cover closes it.
        activity.findViewById(R.id.menuprinc).performClick();
        assertTrue(menu.isOpen());
        activity.findViewById(R.id.menuprinc).performClick();
        assertFalse(menu.isOpen());
        Launch.key(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(menu.isOpen());
        menu._cover.getObject().performClick();
        assertFalse(menu.isOpen());
        // Two presses open the menu and close it again.
        Launch.key(activity, KeyEvent.KEYCODE_MENU);
        Launch.key(activity, KeyEvent.KEYCODE_MENU);
        assertFalse(menu.isOpen());
        // Back while the menu is open only closes it and shows no exit toast.
        Launch.key(activity, KeyEvent.KEYCODE_MENU);
        Launch.key(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(menu.isOpen());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the menu shut, the first back only warns; the second back finishes the activity and
        // kills the process.
        Launch.key(activity, KeyEvent.KEYCODE_BACK);
        assertEquals("Press BACK to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Launch.key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theToggleAndPausingStopTheTimerAndResumingRestartsIt() {
        main activity = Launch.main();
        // Two seconds of looper time read 00:02, so the timer ticks once a second.
        Launch.idle(2000);
        assertEquals("00:02", activity._gametimer.getText());
        // The first click stops the timer; the second restarts it from 00:00.
        activity._togglebutton1.getObject().performClick();
        Launch.idle(2000);
        assertEquals("00:02", activity._gametimer.getText());
        activity._togglebutton1.getObject().performClick();
        assertEquals("00:00", activity._gametimer.getText());
        Launch.idle(3000);
        // Pausing the activity holds the timer at 00:03, and resuming starts it again.
        Launch.controller.pause();
        Launch.idle(2000);
        assertEquals("00:03", activity._gametimer.getText());
        Launch.controller.resume();
        Launch.idle(1000);
        assertNotEquals("00:03", activity._gametimer.getText());

        // a timer the toggle stopped stays stopped when the activity comes back
        activity._togglebutton1.getObject().performClick();
        String stopped = activity._gametimer.getText();
        Launch.controller.pause();
        Launch.controller.resume();
        Launch.idle(2000);
        assertEquals(stopped, activity._gametimer.getText());
        // After the resume the toggle is still unchecked.
        assertFalse(activity._togglebutton1.getChecked());
    }
}
