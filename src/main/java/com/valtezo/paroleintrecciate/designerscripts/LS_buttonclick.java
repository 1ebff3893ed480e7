/*
 * Lays out two screen-sized panels, pnlselect and pnlgame, after first running the library's
 * scale-all pass over every view in the map. In pnlselect, btnplaysolo is sized and centred, and
 * the other three buttons copy its width, left and height. In pnlgame, most sizes and positions
 * are chained off lbldirections, btnclick, lbltime and pnlplayerscores, and each later line reads
 * values that earlier lines set, so the statements must keep their order. A view name missing from
 * the map makes get return null, and the following .vw then throws a NullPointerException.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_buttonclick {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so that pass uses it. Every explicit size below comes after
// scaleAll and so overrides the scaled value for that property.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlselect").vw.setHeight((int)((1 * height)));
views.get("pnlselect").vw.setWidth((int)((1 * width)));
// btnplaysolo sets the button width at 66% of the screen width, and the other three buttons copy
// it. For example, a width of 1000 gives 660 for all four.
double VWbtnplaysolo = (1 * width * 0.66);
views.get("btnplaysolo").vw.setWidth((int)(VWbtnplaysolo));
double VWbtnplayrandom = (views.get("btnplaysolo").vw.getWidth());
views.get("btnplayrandom").vw.setWidth((int)(VWbtnplayrandom));
double VWbtninvitefriends = (views.get("btnplaysolo").vw.getWidth());
views.get("btninvitefriends").vw.setWidth((int)(VWbtninvitefriends));
double VWbtnseeinvites = (views.get("btnplaysolo").vw.getWidth());
views.get("btnseeinvites").vw.setWidth((int)(VWbtnseeinvites));
// Centres the button column in pnlselect: (1000 - 660) / 2 = 170. The other buttons take the same
// left, so they line up.
double VWbtnplaysolo1 = ((views.get("pnlselect").vw.getWidth() - views.get("btnplaysolo").vw.getWidth()) / 2.0);
views.get("btnplaysolo").vw.setLeft((int)(VWbtnplaysolo1));
double VWbtnplayrandom1 = (views.get("btnplaysolo").vw.getLeft());
views.get("btnplayrandom").vw.setLeft((int)(VWbtnplayrandom1));
double VWbtninvitefriends1 = (views.get("btnplaysolo").vw.getLeft());
views.get("btninvitefriends").vw.setLeft((int)(VWbtninvitefriends1));
double VWbtnseeinvites1 = (views.get("btnplaysolo").vw.getLeft());
views.get("btnseeinvites").vw.setLeft((int)(VWbtnseeinvites1));
double VWbtnplaysolo2 = (1 * height * 0.1);
views.get("btnplaysolo").vw.setHeight((int)(VWbtnplaysolo2));
double VWbtnplayrandom2 = (views.get("btnplaysolo").vw.getHeight());
views.get("btnplayrandom").vw.setHeight((int)(VWbtnplayrandom2));
double VWbtninvitefriends2 = (views.get("btnplaysolo").vw.getHeight());
views.get("btninvitefriends").vw.setHeight((int)(VWbtninvitefriends2));
double VWbtnseeinvites2 = (views.get("btnplaysolo").vw.getHeight());
views.get("btnseeinvites").vw.setHeight((int)(VWbtnseeinvites2));
double VWpnlselect = 0;
views.get("pnlselect").vw.setLeft((int)(VWpnlselect));
views.get("pnlgame").vw.setHeight((int)(((1 * height))));
views.get("pnlgame").vw.setWidth((int)((1 * width)));
// lbldirections takes 90% of pnlgame's width and is centred, so a width of 1000 gives a label 900
// wide at left 50. That left edge is later reused as the margin for pnlplayerscores, btnleaveroom
// and imgplayer.
double VWlbldirections = (views.get("pnlgame").vw.getWidth() * 0.9);
views.get("lbldirections").vw.setWidth((int)(VWlbldirections));
double VWlbldirections1 = ((views.get("pnlgame").vw.getWidth() - views.get("lbldirections").vw.getWidth()) / 2.0);
views.get("lbldirections").vw.setLeft((int)(VWlbldirections1));
// btnclick is 35% of the screen width and centred, so 1000 gives 350 wide at left 325. Its left
// must be set before lblscore and lbltime copy it.
double VWbtnclick = (1 * width * 0.35);
views.get("btnclick").vw.setWidth((int)(VWbtnclick));
double VWbtnclick1 = ((views.get("pnlgame").vw.getWidth() - views.get("btnclick").vw.getWidth()) / 2.0);
views.get("btnclick").vw.setLeft((int)(VWbtnclick1));
double VWlblscore = (views.get("btnclick").vw.getWidth());
views.get("lblscore").vw.setWidth((int)(VWlblscore));
double VWlbltime = (views.get("btnclick").vw.getWidth());
views.get("lbltime").vw.setWidth((int)(VWlbltime));
double VWlblscore1 = (views.get("btnclick").vw.getLeft());
views.get("lblscore").vw.setLeft((int)(VWlblscore1));
double VWlbltime1 = (views.get("btnclick").vw.getLeft());
views.get("lbltime").vw.setLeft((int)(VWlbltime1));
// lbltime's text is 95% of btnclick's text size. Both views must implement DesignerTextSizeMethod,
// or the casts throw ClassCastException.
double VWlbltime2 = (((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnclick").vw).getTextSize() * 0.95);
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbltime").vw).setTextSize((float)(VWlbltime2));
double VWpnlplayerscores = (views.get("lbldirections").vw.getWidth());
views.get("pnlplayerscores").vw.setWidth((int)(VWpnlplayerscores));
double VWpnlplayerscores1 = (views.get("lbldirections").vw.getLeft());
views.get("pnlplayerscores").vw.setLeft((int)(VWpnlplayerscores1));
// Centres pnlplayerscores vertically between lbltime's bottom and the screen bottom, using the
// height the panel already has, since none is set here. Example: height 1000, lbltime top 500 and
// height 50 (bottom 550), panel height 300 gives 550 + (1000 - 550 - 300) / 2 = 625.
double VWpnlplayerscores2 = (views.get("lbltime").vw.getTop() + views.get("lbltime").vw.getHeight() + (1 * height - (views.get("lbltime").vw.getTop() + views.get("lbltime").vw.getHeight()) - views.get("pnlplayerscores").vw.getHeight()) / 2.0);
views.get("pnlplayerscores").vw.setTop((int)(VWpnlplayerscores2));
double VWlblscorep1 = (views.get("pnlplayerscores").vw.getWidth() * 0.2);
views.get("lblscorep1").vw.setWidth((int)(VWlblscorep1));
double VWlblscorep2 = (views.get("lblscorep1").vw.getWidth());
views.get("lblscorep2").vw.setWidth((int)(VWlblscorep2));
double VWlblscorep3 = (views.get("lblscorep1").vw.getWidth());
views.get("lblscorep3").vw.setWidth((int)(VWlblscorep3));
double VWlblnamep1 = (views.get("pnlplayerscores").vw.getWidth() * 0.4);
views.get("lblnamep1").vw.setWidth((int)(VWlblnamep1));
double VWlblnamep2 = (views.get("lblnamep1").vw.getWidth());
views.get("lblnamep2").vw.setWidth((int)(VWlblnamep2));
double VWlblnamep3 = (views.get("lblnamep1").vw.getWidth());
views.get("lblnamep3").vw.setWidth((int)(VWlblnamep3));
// The name column starts at 30% and the score column at 75% of the panel width. The name widths
// and lefts are recomputed further down, once the image column is placed.
double VWlblnamep4 = (views.get("pnlplayerscores").vw.getWidth() * 0.3);
views.get("lblnamep1").vw.setLeft((int)(VWlblnamep4));
double VWlblnamep5 = (views.get("lblnamep1").vw.getLeft());
views.get("lblnamep2").vw.setLeft((int)(VWlblnamep5));
double VWlblnamep6 = (views.get("lblnamep1").vw.getLeft());
views.get("lblnamep3").vw.setLeft((int)(VWlblnamep6));
double VWlblscorep4 = (views.get("pnlplayerscores").vw.getWidth() * 0.75);
views.get("lblscorep1").vw.setLeft((int)(VWlblscorep4));
double VWlblscorep5 = (views.get("lblscorep1").vw.getLeft());
views.get("lblscorep2").vw.setLeft((int)(VWlblscorep5));
double VWlblscorep6 = (views.get("lblscorep1").vw.getLeft());
views.get("lblscorep3").vw.setLeft((int)(VWlblscorep6));
double VWlblnamep7 = (views.get("pnlplayerscores").vw.getHeight() * 0.25);
views.get("lblnamep1").vw.setHeight((int)(VWlblnamep7));
double VWlblnamep8 = (views.get("lblnamep1").vw.getHeight());
views.get("lblnamep2").vw.setHeight((int)(VWlblnamep8));
double VWlblnamep9 = (views.get("lblnamep1").vw.getHeight());
views.get("lblnamep3").vw.setHeight((int)(VWlblnamep9));
double VWlblscorep7 = (views.get("lblnamep1").vw.getHeight());
views.get("lblscorep1").vw.setHeight((int)(VWlblscorep7));
double VWlblscorep8 = (views.get("lblnamep1").vw.getHeight());
views.get("lblscorep2").vw.setHeight((int)(VWlblscorep8));
double VWlblscorep9 = (views.get("lblnamep1").vw.getHeight());
views.get("lblscorep3").vw.setHeight((int)(VWlblscorep9));
// vertical gap between the player rows
double VWOffset = (views.get("pnlplayerscores").vw.getHeight() * 0.25 * 0.25);
// The gap is a sixteenth of the panel height (0.25 * 0.25). It is turned into a string here and
// parsed back with Double.parseDouble wherever it is used.
String VOffset = anywheresoftware.b4a.BA.NumberToString(VWOffset);
double VWlblnamep10 = Double.parseDouble(VOffset);
// Rows are spaced so that top = n * rowHeight + (n + 1) * gap for n = 0, 1, 2. A panel height of
// 320 gives rows 80 high and a gap of 20, so the tops are 20, 120 and 220, and the last row ends
// at 300, one gap above the bottom.
views.get("lblnamep1").vw.setTop((int)(VWlblnamep10));
double VWlblscorep10 = Double.parseDouble(VOffset);
views.get("lblscorep1").vw.setTop((int)(VWlblscorep10));
double VWlblnamep11 = (views.get("lblnamep1").vw.getHeight() + Double.parseDouble(VOffset) * 2.0);
views.get("lblnamep2").vw.setTop((int)(VWlblnamep11));
double VWlblscorep11 = (views.get("lblnamep1").vw.getHeight() + Double.parseDouble(VOffset) * 2.0);
views.get("lblscorep2").vw.setTop((int)(VWlblscorep11));
double VWlblnamep12 = (views.get("lblnamep1").vw.getHeight() * 2 + Double.parseDouble(VOffset) * 3.0);
views.get("lblnamep3").vw.setTop((int)(VWlblnamep12));
double VWlblscorep12 = (views.get("lblnamep1").vw.getHeight() * 2 + Double.parseDouble(VOffset) * 3.0);
views.get("lblscorep3").vw.setTop((int)(VWlblscorep12));
// btnleaveroom spans from lbltime's top down to pnlplayerscores' top, so it must come after that
// top is set. With the earlier numbers, its height is 625 - 500 = 125.
double VWbtnleaveroom = (views.get("pnlplayerscores").vw.getTop() - views.get("lbltime").vw.getTop());
views.get("btnleaveroom").vw.setHeight((int)(VWbtnleaveroom));
double VWbtnleaveroom1 = (views.get("lbltime").vw.getTop());
views.get("btnleaveroom").vw.setTop((int)(VWbtnleaveroom1));
double VWbtnleaveroom2 = (views.get("lbldirections").vw.getWidth());
views.get("btnleaveroom").vw.setWidth((int)(VWbtnleaveroom2));
double VWbtnleaveroom3 = (views.get("lbldirections").vw.getLeft());
views.get("btnleaveroom").vw.setLeft((int)(VWbtnleaveroom3));
// imgplayer fills the strip left of btnclick and keeps lbldirections' left as the margin on both
// sides: 325 - 50 * 2 = 225 wide at left 50, ending 50 before btnclick. Its height then copies its
// width, which makes it square.
double VWimgplayer = (views.get("btnclick").vw.getLeft() - views.get("lbldirections").vw.getLeft() * 2.0);
views.get("imgplayer").vw.setWidth((int)(VWimgplayer));
double VWimgplayer1 = (views.get("imgplayer").vw.getWidth());
views.get("imgplayer").vw.setHeight((int)(VWimgplayer1));
// Centres imgplayer between btnclick's top and lbltime's bottom.
double VWimgplayer2 = (views.get("btnclick").vw.getTop() + (views.get("lbltime").vw.getTop() + views.get("lbltime").vw.getHeight() - views.get("btnclick").vw.getTop() - views.get("imgplayer").vw.getHeight()) / 2.0);
views.get("imgplayer").vw.setTop((int)(VWimgplayer2));
double VWimgplayer3 = (views.get("lbldirections").vw.getLeft());
views.get("imgplayer").vw.setLeft((int)(VWimgplayer3));
double VWimgp1 = (views.get("lblnamep1").vw.getHeight());
views.get("imgp1").vw.setHeight((int)(VWimgp1));
double VWimgp2 = (views.get("imgp1").vw.getHeight());
views.get("imgp2").vw.setHeight((int)(VWimgp2));
double VWimgp3 = (views.get("imgp1").vw.getHeight());
views.get("imgp3").vw.setHeight((int)(VWimgp3));
double VWimgp4 = (views.get("lblnamep1").vw.getTop());
views.get("imgp1").vw.setTop((int)(VWimgp4));
double VWimgp5 = (views.get("lblnamep2").vw.getTop());
views.get("imgp2").vw.setTop((int)(VWimgp5));
double VWimgp6 = (views.get("lblnamep3").vw.getTop());
views.get("imgp3").vw.setTop((int)(VWimgp6));
double VWimgp7 = (views.get("imgp1").vw.getHeight());
views.get("imgp1").vw.setWidth((int)(VWimgp7));
double VWimgp8 = (views.get("imgp2").vw.getHeight());
views.get("imgp2").vw.setWidth((int)(VWimgp8));
double VWimgp9 = (views.get("imgp3").vw.getHeight());
views.get("imgp3").vw.setWidth((int)(VWimgp9));
double VWimgp10 = (views.get("pnlplayerscores").vw.getWidth() * 0.05);
views.get("imgp1").vw.setLeft((int)(VWimgp10));
double VWimgp11 = (views.get("imgp1").vw.getLeft());
views.get("imgp2").vw.setLeft((int)(VWimgp11));
double VWimgp12 = (views.get("imgp1").vw.getLeft());
views.get("imgp3").vw.setLeft((int)(VWimgp12));
// The final name width runs from the image's right edge to the score column, less the image's 5%
// left margin on each side. Example: a 900 by 320 panel gives images 80 wide at 45 (right edge
// 125) and scores at 675, so names are 675 - 125 - 90 = 460 wide at left 170.
double VWlblnamep13 = (views.get("lblscorep1").vw.getLeft() - (views.get("imgp1").vw.getLeft() + views.get("imgp1").vw.getWidth()) - views.get("imgp1").vw.getLeft() * 2.0);
views.get("lblnamep1").vw.setWidth((int)(VWlblnamep13));
double VWlblnamep14 = (views.get("lblnamep1").vw.getWidth());
views.get("lblnamep2").vw.setWidth((int)(VWlblnamep14));
double VWlblnamep15 = (views.get("lblnamep1").vw.getWidth());
views.get("lblnamep3").vw.setWidth((int)(VWlblnamep15));
double VWlblnamep16 = (views.get("imgp1").vw.getLeft() + views.get("imgp1").vw.getWidth() + views.get("imgp1").vw.getLeft());
views.get("lblnamep1").vw.setLeft((int)(VWlblnamep16));
double VWlblnamep17 = (views.get("lblnamep1").vw.getLeft());
views.get("lblnamep2").vw.setLeft((int)(VWlblnamep17));
double VWlblnamep18 = (views.get("lblnamep1").vw.getLeft());
views.get("lblnamep3").vw.setLeft((int)(VWlblnamep18));
// The text size is 40% of the button's height divided by scale, so a height of 125 at scale 2
// gives 25.
double VWbtnleaveroom4 = (views.get("btnleaveroom").vw.getHeight() * 400.0 / (1000.0 * scale));
((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnleaveroom").vw).setTextSize((float)(VWbtnleaveroom4));
// pnlgame is placed one full screen width to the right, with top 0.
double VWpnlgame = (1 * width);
views.get("pnlgame").vw.setLeft((int)(VWpnlgame));
double VWpnlgame1 = 0;
views.get("pnlgame").vw.setTop((int)(VWpnlgame1));
}
}
