/*
 * Stand-in for the anywheresoftware.b4a runtime, which no registry serves: a panel added to the
 * activity at the size given, with a background image.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class PanelWrapper {
    private View panel;
    private int width;
    private int height;

    /** Makes the panel and adds it to the BA's activity at the top left, width by height pixels. */
    public void Initialize(BA ba, int width, int height) {
        panel = new View(ba.context);
        this.width = width;
        this.height = height;
        ba.activity.addContentView(panel, new ViewGroup.LayoutParams(width, height));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        panel.setBackground(new BitmapDrawable(panel.getResources(), bitmap));
    }

    public void Invalidate() {
        panel.invalidate();
    }
}
