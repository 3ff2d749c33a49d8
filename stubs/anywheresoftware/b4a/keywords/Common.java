/*
 * Stand-in for the anywheresoftware.b4a runtime, which no registry serves: the keywords that this
 * project calls.
 */
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    private static final Random random = new Random();

    /** A random int from min, inclusive, to max, exclusive. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** Dips to pixels at the screen's density. */
    public static int DipToCurrent(int length) {
        return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static class DateTime {
        /** The time now in milliseconds. */
        public long getNow() {
            return System.currentTimeMillis();
        }
    }
}
