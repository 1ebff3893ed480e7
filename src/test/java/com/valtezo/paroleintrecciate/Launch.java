/*
 * Test helpers shared by the suites. server routes the app's HTTP traffic through proxy system
 * properties to a local GameServer, and main builds and sets up the activity and then waits for
 * its first layout. The other helpers act as a user would and run the main looper. place searches
 * the 10 × 10 grid of labels for a word in eight directions, find and drag turn that into touch
 * events on the touch panel, and menu opens the slide menu and clicks an item by its text.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import webserver.GameServer;

// Starts main as Android starts it, here in Robolectric, and acts on it as a user does.
final class Launch {
    private Launch() {
    }

    // the stand-in web server, which the app reaches through the proxy settings
    static GameServer server() {
        // Port 0 lets the server pick a free port, read back through port().
        GameServer server = GameServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Set by each call to main, so tests pause and resume the activity they built last.
     */
    static ActivityController<main> controller;

    // a new process: main's process state starts afresh
    static main main() {
        main.isFirst = true;
        controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        // Also waits for the game timer view to exist, since tests read it at once.
        await(() -> main.afterFirstLayout && activity._gametimer.getObject() != null);
        return activity;
    }

    // runs the main looper, letting the clock go on, until the condition holds
    static void await(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms looper time plus a 10 ms real sleep, about 5 s of each. The
        // sleep gives work off the main looper time to finish, and the condition is checked once
        // more after the loop so a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(long millis) {
        // Advances Robolectric's clock by millis and runs every main-looper task due in that span,
        // so timers tick as if the time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // a drag on the grid from the centre of one cell to the centre of another (rows and columns from 0)
    static void drag(main activity, int row1, int col1, int row2, int col2) {
        View panel = activity._touchpanel.getObject();
        float cell = main._cellsize;
        long time = SystemClock.uptimeMillis();
        // All three events share one timestamp, and the move jumps straight to the end cell. With
        // a 40-pixel cell, row 2, column 3 is at x = 140, y = 100.
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, (col1 + 0.5f) * cell,
                (row1 + 0.5f) * cell, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, (col2 + 0.5f) * cell,
                (row2 + 0.5f) * cell, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, (col2 + 0.5f) * cell,
                (row2 + 0.5f) * cell, 0));
    }

    // where a word of the list lies: {row, column, row step, column step}
    static int[] place(main activity, String word) {
        // The eight directions as {row step, column step}; the first start and direction that
        // match, in scan order, win.
        int[][] steps = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}, {1, 1}, {-1, -1}, {1, -1}, {-1, 1}};
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 10; col++) {
                for (int[] step : steps) {
                    int i = 0;
                    // letter returns an empty string off the grid, which never equals a letter, so
                    // a word running past an edge stops matching instead of throwing.
                    while (i < word.length() && letter(activity, row + i * step[0], col + i * step[1])
                            .equals(word.substring(i, i + 1))) {
                        i++;
                    }
                    if (i == word.length()) {
                        return new int[] {row, col, step[0], step[1]};
                    }
                }
            }
        }
        // Fails the test when no start and direction spell the word.
        throw new AssertionError(word + " is not in the grid");
    }

    static void key(main activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Lets work posted by the key handling run before the test checks.
        idle(10);
    }

    static String letter(main activity, int row, int col) {
        return row < 0 || col < 0 || row > 9 || col > 9 ? "" : activity._gridlabels[row][col].getText();
    }

    // drags across a word of the list, from its first letter to its last
    static void find(main activity, String word) {
        int[] at = place(activity, word);
        int last = word.length() - 1;
        // A four-letter word at {5, 2, -1, 1} drags from row 5, column 2 to row 2, column 5.
        drag(activity, at[0], at[1], at[0] + last * at[2], at[1] + last * at[3]);
    }

    // the texts of the slide menu's items, in order
    static ArrayList<String> menuItems(main activity) {
        ViewGroup items = activity._navigationdrawer._menupanel.getObject();
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Child 1 of each row is its label, after the icon at child 0, as slidemenu.addItem
            // builds it.
            texts.add(((TextView) ((ViewGroup) items.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    // opens the slide menu with its button and clicks the item with this text
    static void menu(main activity, String item) {
        activity.findViewById(R.id.menuprinc).performClick();
        int index = menuItems(activity).indexOf(item);
        assertTrue("no menu item " + item, index > -1);
        // Clicks the row itself, whose listener closes the menu and raises the click event.
        activity._navigationdrawer._menupanel.getObject().getChildAt(index).performClick();
        idle(10);
    }
}
