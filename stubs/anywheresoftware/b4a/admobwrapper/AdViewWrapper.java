// Plain stand-in for the ad banner library: no network and no ads, a grey placeholder view.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    /**
     * Ignores eventName and adUnitId; the library raises ad events.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        setObject(new View(ba.context));
        getObject().setBackgroundColor(Color.LTGRAY);
    }

    public void LoadAd() {
        BA.LogInfo("ad banner: stand-in, no ad is loaded");
    }
}
