/*
 * Stand-in for the anywheresoftware.b4a runtime, which no registry serves: a canvas, bitmap and
 * rectangle wrapped around Android's own.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    private Canvas canvas;

    /** Draws into bitmap. */
    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    /** Draws the src part of bitmap (all of it where src is null) scaled into dest. */
    public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
        canvas.drawBitmap(bitmap, src, dest, null);
    }

    public static class BitmapWrapper {
        private Bitmap bitmap;

        /** Loads a bitmap from the assets, or from a file where dir is another dir. */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = dir.equals(File.getDirAssets())
                    ? BA.applicationContext.getAssets().open(fileName)
                    : new FileInputStream(new java.io.File(dir, fileName))) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Not a bitmap: " + fileName);
            }
        }

        public void InitializeMutable(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public int getWidth() {
            return bitmap.getWidth();
        }

        public int getHeight() {
            return bitmap.getHeight();
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    public static class RectWrapper {
        private final Rect rect = new Rect();

        public void Initialize(int left, int top, int right, int bottom) {
            rect.set(left, top, right, bottom);
        }

        public int getLeft() {
            return rect.left;
        }

        public void setLeft(int left) {
            rect.left = left;
        }

        public int getTop() {
            return rect.top;
        }

        public void setTop(int top) {
            rect.top = top;
        }

        public int getRight() {
            return rect.right;
        }

        public void setRight(int right) {
            rect.right = right;
        }

        public int getBottom() {
            return rect.bottom;
        }

        public void setBottom(int bottom) {
            rect.bottom = bottom;
        }

        public Rect getObject() {
            return rect;
        }
    }
}
