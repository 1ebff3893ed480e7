/*
 * Sets the scale rate to 0.3, then passes the whole view map to scaleAll, with no per-view sizes
 * or positions.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_mainsignin {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
