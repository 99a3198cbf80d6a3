/*
 * Stand-in for StatusBarUtil (not served): colours the status bar.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Colours the status bar with color darkened by statusBarAlpha (0 keeps the colour, 255 is
     * black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float a = 1 - statusBarAlpha / 255f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
    }
}
