/*
 * Stacks three square panels, pnlmain, pnldef and pnlfix, at the top-left, each width by width,
 * then splits the space below them. A bottom row of equal height holds menuprinc, selezionata,
 * finito and reload and ends 50 * scale above the screen bottom. pnlparole and listaparole fill
 * the gap between the squares and that row. panelscore covers the screen down to the same margin,
 * with listascore in its top 90% and chiudipanelscore in the last 10%.
 */
package com.valtezo.paroleintrecciate.designerscripts;

public class LS_main1 {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double VWpnlmain = (0);
views.get("pnlmain").vw.setLeft((int)(VWpnlmain));
double VWpnlmain1 = (0);
views.get("pnlmain").vw.setTop((int)(VWpnlmain1));
double VWpnlmain2 = ((1) * (width));
views.get("pnlmain").vw.setWidth((int)(VWpnlmain2));
double VWpnlmain3 = ((1) * (width));
views.get("pnlmain").vw.setHeight((int)(VWpnlmain3));
double VWpnldef = (0);
views.get("pnldef").vw.setLeft((int)(VWpnldef));
double VWpnldef1 = (0);
views.get("pnldef").vw.setTop((int)(VWpnldef1));
double VWpnldef2 = ((1) * (width));
views.get("pnldef").vw.setWidth((int)(VWpnldef2));
double VWpnldef3 = ((1) * (width));
views.get("pnldef").vw.setHeight((int)(VWpnldef3));
double VWpnlfix = (0);
views.get("pnlfix").vw.setLeft((int)(VWpnlfix));
double VWpnlfix1 = (0);
views.get("pnlfix").vw.setTop((int)(VWpnlfix1));
double VWpnlfix2 = ((1) * (width));
views.get("pnlfix").vw.setWidth((int)(VWpnlfix2));
double VWpnlfix3 = ((1) * (width));
views.get("pnlfix").vw.setHeight((int)(VWpnlfix3));
// The row height is a fifth of what remains after the squares and the 50 * scale margin. Height
// 1600, width 1000 and scale 2 give (1600 - 1000 - 100) / 5 = 100. A screen wider than it is tall
// makes this negative, and the value goes to setHeight as is.
double VWselezionata = ((1 * height - 1 * width - 50.0 * scale) / 5.0);
views.get("selezionata").vw.setHeight((int)(VWselezionata));
// The row sits just above the margin: 1600 - 100 - 100 = 1400.
double VWselezionata1 = ((1 * height - views.get("selezionata").vw.getHeight() - 50.0 * scale));
views.get("selezionata").vw.setTop((int)(VWselezionata1));
double VWselezionata2 = (views.get("selezionata").vw.getHeight());
views.get("selezionata").vw.setLeft((int)(VWselezionata2));
// selezionata starts one row height in, leaving room for the square menuprinc at left 0, and ends
// at the centre: 0.5 * 1000 - 100 = 400 wide, spanning 100 to 500.
double VWselezionata3 = (0.5 * width - views.get("selezionata").vw.getHeight());
views.get("selezionata").vw.setWidth((int)(VWselezionata3));
double VWmenuprinc = (views.get("selezionata").vw.getTop());
views.get("menuprinc").vw.setTop((int)(VWmenuprinc));
double VWmenuprinc1 = (0);
views.get("menuprinc").vw.setLeft((int)(VWmenuprinc1));
double VWmenuprinc2 = (views.get("selezionata").vw.getHeight());
views.get("menuprinc").vw.setWidth((int)(VWmenuprinc2));
double VWmenuprinc3 = (views.get("selezionata").vw.getHeight());
views.get("menuprinc").vw.setHeight((int)(VWmenuprinc3));
double VWreload = (views.get("selezionata").vw.getTop());
views.get("reload").vw.setTop((int)(VWreload));
double VWreload1 = (views.get("selezionata").vw.getHeight());
views.get("reload").vw.setHeight((int)(VWreload1));
double VWreload2 = (views.get("selezionata").vw.getHeight());
views.get("reload").vw.setWidth((int)(VWreload2));
// reload is a square flush with the right edge, at left 1000 - 100 = 900.
double VWreload3 = (1 * width - views.get("reload").vw.getWidth());
views.get("reload").vw.setLeft((int)(VWreload3));
// finito starts at the centre and is 0.25 * 1000 - 50 = 200 wide, so it spans 500 to 700.
double VWfinito = (0.25 * width - views.get("selezionata").vw.getHeight() / 2.0);
views.get("finito").vw.setWidth((int)(VWfinito));
double VWfinito1 = (views.get("selezionata").vw.getHeight());
views.get("finito").vw.setHeight((int)(VWfinito1));
double VWfinito2 = (0.5 * width);
views.get("finito").vw.setLeft((int)(VWfinito2));
double VWfinito3 = (views.get("selezionata").vw.getTop());
views.get("finito").vw.setTop((int)(VWfinito3));
double VWpnlparole = ((1) * (width));
views.get("pnlparole").vw.setTop((int)(VWpnlparole));
double VWpnlparole1 = ((1) * (width));
views.get("pnlparole").vw.setWidth((int)(VWpnlparole1));
// pnlparole starts under the squares at top = width, and its height ends exactly at selezionata's
// top: 1600 - 100 - 100 - 1000 = 400, covering 1000 to 1400. listaparole then copies this height
// and width.
double VWpnlparole2 = ((1) * (height - (views.get("selezionata").vw.getHeight()) - (50.0 * scale) - (width)));
views.get("pnlparole").vw.setHeight((int)(VWpnlparole2));
double VWpnlparole3 = (0);
views.get("pnlparole").vw.setLeft((int)(VWpnlparole3));
double VWlistaparole = (0);
views.get("listaparole").vw.setLeft((int)(VWlistaparole));
double VWlistaparole1 = (views.get("pnlparole").vw.getHeight());
views.get("listaparole").vw.setHeight((int)(VWlistaparole1));
double VWlistaparole2 = (0);
views.get("listaparole").vw.setTop((int)(VWlistaparole2));
double VWlistaparole3 = (views.get("pnlparole").vw.getWidth());
views.get("listaparole").vw.setWidth((int)(VWlistaparole3));
double VWpanelscore = ((1) * (width));
views.get("panelscore").vw.setWidth((int)(VWpanelscore));
double VWpanelscore1 = ((1) * (height - (50.0 * scale)));
views.get("panelscore").vw.setHeight((int)(VWpanelscore1));
double VWpanelscore2 = (0);
views.get("panelscore").vw.setLeft((int)(VWpanelscore2));
double VWpanelscore3 = (0);
views.get("panelscore").vw.setTop((int)(VWpanelscore3));
double VWlistascore = (views.get("panelscore").vw.getWidth());
views.get("listascore").vw.setWidth((int)(VWlistascore));
// listascore gets the top 90% and chiudipanelscore the bottom 10%, starting where the list ends,
// so a height of 1500 gives 1350 and 150.
double VWlistascore1 = (views.get("panelscore").vw.getHeight() * 0.9);
views.get("listascore").vw.setHeight((int)(VWlistascore1));
double VWlistascore2 = (0);
views.get("listascore").vw.setLeft((int)(VWlistascore2));
double VWlistascore3 = (0);
views.get("listascore").vw.setTop((int)(VWlistascore3));
double VWchiudipanelscore = (views.get("panelscore").vw.getWidth());
views.get("chiudipanelscore").vw.setWidth((int)(VWchiudipanelscore));
double VWchiudipanelscore1 = (views.get("panelscore").vw.getHeight() * 0.1);
views.get("chiudipanelscore").vw.setHeight((int)(VWchiudipanelscore1));
double VWchiudipanelscore2 = (0);
views.get("chiudipanelscore").vw.setLeft((int)(VWchiudipanelscore2));
double VWchiudipanelscore3 = (views.get("panelscore").vw.getHeight() * 0.9);
views.get("chiudipanelscore").vw.setTop((int)(VWchiudipanelscore3));
}
}
