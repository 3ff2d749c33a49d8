/*
 * Stand-in for the anywheresoftware.b4a runtime, which no registry serves: the files keyword's
 * name for the app's assets.
 */
package anywheresoftware.b4a.objects.streams;

public class File {
    /** The dir that stands for the app's assets. */
    public static String getDirAssets() {
        return "AssetsDir";
    }
}
