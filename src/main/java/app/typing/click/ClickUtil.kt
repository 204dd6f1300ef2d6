/*
 * Throttles clicks by comparing elapsedRealtime with the time of the last accepted click.
 */
package app.typing.click

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a click coming within interval ms of the last accepted one. */
object ClickUtil {
    private var lastGlobal = -1L

    /** global: one interval shared by all views set with global = true; else each view has its own. */
    @JvmStatic fun throttleClick(view: View, interval: Long, global: Boolean, action: (View) -> Unit) {
        // lastOwn belongs to this listener only, so setting the listener again starts it over at
        // -1.
        var lastOwn = -1L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = if (global) lastGlobal else lastOwn
            // -1 always lets the first click through. With interval 500, clicks at 1000, 1300 and
            // 1500 run, are skipped and run.
            if (last < 0 || now - last >= interval) {
                if (global) lastGlobal = now else lastOwn = now
                action(it)
            }
        }
    }
}
