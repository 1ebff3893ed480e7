// Stand-in for the B4A runtime's BALayout: the absolute-position view group that activities and
// panels lay their views out in (layout_x / layout_y, or positions set by the wrappers).
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

/**
 * Extends AbsoluteLayout here; B4A's BALayout extends ViewGroup directly.
 */
public class BALayout extends AbsoluteLayout {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }
}
