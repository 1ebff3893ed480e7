/*
 * Robolectric tests of the two lists main fills from the local GameServer: the leaderboard and the
 * list of other apps. Scores are posted straight to the server over HTTP, bypassing the proxy,
 * before main starts; the tests then wait for main's own requests to fill the customlistview rows.
 * rows walks from a list's base panel through its ScrollView to the column of row panels, and text
 * reads labels inside a row. The last test stops the server first and counts the errors main logs.
 */
package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The leaderboard and the more-apps list, from the stand-in web server.
@RunWith(RobolectricTestRunner.class)
public class ServerTest extends Served {
    private void post(String nickname, String time) throws Exception {
        // Posts a form to the leaderboard add page, with avatar 3 for every entry.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/parolelb/Tabella1add.asp").openConnection(Proxy.NO_PROXY);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("t=Tabella1&a_add=A&x_Nickname=" + nickname + "&x_zTime=" + time + "&x_Avatar=3")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    // the rows of a list: the views of each row
    private static ArrayList<ViewGroup> rows(customlistview list) {
        // Child 0 of the base panel is the ScrollView, whose child 0 is the column panel with one
        // child per row.
        ViewGroup column = (ViewGroup) ((ViewGroup) list._getlistview().getObject().getChildAt(0)).getChildAt(0);
        ArrayList<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            rows.add((ViewGroup) column.getChildAt(i));
        }
        return rows;
    }

    private static String text(ViewGroup row, int index) {
        // Child 0 of a row is an inner panel that holds the row's labels and image.
        return ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(index)).getText().toString();
    }

    @Test
    public void theLeaderboardListsUpTo29PlayersFastestFirst() throws Exception {
        // Posts 30 players, P30 down to P1, with times 01:30 down to 01:01, so the fastest player
        // is posted last.
        for (int second = 30; second > 0; second--) {
            post("P" + second, String.format("01:%02d", second));
        }
        main activity = Launch.main();
        // main fetches the leaderboard at start, and waiting here lets that fetch finish first.
        Launch.await(() -> activity._leaderboardlist._itemcount() == 29);
        Launch.menu(activity, "LEADERBOARD");
        assertTrue(activity._scorepanel.getVisible());
        assertFalse(activity._gametimer.getVisible());
        // Opening the leaderboard fetches it again, so the list is awaited a second time.
        Launch.await(() -> activity._leaderboardlist._itemcount() == 29);
        ArrayList<ViewGroup> rows = rows(activity._leaderboardlist);
        assertEquals(29, rows.size());
        ViewGroup first = rows.get(0);
        // Inside the inner panel, child 0 is the rank, child 2 the nickname and child 3 the time;
        // child 1 is the avatar image.
        assertEquals(Arrays.asList("1", "P1", "01:01"), Arrays.asList(text(first, 0), text(first, 2), text(first, 3)));
        assertNotNull(((ImageView) ((ViewGroup) first.getChildAt(0)).getChildAt(1)).getDrawable());
        // Only 29 of the 30 players appear, so the slowest, P30, is left out.
        assertEquals("29", text(rows.get(28), 0));
        assertEquals("01:29", text(rows.get(28), 3));
        activity._scoreclose.getObject().performClick();
        assertFalse(activity._scorepanel.getVisible());
    }

    @Test
    public void freeAppListsTheServersAppsWithIconsAndOpensTheirMarketPage() {
        main activity = Launch.main();
        Launch.await(() -> activity._appnames.getSize() == 3);
        Launch.menu(activity, "FREE APP");
        assertTrue(activity._panelscore.getVisible());
        ArrayList<ViewGroup> rows = rows(activity._listascore);
        assertEquals(3, rows.size());
        // Each app row holds its icon at child 0 and its name at child 1.
        assertEquals("Crossword Classic", ((TextView) rows.get(0).getChildAt(1)).getText().toString());
        // Icons load through imagedownloader after the rows exist, so the test waits until every
        // row has a drawable.
        Launch.await(() -> rows.stream().allMatch(row -> ((ImageView) row.getChildAt(0)).getDrawable() != null));
        rows.get(1).performClick();
        assertEquals("market://details?id=com.example.sudokugarden",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity._chiudipanelscore.getObject().performClick();
        assertFalse(activity._panelscore.getVisible());
    }

    @Test
    public void anUnreachableServerLeavesTheListsEmptyAndLogsTheError() {
        // Stopped before main starts, so every request fails.
        server.stop();
        main activity = Launch.main();
        // The two requests made at start, for the leaderboard and the app list, each log one
        // error.
        Launch.await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(log -> log.msg.startsWith("Error: "))
                .count() == 2);
        Launch.menu(activity, "LEADERBOARD");
        // Opening the leaderboard makes a third request and logs a third error.
        Launch.await(() -> ShadowLog.getLogsForTag("B4A").stream().filter(log -> log.msg.startsWith("Error: "))
                .count() == 3);
        assertEquals(0, activity._leaderboardlist._itemcount());
        Launch.menu(activity, "FREE APP");
        // The app list panel still opens, but it is empty.
        assertEquals(0, activity._listascore._itemcount());
        assertTrue(activity._panelscore.getVisible());
    }
}
