package tap.stick;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class initgame {
    private static initgame mostCurrent = new initgame();

    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main = null;
    public initmenu _initmenu = null;

    public initgame() {
    }

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Places the stick just outside one of the four board edges and sets up a 6-frame slide toward
     * its target ex/ey. The target must already be set before this is called.
     */
    public static String _getentrylocation(BA ba, main._sticktype _st, main._gametype _gg) throws Exception {
        // Choose whether this stick enters from a horizontal or vertical edge.
        if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
            // Enter from the top or bottom edge.
            _st.bx = anywheresoftware.b4a.keywords.Common.Rnd(0, _gg.pnlBoard.getWidth());

            if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                // Enter above the board.
                _st.by = -_st.height;
            } else {
                // Enter below the board.
                _st.by = _gg.pnlBoard.getHeight();
            }
        } else {
            // Enter from the left or right edge.
            _st.by = anywheresoftware.b4a.keywords.Common.Rnd(0, _gg.pnlBoard.getHeight());

            if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                // Enter from the left side.
                _st.bx = -_st.width;
            } else {
                // Enter from the right side.
                _st.bx = _gg.pnlBoard.getWidth();
            }
        }

        // Initial entry-animation variables.
        _st.maxFrames = 6;
        // The per-frame step is truncated toward zero, so after maxFrames steps the stick can stop
        // a few pixels short of ex/ey. For example, (100 - -20) / 6 gives 20 exactly, but 125 / 6
        // gives 20, which reaches only 120.
        _st.dx = (int) ((double) (_st.ex - _st.bx) / _st.maxFrames);
        _st.dy = (int) ((double) (_st.ey - _st.by) / _st.maxFrames);
        _st.frame = 0;
        _st.entryActive = true;

        return "";
    }

    /**
     * Sizes the stick for the given orientation and builds its bitmap. It also records the default
     * size, used as the baseline for later resizing.
     */
    public static int _initnewstick(BA ba, main._sticktype _st, main._gametype _gametype, int _initialorient) throws Exception {
        int nextOrientation;
        CanvasWrapper.BitmapWrapper[] _themebmp = new CanvasWrapper.BitmapWrapper[2];
        for (int iBmp = 0; iBmp < _themebmp.length; iBmp++) {
            _themebmp[iBmp] = new CanvasWrapper.BitmapWrapper();
        }

        // These mutable bitmaps are created but never read in this method. The vertical height
        // adds three times length rather than using endLength.
        _themebmp[main._constant.HORIZONTAL].InitializeMutable(main._theme.length[main._theme.index] + (main._theme.endLength[main._theme.index] * 2), main._theme.height[main._theme.index]);
        _themebmp[main._constant.VERTICLE].InitializeMutable(main._theme.height[main._theme.index], main._theme.length[main._theme.index] + (main._theme.length[main._theme.index] * 2));
        if (_initialorient == main._constant.HORIZONTAL) {
            // Create a horizontal game entity or stick.
            _st.width = anywheresoftware.b4a.keywords.Common.Rnd(_gametype.minWidth, _gametype.maxWidth);
            _st.height = _gametype.defaultSize;
            _st.bmp = _setstickbmphorizontal(ba, _st);
            _st.orientation = _initialorient;
            nextOrientation = main._constant.VERTICLE;
        } else {
            // Create a verticle game entity or stick.
            _st.width = _gametype.defaultSize;
            _st.height = anywheresoftware.b4a.keywords.Common.Rnd(_gametype.minHeight, _gametype.maxHeight);
            _st.bmp = _setstickbmpverticle(ba, _st);
            _st.orientation = _initialorient;
            nextOrientation = main._constant.HORIZONTAL;
        }

        _st.defaultWidth = _st.width;
        _st.defaultHeight = _st.height;

        // The next stick uses the opposite orientation.
        return nextOrientation;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Reloads the background image for the current theme, then re-randomizes every background
     * stick's orientation, drift direction, length and start position. Each stick ends up active.
     */
    public static String _resetbg(BA ba, main._bgtype _bgt, main._gametype _gg) throws Exception {
        int iSt = 0;

        // Set the background image.
        _bgt.pnl.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(
                anywheresoftware.b4a.keywords.Common.File.getDirAssets(),
                "bg-" + anywheresoftware.b4a.BA.NumberToString(main._theme.index) + ".jpg").getObject());

        // Reset the background sticks.
        for (iSt = 0; iSt <= _bgt.st.length - 1; iSt++) {
            // Background stick drift is one-dimensional. Vertical sticks move only in y and
            // horizontal sticks only in x, and the bitmap variant follows the direction.
            if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                // Vertical.
                _bgt.st[iSt].orientation = main._constant.VERTICLE;
                _bgt.st[iSt].width = _bgt.width;
                _bgt.st[iSt].height = anywheresoftware.b4a.keywords.Common.Rnd(_bgt.minLength, _bgt.maxLength);
                _bgt.st[iSt].ox = 0;

                if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                    // Downward.
                    _bgt.st[iSt].oy = _bgt.dy;
                    _bgt.st[iSt].bmp = main._theme.bgV[0];
                } else {
                    // Upward.
                    _bgt.st[iSt].oy = -_bgt.dy;
                    _bgt.st[iSt].bmp = main._theme.bgV[1];
                }
            } else {
                // Horizontal.
                _bgt.st[iSt].orientation = main._constant.HORIZONTAL;
                _bgt.st[iSt].width = anywheresoftware.b4a.keywords.Common.Rnd(_bgt.minLength, _bgt.maxLength);
                _bgt.st[iSt].height = _bgt.width;
                _bgt.st[iSt].oy = 0;

                if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                    // Rightward.
                    _bgt.st[iSt].ox = _bgt.dx;
                    _bgt.st[iSt].bmp = main._theme.bgH[0];
                } else {
                    // Leftward.
                    _bgt.st[iSt].ox = -_bgt.dx;
                    _bgt.st[iSt].bmp = main._theme.bgH[1];
                }
            }

            // Set the starting screen location.
            if (_bgt.st[iSt].orientation == main._constant.HORIZONTAL) {
                // Horizontal.
                _bgt.st[iSt].tRect.setLeft(anywheresoftware.b4a.keywords.Common.Rnd(
                        -_bgt.st[iSt].width, _gg.pnlBoard.getWidth()));
                _bgt.st[iSt].tRect.setTop(anywheresoftware.b4a.keywords.Common.Rnd(
                        anywheresoftware.b4a.keywords.Common.DipToCurrent(50) + main._screen.scale,
                        _gg.pnlBoard.getHeight() - (main._screen.scale * 5) - _bgt.st[iSt].height));
            } else {
                // Verticle.
                _bgt.st[iSt].tRect.setLeft(anywheresoftware.b4a.keywords.Common.Rnd(
                        main._screen.scale, _gg.pnlBoard.getWidth() - main._screen.scale - _bgt.width));
                _bgt.st[iSt].tRect.setTop(anywheresoftware.b4a.keywords.Common.Rnd(
                        -_bgt.st[iSt].height, _gg.pnlBoard.getHeight()));
            }

            // The right and bottom edges are derived from left and top, so tRect always matches
            // the stick's width and height.
            _bgt.st[iSt].tRect.setRight(_bgt.st[iSt].tRect.getLeft() + _bgt.st[iSt].width);
            _bgt.st[iSt].tRect.setBottom(_bgt.st[iSt].tRect.getTop() + _bgt.st[iSt].height);

            _bgt.st[iSt].active = true;
        }

        return "";
    }

    /**
     * Deactivates every stick and clears motion. The rectangle is collapsed to zero width at
     * screen.x, and the targets are moved to main._screen position.
     */
    public static String _resetsticks(BA ba, main._sticktype[] _st) throws Exception {
        int iCount = 0;

        {
            for (iCount = 0; iCount <= _st.length - 1; iCount++) {
                _st[iCount].active = false;
                _st[iCount].animated = false;
                _st[iCount].tRect.setLeft(main._screen.x);
                _st[iCount].tRect.setRight(main._screen.x);
                _st[iCount].dx = 0;
                _st[iCount].dy = 0;
                _st[iCount].ex = main._screen.x;
                _st[iCount].ey = main._screen.y;
            }
        }
        return "";
    }

    public static String _seedboard(BA ba, main._sticktype[] _st, main._gametype _gg) throws Exception {
        int iCount = 0;
        int iRand = 0;
        int iRandX = 0;
        int iRandY = 0;

        // Reset all sticks.
        _resetsticks(ba, _st);

        // Determine the orientation of the initial stick.
        if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
            // Initially horizontal.
            iRand = main._constant.HORIZONTAL;
        } else {
            // Initially verticle.
            iRand = main._constant.VERTICLE;
        }

        // Seed the game board with sticks.
        // The bound is inclusive, so main._maxsticks + 1 sticks are seeded. Both _st and
        // main._stackorder must therefore hold at least that many entries.
        for (iCount = 0; iCount <= main._maxsticks; iCount++) {
            // Each call returns the opposite orientation, and that return value is passed into the
            // next call, so the seeded sticks alternate between horizontal and vertical along the
            // chain.
            iRand = _initnewstick(ba, _st[iCount], _gg, iRand);

            if (iCount == 0) {
                // Position the original stick in the center of the board.
                _st[iCount].ex = (int) ((_gg.pnlBoard.getWidth() - _st[iCount].width) / (double) 2);
                _st[iCount].ey = (int) ((_gg.pnlBoard.getHeight() - _st[iCount].height) / (double) 2);

                // Sticks form a chain where each stick's parent is the next index and its child is
                // the previous index. The first stick has no child (-1) and the last has no parent
                // (-1).
                _st[iCount].parent = iCount + 1;
                _st[iCount].child = -1;
            } else {
                // Position all additional sticks in relation to the original stick.
                iRandX = anywheresoftware.b4a.keywords.Common.Rnd(_st[iCount - 1].ex, _st[iCount - 1].ex + _st[iCount - 1].width);
                iRandY = anywheresoftware.b4a.keywords.Common.Rnd(_st[iCount - 1].ey, _st[iCount - 1].ey + _st[iCount - 1].height);

                if (iCount == main._maxsticks) {
                    // This is the last stick.
                    _st[iCount].parent = -1;
                } else {
                    // This is not the last stick.
                    _st[iCount].parent = iCount + 1;
                }

                _st[iCount].child = iCount - 1;

                // Set the x position, validate it.
                _st[iCount].ex = iRandX - anywheresoftware.b4a.keywords.Common.Rnd(50, _st[iCount].width);

                // The clamps keep the target inside a margin of two scale units on the left and
                // right. The right clamp is applied last, so it wins whenever the board is too
                // narrow for both.
                if (_st[iCount].ex < (main._screen.scale * 2)) {
                    _st[iCount].ex = main._screen.scale * 2;
                }

                if (_st[iCount].ex > _gg.pnlBoard.getWidth() - (main._screen.scale * 2) - _st[iCount].width) {
                    _st[iCount].ex = _gg.pnlBoard.getWidth() - (main._screen.scale * 2) - _st[iCount].width;
                }

                // Set the y position, validate it.
                _st[iCount].ey = iRandY - anywheresoftware.b4a.keywords.Common.Rnd(50, _st[iCount].height);

                // The top limit leaves a 50-dip band plus one scale unit above the play area. The
                // bottom keeps five scale units clear, which is the same band _resetbg uses for
                // background sticks.
                if (_st[iCount].ey < anywheresoftware.b4a.keywords.Common.DipToCurrent(50) + main._screen.scale) {
                    _st[iCount].ey = anywheresoftware.b4a.keywords.Common.DipToCurrent(50) + main._screen.scale;
                }

                if (_st[iCount].ey > _gg.pnlBoard.getHeight() - (main._screen.scale * 5) - _st[iCount].height) {
                    _st[iCount].ey = _gg.pnlBoard.getHeight() - (main._screen.scale * 5) - _st[iCount].height;
                }
            }

            // Determine a location for the stick to enter the game board from.
            _getentrylocation(ba, _st[iCount], _gg);

            // Determine the stick's collision Rect.
            _st[iCount].tRect.setLeft(_st[iCount].bx);
            _st[iCount].tRect.setRight(_st[iCount].tRect.getLeft() + _st[iCount].width);
            _st[iCount].tRect.setTop(_st[iCount].by);
            _st[iCount].tRect.setBottom(_st[iCount].tRect.getTop() + _st[iCount].height);

            // Set the default point value.
            if (_gg.typeOfGame == main._constant.TYPE_SPEED_TEST) {
                // This is a speed test game-mode.
                _st[iCount].pointValue = -1;
            } else {
                // This is not a speed test game-mode.
                _st[iCount].pointValue = _gg.defaultStickPointValue;
            }

            // All done making this stick.
            _st[iCount].active = true;

            // Set the stick-order.
            // At seeding, the stack order is simply the identity: entry i holds stick i.
            main._stackorder[iCount] = iCount;
        }

        // Set the active-stick variable.
        --iCount;
        _gg.activeStick = iCount;

        return "";
    }

    public static String _seeddizzymodeanimations(BA ba, main._sticktype[] _st) throws Exception {
        int iCount = 0;
        int iStick = 0;

        // Validate the time-ticks between dizzy events.
        // Returns early when less than dizzyResetTick milliseconds have passed since the last
        // dizzy cycle, so animations are only reshuffled at that interval.
        if (anywheresoftware.b4a.keywords.Common.DateTime.getNow() - main._modeanm.timeLast < main._modeanm.dizzyResetTick) {
            return "";
        }

        // Reset all animations.
        {
            for (iCount = 0; iCount <= _st.length - 1; iCount++) {
                _st[iCount].animated = false;
            }
        }

        // Reverse the "dizzy" orientation.
        // The orientation flips on every cycle that passes the time check, so consecutive cycles
        // animate horizontal sticks, then vertical ones, and so on.
        if (main._modeanm.dizzyOrientation == main._constant.HORIZONTAL) {
            main._modeanm.dizzyOrientation = main._constant.VERTICLE;
        } else {
            main._modeanm.dizzyOrientation = main._constant.HORIZONTAL;
        }

        // Choose a game stick. Don't use the first stick generated or the last
        // generated stick. Also make sure the selected stick's orientation
        // matches the current dizzy-effect's orientation-mode.
        // Rnd's upper bound is exclusive, so indices run from 1 to main._maxsticks - 1, skipping
        // the first and last seeded sticks. This loop never ends if no stick in that range matches
        // the dizzy orientation.
        iStick = anywheresoftware.b4a.keywords.Common.Rnd(1, main._maxsticks);
        while (_st[iStick].orientation != main._modeanm.dizzyOrientation) {
            iStick = anywheresoftware.b4a.keywords.Common.Rnd(1, main._maxsticks);
        }

        {
            for (iCount = 0; iCount <= main._modeanm.dizzyMaxAnimations - 1; iCount++) {
                // Set the stick to animated.
                _st[iStick].animated = true;

                // Determine the animation offset for this stick.
                if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                    // Offset the X position.
                    if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                        _st[iStick].ox = main._modeanm.dizzyOffsetDZ;
                    } else {
                        _st[iStick].ox = -main._modeanm.dizzyOffsetDZ;
                    }

                    _st[iStick].oy = 0;
                } else {
                    // Offset the Y position.
                    _st[iStick].ox = 0;

                    if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
                        _st[iStick].oy = main._modeanm.dizzyOffsetDZ;
                    } else {
                        _st[iStick].oy = -main._modeanm.dizzyOffsetDZ;
                    }
                }

                // Separate animations by one stick.
                iStick = iStick + 2;

                // Continue cycling through the sticks to find a valid animation.
                // On wrap-around, scanning from index 1 finds the first stick with the wanted
                // orientation. Later animations may then reuse sticks that already got an offset,
                // which overwrites ox/oy.
                if (iStick > main._maxsticks - 1) {
                    // Go to the beginning of the stick order, find a valid animatable stick.
                    iStick = 1;
                    while (_st[iStick].orientation != main._modeanm.dizzyOrientation) {
                        iStick = iStick + 1;
                    }
                }
            }
        }

        // Reset the "dizzy" timer.
        main._modeanm.timeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();

        return "";
    }

    public static String _seednewstick(BA ba, main._sticktype _st, main._sticktype _prevst, main._gametype _gg) throws Exception {
        int iRandX = 0;
        CanvasWrapper.BitmapWrapper[] _themebmp = new CanvasWrapper.BitmapWrapper[2];
        for (int iBmp = 0; iBmp < _themebmp.length; iBmp++) {
            _themebmp[iBmp] = new CanvasWrapper.BitmapWrapper();
        }

        _themebmp[main._constant.HORIZONTAL].InitializeMutable(main._theme.length[main._theme.index] + (main._theme.endLength[main._theme.index] * 2), main._theme.height[main._theme.index]);
        _themebmp[main._constant.VERTICLE].InitializeMutable(main._theme.height[main._theme.index], main._theme.length[main._theme.index] + (main._theme.length[main._theme.index] * 2));

        if (_st.orientation == main._constant.HORIZONTAL) {
            // Create a horizontal game entity or stick.
            _st.width = anywheresoftware.b4a.keywords.Common.Rnd(_gg.minWidth, _gg.maxWidth);
            _st.height = _gg.defaultSize;
            _st.bmp = _setstickbmphorizontal(ba, _st);
        } else {
            // Create a verticle game entity or stick.
            _st.width = _gg.defaultSize;
            _st.height = anywheresoftware.b4a.keywords.Common.Rnd(_gg.minHeight, _gg.maxHeight);
            _st.bmp = _setstickbmpverticle(ba, _st);
        }

        _st.defaultWidth = _st.width;
        _st.defaultHeight = _st.height;

        // Establish the trail relation to its parent-stick.
        // The new stick's parent is whatever stick sits at position 1 of the stack order. The
        // caller must have updated main._stackorder before calling this.
        _st.parent = main._stackorder[1];
        _st.child = -1;

        // Pick a point on the previous stick to place this stick near.
        iRandX = anywheresoftware.b4a.keywords.Common.Rnd(_prevst.tRect.getLeft(), _prevst.tRect.getLeft() + _prevst.width);
        int iRandY = anywheresoftware.b4a.keywords.Common.Rnd(_prevst.tRect.getTop(), _prevst.tRect.getTop() + _prevst.height);

        // Set the x position, validate it.
        _st.tRect.setLeft(iRandX - anywheresoftware.b4a.keywords.Common.Rnd(50, _st.width));

        if (_st.tRect.getLeft() < (main._screen.scale * 2)) {
            _st.tRect.setLeft(main._screen.scale * 2);
        }

        if (_st.tRect.getLeft() > _gg.pnlBoard.getWidth() - (main._screen.scale * 2) - _st.width) {
            _st.tRect.setLeft(_gg.pnlBoard.getWidth() - (main._screen.scale * 2) - _st.width);
        }

        // The target is copied from the clamped rectangle, so ex/ey equal tRect's left and top.
        // This stick has no entry slide.
        _st.ex = _st.tRect.getLeft();

        // Set the y position, validate it.
        _st.tRect.setTop(iRandY - anywheresoftware.b4a.keywords.Common.Rnd(50, _st.height));

        if (_st.tRect.getTop() < anywheresoftware.b4a.keywords.Common.DipToCurrent(50) + main._screen.scale) {
            _st.tRect.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(50) + main._screen.scale);
        }

        if (_st.tRect.getTop() > _gg.pnlBoard.getHeight() - (main._screen.scale * 5) - _st.height) {
            _st.tRect.setTop(_gg.pnlBoard.getHeight() - (main._screen.scale * 5) - _st.height);
        }

        _st.ey = _st.tRect.getTop();

        // Set the default point value.
        if (_gg.typeOfGame == main._constant.TYPE_SPEED_TEST) {
            // This is a speed test game-mode.
            _st.pointValue = -1;
        } else {
            // This is not a speed test game-mode.
            _st.pointValue = _gg.defaultStickPointValue;
        }

        // Set up the confused-mode offsets.
        _setconfusedoffsets(ba, _st);

        return "";
    }

    /**
     * Picks a random tick interval and an offset for each axis. Each axis is independently either
     * 0 or -confusedOffset, so the offset never goes positive.
     */
    public static String _setconfusedoffsets(BA ba, main._sticktype _st) throws Exception {
        // Set up the confused-mode animation timing and offsets.
        _st.maxFrames = 4;
        _st.frame = 0;
        // The tick bounds are cast to int before Rnd, so any fractional part of the configured
        // bounds is dropped.
        _st.tick = anywheresoftware.b4a.keywords.Common.Rnd((int) main._modeanm.confusedMinTick,
                (int) main._modeanm.confusedMaxTick);
        _st.timeLast = anywheresoftware.b4a.keywords.Common.DateTime.getNow();

        if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
            // No X offset.
            _st.confusedOX = 0;
        } else {
            // Offset the X position.
            _st.confusedOX = -main._modeanm.confusedOffset;
        }

        if (anywheresoftware.b4a.keywords.Common.Rnd(0, 100) < 50) {
            // No Y offset.
            _st.confusedOY = 0;
        } else {
            // Offset the Y position.
            _st.confusedOY = -main._modeanm.confusedOffset;
        }

        return "";
    }

    public static CanvasWrapper.BitmapWrapper _setstickbmphorizontal(BA ba, main._sticktype _stick) throws Exception {
        CanvasWrapper _canvas = new CanvasWrapper();
        CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper _bmpmap = new CanvasWrapper.BitmapWrapper();

        _bmpmap.InitializeMutable(_stick.width, _stick.height);

        // Rnd excludes its upper bound, so the variation index ranges from 0 to maxVariations - 1
        // and can be used directly as an index into the theme arrays.
        int iRand = anywheresoftware.b4a.keywords.Common.Rnd(0, main._theme.maxVariations);

        // Initialize canvas.
        _canvas.Initialize2(_bmpmap.getObject());

        // Only the theme at index 0 uses end caps. The body width is the stick width minus two cap
        // lengths; for example, width 200 with caps of 20 gives a body of 160, drawn from x=20 to
        // x=180.
        if (main._theme.index == 0) {
            // Create a horizontal entity with end caps.
            _rect.Initialize(0, 0, main._theme.endLength[main._theme.index], _stick.height);
            _canvas.DrawBitmap(main._theme.sthl[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());

            _rect.setLeft(_rect.getRight());
            _rect.setRight(_rect.getLeft() + _stick.width - (main._theme.endLength[main._theme.index] * 2));
            _canvas.DrawBitmap(main._theme.sth[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());

            _rect.setLeft(_rect.getRight());
            _rect.setRight(_rect.getLeft() + main._theme.endLength[main._theme.index]);
            _canvas.DrawBitmap(main._theme.sthr[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());
        } else {
            // Draw a horizontal entity with no end caps.
            _rect.Initialize(0, 0, _stick.width, _stick.height);
            _canvas.DrawBitmap(main._theme.sth[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());
        }

        return _bmpmap;
    }

    public static CanvasWrapper.BitmapWrapper _setstickbmpverticle(BA ba, main._sticktype _stick) throws Exception {
        CanvasWrapper _canvas = new CanvasWrapper();
        CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper _bmpmap = new CanvasWrapper.BitmapWrapper();

        _bmpmap.InitializeMutable(_stick.width, _stick.height);

        int iRand = anywheresoftware.b4a.keywords.Common.Rnd(0, main._theme.maxVariations);

        // Initialize canvas.
        _canvas.Initialize2(_bmpmap.getObject());

        // Same layout as the horizontal version, but stacked from top to bottom: top cap, a body
        // of height minus two caps, then the bottom cap.
        if (main._theme.index == 0) {
            // Draw a vertical entity with end caps.
            _rect.Initialize(0, 0, _stick.width, main._theme.endLength[main._theme.index]);
            _canvas.DrawBitmap(main._theme.stvt[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());

            _rect.setTop(_rect.getBottom());
            _rect.setBottom(_rect.getTop() + _stick.height - (main._theme.endLength[main._theme.index] * 2));
            _canvas.DrawBitmap(main._theme.stv[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());

            _rect.setTop(_rect.getBottom());
            _rect.setBottom(_rect.getTop() + main._theme.endLength[main._theme.index]);
            _canvas.DrawBitmap(main._theme.stvb[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());
        } else {
            // Draw a vertical entity with no end caps.
            _rect.Initialize(0, 0, _stick.width, _stick.height);
            _canvas.DrawBitmap(main._theme.stv[iRand].getObject(), (android.graphics.Rect) (anywheresoftware.b4a.keywords.Common.Null), _rect.getObject());
        }

        return _bmpmap;
    }
}
