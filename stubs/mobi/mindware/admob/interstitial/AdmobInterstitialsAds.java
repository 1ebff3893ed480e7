// Plain stand-in for the interstitial ad library: no network and no ads. An ad is ready once loaded
// (Status 2) and closed once shown (Status 5).
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    public int Status;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        Status = 0;
    }

    public void LoadAd(BA ba) {
        Status = 2;
    }

    public void Show(BA ba) {
        BA.LogInfo("interstitial ad: stand-in, shown and closed");
        Status = 5;
    }
}
