// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (res/layout/<name>.xml) into an
// activity or panel, binds its views to the module's fields and events, then runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public interface DesignerTextSizeMethod {
        float getTextSize();

        void setTextSize(float size);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    // Scales positions and sizes towards the device scale, by the scale rate.
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Leaves text sizes alone, while B4A's AutoScaleAll scales text sizes too.
        double scale = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
        for (ViewWrapperAndAnchor view : views.values()) {
            view.vw.setLeft((int) (view.vw.getLeft() * scale));
            view.vw.setTop((int) (view.vw.getTop() * scale));
            view.vw.setWidth((int) (view.vw.getWidth() * scale));
            view.vw.setHeight((int) (view.vw.getHeight() * scale));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(ViewGroup parent, String layout, BA ba) throws Exception {
        Context context = ba.context;
        int first = parent.getChildCount();
        LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(layout, "layout", context.getPackageName()), parent, true);
        ArrayList<View> named = new ArrayList<>();
        for (int i = first; i < parent.getChildCount(); i++) {
            collect(parent.getChildAt(i), named);
        }
        Object module = ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View view : named) {
            String name = context.getResources().getResourceEntryName(view.getId());
            Field field = fieldOf(module.getClass(), "_" + name);
            Class<?> type = field == null ? null : field.getType();
            boolean custom = type != null && !ViewWrapper.class.isAssignableFrom(type);
            ViewWrapper wrapper = custom ? new PanelWrapper()
                    : type != null ? (ViewWrapper) type.getDeclaredConstructor().newInstance()
                    : view instanceof TextView ? new LabelWrapper() : new ViewWrapper<>();
            wrapper.setObject(view);
            if (custom) {
                // a custom view of the app's own, whose base panel is this view
                Object instance = type.getDeclaredConstructor().newInstance();
                Map props = new Map();
                props.Initialize();
                type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(instance, ba, module, name);
                // Passes an empty Map and a blank label, while B4A passes the designer's custom
                // properties and a label carrying the view's text and font.
                type.getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class)
                        .invoke(instance, wrapper, new LabelWrapper(), props);
                field.set(module, instance);
            } else if (type != null) {
                field.set(module, wrapper);
            }
            ViewWrapper.hookEvents(ba, view, name);
            views.put(name, new ViewWrapperAndAnchor(wrapper));
        }
        Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), BALayout.getDeviceScale());
    }

    private static void collect(View view, ArrayList<View> named) {
        if (view.getId() != View.NO_ID) {
            named.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), named);
            }
        }
    }

    private static Field fieldOf(Class<?> module, String name) {
        try {
            return module.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
