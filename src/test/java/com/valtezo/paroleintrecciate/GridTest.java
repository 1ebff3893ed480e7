/*
 * Robolectric tests of the word grid. They drive main through Launch's drags, taps and menu clicks
 * while Served runs the local server. They read the remaining words and the on-screen list
 * straight from main's fields and check the progress percentage, the selected text and the colour
 * marked on pnlfix under found words. Helpers sample the pnlfix bitmap at cell centres, using
 * main._cellsize as a cell's size in pixels. The completion test also reads the posted time back
 * from the server's leaderboard.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Finding words, finishing a puzzle, a new game, a tap on a letter.
@RunWith(RobolectricTestRunner.class)
public class GridTest extends Served {
    /**
     * Returns a copy, so later changes in main do not alter a list the test keeps.
     */
    private static ArrayList<Object> words(main activity) {
        return new ArrayList<>(activity._remainingwords.getObject());
    }

    private static ArrayList<Object> listed(main activity) {
        ArrayList<Object> items = new ArrayList<>();
        for (int i = 0; i < activity._listaparole.getSize(); i++) {
            items.add(activity._listaparole.GetItem(i));
        }
        return items;
    }

    // the colour on pnlfix under the middle of a word
    private static int mark(main activity, String word) {
        // Samples the middle of the word. For a five-letter word at row 2, column 3 going right,
        // last is 4, so x = (3 + 4·1/2 + 0.5) = 5.5 cells and y = (2 + 0 + 0.5) = 2.5 cells, the
        // centre of the third letter.
        int[] at = Launch.place(activity, word);
        float last = word.length() - 1;
        float x = (at[1] + last * at[3] / 2 + 0.5f) * main._cellsize;
        float y = (at[0] + last * at[2] / 2 + 0.5f) * main._cellsize;
        return ((BitmapDrawable) activity._pnlfix.getObject().getBackground()).getBitmap().getPixel((int) x, (int) y);
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void dragsFindWordsInAnyDirection() {
        main activity = Launch.main();
        ArrayList<Object> words = words(activity);
        String first = (String) words.get(0);
        int[] direction = Arrays.copyOfRange(Launch.place(activity, first), 2, 4);
        String second = null;
        // Keeps the last word whose direction differs from the first word's, so the two finds use
        // different directions.
        for (Object word : words) {
            if (!Arrays.equals(direction, Arrays.copyOfRange(Launch.place(activity, (String) word), 2, 4))) {
                second = (String) word;
            }
        }
        Launch.find(activity, first);
        assertEquals(first, activity._selezionata.getText());
        // One word out of n, truncated by integer division; with 12 words, 100 / 12 shows 8%.
        assertEquals(100 / words.size() + "%", activity._finito.getText());
        assertNotEquals(Color.TRANSPARENT, mark(activity, first));
        Launch.find(activity, second);
        // The same truncation in double arithmetic: 2 / 12 × 100 = 16.66, shown as 16%.
        assertEquals((int) (2.0 / words.size() * 100) + "%", activity._finito.getText());
        assertNotEquals(Color.TRANSPARENT, mark(activity, second));
        words.remove(first);
        words.remove(second);
        assertEquals(words, words(activity));
        assertEquals(words, listed(activity));

        // two letters are never a word of the list
        Launch.drag(activity, 0, 0, 1, 1);
        // The selection still shows the two letters dragged over, although no word matched.
        assertEquals(2, activity._selezionata.getText().length());
        // The found count stays at two, and the total still includes the two words already
        // removed.
        assertEquals((int) (2.0 / (words.size() + 2) * 100) + "%", activity._finito.getText());
        assertEquals(words, listed(activity));
    }

    @Test
    public void theLastWordPostsTheTimeWithTheChosenAvatarAndStopsTheTimer() throws Exception {
        main activity = Launch.main();
        Launch.menu(activity, "SETTINGS");
        // One step forward from the default avatar 1, then save, so the posted entry carries
        // avatar 2.
        activity.findViewById(R.id.imgsettings3).performClick();
        activity.findViewById(R.id.lblsave1).performClick();
        // Three seconds pass before the first find, so the finished time is at least 00:03.
        Launch.idle(3000);
        for (Object word : words(activity)) {
            Launch.find(activity, (String) word);
        }
        String time = activity._gametimer.getText();
        // Allows 3 to 9 seconds: the three idle seconds plus whatever time the finds took.
        assertTrue(time.matches("00:0[3-9]"));
        assertEquals("HAI COMPLETATO LO SCHEMA IN " + time, message());
        assertEquals("100%", activity._finito.getText());
        URL leaderboard = new URL("http://127.0.0.1:" + server.port() + "/classificaparole.asp");
        String[] xml = new String[1];
        // Polls the server directly with NO_PROXY until the posted player appears.
        Launch.await(() -> {
            try (InputStream in = leaderboard.openConnection(Proxy.NO_PROXY).getInputStream()) {
                xml[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return xml[0].contains("<Player>");
        });
        assertTrue(xml[0], xml[0].contains("<Player><Nickname>" + main._savednickname + "</Nickname><Time>" + time
                + "</Time><Avatar>2</Avatar></Player>"));
        // Three more seconds pass with the clock unchanged, which shows the timer stopped.
        Launch.idle(3000);
        assertEquals(time, activity._gametimer.getText());
    }

    @Test
    public void aNewGameClearsTheMarksLoadsAPuzzleAndRestartsTheTimer() {
        main activity = Launch.main();
        String word = (String) words(activity).get(0);
        int[] at = Launch.place(activity, word);
        Launch.find(activity, word);
        assertNotEquals(Color.TRANSPARENT, colourAt(activity, at));
        // Lets the timer run, so the reset to 00:00 can be seen.
        Launch.idle(3000);
        Launch.menu(activity, "NEW");
        assertEquals(Color.TRANSPARENT, colourAt(activity, at));
        assertEquals("", activity._finito.getText());
        assertEquals(words(activity), listed(activity));
        assertTrue(activity._listaparole.getSize() >= 8);
        assertEquals("00:00", activity._gametimer.getText());
        assertEquals(2, activity._interstitialad.Status);
        activity._reload.getObject().performClick();
        assertEquals(5, activity._interstitialad.Status);
    }

    /**
     * Samples the centre of the word's first cell only.
     */
    private static int colourAt(main activity, int[] at) {
        return ((BitmapDrawable) activity._pnlfix.getObject().getBackground()).getBitmap()
                .getPixel((int) ((at[1] + 0.5f) * main._cellsize), (int) ((at[0] + 0.5f) * main._cellsize));
    }

    @Test
    public void aClickOnALetterShowsItsRowAndColumn() {
        main activity = Launch.main();
        // Row 3, column 7 by the array's indices; the dialog shows them as row-column.
        activity._gridlabels[3][7].getObject().performClick();
        assertEquals("3-7", message());
    }
}
