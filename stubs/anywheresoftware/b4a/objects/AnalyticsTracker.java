// Plain stand-in for the analytics library: nothing is sent, each screen view is logged.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
    public void Initialize(BA ba) {
    }

    public void SendScreenView(String screen) {
        BA.LogInfo("analytics: screen view " + screen);
    }
}
