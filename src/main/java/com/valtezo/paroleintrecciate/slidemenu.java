/*
 * Adds a dimming cover over the whole activity and a coloured menu panel on its left, both hidden
 * until toggle shows them. addItem stacks 50 dip rows, each with an icon and a label, in the
 * panel; a click on a row closes the menu and then calls <eventName>_click with the row's value on
 * the module. The menu panel's visibility is the open state, and the cover and the panel are
 * always shown and hidden together. _initialize must run before addItem, which uses ba and the
 * panel's width.
 */
package com.valtezo.paroleintrecciate;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// A menu that slides in on the left of the activity; a click on an item closes it and raises
// <eventName>_click(returnValue) on the module.
public class slidemenu {
    private BA ba;
    private Object _module;
    private String _eventname = "";
    public final PanelWrapper _menupanel = new PanelWrapper();
    public final PanelWrapper _cover = new PanelWrapper();

    public String _initialize(BA ba, ActivityWrapper activity, Object module, String eventName, int top, int width)
            throws Exception {
        this.ba = ba;
        _module = module;
        _eventname = eventName;
        // the cover over the rest of the screen closes the menu when touched
        _cover.Initialize(ba, "");
        // Alpha 120 of 255 dims the screen under the menu while letting it show through.
        _cover.setColor(Colors.ARGB(120, 0, 0, 0));
        _cover.getObject().setOnClickListener(v -> close());
        activity.AddView(_cover.getObject(), 0, 0, activity.getWidth(), activity.getHeight());
        _menupanel.Initialize(ba, "");
        _menupanel.setColor(Colors.ARGB(255, 30, 103, 121));
        // The panel starts at top and fills the height that remains below it.
        activity.AddView(_menupanel.getObject(), 0, top, width, activity.getHeight() - top);
        // Both start hidden, so isOpen is false until the first toggle.
        _cover.setVisible(false);
        _menupanel.setVisible(false);
        return "";
    }

    public void addItem(String text, CanvasWrapper.BitmapWrapper bitmap, Object returnValue) {
        // The icon sits at 8, 9 with a size of 32, which centres it vertically in the row (9 + 32
        // + 9 = 50); the label starts at 50 dip, past the icon.
        int height = Common.DipToCurrent(50);
        PanelWrapper item = new PanelWrapper();
        item.Initialize(ba, "");
        ImageViewWrapper icon = new ImageViewWrapper();
        icon.Initialize(ba, "");
        icon.setBitmap(bitmap.getObject());
        icon.setGravity(Gravity.FILL);
        item.AddView(icon.getObject(), Common.DipToCurrent(8), Common.DipToCurrent(9), Common.DipToCurrent(32),
                Common.DipToCurrent(32));
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        label.setText(text);
        label.setTextColor(Colors.White);
        label.setTextSize(18.0F);
        label.setGravity(Gravity.CENTER_VERTICAL);
        item.AddView(label.getObject(), Common.DipToCurrent(50), 0, _menupanel.getWidth() - Common.DipToCurrent(50),
                height);
        item.getObject().setOnClickListener(v -> {
            // The menu closes before the event is raised, so a handler already sees it shut.
            close();
            Common.CallSubNew2(ba, _module, _eventname + "_click", returnValue);
        });
        // The child count before adding puts each row below the last one; the third item goes at 2
        // × 50 dip.
        _menupanel.AddView(item.getObject(), 0, _menupanel.getObject().getChildCount() * height,
                _menupanel.getWidth(), height);
    }

    public boolean isOpen() {
        return _menupanel.getVisible();
    }

    public void close() {
        _cover.setVisible(false);
        _menupanel.setVisible(false);
    }

    public void toggle() {
        if (isOpen()) {
            close();
            return;
        }
        // above every other view
        _cover.BringToFront();
        // The panel is raised after the cover so it stays above it.
        _menupanel.BringToFront();
        _cover.setVisible(true);
        _menupanel.setVisible(true);
    }
}
