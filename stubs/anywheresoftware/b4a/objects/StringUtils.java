// Stand-in for the B4A StringUtils library: text measuring and URL encoding.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import java.net.URLEncoder;

public class StringUtils {
    // The height of the text laid out at the view's width (as last set) with its paint and text size.
    public int MeasureMultilineTextHeight(TextView view, String text) {
        ViewWrapper<TextView> wrapper = new ViewWrapper<>();
        wrapper.setObject(view);
        int width = Math.max(0, wrapper.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getHeight();
    }

    public String EncodeUrl(String text, String charset) throws Exception {
        return URLEncoder.encode(text, charset);
    }
}
