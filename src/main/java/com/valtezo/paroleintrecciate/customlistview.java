/*
 * Builds a vertically scrolling list inside a panel that the layout loader supplies.
 * _designercreateview wraps an inner column panel in a ScrollView that fills the base, and _addrow
 * stacks each row below the earlier ones at _totalheight. _initialize must run first, because
 * _designercreateview needs ba.context. Each row's click listener keeps the index and value the
 * row had when it was added, and _clearitems empties the column and resets the height, so indices
 * start again from 0.
 */
package com.valtezo.paroleintrecciate;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

// A vertically scrolling column of panels, made by the layout loader on a base panel; a click on a
// row raises <eventName>_itemclick(index, value) on the callback module.
public class customlistview {
    private BA ba;
    private Object _callback;
    private String _eventname = "";
    private PanelWrapper _base;
    private final PanelWrapper _panel = new PanelWrapper();
    /**
     * Sum of the heights of the rows added since the last clear, which is the top of the next row;
     * rows of 60 and 40 put the third row at 100.
     */
    private int _totalheight = 0;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        _callback = callback;
        _eventname = eventName;
        return "";
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) {
        _base = base;
        ScrollView scroll = new ScrollView(ba.context);
        _panel.Initialize(ba, "");
        scroll.addView(_panel.getObject());
        _base.AddView(scroll, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return "";
    }

    public String _addrow(PanelWrapper panel, int height, Object value) {
        // The child count before adding is this row's index: 0 for the first row, 1 for the
        // second.
        int index = _itemcount();
        panel.getObject().setOnClickListener(v -> Common.CallSubNew3(ba, _callback, _eventname + "_itemclick",
                index, value));
        _panel.AddView(panel.getObject(), 0, _totalheight, _base.getWidth(), height);
        _totalheight += height;
        return "";
    }

    public String _clearitems() {
        _panel.getObject().removeAllViews();
        _totalheight = 0;
        return "";
    }

    public int _itemcount() {
        return _panel.getObject().getChildCount();
    }

    public PanelWrapper _getlistview() {
        return _base;
    }
}
