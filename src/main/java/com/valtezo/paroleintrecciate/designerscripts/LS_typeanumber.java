/*
 * Arranges a column of buttons and a panel around the current size of btnachievements, which is
 * centred horizontally. btnhard is aligned to btnachievements' right edge. pnlleaderboards is
 * stretched to cover the buttons from btneasy to btnhard across and from btneasy down to
 * btnloadachivements. The two leaderboard buttons are then placed by fractions of that panel's
 * size.
 */
package com.valtezo.paroleintrecciate.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_typeanumber { 

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) {
		LayoutBuilder.setScaleRate(0.3);
// Uses the width btnachievements already has, so it is centred but not resized; width 1080 with a
// 600 wide button gives left 240.
views.get("btnachievements").vw.setLeft((int)(((1d)*width-views.get("btnachievements").vw.getWidth())/(2d)));
views.get("btnleaderboards").vw.setLeft((int)(views.get("btnachievements").vw.getLeft()));
views.get("btneasy").vw.setLeft((int)(views.get("btnachievements").vw.getLeft()));
// Right-aligns btnhard with btnachievements by taking btnhard's own width from the shared right
// edge.
views.get("btnhard").vw.setLeft((int)(views.get("btnachievements").vw.getLeft()+views.get("btnachievements").vw.getWidth()-views.get("btnhard").vw.getWidth()));
views.get("btnloadachivements").vw.setLeft((int)(views.get("btnleaderboards").vw.getLeft()));
views.get("btnloadachivements").vw.setHeight((int)(views.get("btnleaderboards").vw.getHeight()));
views.get("btnloadachivements").vw.setWidth((int)(views.get("btnleaderboards").vw.getWidth()));
views.get("pnlleaderboards").vw.setWidth((int)((views.get("btnhard").vw.getLeft()+views.get("btnhard").vw.getWidth())-(views.get("btneasy").vw.getLeft())));
views.get("pnlleaderboards").vw.setLeft((int)(views.get("btneasy").vw.getLeft()));
// Tops are read as they stand, so the height runs from btneasy's top to btnloadachivements' bottom
// edge.
views.get("pnlleaderboards").vw.setHeight((int)((views.get("btnloadachivements").vw.getTop()+views.get("btnloadachivements").vw.getHeight())-(views.get("btneasy").vw.getTop())));
views.get("pnlleaderboards").vw.setTop((int)(views.get("btneasy").vw.getTop()));
// The 0.1 offset plus the 0.8 width leaves 0.1 of the panel width on each side; a 500 wide panel
// gives width 400 and left 50.
views.get("btneasyleaderboard").vw.setWidth((int)((0.8d)*views.get("pnlleaderboards").vw.getWidth()));
views.get("btneasyleaderboard").vw.setLeft((int)((0.1d)*views.get("pnlleaderboards").vw.getWidth()));
views.get("btnhardleaderboard").vw.setWidth((int)(views.get("btneasyleaderboard").vw.getWidth()));
views.get("btnhardleaderboard").vw.setLeft((int)(views.get("btneasyleaderboard").vw.getLeft()));
// The tops are set to 20% and 60% of the panel height, so a 300 high panel gives 60 and 180.
views.get("btneasyleaderboard").vw.setTop((int)((0.2d)*views.get("pnlleaderboards").vw.getHeight()));
views.get("btnhardleaderboard").vw.setTop((int)((0.6d)*views.get("pnlleaderboards").vw.getHeight()));

		
	}
}
