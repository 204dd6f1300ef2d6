/*
 * Reads the display width in pixels from the context's resources.
 */
package app.typing

import android.content.Context

object ScreenHelper {
    /** The screen's width in pixels. */
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
