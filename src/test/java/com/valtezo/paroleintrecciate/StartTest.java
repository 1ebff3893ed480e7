/*
 * Launches main through Launch and checks what a first start leaves, in English and, under an
 * Italian locale, in Italian. assertPuzzle rereads the puzzle file named by main's static
 * _puzzlenumber and compares it with the grid and both word lists. The first test then rewrites
 * the settings file the launch wrote and relaunches.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The start.
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Served {
    // the rows of the grid and the words of the list are those of the puzzle file main picked
    private static void assertPuzzle(main activity, String language) throws Exception {
        // Must come first: the call's result is not used, and it leaves the lines in
        // _normalizedlines, which the next line reads.
        main._normalizewordlist(main._readassetlines(language + "/c" + main._puzzlenumber + ".dat"));
        java.util.List<Object> lines = activity._normalizedlines.getObject();
        for (int row = 0; row < 10; row++) {
            StringBuilder letters = new StringBuilder();
            for (int col = 0; col < 10; col++) {
                letters.append(activity._gridlabels[row][col].getText());
            }
            assertEquals(lines.get(row + 1), letters.toString());
        }
        assertEquals(lines.subList(12, lines.size() - 1), activity._remainingwords.getObject());
        assertEquals(activity._remainingwords.getSize(), activity._listaparole.getSize());
        for (int i = 0; i < activity._listaparole.getSize(); i++) {
            assertEquals(activity._remainingwords.Get(i), activity._listaparole.GetItem(i));
        }
    }

    @Test
    public void firstStartWritesTheSettingsAndLoadsAPuzzle() throws Exception {
        main activity = Launch.main();
        assertPuzzle(activity, "en");
        assertTrue(Integer.parseInt(main._puzzlenumber) <= 20);
        // A first start writes settingscs.log to the default external folder; these are its first
        // five entries.
        List settings = File.ReadList(File.getDirDefaultExternal(), "settingscs.log");
        assertEquals("00:00", settings.Get(0));
        assertEquals("0", settings.Get(1));
        assertEquals("1", settings.Get(2));
        assertTrue(((String) settings.Get(3)).matches("GUEST\\d+"));
        assertEquals("1", settings.Get(4));
        assertEquals("CLOSE", activity._lblistruzioni.getText());
        int height = activity._activity.getHeight();
        assertEquals(activity._activity.getWidth(), activity._pnlmain.getWidth());
        // Both panels are 50 shorter than the activity: an 800-high activity gives 750 for each,
        // and 800 for the settings panel.
        assertEquals(height - 50, activity._pnlistruzioni.getHeight());
        assertEquals(height - 50, activity._scorepanel.getHeight());
        assertEquals(height, activity._pnlsettings.getHeight());
        assertEquals(Arrays.asList("NEW", "RULES", "LEADERBOARD", "SETTINGS", "FREE APP", "RATE ME"),
                Launch.menuItems(activity));
        HashSet<Integer> colours = new HashSet<>();
        // Samples each avatar at pixel (100, 100); exactly eight different colours must appear
        // there.
        for (Object avatar : activity._avatarbitmaps.getObject()) {
            colours.add(((Bitmap) avatar).getPixel(100, 100));
        }
        assertEquals(8, colours.size());
        assertTrue(activity._togglebutton1.getChecked());
        String time = activity._gametimer.getText();
        Launch.idle(2000);
        assertNotEquals(time, activity._gametimer.getText());

        // Changes entry 3 and writes the list back, so the relaunch must read the nickname from
        // the file.
        settings.getObject().set(3, "ANNA");
        File.WriteList(File.getDirDefaultExternal(), "settingscs.log", settings);
        Launch.main();
        assertEquals("ANNA", main._currentnickname);
    }

    @Test
    @Config(qualifiers = "it-rIT")
    public void anItalianDeviceGetsItalianTextsAndPuzzles() throws Exception {
        main activity = Launch.main();
        assertEquals("NUOVO", main._labelnew);
        assertEquals("CHIUDI", activity._lblistruzioni.getText());
        assertPuzzle(activity, "it");
    }
}
