/*
 * Exercises main and its menu and game setup on a 1080 by 1920 screen, where _screen.scale is 1920
 * / 48 = 40. start() builds a fresh activity for each test, which reruns _process_globals and
 * _activity_create and leaves the main menu sliding in. The tests then reset menus or seed boards
 * on the shared _sticks array and check positions, parent and child links, edge clamps and drawn
 * pixels. The statics that tests change, such as the theme index or _stackorder, are rebuilt by
 * the next start().
 */
package tap.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    private main activity;
    private BA ba;
    private main._gametype game;
    private int scale;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        ba = activity.activityBA;
        game = activity._game;
        scale = main._screen.scale;
    }

    /** After the entry slide, each of the menu's sticks is active at its layout's target, on the board. */
    private void assertMenuShown(main._sticktype[] menu) {
        // One second is about 33 ticks of 30 ms, enough for every entry slide to end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // _maxsticks is the highest index used, so a six-stick menu gives 5.
        assertEquals(menu.length - 1, main._maxsticks);
        for (int i = 0; i < activity._sticks.length; i++) {
            main._sticktype st = activity._sticks[i];
            // Sticks past the menu must be inactive, so a reset also clears what a longer earlier
            // menu left behind.
            assertEquals(i < menu.length, st.active);
            if (i < menu.length) {
                assertFalse(st.entryActive);
                assertEquals(menu[i].ex, st.tRect.getLeft());
                assertEquals(menu[i].ey, st.tRect.getTop());
                assertTrue(st.tRect.getLeft() >= 0 && st.tRect.getRight() <= game.pnlBoard.getWidth());
                assertTrue(st.tRect.getTop() >= 0 && st.tRect.getBottom() <= game.pnlBoard.getHeight());
                // The top byte of an ARGB pixel is its alpha; the board is cleared to transparent
                // each tick, so 255 at the rect's center shows the stick's bitmap was drawn there.
                int opaque = activity._board.getObject().getPixel(st.tRect.getObject().centerX(), st.tRect.getObject().centerY()) >>> 24;
                assertEquals(255, opaque);
            }
        }
    }

    @Test
    public void startShowsMainMenu() {
        // 360 dp times 3 is 1080, and 640 dp times 3 is 1920.
        assertEquals(1080, game.pnlBoard.getWidth());
        assertEquals(1920, game.pnlBoard.getHeight());
        assertEquals(6, activity._mainmenu.length);
        assertMenuShown(activity._mainmenu);
    }

    @Test
    public void eachMenuLiesOnBoard() throws Exception {
        // The main menu is left out because start() already shows it; each reset below reuses the
        // same 20 game sticks.
        main._sticktype[][] menus = {activity._gamemenu, activity._exitgamemenu, activity._msggamemenu,
                activity._soundmenu, activity._thememenu, activity._typemenu, activity._highscoresmenu};
        for (main._sticktype[] menu : menus) {
            initmenu._resetmenu(ba, menu, activity._sticks, game);
            assertMenuShown(menu);
        }
    }

    private void seed(int typeOfGame) throws Exception {
        // A value of 9 seeds sticks 0 to 9.
        main._maxsticks = 9;
        game.typeOfGame = typeOfGame;
        initgame._seedboard(ba, activity._sticks, game);
    }

    private void assertWithinClamps(main._sticktype st) {
        // Top limit: 50 dip is 150 px at density 3, plus 40, giving 190; each stick must also stay
        // 80 px from the sides and 200 px from the bottom.
        int top = Common.DipToCurrent(50) + scale;
        assertTrue(st.ex >= scale * 2 && st.ex <= game.pnlBoard.getWidth() - scale * 2 - st.width);
        assertTrue(st.ey >= top && st.ey <= game.pnlBoard.getHeight() - scale * 5 - st.height);
    }

    @Test
    public void seedBoardChainsAlternatingSticks() throws Exception {
        seed(main._constant.TYPE_SPEED_TEST);
        main._sticktype[] st = activity._sticks;
        // The first stick is centred on the board.
        assertEquals((game.pnlBoard.getWidth() - st[0].width) / 2, st[0].ex);
        assertEquals((game.pnlBoard.getHeight() - st[0].height) / 2, st[0].ey);
        for (int i = 0; i <= 9; i++) {
            assertTrue(st[i].active);
            // Stick i hangs on stick i + 1 and holds i - 1 as its child, so stick 9 has no parent
            // and stick 0 has no child, both marked by -1.
            assertEquals(i == 9 ? -1 : i + 1, st[i].parent);
            assertEquals(i - 1, st[i].child);
            // In the speed test every stick is worth -1; the reseed below with type 0 checks that
            // an ordinary game uses the default value instead.
            assertEquals(-1, st[i].pointValue);
            assertEquals(i, main._stackorder[i]);
            // The thickness across the stick (height when horizontal, width when vertical) must
            // equal defaultSize, 80 px here.
            int thickness = st[i].orientation == main._constant.HORIZONTAL ? st[i].height : st[i].width;
            assertEquals(game.defaultSize, thickness);
            if (i > 0) {
                // Neighbouring sticks alternate orientation.
                assertNotEquals(st[i - 1].orientation, st[i].orientation);
                assertWithinClamps(st[i]);
            }
        }
        assertFalse(st[10].active);
        assertEquals(9, game.activeStick);

        seed(0);
        assertEquals(game.defaultStickPointValue, activity._sticks[5].pointValue);
    }

    @Test
    public void seedNewStickHangsOnSecondOfStack() throws Exception {
        seed(0);
        // The new stick must take its parent from the second entry of _stackorder, not from the
        // stick passed in.
        main._stackorder[1] = 4;
        main._sticktype st = activity._sticks[10];
        st.orientation = main._constant.VERTICLE;
        initgame._seednewstick(ba, st, activity._sticks[9], game);
        assertEquals(4, st.parent);
        assertEquals(-1, st.child);
        assertEquals(game.defaultSize, st.width);
        assertEquals(st.tRect.getLeft(), st.ex);
        assertEquals(st.tRect.getTop(), st.ey);
        assertWithinClamps(st);
        assertEquals(game.defaultStickPointValue, st.pointValue);
    }

    @Test
    public void dizzyAnimatesOneOrientationOncePerReset() throws Exception {
        seed(0);
        // Zeroing timeLast makes the first call act as a reset: the orientation flips, only sticks
        // of the new orientation animate, and the end sticks 0 and 9 never do.
        main._modeanm.timeLast = 0;
        int before = main._modeanm.dizzyOrientation;
        initgame._seeddizzymodeanimations(ba, activity._sticks);
        int orientation = main._modeanm.dizzyOrientation;
        assertNotEquals(before, orientation);
        boolean[] animated = new boolean[10];
        for (int i = 0; i <= 9; i++) {
            animated[i] = activity._sticks[i].animated;
            if (animated[i]) {
                assertEquals(orientation, activity._sticks[i].orientation);
            }
        }
        assertFalse(animated[0] || animated[9]);

        // A second call straight after must change nothing: the orientation, timeLast and every
        // animated flag stay as they were.
        long timeLast = main._modeanm.timeLast;
        initgame._seeddizzymodeanimations(ba, activity._sticks);
        assertEquals(orientation, main._modeanm.dizzyOrientation);
        assertEquals(timeLast, main._modeanm.timeLast);
        for (int i = 0; i <= 9; i++) {
            assertEquals(animated[i], activity._sticks[i].animated);
        }
    }

    private int assetPixel(String name) throws Exception {
        // The top-left pixel of a packaged asset, used as a reference colour.
        return BitmapFactory.decodeStream(activity.getAssets().open(name)).getPixel(0, 0);
    }

    @Test
    public void resetBgAfterThemeOne() throws Exception {
        // Switch to theme 1 before resetting the background; the content view's first child must
        // then show bg-1.jpg rather than bg-0.jpg.
        main._theme.index = 1;
        main._loadtheme();
        initgame._resetbg(ba, activity._bg, game);
        ViewGroup content = activity.findViewById(android.R.id.content);
        Bitmap bg = ((BitmapDrawable) content.getChildAt(0).getBackground()).getBitmap();
        assertEquals(assetPixel("bg-1.jpg"), bg.getPixel(0, 0));
        assertNotEquals(assetPixel("bg-0.jpg"), bg.getPixel(0, 0));
        for (main._sticktype st : activity._bg.st) {
            assertTrue(st.active);
            assertEquals(st.width, st.tRect.getRight() - st.tRect.getLeft());
            assertEquals(st.height, st.tRect.getBottom() - st.tRect.getTop());
            if (st.orientation == main._constant.HORIZONTAL) {
                assertEquals(activity._bg.width, st.height);
                // The bitmap is chosen by the sign of the drift offset: positive uses entry 0,
                // zero or negative uses entry 1.
                assertSame(main._theme.bgH[st.ox > 0 ? 0 : 1], st.bmp);
            } else {
                assertEquals(activity._bg.width, st.width);
                assertSame(main._theme.bgV[st.oy > 0 ? 0 : 1], st.bmp);
            }
        }
    }

    /**
     * Only width and height are set; Initialize is not called, so bmp and tRect stay null.
     */
    private static main._sticktype stick(int width, int height) {
        main._sticktype st = new main._sticktype();
        st.width = width;
        st.height = height;
        return st;
    }

    @Test
    public void onlyThemeZeroDrawsEndCaps() throws Exception {
        for (int theme = 0; theme <= 1; theme++) {
            main._theme.index = theme;
            main._loadtheme();
            Bitmap horizontal = initgame._setstickbmphorizontal(ba, stick(400, 80)).getObject();
            Bitmap vertical = initgame._setstickbmpverticle(ba, stick(80, 400)).getObject();
            boolean caps = theme == 0;
            // Pixels 2 px in from each end differ from the middle pixel only under theme 0, which
            // draws end caps; under theme 1 they match.
            assertEquals(caps, horizontal.getPixel(2, 40) != horizontal.getPixel(200, 40));
            assertEquals(caps, horizontal.getPixel(397, 40) != horizontal.getPixel(200, 40));
            assertEquals(caps, vertical.getPixel(40, 2) != vertical.getPixel(40, 200));
            assertEquals(caps, vertical.getPixel(40, 397) != vertical.getPixel(40, 200));
        }
    }
}
