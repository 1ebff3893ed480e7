/*
 * Sizes scorepanel to the full width and to the screen height less 50 * scale, then splits it into
 * a title strip, a list and a close strip. scoretitle and scoreclose each take 8% of the screen
 * height, at the top and at the panel's bottom, and leaderboardlist fills the space between.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_score {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double VWscorepanel = (1 * width);
views.get("scorepanel").vw.setWidth((int)(VWscorepanel));
double VWscorepanel1 = (1 * height - scale * 50.0);
views.get("scorepanel").vw.setHeight((int)(VWscorepanel1));
double VWscorepanel2 = (0);
views.get("scorepanel").vw.setLeft((int)(VWscorepanel2));
double VWscorepanel3 = (0);
views.get("scorepanel").vw.setTop((int)(VWscorepanel3));
double VWscoretitle = (0);
views.get("scoretitle").vw.setTop((int)(VWscoretitle));
double VWscoretitle1 = (0);
views.get("scoretitle").vw.setLeft((int)(VWscoretitle1));
double VWscoretitle2 = (1 * width);
views.get("scoretitle").vw.setWidth((int)(VWscoretitle2));
double VWscoretitle3 = (height * 0.08);
views.get("scoretitle").vw.setHeight((int)(VWscoretitle3));
double VWscoreclose = (1 * width);
views.get("scoreclose").vw.setWidth((int)(VWscoreclose));
double VWscoreclose1 = (height * 0.08);
views.get("scoreclose").vw.setHeight((int)(VWscoreclose1));
double VWscoreclose2 = (1 * height - height * 0.08 - scale * 50.0);
views.get("scoreclose").vw.setTop((int)(VWscoreclose2));
double VWscoreclose3 = (0);
views.get("scoreclose").vw.setLeft((int)(VWscoreclose3));
double VWleaderboardlist = (1 * width);
views.get("leaderboardlist").vw.setWidth((int)(VWleaderboardlist));
double VWleaderboardlist1 = (height * 0.08);
views.get("leaderboardlist").vw.setTop((int)(VWleaderboardlist1));
double VWleaderboardlist2 = (0);
views.get("leaderboardlist").vw.setLeft((int)(VWleaderboardlist2));
// The list height is 0.92 * height - 50 * scale - 0.08 * height, so it ends where scoreclose
// begins. Height 1000 at scale 2 gives title 0-80, list 80-820 and close 820-900.
double VWleaderboardlist3 = (0.92 * height - scale * 50.0 - height * 0.08);
views.get("leaderboardlist").vw.setHeight((int)(VWleaderboardlist3));
}
}
