/*
 * Stand-in for the anywheresoftware.b4a runtime, which no registry serves: only the members that
 * this project calls, doing their work on Android's own classes.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

public class BA {
    /** The application's context, for the keywords that load files or measure the screen. */
    public static Context applicationContext;

    public Activity activity;
    public Context context;
    private final Object module;

    /** A BA for the activity, raising events on the subs of module. */
    public BA(Activity activity, Object module) {
        this.activity = activity;
        this.context = activity;
        this.module = module;
        applicationContext = activity.getApplicationContext();
    }

    private Method findSub(String event) {
        String name = "_" + event.toLowerCase();
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public boolean subExists(String sub) {
        return findSub(sub) != null;
    }

    /** Calls the module's sub for the event with params and returns what it returns. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        Method sub = findSub(event);
        if (sub == null) {
            return null;
        }
        try {
            return sub.invoke(module, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }
}
