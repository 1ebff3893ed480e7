/*
 * Starts the server before main so main's two downloads can reach it, waits until both jobs end,
 * runs the events they post, then stops the server.
 */
package com.valtezo.paroleintrecciate;

import anywheresoftware.b4a.samples.httputils2.httpjob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import webserver.GameServer;

// The README's start: launches main in its host, Robolectric, with the stand-in web server, and prints
// what the app logs until its start and the two downloads it begins are over.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws InterruptedException {
        // Sends Robolectric's captured log to standard output.
        ShadowLog.stream = System.out;
        GameServer server = Launch.server();
        main activity = Launch.main();
        Launch.await(() -> finished(activity._pagejob) && finished(activity._leaderboardjob));
        Thread.sleep(100);
        Launch.idle(10); // the JobDone events that the downloads post
        server.stop();
    }

    /**
     * A job is over once it succeeded or holds a non-empty error message; otherwise Launch.await
     * keeps waiting.
     */
    private static boolean finished(httpjob job) {
        return job._success || !job._errormessage.isEmpty();
    }
}
