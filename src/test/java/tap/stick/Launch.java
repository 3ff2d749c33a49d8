/*
 * Launches main on a 1080 by 1920 pixel screen (360 by 640 dp at xxhdpi's factor of 3) with native
 * graphics. It lets one second of main-looper time pass so the 30 ms draw ticks finish the menu's
 * entry slides. It then saves the whole window as target/launch.png and prints the rect of each
 * active stick.
 */
package tap.stick;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The start: runs tap.stick.main on a phone's screen, writes target/launch.png and prints the sticks on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // One second covers about 33 draw ticks, which MainTest also relies on to finish every
        // slide.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, so the picture covers the whole window and not only the board
        // panel.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(picture));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only active sticks are printed; the rest of the 20 are unused by the main menu.
        for (int i = 0; i < activity._sticks.length; i++) {
            main._sticktype st = activity._sticks[i];
            if (st.active) {
                System.out.println("stick " + i + ": left " + st.tRect.getLeft() + ", top " + st.tRect.getTop()
                        + ", width " + st.width + ", height " + st.height);
            }
        }
    }
}
