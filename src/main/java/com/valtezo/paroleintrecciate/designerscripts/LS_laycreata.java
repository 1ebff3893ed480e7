/*
 * Builds a header strip, pnlleadta, 60 * scale tall across the full width at the top, and lays
 * pos11, ava11, nick11 and punt11 side by side in it. Each of the four is 50 * scale tall at 5 *
 * scale from the top, and each starts at the previous view's left plus width.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_laycreata { 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>
views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double VWpnlleadta = (60.0 * scale);
views.get("pnlleadta").vw.setHeight((int)(VWpnlleadta));
double VWpnlleadta1 = (1 * width);
views.get("pnlleadta").vw.setWidth((int)(VWpnlleadta1));
double VWpnlleadta2 = (0);
views.get("pnlleadta").vw.setTop((int)(VWpnlleadta2));
double VWpnlleadta3 = (0);
views.get("pnlleadta").vw.setLeft((int)(VWpnlleadta3));
double VWpos11 = (5.0 * scale);
views.get("pos11").vw.setTop((int)(VWpos11));
double VWpos11_1 = (50.0 * scale);
views.get("pos11").vw.setHeight((int)(VWpos11_1));
double VWpos11_2 = (0.15 * width);
views.get("pos11").vw.setWidth((int)(VWpos11_2));
double VWpos11_3 = (0);
views.get("pos11").vw.setLeft((int)(VWpos11_3));
double VWava11 = (views.get("pos11").vw.getTop());
views.get("ava11").vw.setTop((int)(VWava11));
double VWava11_1 = (0.1 * width);
views.get("ava11").vw.setWidth((int)(VWava11_1));
double VWava11_2 = (views.get("pos11").vw.getHeight());
views.get("ava11").vw.setHeight((int)(VWava11_2));
// Widths of 15%, 10%, 50% and 25% add up to the full width: at 1000 the four cover 0-150, 150-250,
// 250-750 and 750-1000. Int truncation can leave the total a pixel or so short.
double VWava11_3 = (views.get("pos11").vw.getWidth());
views.get("ava11").vw.setLeft((int)(VWava11_3));
double VWnick11 = (views.get("pos11").vw.getTop());
views.get("nick11").vw.setTop((int)(VWnick11));
double VWnick11_1 = (0.5 * width);
views.get("nick11").vw.setWidth((int)(VWnick11_1));
double VWnick11_2 = (views.get("pos11").vw.getHeight());
views.get("nick11").vw.setHeight((int)(VWnick11_2));
double VWnick11_3 = (views.get("ava11").vw.getLeft() + views.get("ava11").vw.getWidth());
views.get("nick11").vw.setLeft((int)(VWnick11_3));
double VWpunt11 = (views.get("pos11").vw.getTop());
views.get("punt11").vw.setTop((int)(VWpunt11));
double VWpunt11_1 = (0.25 * width);
views.get("punt11").vw.setWidth((int)(VWpunt11_1));
double VWpunt11_2 = (views.get("pos11").vw.getHeight());
views.get("punt11").vw.setHeight((int)(VWpunt11_2));
double VWpunt11_3 = (views.get("nick11").vw.getLeft() + views.get("nick11").vw.getWidth());
views.get("punt11").vw.setLeft((int)(VWpunt11_3));
}
}
