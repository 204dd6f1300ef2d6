/*
 * Writes debug log lines, printing the text "null" when the message is null.
 */
package app.typing

import android.util.Log

object LogUtil {
    @JvmStatic fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
