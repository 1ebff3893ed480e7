package com.valtezo.paroleintrecciate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import webserver.GameServer;

// Starts main as Android starts it, here in Robolectric, with the stand-in web server behind the proxy settings.
final class Launch {
    private Launch() {
    }

    static GameServer server() {
        GameServer server = GameServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    // a new process: main's process state starts afresh
    static main main() {
        main.isFirst = true;
        main activity = Robolectric.buildActivity(main.class).setup().get();
        await(() -> main.afterFirstLayout && activity._gametimer.getObject() != null);
        return activity;
    }

    // runs the main looper, letting the clock go on, until the condition holds
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
