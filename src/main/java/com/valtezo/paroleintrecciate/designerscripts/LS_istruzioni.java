/*
 * Fills the screen width with pnlistruzioni, whose height is the screen height less 50 * scale,
 * and splits that height between istruzioniweb at the top and lblistruzioni just below it.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_istruzioni {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double VWpnlistruzioni = (0);
views.get("pnlistruzioni").vw.setTop((int)(VWpnlistruzioni));
double VWpnlistruzioni1 = (0);
views.get("pnlistruzioni").vw.setLeft((int)(VWpnlistruzioni1));
double VWpnlistruzioni2 = ((1 * width));
views.get("pnlistruzioni").vw.setWidth((int)(VWpnlistruzioni2));
double VWpnlistruzioni3 = ((1 * height) - scale * 50.0);
views.get("pnlistruzioni").vw.setHeight((int)(VWpnlistruzioni3));
double VWistruzioniweb = (0);
views.get("istruzioniweb").vw.setTop((int)(VWistruzioniweb));
double VWistruzioniweb1 = (0);
views.get("istruzioniweb").vw.setLeft((int)(VWistruzioniweb1));
double VWistruzioniweb2 = ((1 * width));
views.get("istruzioniweb").vw.setWidth((int)(VWistruzioniweb2));
// istruzioniweb ends where lblistruzioni begins, and the label's 5% height brings both to height -
// 50 * scale, the panel's bottom. Height 1000 at scale 2 gives 850 plus 50 = 900.
double VWistruzioniweb3 = (0.95 * height - scale * 50.0);
views.get("istruzioniweb").vw.setHeight((int)(VWistruzioniweb3));
double VWlblistruzioni = ((0.95 * height - scale * 50.0));
views.get("lblistruzioni").vw.setTop((int)(VWlblistruzioni));
double VWlblistruzioni1 = 0;
views.get("lblistruzioni").vw.setLeft((int)(VWlblistruzioni1));
double VWlblistruzioni2 = ((1 * width));
views.get("lblistruzioni").vw.setWidth((int)(VWlblistruzioni2));
double VWlblistruzioni3 = (0.05 * height);
views.get("lblistruzioni").vw.setHeight((int)(VWlblistruzioni3));
}
}
