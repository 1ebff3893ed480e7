// Stand-in for the B4A Clocks library's ChronometerWrapper: an android.widget.Chronometer that raises
// <event>_tick on each tick.
package anywheresoftware.b4a.agraham.clocks;

import android.os.SystemClock;
import android.widget.Chronometer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ChronometerWrapper extends TextViewWrapper<Chronometer> {
    @Override
    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_tick";
        setObject(new Chronometer(ba.context));
        getObject().setOnChronometerTickListener(c -> ba.raiseEvent(c, event));
    }

    public void Start() {
        getObject().start();
    }

    public void Stop() {
        getObject().stop();
    }

    public void setBaseTime(long base) {
        getObject().setBase(base);
    }

    public long GetElapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }
}
