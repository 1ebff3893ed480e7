/*
 * Runs a word-search game on Android: it loads an encoded puzzle from assets, decodes it into grid
 * rows and a list of target words, lays the letters out in an 11 by 11 label grid, and turns drags
 * on a transparent touch panel into row, column or diagonal selections that are checked against
 * the remaining words. The Android lifecycle methods at the top only bridge into the event subs
 * below: onCreate waits for a first layout, afterFirstLayout raises globals, activity_create and
 * activity_resume, and later pauses, resumes, keys and menu clicks are raised as events by name.
 * Nearly all state lives in static fields or in fields of mostCurrent, so every event sub assumes
 * _globals and _activity_create have already run on the current instance. Around the game it keeps
 * a chronometer that survives pause and resume, a settings file, a leaderboard and a more-apps
 * list fetched over HTTP and parsed by one shared SAX handler, and a slide menu that switches
 * between overlay panels.
 */
package com.valtezo.paroleintrecciate;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.clocks.ChronometerWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnalyticsTracker;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

/**
 * Only _xmlparser, _timerwasactive, _timerbasetime and _analytics are set once per process by
 * _process_globals; every other field, static or not, is reset by _globals each time a new
 * instance finishes its first layout.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Set false in onCreate and true by WaitForLayout once the layout has a width, so
     * afterFirstLayout runs only once per instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance in the foreground: set in onCreate and onResume, cleared in onPause. Every
     * static event sub reaches views and lists through it, so those subs must only run while an
     * instance is current.
     */
    public static main mostCurrent;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so only one
     * main activity stays alive. Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built on the first onCreate in the process and reused by later instances; all event raising
     * and sub lookups go through it.
     */
    public static BA processBA;
    /**
     * True until the first afterFirstLayout raises activity_create; it is passed as firstTime, so
     * process-wide setup in _activity_create runs once.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static SaxParser _xmlparser = null;
    /**
     * Whether the clock toggle was on at the last pause; _activity_resume uses it to restart the
     * chronometer.
     */
    public static boolean _timerwasactive = false;
    /**
     * Chronometer base captured when a new game or the toggle started the clock; restoring it on
     * resume keeps the elapsed time counting from that start, paused time included.
     */
    public static long _timerbasetime = 0L;
    public static AnalyticsTracker _analytics = null;
    public static String _labelnew = "";
    public static String _labelrules = "";
    public static String _labelleaderboard = "";
    public static String _labelsettings = "";
    public static String _labelfreeapp = "";
    public static String _labelrateme = "";
    public static String _ratemessage = "";
    public static String _ratequestion = "";
    public static String _ratethanks = "";
    public static String _exithint = "";
    public static String _closelabel = "";
    /**
     * Marks that _activity_pause, rather than the player, stopped the chronometer.
     */
    public static boolean _chronopausedbyactivity = false;
    /**
     * Filled by _savesettings with the entries read from or written to the settings file.
     */
    public static String _savedtime = "";
    public static String _savedscore = "";
    public static String _savedavatar = "";
    public static String _savednickname = "";
    public static String _savedmode = "";
    public static String _leaderboardurl = "";
    public static String _postdata = "";
    public static String _submiturl = "";
    /**
     * Per-player values collected by _parser_endelement until the closing Player element turns
     * them into a leaderboard row.
     */
    public static String _parsednickname = "";
    public static String _parsedtime = "";
    public static String _parsedmoves = "";
    public static String _parsedgamemode = "";
    public static String _parsedavatar = "";
    public static String _currentnickname = "";
    public static String _currentavatar = "";
    /**
     * Leaderboard rank counter: reset before each leaderboard download, incremented for each
     * Player element.
     */
    public static int _playercount = 0;
    /**
     * Avatar shown in the settings panel, 0 to 7; the arrow clicks wrap it around and
     * _lblsave1_click stores it.
     */
    public static int _avatarindex = 0;
    public static String _puzzlenumber = "";
    public static String _languagecode = "";
    public static String _pendingtext = "";
    /**
     * Raised while _activity_resume sets the toggle, so _togglebutton1_checkedchange does not take
     * a new base and restart the clock from zero.
     */
    public static boolean _suppresstimerevents = false;
    public static String _appnametmp = "";
    public static String _applinktmp = "";
    public static String _appicontmp = "";
    /**
     * Counts new-game requests from both the reload button and the menu; the interstitial is shown
     * only on even counts.
     */
    public static int _adtriggercount = 0;
    public static boolean _showextramenuitems = false;
    /**
     * Word count minus one, fixed when a puzzle loads; progress divides by _totalwords + 1, so it
     * does not change as words are found.
     */
    public static int _totalwords = 0;
    public static int _foundcount = 0;
    /**
     * BACK presses with no overlay or drawer open; the second one exits.
     */
    public static int _backpresscount = 0;
    public static int _touchdownx = 0;
    public static int _touchdowny = 0;
    /**
     * Touch cells are 1-based (x / _cellsize + 1), so one is subtracted before indexing
     * _gridlabels.
     */
    public static int _touchdowncol = 0;
    public static int _touchdownrow = 0;
    public static int _touchupcol = 0;
    public static int _touchuprow = 0;
    public static int _lasttouchcol = 0;
    public static int _lasttouchrow = 0;
    /**
     * Shape of the current drag: riga and riga1 are rightward and leftward rows, colonna and
     * colonna1 downward and upward columns, diag, diag1, diag3 and diag4 the four diagonals,
     * niente after a new game. Drawing, erasing and letter collection all switch on it.
     */
    public static String _selectiondirection = "";
    public static boolean _ingridsection = false;
    /**
     * The two strings must keep the same length with aligned positions, because _normalizewordlist
     * maps a character by its index in one to the character at that index in the other.
     */
    public static String _sourcealphabet = "";
    public static String _targetalphabet = "";
    public static int _unusedcounter = 0;
    public static int _selectionstart = 0;
    public static int _selectionend = 0;
    /**
     * Pixel size of one grid cell, computed in _activity_create from the screen width; the touch
     * code divides coordinates by it.
     */
    public static int _cellsize = 0;
    public static int _selectionoffset = 0;
    public static int _gridsize = 0;
    public static int _unusedrow = 0;
    public static int _unusedcol = 0;
    public static int _unusedstart = 0;
    public static int _unusedend = 0;
    public static long _elapsedstart = 0L;
    public static long _elapsedstop = 0L;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    /**
     * Filled by addMenuItem; onCreateOptionsMenu turns each entry into a real menu item.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up on the first key press and cached; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public List _appicons = null;
    public List _applinks = null;
    public List _appnames = null;
    public AdmobInterstitialsAds _interstitialad = null;
    /**
     * Holds the five settings entries; _savesettings replaces it with the list read from the file
     * and builds the new contents in _settingstemplist.
     */
    public List _settingslist = null;
    public List _settingstemplist = null;
    public httpjob _leaderboardjob = null;
    public httpjob _submitjob = null;
    public TypefaceWrapper _secondarytypeface = null;
    public TypefaceWrapper _apptypeface = null;
    /**
     * Eight 200 by 200 avatar slices built in _activity_create; leaderboard rows index it by
     * avatar number.
     */
    public List _avatarbitmaps = null;
    public stringfunctions _stringhelper = null;
    public List _pendingavatars = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _togglebutton1 = null;
    public ChronometerWrapper _gametimer = null;
    public slidemenu _navigationdrawer = null;
    public CanvasWrapper.RectWrapper _selectionrect = null;
    /**
     * Words not yet found; _checkselectedword removes each match, so a word counts only once.
     */
    public List _remainingwords = null;
    public List _rawlines = null;
    public List _reservedlist = null;
    public List _unusedlist = null;
    public List _normalizedlines = null;
    /**
     * Grid rows as strings, one per row, taken from between the markers of the puzzle file.
     */
    public List _gridwords = null;
    /**
     * 11 by 11 letter labels indexed [row][col] from 0.
     */
    public LabelWrapper[][] _gridlabels = null;
    public PanelWrapper _pnlmain = null;
    /**
     * Transparent square above the letters that receives every drag as pnltouch events.
     */
    public PanelWrapper _touchpanel = null;
    /**
     * Canvas on _pnldef for the live red selection frame, redrawn on each move.
     */
    public CanvasWrapper _gridcanvas = null;
    /**
     * Canvas on _pnlfix that keeps a colored mark for each found word until a new game.
     */
    public CanvasWrapper _selectioncanvas = null;
    /**
     * Shows the letters under the current selection; _checkselectedword compares its text with the
     * words.
     */
    public LabelWrapper _selezionata = null;
    public PanelWrapper _pnldef = null;
    public PanelWrapper _pnlfix = null;
    /**
     * Shows the completion percentage.
     */
    public LabelWrapper _finito = null;
    public AdViewWrapper _ad = null;
    public ListViewWrapper _listaparole = null;
    public ImageViewWrapper _reload = null;
    public customlistview _listascore = null;
    public PanelWrapper _panelscore = null;
    public LabelWrapper _chiudipanelscore = null;
    public PanelWrapper _pnlistruzioni = null;
    public LabelWrapper _lblistruzioni = null;
    public WebViewWrapper _istruzioniweb = null;
    public customlistview _leaderboardlist = null;
    public LabelWrapper _scoreclose = null;
    public LabelWrapper _scoretitle = null;
    public PanelWrapper _scorepanel = null;
    public LabelWrapper _pos11 = null;
    public ImageViewWrapper _ava11 = null;
    public LabelWrapper _nick11 = null;
    public LabelWrapper _punt11 = null;
    public LabelWrapper _lblsettings1 = null;
    public EditTextWrapper _edtxtsettings1 = null;
    public LabelWrapper _lblsettings2 = null;
    public ImageViewWrapper _imgsettings2 = null;
    public ImageViewWrapper _imgsettings = null;
    public PanelWrapper _pnlsettings = null;
    public httpjob _pagejob = null;
    public httputils2service _httpservice = null;
    public imagedownloader _imagedownloader = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and loads its subs; later
        // instances reuse it and finish the instance left in previousOne.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.valtezo.paroleintrecciate",
                    "com.valtezo.paroleintrecciate.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // requestFeature must run before setContentView, which follows.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Cleared here and set again in afterFirstLayout once the new activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views have no size yet; WaitForLayout polls every 5 ms until the layout is measured.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have taken mostCurrent while this one waited for layout; then
        // nothing is set up here.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.valtezo.paroleintrecciate",
                    "com.valtezo.paroleintrecciate.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart from zero for each new activity.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the create event is also raised to the shell with both BA objects and
            // the wrapper, and the wrapper is then rebound.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.valtezo.paroleintrecciate.main",
                        processBA, activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run once per process; _globals then creates the fresh wrappers that
            // activity_create initializes and loads layouts into, so this order is required.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            // firstTime receives isFirst before it is cleared on the next line, so only the first
            // instance in the process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Compared again because mostCurrent may no longer be this instance once
            // activity_create returns; resume is raised only for the current one.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // The first resume is raised here, since onResume skipped it while activityBA was
                // null; the menu is then invalidated by reflection so items added during create
                // show up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first item; items are only read when onCreateOptionsMenu
        // runs.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection avoids a direct ActionBar reference, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true only when items exist, so with none the menu is not shown.
        if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    mi.setIcon(bmi.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        // Items marked addToBar are shown in the action bar when there is room;
                        // the call goes through reflection on API 11 and later.
                        if (bmi.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class)
                                    .invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased once here; a click raises name_click.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is routed to activity_actionbarhomeclick and consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The sub lookup is done once and cached.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later BACK is posted to run on a later handler pass and reported as
            // consumed at once; the delayed run decides whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys raise the event directly; if it reports them unhandled the platform
            // handles them.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null or true result from activity_keyup consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes isAnyActivityVisible false and stops ResumeMessage and
            // WaitForLayout from acting on this instance.
            mostCurrent = null;
            // Kept only when paused without finishing, so a later onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before posting so ResumeMessage can compare its captured instance against it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null while the activity is still waiting for its first layout
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA, which routes them to whatever started the activity.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        // Raises the globals sub, which resets every field; it must run before activity_create.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static boolean isAnyActivityVisible() {
        // True between onCreate or onResume and the next onPause.
        return mostCurrent != null;
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // The more-apps lists are emptied on every create; on the first create the PageJob
        // download below refills them through _jobdone and _parser_endelement.
        mostCurrent._appnames.Initialize();
        mostCurrent._appnames.Clear();
        mostCurrent._applinks.Initialize();
        mostCurrent._applinks.Clear();
        mostCurrent._appicons.Initialize();
        mostCurrent._appicons.Clear();
        // The process-level SAX parser and analytics tracker are initialized only on the first
        // create, together with the interstitial request and the more-apps download.
        if (firstTime) {
            mostCurrent._pagejob._initialize(processBA, "PageJob", getObject());
            mostCurrent._pagejob._download("http://www.wordgames.example/b4a/moreapp/moreapptot.xml");
            mostCurrent._interstitialad.Initialize(mostCurrent.activityBA, "mwadi",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
            _xmlparser.Initialize(processBA);
            _analytics.Initialize(processBA);
        }
        _analytics.SendScreenView("main");
        // English texts are set first and overwritten below when the language check gives it, so
        // every other locale stays in English.
        _closelabel = "CLOSE";
        _exithint = "Press BACK to Exit";
        _ratemessage = "If you like this app please rate it on the store.";
        _ratequestion = "Do you like this App?";
        _ratethanks = "Thanks for your feedback";
        _labelnew = "NEW";
        _labelrules = "RULES";
        _labelleaderboard = "LEADERBOARD";
        _labelsettings = "SETTINGS";
        _labelfreeapp = "FREE APP";
        _labelrateme = "RATE ME";
        if (mostCurrent._stringhelper._substring(_getlanguagecode(), 1, 2).equals("it")) {
            _closelabel = "CHIUDI";
            _exithint = "Premi il tasto BACK ancora per USCIRE";
            _labelnew = "NUOVO";
            _labelrules = "ISTRUZIONI";
            _labelleaderboard = "LEADERBOARD";
            _labelsettings = "SETTINGS";
            _labelfreeapp = "APP GRATIS";
            _labelrateme = "VOTA";
            _ratemessage = "Se ha apprezzato questa app per cortesia fornisci il tuo feedback sullo store.";
            _ratequestion = "Ti piace questa App?";
            _ratethanks = "Grazie per il tuo feedback";
        }
        mostCurrent._settingslist.Initialize();
        mostCurrent._settingstemplist.Initialize();
        mostCurrent._settingslist.Clear();
        _chronopausedbyactivity = false;
        mostCurrent._apptypeface.setObject(TypefaceWrapper.LoadFromAssets("arialbd.ttf"));
        // settings file: time, score, avatar, nickname, mode
        if (!File.Exists(File.getDirDefaultExternal(), "settingscs.log")) {
            mostCurrent._settingslist.Clear();
            mostCurrent._settingslist.Add("00:00");
            mostCurrent._settingslist.Add(0);
            mostCurrent._settingslist.Add(1);
            int guestNumber = Common.Rnd(1, 320);
            mostCurrent._settingslist.Add("GUEST" + BA.NumberToString(guestNumber));
            mostCurrent._settingslist.Add(1);
            File.WriteList(File.getDirDefaultExternal(), "settingscs.log", mostCurrent._settingslist);
        } else {
            mostCurrent._settingslist.Clear();
            mostCurrent._settingslist = File.ReadList(File.getDirDefaultExternal(), "settingscs.log");
        }
        // A call with every argument a keep-value writes back the same entries but refreshes the
        // _saved fields and _currentavatar from the file.
        _savesettings("00:00", BA.NumberToString(-1), -1, "NOUPDATE", -1);
        // Index 3 of the settings list is the nickname and index 2 the avatar.
        _currentnickname = BA.ObjectToString(mostCurrent._settingslist.Get(3));
        _currentavatar = BA.ObjectToString(mostCurrent._settingslist.Get(2));
        _playercount = 0;
        mostCurrent._avatarbitmaps.Initialize();
        mostCurrent._avatarbitmaps.Clear();
        // the avatar sheet holds 8 avatars side by side
        CanvasWrapper.BitmapWrapper avatarBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper.BitmapWrapper avatarSheet = Common.LoadBitmap(File.getDirAssets(), "avatar.png");
        for (int i = 0; i <= 7; i++) {
            CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
            CanvasWrapper.RectWrapper dstRect = new CanvasWrapper.RectWrapper();
            CanvasWrapper canvas = new CanvasWrapper();
            avatarBitmap.InitializeMutable(200, 200);
            canvas.Initialize2(avatarBitmap.getObject());
            // Slice i spans x from i * width / 8 to (i + 1) * width / 8; for a 1600 px sheet, i =
            // 3 takes 600 to 800, scaled into the 200 by 200 bitmap.
            srcRect.Initialize((int) (i * (avatarSheet.getWidth() / 8.0)), 0,
                    (int) ((i + 1) * (avatarSheet.getWidth() / 8.0)), avatarSheet.getHeight());
            dstRect.Initialize(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
            canvas.DrawRect(dstRect.getObject(), Colors.Transparent, true, 0.0F);
            canvas.DrawBitmap(avatarSheet.getObject(), srcRect.getObject(), dstRect.getObject());
            mostCurrent._avatarbitmaps.Add(avatarBitmap.getObject());
        }
        mostCurrent._pendingavatars.Initialize();
        _suppresstimerevents = false;
        _xmlparser.Initialize(processBA);
        _showextramenuitems = true;
        _backpresscount = 0;
        _elapsedstart = 0L;
        _elapsedstop = 0L;
        _selectiondirection = "niente";
        mostCurrent._gridwords.Initialize();
        mostCurrent._remainingwords.Initialize();
        // The four layouts must be loaded before any of the views they provide is touched below.
        mostCurrent._activity.LoadLayout("main1", mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("istruzioni", mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("score", mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("settings", mostCurrent.activityBA);
        mostCurrent._scoreclose.setText(_closelabel);
        mostCurrent._chiudipanelscore.setText(_closelabel);
        mostCurrent._lblistruzioni.setText(_closelabel);
        mostCurrent._lblsettings1.setTextColor(Colors.ARGB(255, 28, 68, 8));
        mostCurrent._lblsettings1.setText("NICKNAME");
        // Label sizes are found by measuring a sample text, not the label's content;
        // _shrinklabeltext only measures the text it is given.
        _shrinklabeltext(mostCurrent._lblsettings1, mostCurrent._lblsettings1.getText(), 300.0F, 2.0F);
        mostCurrent._edtxtsettings1.setTypeface(mostCurrent._apptypeface.getObject());
        CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.RectWrapper dstRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper settingsBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper settingsCanvas = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper settingsSheet = Common.LoadBitmap(File.getDirAssets(), "avatar.png");
        // The settings preview starts on avatar 0 at 400 by 400; opening settings from the menu
        // redraws it from the saved avatar.
        settingsBitmap.InitializeMutable(400, 400);
        settingsCanvas.Initialize2(settingsBitmap.getObject());
        _avatarindex = 0;
        srcRect.Initialize((int) (_avatarindex * (settingsSheet.getWidth() / 8.0)), 0,
                (int) ((_avatarindex + 1) * (settingsSheet.getWidth() / 8.0)), settingsSheet.getHeight());
        dstRect.Initialize(0, 0, settingsBitmap.getWidth(), settingsBitmap.getHeight());
        settingsCanvas.DrawRect(dstRect.getObject(), Colors.Transparent, true, 0.0F);
        settingsCanvas.DrawBitmap(settingsSheet.getObject(), srcRect.getObject(), dstRect.getObject());
        mostCurrent._imgsettings2.setBitmap(settingsBitmap.getObject());
        // The instructions page is picked by the same language check as the labels.
        if (mostCurrent._stringhelper._substring(_getlanguagecode(), 1, 2).equals("it")) {
            mostCurrent._istruzioniweb.LoadUrl("file:///android_asset/istruzioniit.html");
        } else {
            mostCurrent._istruzioniweb.LoadUrl("file:///android_asset/istruzionien.html");
        }
        mostCurrent._gametimer.Initialize(mostCurrent.activityBA, "Chrono");
        // The leaderboard download starts during create; its result arrives later through _jobdone
        // under the name jobclassifica.
        mostCurrent._leaderboardjob._initialize(processBA, "jobclassifica", getObject());
        _submiturl = "http://www.wordgames.example/parolelb/Tabella1add.asp";
        _leaderboardurl = "http://www.wordgames.example/classificaparole.asp";
        mostCurrent._scoretitle.setTypeface(mostCurrent._apptypeface.getObject());
        mostCurrent._scoreclose.setTypeface(mostCurrent._apptypeface.getObject());
        mostCurrent._lblsettings1.setTypeface(mostCurrent._apptypeface.getObject());
        mostCurrent._lblsettings2.setTypeface(mostCurrent._apptypeface.getObject());
        mostCurrent._lblsettings1.setTextColor(Colors.ARGB(255, 9, 37, 63));
        mostCurrent._lblsettings2.setTextColor(Colors.ARGB(255, 9, 37, 63));
        _shrinklabeltext(mostCurrent._lblsettings1, "NICKNAME", 55.0F, 2.0F);
        _shrinklabeltext(mostCurrent._lblsettings2, "NICKNAME", 55.0F, 2.0F);
        _shrinklabeltext(mostCurrent._scoretitle, mostCurrent._scoretitle.getText(), 55.0F, 2.0F);
        _shrinklabeltext(mostCurrent._scoreclose, mostCurrent._scoreclose.getText(), 55.0F, 2.0F);
        mostCurrent._leaderboardjob._download(_leaderboardurl);
        // The clock sits right of centre, at half the screen width plus one _finito width, level
        // with the top of _selezionata and sized like _finito.
        mostCurrent._activity.AddView(mostCurrent._gametimer.getObject(),
                (int) (mostCurrent._activity.getWidth() * 0.5 + mostCurrent._finito.getWidth()),
                mostCurrent._selezionata.getTop(), mostCurrent._finito.getWidth(),
                mostCurrent._finito.getHeight());
        mostCurrent._gametimer.setColor(Colors.ARGB(255, 0, 0, 128));
        mostCurrent._gametimer.setTextColor(Colors.White);
        mostCurrent._gametimer.setTextSize(Common.DipToCurrent(20));
        mostCurrent._gametimer.setTypeface(TypefaceWrapper.LoadFromAssets("arialbd.ttf"));
        // The chronometer is wrapped as a label only to fit its text size against the sample
        // 00000.
        _shrinklabeltext(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), mostCurrent._gametimer.getObject()),
                "00000", 205.0F, 2.0F);
        mostCurrent._gametimer.setGravity(Gravity.CENTER);
        _timerwasactive = mostCurrent._togglebutton1.getChecked();
        mostCurrent._listaparole.getSingleLineLayout().setItemHeight(Common.DipToCurrent(40));
        mostCurrent._listaparole.getSingleLineLayout().Label.setTextSize(16.0F);
        // The drawer is 70% of the screen width; each addItem tag is the value _slidemenu_click
        // receives.
        mostCurrent._navigationdrawer._initialize(mostCurrent.activityBA, mostCurrent._activity,
                getObject(), "SlideMenu", 0, (int) (mostCurrent._activity.getWidth() * 0.7));
        mostCurrent._navigationdrawer.addItem(_labelnew, Common.LoadBitmap(File.getDirAssets(), "new.png"), 1);
        mostCurrent._navigationdrawer.addItem(_labelrules, Common.LoadBitmap(File.getDirAssets(), "info.png"), 2);
        mostCurrent._navigationdrawer.addItem(_labelleaderboard,
                Common.LoadBitmap(File.getDirAssets(), "leaderboard.png"), 3);
        mostCurrent._navigationdrawer.addItem(_labelsettings,
                Common.LoadBitmap(File.getDirAssets(), "settings.png"), 6);
        // _showextramenuitems is set true above, so the free-app and rate entries are always added
        // here.
        if (_showextramenuitems) {
            mostCurrent._navigationdrawer.addItem(_labelfreeapp,
                    Common.LoadBitmap(File.getDirAssets(), "android-icon.png"), 4);
            mostCurrent._navigationdrawer.addItem(_labelrateme,
                    Common.LoadBitmap(File.getDirAssets(), "rate.png"), 5);
        }
        // A banner 50 dip high spans the full width at the bottom of the screen.
        mostCurrent._ad.Initialize(mostCurrent.activityBA, "Ad", "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
        mostCurrent._activity.AddView(mostCurrent._ad.getObject(), Common.DipToCurrent(0),
                mostCurrent._activity.getHeight() - Common.DipToCurrent(50), mostCurrent._activity.getWidth(),
                Common.DipToCurrent(50));
        mostCurrent._ad.LoadAd();
        _gridsize = 10;
        // The cell size leaves 1.5% of the width as margin and splits the rest by _gridsize; for a
        // 1000 px wide screen, (1000 - 15) / 10 = 98.5, cast to 98.
        _cellsize = (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.015) / _gridsize);
        for (int row = 0; row <= 10; row++) {
            for (int col = 0; col <= 10; col++) {
                mostCurrent._gridlabels[row][col].Initialize(mostCurrent.activityBA, "lettere");
                // The 0-based row:col tag is what _lettere_click reads back.
                mostCurrent._gridlabels[row][col].setTag(BA.NumberToString(row) + ":" + BA.NumberToString(col));
                // Each label starts at 1% of the width plus _cellsize times its index and is 0.5%
                // of the width smaller than a cell; with width 1000 and cell 98, column 3 starts
                // at 7.5 + 294 + 2.5 = 304 and is 93 px wide.
                mostCurrent._pnlmain.AddView(mostCurrent._gridlabels[row][col].getObject(),
                        (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.0075 + _cellsize * col
                        + Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.0025),
                        (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.0075 + _cellsize * row
                        + Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.0025),
                        (int) (_cellsize - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.005),
                        (int) (_cellsize - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.005));
                mostCurrent._gridlabels[row][col].setColor(Colors.Transparent);
                // Every letter is sized against A from 70 down, so all cells end up with the same
                // size.
                _shrinklabeltext(mostCurrent._gridlabels[row][col], "A", 70.0F, 1.0F);
                mostCurrent._gridlabels[row][col].setTypeface(TypefaceWrapper.LoadFromAssets("arialbd.ttf"));
                mostCurrent._gridlabels[row][col].setTextColor(Colors.Black);
                mostCurrent._gridlabels[row][col].setGravity(Gravity.CENTER);
            }
        }
        mostCurrent._touchpanel.Initialize(mostCurrent.activityBA, "pnltouch");
        // The touch panel is a square one screen width on each side, brought to the front so drags
        // go to it instead of the letter labels.
        mostCurrent._pnlmain.AddView(mostCurrent._touchpanel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._touchpanel.setColor(Colors.Transparent);
        mostCurrent._touchpanel.BringToFront();
        mostCurrent._gridcanvas.Initialize(mostCurrent._pnldef.getObject());
        mostCurrent._selectioncanvas.Initialize(mostCurrent._pnlfix.getObject());
        mostCurrent._selectionrect.Initialize(0, 0, 0, 0);
        // _loadpuzzle(2) fills the lists first; _startnewgame then clears them and loads a random
        // puzzle, which is the one shown.
        _loadpuzzle(2);
        _startnewgame();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // BACK closes one overlay at a time in this order: settings, instructions, more-apps
        // panel, leaderboard, then the drawer; panels that hid the clock show it again.
        if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._pnlsettings.getVisible()) {
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._gametimer.setVisible(true);
        } else if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._pnlistruzioni.getVisible()) {
            mostCurrent._pnlistruzioni.setVisible(false);
        } else if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._panelscore.getVisible()) {
            mostCurrent._panelscore.setVisible(false);
            mostCurrent._gametimer.setVisible(true);
        } else if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._scorepanel.getVisible()) {
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._panelscore.setVisible(false);
            mostCurrent._gametimer.setVisible(true);
        } else if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._navigationdrawer.isOpen()) {
            mostCurrent._navigationdrawer.close();
        } else if (keyCode == KeyCodes.KEYCODE_MENU) {
            if (mostCurrent._navigationdrawer.isOpen()) {
                mostCurrent._navigationdrawer.close();
            } else {
                mostCurrent._navigationdrawer.toggle();
            }
        } else {
            if (keyCode == KeyCodes.KEYCODE_BACK) {
                // the second press of BACK closes the app
                _backpresscount++;
                // The counter is reset only in _globals, _activity_create and just below, so the
                // first BACK with nothing open shows the hint and returns true to stay; the next
                // such BACK exits, however much later it comes.
                if (_backpresscount != 2) {
                    Common.ToastMessageShow(_exithint, true);
                    return true;
                }
                _backpresscount = 0;
                mostCurrent._activity.Finish();
                Common.ExitApplication();
            }
            // Other keys return false, which HandleKeyDelayed reports as unhandled, passing them
            // on to the platform.
            return false;
        }
        return true;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Records whether the clock was running so _activity_resume can restart it, then stops the
        // clock; a user close also finishes the activity.
        _chronopausedbyactivity = true;
        _timerwasactive = mostCurrent._togglebutton1.getChecked();
        mostCurrent._gametimer.Stop();
        if (userClosed) {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Restarts only when this activity's pause, not the player, stopped a running clock.
        if (_chronopausedbyactivity && _timerwasactive) {
            mostCurrent._gametimer.Start();
            _chronopausedbyactivity = false;
        }
        // Set around setChecked so _togglebutton1_checkedchange ignores the change and the base
        // restored from _timerbasetime stands.
        _suppresstimerevents = true;
        if (_timerwasactive) {
            mostCurrent._togglebutton1.setChecked(true);
            mostCurrent._gametimer.setBaseTime(_timerbasetime);
            mostCurrent._gametimer.Start();
        }
        _suppresstimerevents = false;
        // When Status is 5 the interstitial is initialized and requested again.
        if (mostCurrent._interstitialad.Status == 5) {
            mostCurrent._interstitialad.Initialize(mostCurrent.activityBA, "mwadi",
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
        }
        return "";
    }

    // Rewrites the settings file; "00:00", a negative number or "NOUPDATE" keeps the stored value.
    public static String _savesettings(String time, String score, int avatar, String nickname, int mode)
            throws Exception {
        // Nothing is read or written when the file is missing, so the _saved fields keep their
        // previous values.
        if (File.Exists(File.getDirDefaultExternal(), "settingscs.log")) {
            // The list read from the file replaces _settingslist, the merged entries are built in
            // _settingstemplist and written back, so the stored order of five entries must be
            // kept.
            mostCurrent._settingslist.Clear();
            mostCurrent._settingslist = File.ReadList(File.getDirDefaultExternal(), "settingscs.log");
            _savedtime = BA.ObjectToString(mostCurrent._settingslist.Get(0));
            _savedscore = BA.ObjectToString(mostCurrent._settingslist.Get(1));
            _savedavatar = BA.ObjectToString(mostCurrent._settingslist.Get(2));
            _savednickname = BA.ObjectToString(mostCurrent._settingslist.Get(3));
            _savedmode = BA.ObjectToString(mostCurrent._settingslist.Get(4));
            mostCurrent._settingstemplist.Clear();
            if (!time.equals("00:00")) {
                mostCurrent._settingstemplist.Add(time);
            } else {
                mostCurrent._settingstemplist.Add(mostCurrent._settingslist.Get(0));
            }
            // score is parsed as a number, so it must be numeric text; BA.NumberToString(-1) keeps
            // the stored score. For example ("00:00", "-1", 4, "NOUPDATE", -1) changes only the
            // avatar to 4 and copies the other four entries.
            if (Double.parseDouble(score) > -1.0) {
                mostCurrent._settingstemplist.Add(score);
            } else {
                mostCurrent._settingstemplist.Add(mostCurrent._settingslist.Get(1));
            }
            if (avatar > -1) {
                mostCurrent._settingstemplist.Add(avatar);
            } else {
                mostCurrent._settingstemplist.Add(mostCurrent._settingslist.Get(2));
            }
            if (!nickname.equals("NOUPDATE")) {
                mostCurrent._settingstemplist.Add(nickname);
            } else {
                mostCurrent._settingstemplist.Add(mostCurrent._settingslist.Get(3));
            }
            if (mode > -1) {
                mostCurrent._settingstemplist.Add(mode);
            } else {
                mostCurrent._settingstemplist.Add(mostCurrent._settingslist.Get(4));
            }
            _savedtime = BA.ObjectToString(mostCurrent._settingstemplist.Get(0));
            _savedscore = BA.ObjectToString(mostCurrent._settingstemplist.Get(1));
            _savedavatar = BA.ObjectToString(mostCurrent._settingstemplist.Get(2));
            _savednickname = BA.ObjectToString(mostCurrent._settingstemplist.Get(3));
            _savedmode = BA.ObjectToString(mostCurrent._settingstemplist.Get(4));
            // _currentavatar follows the saved avatar after every call, including keep-everything
            // reloads.
            _currentavatar = _savedavatar;
            File.WriteList(File.getDirDefaultExternal(), "settingscs.log", mostCurrent._settingstemplist);
        }
        return "";
    }

    public static String _startnewgame() throws Exception {
        _foundcount = 0;
        _elapsedstart = 0L;
        _elapsedstop = 0L;
        _selectiondirection = "niente";
        // The word lists and list view are cleared here because _loadpuzzle appends without
        // clearing.
        mostCurrent._gridwords.Clear();
        mostCurrent._remainingwords.Clear();
        mostCurrent._listaparole.Clear();
        mostCurrent._selezionata.setText("");
        mostCurrent._finito.setText("");
        // The puzzle number comes from Rnd(1, 51), or from Rnd(1, 21) when the language check
        // gives en; _loadpuzzle reads the asset file with that number.
        int puzzle = Common.Rnd(1, 51);
        if (mostCurrent._stringhelper._substring(_getlanguagecode(), 1, 2).equals("en")) {
            puzzle = Common.Rnd(1, 21);
        }
        _puzzlenumber = BA.NumberToString(puzzle);
        _loadpuzzle(puzzle);
        mostCurrent._selectioncanvas.DrawColor(Colors.Transparent);
        // The base is set to now, so the clock restarts from zero; the same base is kept in
        // _timerbasetime for resume.
        _timerbasetime = mostCurrent._gametimer.GetElapsedRealTime();
        mostCurrent._gametimer.setBaseTime(_timerbasetime);
        mostCurrent._gametimer.Start();
        return "";
    }

    public static String _buildmoreappslist() throws Exception {
        // Builds only when the list is still empty and app names have arrived; if the download has
        // not finished, nothing happens and the next opening of the panel tries again.
        if (mostCurrent._listascore._itemcount() <= 0 && mostCurrent._appnames.getSize() != 0) {
            mostCurrent._listascore._clearitems();
            Map iconUrls = new Map();
            iconUrls.Initialize();
            int last = mostCurrent._appnames.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                PanelWrapper itemPanel = new PanelWrapper();
                itemPanel.Initialize(mostCurrent.activityBA, "");
                int rowWidth = mostCurrent._activity.getWidth();
                int rowHeight = Common.DipToCurrent(40);
                itemPanel.setColor(Colors.ARGB(255, 30, 103, 121));
                ImageViewWrapper iconView = new ImageViewWrapper();
                iconView.Initialize(mostCurrent.activityBA, "left2");
                iconView.setGravity(Gravity.FILL);
                // The icon is a square of 90% of the row height placed at 2% of the width; the
                // text label starts after it at 4% of the width plus the icon size.
                itemPanel.AddView(iconView.getObject(), (int) (rowWidth * 0.02), (int) (rowHeight * 0.05),
                        (int) (rowHeight * 0.9), (int) (rowHeight * 0.9));
                LabelWrapper textLabel = new LabelWrapper();
                textLabel.Initialize(mostCurrent.activityBA, "");
                textLabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
                textLabel.setText(mostCurrent._appnames.Get(i));
                textLabel.setTextSize(16.0F);
                textLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                textLabel.setTextColor(Colors.White);
                LabelWrapper subLabel = new LabelWrapper();
                subLabel.Initialize(mostCurrent.activityBA, "");
                subLabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
                subLabel.setText(mostCurrent._appnames.Get(i));
                subLabel.setTextColor(Colors.White);
                subLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                itemPanel.AddView(textLabel.getObject(), (int) (rowWidth * 0.04 + rowHeight * 0.9),
                        (int) (0.05 * rowHeight), (int) (rowWidth - (rowWidth * 0.06 + rowHeight * 0.9)),
                        (int) (rowHeight * 0.9));
                // The font is fitted to a long sample title so every row uses the same size.
                _shrinklabeltext(textLabel, "Deutscher Football 2013/2014 (DE)", 55.0F, 1.0F);
                // The app link is the row's value, which _listascore_itemclick receives and turns
                // into a store address.
                mostCurrent._listascore._addrow(itemPanel, Common.DipToCurrent(40), mostCurrent._applinks.Get(i));
                // Each icon view is mapped to its image address; the whole map goes to
                // imagedownloader's Download through CallSubDelayed2, which runs it after the
                // current sub returns.
                iconUrls.Put(iconView.getObject(),
                        "http://www.wordgames.example/b4a/moreapp/images/"
                        + BA.ObjectToString(mostCurrent._appicons.Get(i)));
            }
            Common.CallSubDelayed2(mostCurrent.activityBA, imagedownloader.getObject(), "Download", iconUrls);
            return "";
        }
        return "";
    }

    public static String _checkselectedword() throws Exception {
        // Exact text search; only the first matching word is handled and the method returns right
        // after it.
        int last = mostCurrent._remainingwords.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            if (mostCurrent._selezionata.getText()
                    .equals(BA.ObjectToString(mostCurrent._remainingwords.Get(i)))) {
                _foundcount++;
                // Progress uses the word count fixed at load: with 8 words _totalwords is 7, so
                // the third find gives 3 / 8 * 100 = 37.5, truncated to 37, and the eighth gives
                // exactly 100.
                int percent = (int) ((double) _foundcount / (_totalwords + 1) * 100.0);
                mostCurrent._finito.setText(BA.NumberToString(percent) + "%");
                // At 100% the time is announced, the nickname and avatar are reloaded through a
                // keep-everything _savesettings call, the score is posted with the clock text, and
                // the clock stops.
                if (percent == 100) {
                    Common.Msgbox("HAI COMPLETATO LO SCHEMA IN " + mostCurrent._gametimer.getText(), "",
                            mostCurrent.activityBA);
                    // The job is named jobscore, which _jobdone's switch does not match, so its
                    // response is only checked for failure and released.
                    mostCurrent._submitjob._initialize(processBA, "jobscore", getObject());
                    _savesettings("00:00", BA.NumberToString(-1), -1, "NOUPDATE", -1);
                    BA.NumberToString((int) Double.parseDouble(_safesubstring(_savedtime, 0, 2)) * 100
                            + (int) Double.parseDouble(_safesubstring(_savedtime, 3, 2)));
                    BA.NumberToString((int) Double.parseDouble(_safesubstring(mostCurrent._gametimer.getText(), 0, 2))
                            * 100
                            + (int) Double.parseDouble(_safesubstring(mostCurrent._gametimer.getText(), 3, 2)));
                    // Only the nickname is URL-encoded; the clock text and avatar number go in as
                    // they are.
                    _postdata = "t=Tabella1&a_add=A&x_Nickname=" + new StringUtils().EncodeUrl(_savednickname, "UTF8")
                            + "&x_zTime=" + mostCurrent._gametimer.getText() + "&x_Avatar=" + _savedavatar;
                    mostCurrent._submitjob._poststring(_submiturl, _postdata);
                    mostCurrent._gametimer.Stop();
                }
                _shrinklabeltext(mostCurrent._finito, mostCurrent._finito.getText(), 55.0F, 2.0F);
                // colorIndex comes from Rnd(1, 7) and picks one of the fills in _colorforcategory.
                int colorIndex = Common.Rnd(1, 7);
                // mark the found word permanently on the fixed canvas
                if (_selectiondirection.equals("riga") || _selectiondirection.equals("riga1")
                        || _selectiondirection.equals("colonna") || _selectiondirection.equals("colonna1")) {
                    mostCurrent._selectioncanvas.DrawRect(mostCurrent._selectionrect.getObject(),
                            _colorforcategory(colorIndex), true, Common.DipToCurrent(5));
                }
                // Diagonal marks reuse the rotated rectangle computed during the drag with the
                // same angle: 45 for diag and diag3, -45 for diag1 and diag4.
                if (_selectiondirection.equals("diag") || _selectiondirection.equals("diag3")) {
                    mostCurrent._selectioncanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(),
                            _colorforcategory(colorIndex), true, Common.DipToCurrent(5), 45.0F);
                }
                if (_selectiondirection.equals("diag1") || _selectiondirection.equals("diag4")) {
                    mostCurrent._selectioncanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(),
                            _colorforcategory(colorIndex), true, Common.DipToCurrent(5), -45.0F);
                }
                // The fixed panel is invalidated so the new mark is drawn.
                mostCurrent._pnlfix.Invalidate();
                // Once removed, selecting the same word again no longer matches.
                mostCurrent._remainingwords.RemoveAt(i);
                int lastItem = mostCurrent._listaparole.getSize() - 1;
                // The word is also removed from the visible list by matching its text; the first
                // match ends the method.
                for (int item = 0; item <= lastItem; item++) {
                    if (mostCurrent._selezionata.getText()
                            .equals(BA.ObjectToString(mostCurrent._listaparole.GetItem(item)))) {
                        mostCurrent._listaparole.RemoveAt(item);
                        return "";
                    }
                }
                return "";
            }
        }
        return "";
    }

    public static String _chiudipanelscore_click() throws Exception {
        mostCurrent._panelscore.setVisible(false);
        mostCurrent._gametimer.setVisible(true);
        return "";
    }

    public static String _chrono_tick() throws Exception {
        if (!_suppresstimerevents && mostCurrent._gametimer.getText()
                .substring(mostCurrent._gametimer.getText().length() - 1).equals("0")) {
            // nothing is done on this tick
        }
        return "";
    }

    public static PanelWrapper _createscorerow(String rank, int avatar, String nickname, int moves, String time,
            int width, int height) throws Exception {
        PanelWrapper scoreRow = new PanelWrapper();
        scoreRow.Initialize(mostCurrent.activityBA, "");
        scoreRow.setColor(Colors.ARGB(255, 54, 97, 46));
        // The laycreata layout supplies _pos11, _ava11, _nick11 and _punt11, which are filled
        // right after loading, so a row must be built completely before the next one is loaded.
        scoreRow.LoadLayout("laycreata", mostCurrent.activityBA);
        mostCurrent._pos11.setText(rank);
        mostCurrent._pos11.setTypeface(mostCurrent._apptypeface.getObject());
        _shrinklabeltext(mostCurrent._pos11, mostCurrent._pos11.getText(), 255.0F, 1.0F);
        // Avatar numbers outside 0 to the slice count minus one leave the image unset.
        if (avatar > -1 && avatar < mostCurrent._avatarbitmaps.getSize()) {
            mostCurrent._ava11.setBitmap((Bitmap) mostCurrent._avatarbitmaps.Get(avatar));
        }
        mostCurrent._nick11.setText(nickname);
        mostCurrent._nick11.setTypeface(mostCurrent._apptypeface.getObject());
        // The nickname is sized against ten A's rather than its own text, so every row gets a
        // comparable size.
        _shrinklabeltext(mostCurrent._nick11, "AAAAAAAAAA", 55.0F, 1.0F);
        mostCurrent._punt11.setText(time);
        mostCurrent._punt11.setTypeface(mostCurrent._apptypeface.getObject());
        _shrinklabeltext(mostCurrent._punt11, mostCurrent._punt11.getText(), 255.0F, 1.0F);
        // all three labels share the smallest of their fitted sizes
        float fontSize = mostCurrent._nick11.getTextSize();
        if (fontSize > mostCurrent._pos11.getTextSize()) {
            fontSize = mostCurrent._pos11.getTextSize();
        }
        if (fontSize > mostCurrent._punt11.getTextSize()) {
            fontSize = mostCurrent._punt11.getTextSize();
        }
        // The smallest size is applied to all three labels.
        mostCurrent._punt11.setTextSize(fontSize);
        mostCurrent._pos11.setTextSize(fontSize);
        mostCurrent._nick11.setTextSize(fontSize);
        return scoreRow;
    }

    /**
     * Builds one row panel with an asset icon on the left, a square of 90% of the height, and a
     * white bold label after it, its font fitted to a long sample title; the layout matches the
     * rows of _buildmoreappslist.
     */
    public static PanelWrapper _createiconrow(String text, String iconFile, int width, int height) throws Exception {
        PanelWrapper itemPanel = new PanelWrapper();
        itemPanel.Initialize(mostCurrent.activityBA, "");
        itemPanel.setColor(Colors.ARGB(255, 30, 103, 121));
        ImageViewWrapper iconView = new ImageViewWrapper();
        iconView.Initialize(mostCurrent.activityBA, "left2");
        iconView.setBitmap(Common.LoadBitmap(File.getDirAssets(), iconFile).getObject());
        iconView.setGravity(Gravity.FILL);
        itemPanel.AddView(iconView.getObject(), (int) (width * 0.02), (int) (height * 0.05), (int) (height * 0.9),
                (int) (height * 0.9));
        LabelWrapper textLabel = new LabelWrapper();
        textLabel.Initialize(mostCurrent.activityBA, "");
        textLabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        textLabel.setText(text);
        textLabel.setTextSize(16.0F);
        textLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        textLabel.setTextColor(Colors.White);
        LabelWrapper subLabel = new LabelWrapper();
        subLabel.Initialize(mostCurrent.activityBA, "");
        subLabel.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        subLabel.setText(iconFile);
        subLabel.setTextColor(Colors.White);
        subLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        itemPanel.AddView(textLabel.getObject(), (int) (width * 0.04 + height * 0.9), (int) (0.05 * height),
                (int) (width - (width * 0.06 + height * 0.9)), (int) (height * 0.9));
        _shrinklabeltext(textLabel, "Deutscher Football 2013/2014 (DE)", 55.0F, 1.0F);
        return itemPanel;
    }

    // Decodes each line by mapping its characters from the target alphabet onto the source alphabet;
    // separators and a few accented capitals pass unchanged.
    public static String _normalizewordlist(List lines) throws Exception {
        _sourcealphabet = "abcdefgh\u00d9ikm\u00c8nopqrsuvlwxy\u00c9z123\u00c04567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        _targetalphabet = "JKLMNOPQR\u00c9ST\u00c0U6789012345ABCD\u00d9EIFGHVWXYZabcdeflghik\u00c8mnopqrsuvwxyz";
        mostCurrent._normalizedlines.Initialize();
        mostCurrent._normalizedlines.Clear();
        int last = lines.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String line = BA.ObjectToString(lines.Get(i));
            String decoded = "";
            // _textlength is the Java string length, so an empty line gives an empty result.
            int lastChar = (int) (_textlength(line) - 1L);
            for (int c = 0; c <= lastChar; c++) {
                String ch = _safesubstring(line, c, 1);
                // Separators and the three listed accented capitals are copied unchanged; every
                // other character is looked up in _targetalphabet.
                if (!ch.equals(" ") && !ch.equals(";") && !ch.equals(",") && !ch.equals("-") && !ch.equals(".")
                        && !ch.equals("?") && !ch.equals("'") && !ch.equals("/") && !ch.equals("\u00c0")
                        && !ch.equals("\u00d2") && !ch.equals("\u00cd")) {
                    // A character missing from _targetalphabet gets index -1, for which
                    // _safesubstring returns an empty string, so that character is dropped.
                    decoded = decoded + _safesubstring(_sourcealphabet, (int) _indexoftext(_targetalphabet, ch), 1);
                } else {
                    decoded = decoded + ch;
                }
            }
            // Decoded lines keep the order of the input lines.
            mostCurrent._normalizedlines.Add(decoded);
        }
        return "";
    }

    // Returns the default locale as text, e.g. language_COUNTRY.
    public static String _getlanguagecode() throws Exception {
        // Locale.getDefault is called by reflection with no arguments and the Locale is converted
        // to text.
        return BA.ObjectToString(new Reflection()
                .RunStaticMethod("java.util.Locale", "getDefault", (Object[]) Common.Null,
                (String[]) Common.Null));
    }

    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a failure inside them is not retried; checked
        // exceptions are rethrown unchecked.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                // Runs the process globals of httputils2service, this class and imagedownloader,
                // in that order.
                httputils2service._process_globals();
                _process_globals();
                imagedownloader._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Creates fresh wrappers for every instance field and resets most statics; later subs only
     * initialize these objects, so they must exist before activity_create runs.
     */
    public static String _globals() throws Exception {
        mostCurrent._appicons = new List();
        mostCurrent._applinks = new List();
        mostCurrent._appnames = new List();
        mostCurrent._interstitialad = new AdmobInterstitialsAds();
        _labelnew = "";
        _labelrules = "";
        _labelleaderboard = "";
        _labelsettings = "";
        _labelfreeapp = "";
        _labelrateme = "";
        _ratemessage = "";
        _ratequestion = "";
        _ratethanks = "";
        _exithint = "";
        _closelabel = "";
        _chronopausedbyactivity = false;
        _savedtime = "";
        _savedscore = "";
        _savedavatar = "";
        _savednickname = "";
        _savedmode = "";
        mostCurrent._settingslist = new List();
        mostCurrent._settingstemplist = new List();
        _leaderboardurl = "";
        _postdata = "";
        _submiturl = "";
        mostCurrent._leaderboardjob = new httpjob();
        mostCurrent._submitjob = new httpjob();
        _parsednickname = "";
        _parsedtime = "";
        _parsedmoves = "";
        _parsedgamemode = "";
        _parsedavatar = "";
        _currentnickname = "";
        _currentavatar = "";
        mostCurrent._secondarytypeface = new TypefaceWrapper();
        mostCurrent._apptypeface = new TypefaceWrapper();
        mostCurrent._avatarbitmaps = new List();
        _playercount = 0;
        _avatarindex = 0;
        mostCurrent._stringhelper = new stringfunctions();
        _puzzlenumber = "";
        _languagecode = "";
        _pendingtext = "";
        mostCurrent._pendingavatars = new List();
        mostCurrent._togglebutton1 = new CompoundButtonWrapper.ToggleButtonWrapper();
        _suppresstimerevents = false;
        mostCurrent._gametimer = new ChronometerWrapper();
        _appnametmp = "";
        _applinktmp = "";
        _appicontmp = "";
        _adtriggercount = 0;
        _showextramenuitems = false;
        mostCurrent._navigationdrawer = new slidemenu();
        _totalwords = 0;
        _foundcount = 0;
        _backpresscount = 0;
        _touchdownx = 0;
        _touchdowny = 0;
        _touchdowncol = 0;
        _touchdownrow = 0;
        _touchupcol = 0;
        _touchuprow = 0;
        _lasttouchcol = 0;
        _lasttouchrow = 0;
        _selectiondirection = "";
        mostCurrent._selectionrect = new CanvasWrapper.RectWrapper();
        _ingridsection = false;
        _sourcealphabet = "";
        _targetalphabet = "";
        mostCurrent._remainingwords = new List();
        mostCurrent._rawlines = new List();
        mostCurrent._reservedlist = new List();
        mostCurrent._unusedlist = new List();
        mostCurrent._normalizedlines = new List();
        mostCurrent._gridwords = new List();
        // 11 rows of 11 labels, matching the loops in _activity_create and the < 11 guards in the
        // touch code.
        mostCurrent._gridlabels = new LabelWrapper[11][];
        for (int row = 0; row < mostCurrent._gridlabels.length; row++) {
            mostCurrent._gridlabels[row] = new LabelWrapper[11];
            for (int col = 0; col < 11; col++) {
                mostCurrent._gridlabels[row][col] = new LabelWrapper();
            }
        }
        _unusedcounter = 0;
        _selectionstart = 0;
        _selectionend = 0;
        mostCurrent._pnlmain = new PanelWrapper();
        mostCurrent._touchpanel = new PanelWrapper();
        _cellsize = 0;
        _selectionoffset = 0;
        _gridsize = 0;
        _unusedrow = 0;
        _unusedcol = 0;
        _unusedstart = 0;
        _unusedend = 0;
        _elapsedstart = 0L;
        _elapsedstop = 0L;
        mostCurrent._gridcanvas = new CanvasWrapper();
        mostCurrent._selectioncanvas = new CanvasWrapper();
        mostCurrent._selezionata = new LabelWrapper();
        mostCurrent._pnldef = new PanelWrapper();
        mostCurrent._pnlfix = new PanelWrapper();
        mostCurrent._finito = new LabelWrapper();
        mostCurrent._ad = new AdViewWrapper();
        mostCurrent._listaparole = new ListViewWrapper();
        mostCurrent._reload = new ImageViewWrapper();
        mostCurrent._listascore = new customlistview();
        mostCurrent._panelscore = new PanelWrapper();
        mostCurrent._chiudipanelscore = new LabelWrapper();
        mostCurrent._pnlistruzioni = new PanelWrapper();
        mostCurrent._lblistruzioni = new LabelWrapper();
        mostCurrent._istruzioniweb = new WebViewWrapper();
        mostCurrent._leaderboardlist = new customlistview();
        mostCurrent._scoreclose = new LabelWrapper();
        mostCurrent._scoretitle = new LabelWrapper();
        mostCurrent._scorepanel = new PanelWrapper();
        mostCurrent._pos11 = new LabelWrapper();
        mostCurrent._ava11 = new ImageViewWrapper();
        mostCurrent._nick11 = new LabelWrapper();
        mostCurrent._punt11 = new LabelWrapper();
        mostCurrent._lblsettings1 = new LabelWrapper();
        mostCurrent._edtxtsettings1 = new EditTextWrapper();
        mostCurrent._lblsettings2 = new LabelWrapper();
        mostCurrent._imgsettings2 = new ImageViewWrapper();
        mostCurrent._imgsettings = new ImageViewWrapper();
        mostCurrent._pnlsettings = new PanelWrapper();
        mostCurrent._pagejob = new httpjob();
        return "";
    }

    public static String _imgsettings1_click() throws Exception {
        CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.RectWrapper dstRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper avatarBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper avatarSheet = Common.LoadBitmap(File.getDirAssets(), "avatar.png");
        avatarBitmap.InitializeMutable(400, 400);
        canvas.Initialize2(avatarBitmap.getObject());
        // previous avatar, wrapping around
        if (_avatarindex == 0) {
            _avatarindex = 7;
        } else {
            _avatarindex--;
        }
        // Same slice math as in _activity_create, drawn into a 400 by 400 bitmap; the index is
        // kept in _avatarindex and saved only by _lblsave1_click.
        srcRect.Initialize((int) (_avatarindex * (avatarSheet.getWidth() / 8.0)), 0,
                (int) ((_avatarindex + 1) * (avatarSheet.getWidth() / 8.0)), avatarSheet.getHeight());
        dstRect.Initialize(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
        canvas.DrawRect(dstRect.getObject(), Colors.Transparent, true, 0.0F);
        canvas.DrawBitmap(avatarSheet.getObject(), srcRect.getObject(), dstRect.getObject());
        mostCurrent._imgsettings2.setBitmap(avatarBitmap.getObject());
        return "";
    }

    public static String _imgsettings3_click() throws Exception {
        CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.RectWrapper dstRect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper avatarBitmap = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper canvas = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper avatarSheet = Common.LoadBitmap(File.getDirAssets(), "avatar.png");
        avatarBitmap.InitializeMutable(400, 400);
        canvas.Initialize2(avatarBitmap.getObject());
        // next avatar, wrapping around
        if (_avatarindex == 7) {
            // From 7 the index wraps to 0; for a 1600 px sheet, index 0 takes x 0 to 200.
            _avatarindex = 0;
        } else {
            _avatarindex++;
        }
        srcRect.Initialize((int) (_avatarindex * (avatarSheet.getWidth() / 8.0)), 0,
                (int) ((_avatarindex + 1) * (avatarSheet.getWidth() / 8.0)), avatarSheet.getHeight());
        dstRect.Initialize(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
        canvas.DrawRect(dstRect.getObject(), Colors.Transparent, true, 0.0F);
        canvas.DrawBitmap(avatarSheet.getObject(), srcRect.getObject(), dstRect.getObject());
        mostCurrent._imgsettings2.setBitmap(avatarBitmap.getObject());
        return "";
    }

    public static long _indexoftext(String text, String subString) throws Exception {
        // Returns -1 when subString does not occur.
        return text.indexOf(subString);
    }

    public static String _jobdone(httpjob job) throws Exception {
        // Both PageJob (more-apps XML) and jobclassifica (leaderboard XML) are parsed by the
        // shared parser under the Parser prefix, so _parser_endelement handles both; other job
        // names are ignored.
        if (job._success) {
            switch (BA.switchObjectToInt(job._jobname, "PageJob", "jobclassifica")) {
                case 0: {
                    File.InputStreamWrapper inputStream = job._getinputstream();
                    _xmlparser.Parse(inputStream.getObject(), "Parser");
                    inputStream.Close();
                    break;
                }
                case 1: {
                    File.InputStreamWrapper inputStream = job._getinputstream();
                    // The leaderboard parse initializes the parser again before parsing; the
                    // PageJob parse does not.
                    _xmlparser.Initialize(processBA);
                    _xmlparser.Parse(inputStream.getObject(), "Parser");
                    inputStream.Close();
                    break;
                }
                default:
                    break;
            }
        } else {
            Common.Log("Error: " + job._errormessage);
        }
        // The job is released on success and failure alike.
        job._release();
        return "";
    }

    public static String _lblbacksett_click() throws Exception {
        mostCurrent._pnlsettings.setVisible(false);
        mostCurrent._gametimer.setVisible(true);
        return "";
    }

    public static String _lblistruzioni_click() throws Exception {
        mostCurrent._pnlistruzioni.setVisible(false);
        return "";
    }

    public static String _lblsave1_click() throws Exception {
        // A non-empty nickname is saved with the current avatar index; an empty one keeps the
        // stored nickname, saves only the avatar and refreshes the current values from what was
        // saved. Either way the settings panel closes and the clock reappears.
        if (!mostCurrent._edtxtsettings1.getText().equals("")) {
            _currentnickname = mostCurrent._edtxtsettings1.getText();
            _savesettings("00:00", BA.NumberToString(-1), _avatarindex, mostCurrent._edtxtsettings1.getText(), -1);
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._gametimer.setVisible(true);
        } else {
            _savesettings("00:00", BA.NumberToString(-1), _avatarindex, "NOUPDATE", -1);
            _currentnickname = _savednickname;
            _currentavatar = _savedavatar;
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._gametimer.setVisible(true);
        }
        return "";
    }

    public static String _parselocalmoreapps() throws Exception {
        // Parses the bundled moreapp.xml through the same Parser events, appending to the app
        // lists.
        File.InputStreamWrapper inputStream = File.OpenInput(File.getDirAssets(), "moreapp.xml");
        _xmlparser.Parse(inputStream.getObject(), "Parser");
        inputStream.Close();
        return "";
    }

    // Lines between "righe1" and "soluzioni1" are the grid rows; other lines except the markers are words to find.
    public static String _loadpuzzle(int puzzle) throws Exception {
        mostCurrent._rawlines.Initialize();
        _languagecode = mostCurrent._stringhelper._substring(_getlanguagecode(), 1, 2);
        // The English file is always read first; when the language code is it, the Italian file
        // replaces it.
        mostCurrent._rawlines = _readassetlines("en/c" + BA.NumberToString(puzzle) + ".dat");
        if (_languagecode.equals("it")) {
            mostCurrent._rawlines = _readassetlines("it/c" + BA.NumberToString(puzzle) + ".dat");
        }
        _normalizewordlist(mostCurrent._rawlines);
        _ingridsection = false;
        int last = mostCurrent._normalizedlines.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            // Order inside the loop matters: the soluzioni1 check runs before the grid add and the
            // righe1 check after it, so neither marker becomes a row. For lines w1, righe1, ABC,
            // DEF, soluzioni1, w2, fine1 the grid gets ABC and DEF and the words are w1 and w2.
            if (mostCurrent._normalizedlines.Get(i).equals("soluzioni1")) {
                _ingridsection = false;
            }
            if (_ingridsection) {
                mostCurrent._gridwords.Add(mostCurrent._normalizedlines.Get(i));
            }
            if (!_ingridsection && !mostCurrent._normalizedlines.Get(i).equals("righe1")
                    && !mostCurrent._normalizedlines.Get(i).equals("soluzioni1")
                    && !mostCurrent._normalizedlines.Get(i).equals("fine1")) {
                // Each word goes both into _remainingwords and into the visible list.
                mostCurrent._remainingwords.Add(mostCurrent._normalizedlines.Get(i));
                mostCurrent._listaparole.AddSingleLine(BA.ObjectToString(mostCurrent._normalizedlines.Get(i)));
            }
            if (mostCurrent._normalizedlines.Get(i).equals("righe1")) {
                _ingridsection = true;
            }
        }
        int lastRow = mostCurrent._gridwords.getSize() - 1;
        // Character c of row r goes to _gridlabels[r][c], so a puzzle must not exceed 11 rows or
        // 11 columns.
        for (int row = 0; row <= lastRow; row++) {
            String rowText = BA.ObjectToString(mostCurrent._gridwords.Get(row));
            int lastCol = rowText.length() - 1;
            for (int col = 0; col <= lastCol; col++) {
                mostCurrent._gridlabels[row][col].setText(_safesubstring(rowText, col, 1));
            }
        }
        // Stored as the count minus one; _checkselectedword adds the one back.
        _totalwords = mostCurrent._remainingwords.getSize() - 1;
        return "";
    }

    public static long _textlength(String text) throws Exception {
        return text.length();
    }

    public static String _lettere_click() throws Exception {
        LabelWrapper clickedLabel = new LabelWrapper();
        // The sender is the tapped letter label; its tag is split at the colon into row and
        // column, which are shown in a message box.
        clickedLabel.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        String[] parts = Regex.Split(":", BA.ObjectToString(clickedLabel.getTag()));
        Common.Msgbox(parts[0] + "-" + parts[1], "", mostCurrent.activityBA);
        return "";
    }

    public static String _listascore_itemclick(int index, Object value) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        // value is the app link stored with the row in _buildmoreappslist.
        intent.Initialize(Intent.ACTION_VIEW, "market://details?id=" + BA.ObjectToString(value));
        Common.StartActivity(mostCurrent.activityBA, intent.getObject());
        return "";
    }

    public static String _menuprinc_click() throws Exception {
        mostCurrent._navigationdrawer.toggle();
        return "";
    }

    public static String _safesubstring(String text, int start, int length) throws Exception {
        // Returns an empty string when length is not positive, start is negative or start is past
        // the end; otherwise start + length must not exceed the text length, or substring throws.
        // ("12:34", 3, 2) gives 34.
        return length > 0 && start > -1 && start < text.length() ? text.substring(start, start + length) : "";
    }

    public static String _parser_endelement(String uri, String name, StringBuilderWrapper text) throws Exception {
        // Inside a resources element app_name, linkgoogle and urlicon are held until the closing
        // app element appends all three, keeping the three lists index-aligned.
        if (_xmlparser.Parents.IndexOf("resources") > -1) {
            if (name.equals("app_name")) {
                _appnametmp = text.ToString();
            } else if (name.equals("linkgoogle")) {
                _applinktmp = text.ToString();
            } else if (name.equals("urlicon")) {
                _appicontmp = text.ToString();
            }
        }
        if (name.equals("app")) {
            mostCurrent._appnames.Add(_appnametmp);
            mostCurrent._applinks.Add(_applinktmp);
            mostCurrent._appicons.Add(_appicontmp);
        }
        // Inside a Player element each child's text is kept until the closing Player element.
        if (_xmlparser.Parents.IndexOf("Player") > -1) {
            if (name.equals("Nickname")) {
                _parsednickname = text.ToString();
                Common.Log(_parsednickname);
            } else if (name.equals("Time")) {
                _parsedtime = text.ToString();
            } else if (name.equals("Moves")) {
                _parsedmoves = text.ToString();
            } else if (name.equals("Gamemode")) {
                _parsedgamemode = text.ToString();
            } else if (name.equals("Avatar")) {
                _parsedavatar = text.ToString();
            }
        }
        if (name.equals("Player")) {
            // The count is incremented before the < 30 test, so at most 29 rows are added; the
            // avatar text must be numeric or parseDouble throws.
            _playercount++;
            if (_playercount < 30) {
                // DoEvents lets pending UI messages run between rows.
                Common.DoEvents();
                // Moves are always set to 0 before the row is built.
                _parsedmoves = BA.NumberToString(0);
                mostCurrent._leaderboardlist._addrow(_createscorerow(BA.NumberToString(_playercount),
                        (int) Double.parseDouble(_parsedavatar), _parsednickname,
                        (int) Double.parseDouble(_parsedmoves), _parsedtime,
                        mostCurrent._leaderboardlist._getlistview().getWidth(), Common.DipToCurrent(60)),
                        Common.DipToCurrent(60), "");
            }
        }
        return "";
    }

    public static String _parser_startelement(String uri, String name, SaxParser.AttributesWrapper attributes)
            throws Exception {
        return "";
    }

    public static String _pnlsettings_click() throws Exception {
        return "";
    }

    /**
     * DOWN records the start cell; every later event clears the old frame, MOVE works out the
     * shape from the start and current cells and draws a new frame, and UP reads the letters along
     * that shape into _selezionata and checks them.
     */
    public static String _pnltouch_touch(int action, float x, float y) throws Exception {
        if (action == ActivityWrapper.ACTION_DOWN) {
            // With _cellsize 98, x = 250 gives 250 / 98 + 1 = 3.55, so column 3, which is
            // _gridlabels index 2.
            _touchdowncol = (int) ((double) x / _cellsize + 1.0);
            _touchdownrow = (int) ((double) y / _cellsize + 1.0);
            _touchdownx = (int) x;
            _touchdowny = (int) y;
        } else {
            // erase the previous selection frame
            if (_selectiondirection.equals("riga") || _selectiondirection.equals("colonna")) {
                mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Transparent, true,
                        Common.DipToCurrent(5));
            }
            if (_selectiondirection.equals("colonna1")) {
                mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Transparent, true,
                        Common.DipToCurrent(5));
            }
            if (_selectiondirection.equals("riga1")) {
                mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Transparent, true,
                        Common.DipToCurrent(5));
            }
            if (_selectiondirection.equals("diag") || _selectiondirection.equals("diag3")) {
                mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Transparent,
                        true, Common.DipToCurrent(5), 45.0F);
            }
            if (_selectiondirection.equals("diag1") || _selectiondirection.equals("diag4")) {
                mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Transparent,
                        true, Common.DipToCurrent(5), -45.0F);
            }
            if (action == ActivityWrapper.ACTION_MOVE) {
                // The default frame spans from the start cell's left edge to the current cell's
                // right edge on the start row; the cases below replace it whenever a shape
                // matches.
                int startCol = _touchdownx / _cellsize;
                mostCurrent._selectionrect.setLeft(startCol * _cellsize);
                _lasttouchcol = (int) ((double) x / _cellsize + 1.0);
                mostCurrent._selectionrect.setRight(_lasttouchcol * _cellsize);
                int startRow = _touchdowny / _cellsize;
                mostCurrent._selectionrect.setTop(_cellsize * startRow);
                mostCurrent._selectionrect.setBottom((startRow + 1) * _cellsize);
                _lasttouchrow = (int) ((double) y / _cellsize + 1.0);
                // Same column: a downward drag spans from the start row's top edge to the current
                // row's bottom edge, an upward one from the current row's top to the start row's
                // bottom.
                if (_touchdowncol == _lasttouchcol) {
                    if (_touchdownrow < _lasttouchrow) {
                        mostCurrent._selectionrect.setTop((_touchdownrow - 1) * _cellsize);
                        int endRow = (int) ((double) y / _cellsize);
                        mostCurrent._selectionrect.setBottom((endRow + 1) * _cellsize);
                        mostCurrent._selectionrect.setLeft((_touchdowncol - 1) * _cellsize);
                        mostCurrent._selectionrect.setRight(_touchdowncol * _cellsize);
                        mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                                Common.DipToCurrent(5));
                        _selectiondirection = "colonna";
                    }
                    if (_touchdownrow > _lasttouchrow) {
                        mostCurrent._selectionrect.setBottom(_touchdownrow * _cellsize);
                        int endRow = (int) ((double) y / _cellsize);
                        mostCurrent._selectionrect.setTop(endRow * _cellsize);
                        mostCurrent._selectionrect.setLeft((_touchdowncol - 1) * _cellsize);
                        mostCurrent._selectionrect.setRight(_touchdowncol * _cellsize);
                        mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                                Common.DipToCurrent(5));
                        _selectiondirection = "colonna1";
                    }
                }
                // Down-right diagonal: column and row grow by the same amount.
                if (_lasttouchcol > _touchdowncol
                        && _touchdowncol - _lasttouchcol == _touchdownrow - _lasttouchrow
                        && _touchdowncol != _lasttouchcol && _touchdownrow < _lasttouchrow) {
                    // The frame length is the diagonal of the covered cells: start column 2 and
                    // current column 4 give (2 - 5) * 2 * (2 - 5) * c * c = 18c², so length =
                    // 3c√2, about 424 for c = 100.
                    float length = (float) Common.Sqrt((_touchdowncol - (_lasttouchcol + 1)) * 2
                            * (_touchdowncol - (_lasttouchcol + 1)) * _cellsize * _cellsize);
                    // The frame is one cell high and centred on the span's midpoint; for start
                    // (2,2), current (4,4) and c = 100 the centre is 250,250, so top 200, bottom
                    // 300, left 250 - 212 = 37 and right 461, then rotated 45 degrees.
                    mostCurrent._selectionrect.setTop((int) ((_touchdownrow - 1 + _lasttouchrow)
                            * _cellsize / 2.0 - _cellsize / 2.0));
                    mostCurrent._selectionrect.setBottom(mostCurrent._selectionrect.getTop() + _cellsize);
                    mostCurrent._selectionrect.setLeft((int) ((_touchdowncol - 1 + _lasttouchcol)
                            * _cellsize / 2.0 - length / 2.0));
                    mostCurrent._selectionrect.setRight((int) (length + mostCurrent._selectionrect.getLeft()));
                    mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                            Common.DipToCurrent(5), 45.0F);
                    _selectiondirection = "diag";
                }
                // Down-left diagonal: the column falls as the row grows by the same amount.
                if (_touchdowncol > _lasttouchcol
                        && Common.Abs(_touchdowncol - _lasttouchcol) == Common.Abs(_touchdownrow - _lasttouchrow)
                        && _touchdowncol != _lasttouchcol && _touchdownrow < _lasttouchrow) {
                    float length = (float) Common.Sqrt((_lasttouchcol - (_touchdowncol + 1)) * 2
                            * (_lasttouchcol - (_touchdowncol + 1)) * _cellsize * _cellsize);
                    mostCurrent._selectionrect.setTop((int) ((_touchdownrow - 1 + _lasttouchrow)
                            * _cellsize / 2.0 - _cellsize / 2.0));
                    mostCurrent._selectionrect.setBottom(mostCurrent._selectionrect.getTop() + _cellsize);
                    mostCurrent._selectionrect.setLeft((int) ((_lasttouchcol - 1 + _touchdowncol)
                            * _cellsize / 2.0 - length / 2.0));
                    mostCurrent._selectionrect.setRight((int) (length + mostCurrent._selectionrect.getLeft()));
                    mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                            Common.DipToCurrent(5), -45.0F);
                    _selectiondirection = "diag1";
                }
                // Up-left diagonal: column and row both fall by the same amount.
                if (_touchdowncol > _lasttouchcol
                        && Common.Abs(_touchdowncol - _lasttouchcol) == Common.Abs(_touchdownrow - _lasttouchrow)
                        && _touchdowncol != _lasttouchcol && _touchdownrow > _lasttouchrow) {
                    float length = (float) Common.Sqrt((_lasttouchcol - (_touchdowncol + 1)) * 2
                            * (_lasttouchcol - (_touchdowncol + 1)) * _cellsize * _cellsize);
                    mostCurrent._selectionrect.setTop((int) ((_touchdownrow - 1 + _lasttouchrow)
                            * _cellsize / 2.0 - _cellsize / 2.0));
                    mostCurrent._selectionrect.setBottom(mostCurrent._selectionrect.getTop() + _cellsize);
                    mostCurrent._selectionrect.setLeft((int) ((_lasttouchcol - 1 + _touchdowncol)
                            * _cellsize / 2.0 - length / 2.0));
                    mostCurrent._selectionrect.setRight((int) (length + mostCurrent._selectionrect.getLeft()));
                    mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                            Common.DipToCurrent(5), 45.0F);
                    _selectiondirection = "diag3";
                }
                // Up-right diagonal: the column grows as the row falls by the same amount.
                if (_lasttouchcol > _touchdowncol
                        && Common.Abs(_touchdowncol - _lasttouchcol) == Common.Abs(_touchdownrow - _lasttouchrow)
                        && _touchdowncol != _lasttouchcol && _touchdownrow > _lasttouchrow) {
                    float length = (float) Common.Sqrt((_touchdowncol - (_lasttouchcol + 1)) * 2
                            * (_touchdowncol - (_lasttouchcol + 1)) * _cellsize * _cellsize);
                    mostCurrent._selectionrect.setTop((int) ((_touchdownrow - 1 + _lasttouchrow)
                            * _cellsize / 2.0 - _cellsize / 2.0));
                    mostCurrent._selectionrect.setBottom(mostCurrent._selectionrect.getTop() + _cellsize);
                    mostCurrent._selectionrect.setLeft((int) ((_touchdowncol - 1 + _lasttouchcol)
                            * _cellsize / 2.0 - length / 2.0));
                    mostCurrent._selectionrect.setRight((int) (length + mostCurrent._selectionrect.getLeft()));
                    mostCurrent._gridcanvas.DrawRectRotated(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                            Common.DipToCurrent(5), -45.0F);
                    _selectiondirection = "diag4";
                }
                // Same row: rightward runs from the start cell's left edge to the current cell's
                // right edge, leftward from the current cell's left edge to the start cell's right
                // edge.
                if (_touchdownrow == _lasttouchrow) {
                    if (_touchdowncol < _lasttouchcol) {
                        mostCurrent._selectionrect.setTop((_touchdownrow - 1) * _cellsize);
                        int endRow = (int) ((double) y / _cellsize);
                        mostCurrent._selectionrect.setBottom((endRow + 1) * _cellsize);
                        mostCurrent._selectionrect.setLeft((_touchdowncol - 1) * _cellsize);
                        mostCurrent._selectionrect.setRight(_lasttouchcol * _cellsize);
                        mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                                Common.DipToCurrent(5));
                        _selectiondirection = "riga";
                    }
                    if (_touchdowncol > _lasttouchcol) {
                        mostCurrent._selectionrect.setTop((_touchdownrow - 1) * _cellsize);
                        int endRow = (int) ((double) y / _cellsize);
                        mostCurrent._selectionrect.setBottom((endRow + 1) * _cellsize);
                        mostCurrent._selectionrect.setLeft((_lasttouchcol - 1) * _cellsize);
                        mostCurrent._selectionrect.setRight(_touchdowncol * _cellsize);
                        mostCurrent._gridcanvas.DrawRect(mostCurrent._selectionrect.getObject(), Colors.Red, true,
                                Common.DipToCurrent(5));
                        _selectiondirection = "riga1";
                    }
                }
                _touchupcol = (int) ((double) x / _cellsize + 1.0);
                _touchuprow = (int) ((double) y / _cellsize + 1.0);
            }
            // The frame-clearing step above also runs on UP, before the letters are collected.
            mostCurrent._touchpanel.Invalidate();
            if (action == ActivityWrapper.ACTION_UP) {
                // collect the letters under the selection
                if (_selectiondirection.equals("diag")) {
                    // Letters are read from the start cell stepping one row and one column per
                    // cell: start (2,2) and current (4,4) read indices [1][1], [2][2] and [3][3].
                    _selectionstart = _touchdowncol;
                    _selectionend = _lasttouchcol;
                    _selectionoffset = 0;
                    mostCurrent._selezionata.setText("");
                    for (int col = _selectionstart; col <= _selectionend; col++) {
                        // The < 11 guards keep both indices inside the 11 by 11 array when a drag
                        // runs past the grid.
                        if (_touchdownrow - 1 + _selectionoffset < 11 && _touchdowncol - 1 + _selectionoffset < 11) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1 + _selectionoffset][_touchdowncol
                                    - 1 + _selectionoffset].getText());
                        }
                        _selectionoffset++;
                    }
                }
                if (_selectiondirection.equals("diag3")) {
                    _selectionstart = _touchdowncol;
                    _selectionend = _lasttouchcol;
                    _selectionoffset = 0;
                    mostCurrent._selezionata.setText("");
                    // Up-left: each step moves one row up and one column left from the start cell,
                    // with guards against negative indices.
                    for (int col = _selectionstart; col >= _selectionend; col--) {
                        if (_touchdownrow - 1 - _selectionoffset > -1 && _touchdowncol - 1 - _selectionoffset > -1) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1 - _selectionoffset][_touchdowncol
                                    - 1 - _selectionoffset].getText());
                        }
                        _selectionoffset++;
                    }
                }
                if (_selectiondirection.equals("diag1")) {
                    _selectionstart = _lasttouchcol;
                    _selectionend = _touchdowncol;
                    _selectionoffset = 0;
                    mostCurrent._selezionata.setText("");
                    // Down-left: the loop counts from the start column down to the current one,
                    // one row down and one column left per step.
                    for (int col = _selectionend; col >= _selectionstart; col--) {
                        if (_touchdownrow - 1 + _selectionoffset < 11 && _touchdowncol - 1 - _selectionoffset > -1) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1 + _selectionoffset][_touchdowncol
                                    - 1 - _selectionoffset].getText());
                        }
                        _selectionoffset++;
                    }
                }
                if (_selectiondirection.equals("diag4")) {
                    _selectionstart = _touchdowncol;
                    _selectionend = _lasttouchcol;
                    _selectionoffset = 0;
                    mostCurrent._selezionata.setText("");
                    // Up-right: one row up and one column right per step from the start cell.
                    for (int col = _selectionstart; col <= _selectionend; col++) {
                        if (_touchdownrow - 1 - _selectionoffset > -1 && _touchdowncol - 1 + _selectionoffset < 11) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1 - _selectionoffset][_touchdowncol
                                    - 1 + _selectionoffset].getText());
                        }
                        _selectionoffset++;
                    }
                }
                if (_touchdowncol == _lasttouchcol) {
                    // Downward column: rows are read top to bottom; the guard skips rows past
                    // index 10.
                    if (_lasttouchrow > _touchdownrow) {
                        _selectionstart = _touchdownrow;
                        _selectionend = _lasttouchrow;
                        mostCurrent._selezionata.setText("");
                        for (int row = _selectionstart; row <= _selectionend; row++) {
                            if (row < 11) {
                                mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                        + mostCurrent._gridlabels[row - 1][_touchdowncol - 1].getText());
                            }
                        }
                    }
                    if (_lasttouchrow < _touchdownrow) {
                        _selectionstart = _lasttouchrow;
                        _selectionend = _touchdownrow;
                        mostCurrent._selezionata.setText("");
                        // Upward column: rows are read from the start cell upward, so the word
                        // reads in drag order.
                        for (int row = _selectionend; row >= _selectionstart; row--) {
                            if (row > 0) {
                                mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                        + mostCurrent._gridlabels[row - 1][_touchdowncol - 1].getText());
                            }
                        }
                    }
                }
                if (_touchdownrow == _lasttouchrow) {
                    // Horizontal drags read along the start row in drag order, leftward from the
                    // start column when riga1.
                    if (_touchdowncol < _lasttouchcol) {
                        _selectionstart = _touchdowncol;
                        _selectionend = _lasttouchcol;
                        mostCurrent._selezionata.setText("");
                        for (int col = _selectionstart; col <= _selectionend; col++) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1][col - 1].getText());
                        }
                    }
                    if (_touchdowncol > _lasttouchcol) {
                        _selectionstart = _touchdowncol;
                        _selectionend = _lasttouchcol;
                        mostCurrent._selezionata.setText("");
                        for (int col = _selectionstart; col >= _selectionend; col--) {
                            mostCurrent._selezionata.setText(mostCurrent._selezionata.getText()
                                    + mostCurrent._gridlabels[_touchdownrow - 1][col - 1].getText());
                        }
                    }
                }
                // The collected text is checked first, then its label is sized against it from 70
                // down.
                _checkselectedword();
                _shrinklabeltext(mostCurrent._selezionata, mostCurrent._selezionata.getText(), 70.0F, 1.0F);
            }
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        // Process globals: the parser, the timer state and the analytics tracker persist across
        // activity instances.
        _xmlparser = new SaxParser();
        _timerwasactive = false;
        _timerbasetime = 0L;
        _analytics = new AnalyticsTracker();
        return "";
    }

    public static String _showratedialog() throws Exception {
        // A positive answer opens the store page for this package and shows the thanks message.
        int dialogResult = Common.Msgbox2(_ratemessage, _ratequestion, "Rate", "Cancel", "",
                Common.LoadBitmap(File.getDirAssets(), "paroleicon.png").getObject(), mostCurrent.activityBA);
        if (dialogResult == DialogResponse.POSITIVE) {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize(Intent.ACTION_VIEW,
                    "market://details?id=com.valtezo.paroleintrecciate");
            Common.StartActivity(mostCurrent.activityBA, intent.getObject());
            Common.ToastMessageShow(_ratethanks, true);
        }
        return "";
    }

    public static String _reload_click() throws Exception {
        // Shares _adtriggercount with menu tag 1: counts 1, 2, 3, 4 show the interstitial on 2 and
        // 4, and only when Status is 2.
        _adtriggercount++;
        // the interstitial is shown on every second new game
        if (mostCurrent._interstitialad.Status == 2 && _adtriggercount % 2 == 0) {
            mostCurrent._interstitialad.Show(mostCurrent.activityBA);
        }
        _startnewgame();
        return "";
    }

    /**
     * Values outside 1 to 6 return 0, which as an ARGB value is fully transparent.
     */
    public static int _colorforcategory(int category) throws Exception {
        int color = 0;
        switch (category) {
            case 1:
                color = Colors.ARGB(255, 243, 203, 203);
                break;
            case 2:
                color = Colors.ARGB(255, 254, 247, 164);
                break;
            case 3:
                color = Colors.ARGB(255, 164, 254, 166);
                break;
            case 4:
                color = Colors.ARGB(255, 164, 254, 240);
                break;
            case 5:
                color = Colors.ARGB(255, 254, 164, 253);
                break;
            case 6:
                color = Colors.ARGB(255, 254, 215, 164);
                break;
            default:
                break;
        }
        return color;
    }

    public static String _scoreclose_click() throws Exception {
        mostCurrent._scorepanel.setVisible(false);
        return "";
    }

    public static String _scorepanel_click() throws Exception {
        return "";
    }

    /**
     * The same shrinking loop as _shrinklabeltext, for an EditText and without removing
     * apostrophes.
     */
    public static String _shrinkedittexttofit(EditTextWrapper edit, String text, float textSize, float minTextSize)
            throws Exception {
        StringUtils stringUtils = new StringUtils();
        edit.setTextSize(textSize);
        int requiredHeight = stringUtils.MeasureMultilineTextHeight(edit.getObject(), text);
        while (requiredHeight > edit.getHeight() && textSize > minTextSize) {
            textSize -= 1.0F;
            edit.setTextSize(textSize);
            requiredHeight = stringUtils.MeasureMultilineTextHeight(edit.getObject(), text);
        }
        return "";
    }

    /**
     * Starts at textSize and lowers it by 1 until the height of text measured at the label's width
     * fits the label's height or the size reaches minTextSize; from 55 to 2 that is at most 53
     * steps. The text is only measured, never set on the label.
     */
    public static String _shrinklabeltext(LabelWrapper label, String text, float textSize, float minTextSize)
            throws Exception {
        StringUtils stringUtils = new StringUtils();
        label.setTextSize(textSize);
        // apostrophes are left out when measuring
        String cleanedText = text.replace("'", "");
        int requiredHeight = stringUtils.MeasureMultilineTextHeight(label.getObject(), cleanedText);
        while (requiredHeight > label.getHeight() && textSize > minTextSize) {
            textSize -= 1.0F;
            label.setTextSize(textSize);
            requiredHeight = stringUtils.MeasureMultilineTextHeight(label.getObject(), cleanedText);
        }
        return "";
    }

    /**
     * Tags match the addItem calls: 1 new game, 2 instructions, 3 leaderboard, 4 more apps, 5
     * rate, 6 settings. Each is compared with equals against an Integer, so the tag must arrive as
     * an Integer.
     */
    public static String _slidemenu_click(Object tag) throws Exception {
        if (tag.equals(1)) {
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._pnlistruzioni.setVisible(false);
            mostCurrent._panelscore.setVisible(false);
            _adtriggercount++;
            // The toggle is turned on before the new game, and the interstitial is shown on even
            // counts of the shared counter when Status is 2.
            mostCurrent._togglebutton1.setChecked(true);
            if (mostCurrent._interstitialad.Status == 2 && _adtriggercount % 2 == 0) {
                mostCurrent._interstitialad.Show(mostCurrent.activityBA);
            }
            _startnewgame();
        }
        if (tag.equals(2)) {
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._pnlistruzioni.setVisible(true);
            mostCurrent._panelscore.setVisible(false);
        }
        if (tag.equals(3)) {
            // The list is cleared and _playercount reset before downloading again, so ranks
            // restart at 1.
            mostCurrent._leaderboardlist._clearitems();
            _playercount = 0;
            mostCurrent._leaderboardjob._initialize(processBA, "jobclassifica", getObject());
            mostCurrent._leaderboardjob._download(_leaderboardurl);
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._scorepanel.setVisible(true);
            mostCurrent._pnlistruzioni.setVisible(false);
            mostCurrent._panelscore.setVisible(false);
            mostCurrent._gametimer.setVisible(false);
        }
        if (tag.equals(4)) {
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._pnlistruzioni.setVisible(false);
            mostCurrent._gametimer.setVisible(false);
            mostCurrent._panelscore.setVisible(true);
            _buildmoreappslist();
        }
        if (tag.equals(5)) {
            mostCurrent._pnlsettings.setVisible(false);
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._pnlistruzioni.setVisible(false);
            mostCurrent._panelscore.setVisible(false);
            _showratedialog();
        }
        if (tag.equals(6)) {
            mostCurrent._edtxtsettings1.setTypeface(mostCurrent._apptypeface.getObject());
            // Settings reload the stored values first so the nickname field and avatar preview
            // show what is saved.
            _savesettings("00:00", BA.NumberToString(-1), -1, "NOUPDATE", -1);
            mostCurrent._edtxtsettings1.setText(_savednickname);
            _shrinkedittexttofit(mostCurrent._edtxtsettings1, mostCurrent._edtxtsettings1.getText(), 100.0F, 2.0F);
            mostCurrent._pnlsettings.BringToFront();
            mostCurrent._pnlsettings.setVisible(true);
            CanvasWrapper.RectWrapper srcRect = new CanvasWrapper.RectWrapper();
            CanvasWrapper.RectWrapper dstRect = new CanvasWrapper.RectWrapper();
            CanvasWrapper.BitmapWrapper avatarBitmap = new CanvasWrapper.BitmapWrapper();
            CanvasWrapper canvas = new CanvasWrapper();
            CanvasWrapper.BitmapWrapper avatarSheet = Common.LoadBitmap(File.getDirAssets(), "avatar.png");
            avatarBitmap.InitializeMutable(400, 400);
            canvas.Initialize2(avatarBitmap.getObject());
            // The stored avatar must be numeric text; the arrow clicks then step from it.
            _avatarindex = (int) Double.parseDouble(_savedavatar);
            srcRect.Initialize((int) (_avatarindex * (avatarSheet.getWidth() / 8.0)), 0,
                    (int) ((_avatarindex + 1) * (avatarSheet.getWidth() / 8.0)), avatarSheet.getHeight());
            dstRect.Initialize(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
            canvas.DrawRect(dstRect.getObject(), Colors.Transparent, true, 0.0F);
            canvas.DrawBitmap(avatarSheet.getObject(), srcRect.getObject(), dstRect.getObject());
            mostCurrent._imgsettings2.setBitmap(avatarBitmap.getObject());
            mostCurrent._pnlsettings.setVisible(true);
            mostCurrent._scorepanel.setVisible(false);
            mostCurrent._pnlistruzioni.setVisible(false);
            mostCurrent._gametimer.setVisible(false);
        }
        return "";
    }

    public static String _togglebutton1_checkedchange(boolean checked) throws Exception {
        // Turning the toggle on restarts the clock from zero with a new base kept in
        // _timerbasetime; turning it off only stops it. Both are skipped while
        // _suppresstimerevents is set.
        if (!_suppresstimerevents) {
            if (checked) {
                _timerbasetime = mostCurrent._gametimer.GetElapsedRealTime();
                mostCurrent._gametimer.setBaseTime(_timerbasetime);
                mostCurrent._gametimer.Start();
            } else {
                mostCurrent._gametimer.Stop();
            }
        }
        return "";
    }

    public static List _readassetlines(String fileName) throws Exception {
        // Reads an asset file as a list of lines.
        return File.ReadList(File.getDirAssets(), fileName);
    }

    /**
     * Posted by onResume; it raises activity_resume only if the captured instance is still
     * mostCurrent, so a resume for an instance that has since paused or been replaced is dropped.
     * The weak reference lets the activity be collected while the message waits.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (main.mostCurrent != null && main.mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                main.processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for a key code: a false result finishes the activity on BACK and
     * otherwise reports the key unhandled, while a true or null result counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean res = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises eventName_click with the item's title as sender and always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the content layout has a width, then runs afterFirstLayout once; it
     * does nothing if the flag is already set or no instance is current.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The measured size is written into the layout params so later layout passes
                    // keep the size that activity_create laid out against.
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
