/*
 * Sets up a stick game's screen, theme art, menus and background when the activity is created,
 * then redraws one shared board bitmap about every 30 ms. onCreate publishes the instance as
 * mostCurrent and builds its BA before _process_globals and _activity_create run, because both
 * reach the activity only through those. _activity_create derives every size from _screen.scale
 * and loads the theme bitmaps. It then fills each menu's stick array, resets the background and
 * the main menu, and finally binds the mutable _board bitmap to both the canvas and the board
 * panel. Each _tmrdraw_tick clears that bitmap, draws the background sticks, advances any entering
 * game stick and draws it.
 */
package tap.stick;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity {
    /**
     * The live instance, set in onCreate before any static method runs; every static method
     * reaches the activity's fields through it, so they must not run before onCreate.
     */
    public static main mostCurrent;
    public BA activityBA;

    /**
     * One stick on the board or in a menu: tRect is where it is drawn, (ex, ey) is where its entry
     * slide ends, and (dx, dy) is the step added to tRect's corner on each frame of that slide.
     */
    public static class _sticktype {
        public int ex, ey, bx, by, width, height, orientation, defaultWidth, defaultHeight, parent, child, pointValue;
        public int dx, dy, ox, oy, maxFrames, frame, tick, confusedOX, confusedOY;
        public long timeLast;
        public boolean active, animated, entryActive;
        public CanvasWrapper.BitmapWrapper bmp;
        public CanvasWrapper.RectWrapper tRect;

        /**
         * Must run before the stick is placed or drawn: _placestick and _drawstick use bmp and
         * tRect, which are null on a new instance.
         */
        public void Initialize() {
            bmp = new CanvasWrapper.BitmapWrapper();
            tRect = new CanvasWrapper.RectWrapper();
        }
    }

    public static class _gametype {
        public PanelWrapper pnlBoard = new PanelWrapper();
        public int minWidth, maxWidth, minHeight, maxHeight, defaultSize, typeOfGame, defaultStickPointValue, activeStick;
    }

    /**
     * Every length here is set from _screen.scale in _activity_create; st holds 12 sticks, which
     * each tick draws before the game sticks so they lie underneath.
     */
    public static class _bgtype {
        public PanelWrapper pnl = new PanelWrapper();
        public _sticktype[] st;
        public int width, minLength, maxLength, dx, dy;
    }

    /**
     * Screen size in pixels; scale is the height divided by 48, the unit that every other size is
     * built from.
     */
    public static class _screentype {
        public int x, y, scale;
    }

    /**
     * HORIZONTAL and VERTICLE are the values of _sticktype.orientation, and TYPE_SPEED_TEST is a
     * value of _gametype.typeOfGame.
     */
    public static class _constanttype {
        public int HORIZONTAL = 0, VERTICLE = 1, TYPE_SPEED_TEST = 1;
    }

    /**
     * height, length and endLength are indexed by theme index, the bitmap arrays by variation (0
     * to maxVariations - 1); sthl, sthr, stvt and stvb are filled only when index is 0, so under
     * theme 1 they keep what theme 0 loaded, or null.
     */
    public static class _themetype {
        public int index, maxVariations;
        public int[] height, length, endLength;
        public CanvasWrapper.BitmapWrapper[] sth, sthl, sthr, stv, stvt, stvb, bgH, bgV;
    }

    public static class _modeanmtype {
        public long timeLast;
        public int dizzyResetTick, dizzyOrientation, dizzyMaxAnimations, dizzyOffsetDZ, confusedOffset;
        public float confusedMinTick, confusedMaxTick;
    }

    // Process globals.
    public static _screentype _screen;
    public static _constanttype _constant;
    public static _themetype _theme;
    public static _modeanmtype _modeanm;
    /**
     * Set to 0 by _process_globals; MainTest expects it to hold the highest stick index in use,
     * not a count.
     */
    public static int _maxsticks;
    /**
     * Sized to match the 20 entries of _sticks.
     */
    public static int[] _stackorder;

    // Activity globals.
    public _gametype _game = new _gametype();
    public _bgtype _bg = new _bgtype();
    /**
     * The 20 sticks that every menu and game is shown on; apart from the background, these are the
     * only sticks the draw tick animates and draws.
     */
    public _sticktype[] _sticks = _newsticks(20);
    /**
     * Each menu's own layout; the highscores menu fills all 20 game sticks, so no menu can be
     * longer than _sticks.
     */
    public _sticktype[] _mainmenu = _newsticks(6), _gamemenu = _newsticks(6), _exitgamemenu = _newsticks(3),
            _msggamemenu = _newsticks(5), _soundmenu = _newsticks(3), _thememenu = _newsticks(7),
            _typemenu = _newsticks(4), _highscoresmenu = _newsticks(20);
    /**
     * The board bitmap and the canvas that draws into it; they are tied together, and to the board
     * panel, at the end of _activity_create.
     */
    public CanvasWrapper.BitmapWrapper _board = new CanvasWrapper.BitmapWrapper();
    public CanvasWrapper _cvsboard = new CanvasWrapper();
    /**
     * Bound to the main looper, so each tick runs on the UI thread, where views and the board
     * bitmap are touched.
     */
    private final Handler _tmrdraw = new Handler(Looper.getMainLooper());
    private final Runnable _tmrdraw_run = new Runnable() {
        public void run() {
            _tmrdraw_tick();
            // Reposting only after the tick returns keeps a 30 ms gap between ticks rather than a
            // fixed rate, and a tick that throws never reposts.
            _tmrdraw.postDelayed(this, 30);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both assignments must come before the two calls below, which read mostCurrent and its
        // activityBA.
        mostCurrent = this;
        activityBA = new BA(this, this);
        try {
            _process_globals();
            _activity_create(true);
        } catch (Exception e) {
            // Wraps the checked exceptions of the setup code, such as a bitmap that fails to load,
            // so creation fails at once.
            throw new RuntimeException(e);
        }
        // The first tick comes 30 ms after creation, by which time the board bitmap is bound to
        // the canvas.
        _tmrdraw.postDelayed(_tmrdraw_run, 30);
    }

    /**
     * Returns _count sticks, each initialized; a count of 0 gives an empty array, and a negative
     * count throws NegativeArraySizeException.
     */
    public static _sticktype[] _newsticks(int _count) {
        _sticktype[] _st = new _sticktype[_count];
        for (int _i = 0; _i <= _count - 1; _i++) {
            _st[_i] = new _sticktype();
            _st[_i].Initialize();
        }
        return _st;
    }

    /**
     * Rebuilds every static on each onCreate, so a recreated activity starts with _maxsticks 0, a
     * zeroed _stackorder and empty theme arrays that _activity_create refills.
     */
    public static String _process_globals() throws Exception {
        _screen = new _screentype();
        _constant = new _constanttype();
        _theme = new _themetype();
        _modeanm = new _modeanmtype();
        _maxsticks = 0;
        _stackorder = new int[20];
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        BA _ba = mostCurrent.activityBA;
        _gametype _gg = mostCurrent._game;
        _bgtype _bgt = mostCurrent._bg;

        // The menus span about 48 units of the screen's height.
        _screen.x = mostCurrent.getResources().getDisplayMetrics().widthPixels;
        _screen.y = mostCurrent.getResources().getDisplayMetrics().heightPixels;
        // Integer division: a 1920 px tall screen gives scale 40, and one 1900 px tall gives 39.
        _screen.scale = _screen.y / 48;
        // Both panels cover the full screen in pixels.
        _bgt.pnl.Initialize(_ba, _screen.x, _screen.y);
        _gg.pnlBoard.Initialize(_ba, _screen.x, _screen.y);

        // Two themes: 0 draws end caps, 1 does not.
        _theme.index = 0;
        // Must be set before the arrays below are sized and before _loadtheme loops over it.
        _theme.maxVariations = 3;
        _theme.height = new int[]{32, 32};
        _theme.length = new int[]{96, 96};
        _theme.endLength = new int[]{16, 0};
        _theme.sth = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.sthl = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.sthr = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.stv = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.stvt = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.stvb = new CanvasWrapper.BitmapWrapper[_theme.maxVariations];
        _theme.bgH = new CanvasWrapper.BitmapWrapper[2];
        _theme.bgV = new CanvasWrapper.BitmapWrapper[2];
        // Must follow the array allocation above, since _loadtheme stores into those arrays.
        _loadtheme();

        _modeanm.dizzyResetTick = 2000;
        _modeanm.dizzyOrientation = _constant.HORIZONTAL;
        _modeanm.dizzyMaxAnimations = 3;
        // With scale 40 both offsets are 10 px; with a scale under 4 they are 0.
        _modeanm.dizzyOffsetDZ = _screen.scale / 4;
        _modeanm.confusedMinTick = 250;
        _modeanm.confusedMaxTick = 750;
        _modeanm.confusedOffset = _screen.scale / 4;

        // With scale 40: default thickness 80, and widths and heights from 160 to 400.
        _gg.defaultSize = _screen.scale * 2;
        _gg.minWidth = _screen.scale * 4;
        _gg.maxWidth = _screen.scale * 10;
        _gg.minHeight = _gg.minWidth;
        _gg.maxHeight = _gg.maxWidth;
        _gg.defaultStickPointValue = 1;

        // With scale 40: thickness 20, length from 120 to 480, and a drift step of 2, which
        // becomes 0 when scale is under 20.
        _bgt.st = _newsticks(12);
        _bgt.width = _screen.scale / 2;
        _bgt.minLength = _screen.scale * 3;
        _bgt.maxLength = _screen.scale * 12;
        _bgt.dx = _screen.scale / 20;
        _bgt.dy = _bgt.dx;

        // Each menu gets its data with its letter tag before its own layout routine runs; the
        // exit, message, sound, type and highscores layouts also take the game settings.
        initmenu._initmenudata(_ba, mostCurrent._mainmenu, "m");
        initmenu._initmainmenu(_ba, mostCurrent._mainmenu);
        initmenu._initmenudata(_ba, mostCurrent._gamemenu, "g");
        initmenu._initgamemenu(_ba, mostCurrent._gamemenu);
        initmenu._initmenudata(_ba, mostCurrent._exitgamemenu, "e");
        initmenu._initexitgamemenu(_ba, mostCurrent._exitgamemenu, _gg);
        initmenu._initmenudata(_ba, mostCurrent._msggamemenu, "i");
        initmenu._initmsggamemenu(_ba, mostCurrent._msggamemenu, _gg);
        initmenu._initmenudata(_ba, mostCurrent._soundmenu, "s");
        initmenu._initsoundmenu(_ba, mostCurrent._soundmenu, _gg);
        initmenu._initmenudata(_ba, mostCurrent._thememenu, "t");
        initmenu._initthememenu(_ba, mostCurrent._thememenu);
        initmenu._initmenudata(_ba, mostCurrent._typemenu, "y");
        initmenu._inittypemenu(_ba, mostCurrent._typemenu, _gg);
        initmenu._initmenudata(_ba, mostCurrent._highscoresmenu, "h");
        initmenu._inithighscoresmenu(_ba, mostCurrent._highscoresmenu, _gg);

        // Runs before the board bitmap exists; nothing is drawn until the first tick.
        initgame._resetbg(_ba, _bgt, _gg);
        initmenu._resetmenu(_ba, mostCurrent._mainmenu, mostCurrent._sticks, _gg);

        // A full-screen mutable bitmap: the canvas draws into it and the panel shows it, so each
        // tick's drawing appears once the panel is invalidated.
        mostCurrent._board.InitializeMutable(_screen.x, _screen.y);
        mostCurrent._cvsboard.Initialize2(mostCurrent._board.getObject());
        _gg.pnlBoard.SetBackgroundImage(mostCurrent._board.getObject());
        return "";
    }

    /** Loads the stick art of the theme at _theme.index; only theme 0 has end caps. */
    public static String _loadtheme() throws Exception {
        String _dir = File.getDirAssets();
        // For theme 1 only the bodies are reloaded; the end-cap arrays keep what an earlier theme
        // 0 load stored.
        for (int _i = 0; _i <= _theme.maxVariations - 1; _i++) {
            // For theme 0, variation 2 gives "-0-2.png", so the horizontal body is read from
            // sth-0-2.png.
            String _suffix = "-" + BA.NumberToString(_theme.index) + "-" + BA.NumberToString(_i) + ".png";
            _theme.sth[_i] = Common.LoadBitmap(_dir, "sth" + _suffix);
            _theme.stv[_i] = Common.LoadBitmap(_dir, "stv" + _suffix);
            if (_theme.index == 0) {
                _theme.sthl[_i] = Common.LoadBitmap(_dir, "sthl" + _suffix);
                _theme.sthr[_i] = Common.LoadBitmap(_dir, "sthr" + _suffix);
                _theme.stvt[_i] = Common.LoadBitmap(_dir, "stvt" + _suffix);
                _theme.stvb[_i] = Common.LoadBitmap(_dir, "stvb" + _suffix);
            }
        }
        // [0] drifts right or down, [1] left or up.
        for (int _i = 0; _i <= 1; _i++) {
            // Every theme uses the same names, bgh-0.png, bgh-1.png, bgv-0.png and bgv-1.png.
            _theme.bgH[_i] = Common.LoadBitmap(_dir, "bgh-" + BA.NumberToString(_i) + ".png");
            _theme.bgV[_i] = Common.LoadBitmap(_dir, "bgv-" + BA.NumberToString(_i) + ".png");
        }
        return "";
    }

    /** Steps the entry slides and draws the background and the active sticks onto the board. */
    public static String _tmrdraw_tick() {
        // Clears every pixel to transparent, so sticks drawn at last tick's positions leave no
        // trail.
        mostCurrent._board.getObject().eraseColor(0);
        // Drawn first so the game sticks paint over them.
        for (_sticktype _st : mostCurrent._bg.st) {
            _drawstick(_st);
        }
        for (_sticktype _st : mostCurrent._sticks) {
            if (_st.active && _st.entryActive) {
                // frame is incremented before the compare: a slide starting at frame 0 with
                // maxFrames 3 steps twice and then snaps.
                _st.frame = _st.frame + 1;
                if (_st.frame < _st.maxFrames) {
                    // Example: with left 0, dx 33, maxFrames 3 and ex 100, the frames give left
                    // 33, then 66, then 100 with entryActive cleared.
                    _placestick(_st, _st.tRect.getLeft() + _st.dx, _st.tRect.getTop() + _st.dy);
                } else {
                    // The truncated step can fall a few pixels short: the last frame lands on the target.
                    _placestick(_st, _st.ex, _st.ey);
                    _st.entryActive = false;
                }
            }
            _drawstick(_st);
        }
        // Makes the panel redraw from the bitmap changed above.
        mostCurrent._game.pnlBoard.Invalidate();
        return "";
    }

    /**
     * Moves the rect to (_left, _top) while keeping the stick's current width and height; both the
     * slide steps and the final snap go through it.
     */
    private static void _placestick(_sticktype _st, int _left, int _top) {
        _st.tRect.Initialize(_left, _top, _left + _st.width, _top + _st.height);
    }

    /**
     * Inactive sticks are skipped; a null source rect draws the whole bitmap scaled into tRect.
     */
    private static void _drawstick(_sticktype _st) {
        if (_st.active) {
            mostCurrent._cvsboard.DrawBitmap(_st.bmp.getObject(), (android.graphics.Rect) Common.Null, _st.tRect.getObject());
        }
    }
}
