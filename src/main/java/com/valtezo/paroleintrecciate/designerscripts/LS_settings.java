/*
 * Sizes and places every view of one screen from the screen's width, height and scale, using
 * string keys to find the views in the map. A full-size backdrop is laid out first, and most later
 * views take their positions from views placed just before them, so the statement order carries
 * the layout. Text rows are stacked by adding each view's top and height, three equal tiles sit
 * side by side, and the lblsave1 and lblbacksett views are anchored to the bottom edge.
 */
package com.valtezo.paroleintrecciate.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings { 

/**
 * Every key used here must be in the map; a missing key makes get return null and the call throw a
 * NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("pnlsettings").vw.setWidth((int)((1d)*width));
views.get("pnlsettings").vw.setHeight((int)((1d)*height));
views.get("pnlsettings").vw.setLeft((int)(0d));
views.get("pnlsettings").vw.setTop((int)(0d));
views.get("imgsettings").vw.setWidth((int)((1d)*width));
// Leaves a strip of 50 scaled units below imgsettings; for example, height 800 and scale 2 give
// 800 - 100 = 700.
views.get("imgsettings").vw.setHeight((int)(((1d)*height)-((50d)*scale)));
views.get("imgsettings").vw.setLeft((int)(0d));
views.get("imgsettings").vw.setTop((int)(0d));
// The int cast truncates, so 0.27399999999999997 * 1000 gives 273, not 274.
views.get("lblsettings1").vw.setTop((int)((0.27399999999999997d)*height));
views.get("lblsettings1").vw.setLeft((int)(views.get("imgsettings").vw.getLeft()+(views.get("imgsettings").vw.getWidth()*0.108d)));
views.get("lblsettings1").vw.setWidth((int)((views.get("imgsettings").vw.getWidth()*0.775d)));
views.get("lblsettings1").vw.setHeight((int)((0.08d)*height));
// Placing edtxtsettings1 at lblsettings1's top plus its height stacks it directly below with no
// gap; this only works because lblsettings1 was sized on the lines above.
views.get("edtxtsettings1").vw.setTop((int)(views.get("lblsettings1").vw.getTop()+views.get("lblsettings1").vw.getHeight()));
views.get("edtxtsettings1").vw.setLeft((int)(views.get("lblsettings1").vw.getLeft()));
views.get("edtxtsettings1").vw.setWidth((int)(views.get("lblsettings1").vw.getWidth()));
views.get("edtxtsettings1").vw.setHeight((int)((0.11699999999999999d)*height));
views.get("lblsettings2").vw.setLeft((int)(views.get("lblsettings1").vw.getLeft()));
views.get("lblsettings2").vw.setTop((int)(views.get("edtxtsettings1").vw.getTop()+views.get("edtxtsettings1").vw.getHeight()));
views.get("lblsettings2").vw.setWidth((int)(views.get("edtxtsettings1").vw.getWidth()));
views.get("lblsettings2").vw.setHeight((int)((0.08d)*height));
// The three tiles share one square size taken from the width; width 1000 gives 188 after
// truncation.
views.get("imgsettings1").vw.setHeight((int)((0.18899999999999997d)*width));
views.get("imgsettings2").vw.setHeight((int)(views.get("imgsettings1").vw.getHeight()));
views.get("imgsettings3").vw.setHeight((int)(views.get("imgsettings1").vw.getHeight()));
views.get("imgsettings1").vw.setTop((int)((0.578d)*height));
views.get("imgsettings2").vw.setTop((int)(views.get("imgsettings1").vw.getTop()));
views.get("imgsettings3").vw.setTop((int)(views.get("imgsettings1").vw.getTop()));
views.get("imgsettings1").vw.setWidth((int)((0.18899999999999997d)*width));
views.get("imgsettings2").vw.setWidth((int)(views.get("imgsettings1").vw.getWidth()));
views.get("imgsettings3").vw.setWidth((int)(views.get("imgsettings1").vw.getWidth()));
views.get("imgsettings1").vw.setLeft((int)(views.get("lblsettings1").vw.getLeft()));
// Each tile starts at the right edge of the previous one, so the row is 3 tile widths wide
// starting at lblsettings1's left.
views.get("imgsettings2").vw.setLeft((int)(views.get("imgsettings1").vw.getLeft()+views.get("imgsettings1").vw.getWidth()));
views.get("imgsettings3").vw.setLeft((int)(views.get("imgsettings2").vw.getLeft()+views.get("imgsettings2").vw.getWidth()));
views.get("lblsave1").vw.setWidth((int)((0.3d)*views.get("imgsettings").vw.getWidth()));
// The top is height minus 0.32 * height, and with the same 0.32 * height set as its height below,
// lblsave1 ends exactly at the bottom edge.
views.get("lblsave1").vw.setTop((int)((1d)*height-(0.32d)*height));
// Subtracting lblsave1's own width from imgsettings' right edge right-aligns it, so its width must
// be set before this line.
views.get("lblsave1").vw.setLeft((int)(views.get("imgsettings").vw.getLeft()+views.get("imgsettings").vw.getWidth()-views.get("lblsave1").vw.getWidth()));
views.get("lblsave1").vw.setHeight((int)((0.32d)*height));
views.get("lblbacksett").vw.setHeight((int)((0.22899999999999998d)*height));
views.get("lblbacksett").vw.setTop((int)((1d)*height-views.get("lblbacksett").vw.getHeight()));
// The width copies the height, which makes lblbacksett square in the bottom-left corner.
views.get("lblbacksett").vw.setWidth(views.get("lblbacksett").vw.getHeight());
views.get("lblbacksett").vw.setLeft((int)(views.get("imgsettings").vw.getLeft()));
// These three lines replace the left, width and top given to lblsettings2 earlier, so it spans all
// three tiles and sits 0.08 * height above them. Its height from the earlier lines is kept.
views.get("lblsettings2").vw.setLeft((int)(views.get("imgsettings1").vw.getLeft()));
views.get("lblsettings2").vw.setWidth((int)((3d)*views.get("imgsettings1").vw.getWidth()));
views.get("lblsettings2").vw.setTop((int)((0.578d)*height-(0.08d)*height));

		
	}
}
