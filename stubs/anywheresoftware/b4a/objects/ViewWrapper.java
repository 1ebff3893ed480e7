// Stand-in for the B4A runtime's ViewWrapper: a view's position and size as its layout params
// (the values last set, as the designer scripts and main read them), and the events it raises.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        hookEvents(ba, getObject(), eventName);
    }

    protected T createView(Context context) {
        throw new UnsupportedOperationException("a plain view is made by a layout");
    }

    // Raises <eventName>_click, _touch(action, x, y) and _checkedchange(checked) where the module has the sub.
    public static void hookEvents(BA ba, View view, String eventName) {
        String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        }
        if (ba.subExists(event + "_touch")) {
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
        if (view instanceof CompoundButton && ba.subExists(event + "_checkedchange")) {
            ((CompoundButton) view).setOnCheckedChangeListener((v, checked) ->
                    ba.raiseEvent(v, event + "_checkedchange", checked));
        }
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams params = getObject().getLayoutParams();
        if (params == null) {
            params = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(params);
        }
        return params;
    }

    public int getLeft() {
        ViewGroup.LayoutParams params = params();
        return params instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params).x
                : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams params = params();
        return params instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) params).y
                : getObject().getTop();
    }

    public int getWidth() {
        return params().width;
    }

    public int getHeight() {
        return params().height;
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams params = params();
        ((AbsoluteLayout.LayoutParams) params).x = left;
        getObject().setLayoutParams(params);
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams params = params();
        ((AbsoluteLayout.LayoutParams) params).y = top;
        getObject().setLayoutParams(params);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = params();
        params.width = width;
        getObject().setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = params();
        params.height = height;
        getObject().setLayoutParams(params);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
