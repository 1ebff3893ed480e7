/*
 * Starts a GameServer before each test, with the app's HTTP proxy pointed at it, and stops it
 * afterwards.
 */
package com.valtezo.paroleintrecciate;

import org.junit.After;
import org.junit.Before;

import webserver.GameServer;

// Runs the stand-in web server around each test.
public abstract class Served {
    GameServer server;

    @Before
    public void serve() {
        server = Launch.server();
    }

    @After
    public void stop() {
        server.stop();
    }
}
