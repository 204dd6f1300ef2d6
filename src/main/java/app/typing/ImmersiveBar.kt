/*
 * Sets the colour and the icon style of an activity's status bar through its window.
 */
package app.typing

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar colour and mode of an activity's window. */
object ImmersiveBar {
    @JvmStatic fun setStatusBarColor(activity: Activity, colorRes: Int) {
        val window = activity.window
        // A translucent status bar does not use statusBarColor, so that flag is cleared and
        // drawing of the system-bar background is turned on before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /**
     * darkFont: dark icons and text on a light bar, else light ones on a dark bar;
     * fullScreen: the content is laid out behind the status bar.
     */
    @JvmStatic fun setStatusBarMode(activity: Activity, darkFont: Boolean, fullScreen: Boolean) {
        val window = activity.window
        // When the decor does not fit system windows, the content draws beneath the status bar,
        // and the layout must then add padding for the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkFont
    }
}
