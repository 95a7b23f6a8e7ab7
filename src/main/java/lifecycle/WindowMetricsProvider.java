/*
 * Measures an activity's window and packages width, height, density and density DPI into a
 * ScreenMetrics. Android 10 and earlier read these from the default Display through DisplayUtils.
 * Later versions use the maximum window bounds and the density from the resources' configuration.
 */
package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import screenmetrics.DisplayUtils;
import screenmetrics.ScreenMetrics;
import screenmetrics.ScreenMetricsProvider;

public class WindowMetricsProvider implements ScreenMetricsProvider {

    @Override
    public ScreenMetrics getScreenMetrics(Activity activity) {
        final ScreenMetrics.Builder builder = new ScreenMetrics.Builder();
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // Q is API 29, so this branch covers API 29 and below. getMaximumWindowMetrics exists only
        // from API 30.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            final Display display = windowManager.getDefaultDisplay();
            final DisplayMetrics displayMetrics = DisplayUtils.getMetrics(display);
            builder.setDensity(displayMetrics.density);
            builder.setDensityDpi(displayMetrics.densityDpi);
            final Point point = DisplayUtils.getSize(display);
            builder.setWidth(point.x);
            builder.setHeight(point.y);
        } else {
            final Rect maximumWindowMetrics = windowManager.getMaximumWindowMetrics().getBounds();
            builder.setWidth(maximumWindowMetrics.width());
            builder.setHeight(maximumWindowMetrics.height());
            final int densityDpi = activity.getResources().getConfiguration().densityDpi;
            // 160 dpi is Android's baseline density, so for example 480 dpi gives a density of
            // 3.0.
            builder.setDensity(densityDpi / 160.0f);
            builder.setDensityDpi(densityDpi);
        }
        return builder.build();

    }
}
