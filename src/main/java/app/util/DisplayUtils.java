/*
 * Converts dp to whole pixels using the system density, rounding half up; for example, 10 dp at
 * density 2.75 gives 28.
 */
package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtils {

    public static int dpToPx(float dpValue) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5f);
    }
}
