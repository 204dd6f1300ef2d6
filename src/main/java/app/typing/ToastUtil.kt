/*
 * Every call goes through one private helper. When called off the main thread, the helper posts
 * itself to the main looper. On the main thread, it cancels the saved toast and stores and shows a
 * new one.
 */
package app.typing

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.fenvofen.yatusydghsa.leitivity.TyApplication

/** One toast at a time: a new text replaces the one showing. Safe to call from any thread. */
object ToastUtil {
    private var toast: Toast? = null

    @JvmStatic fun show(text: CharSequence?) = toast(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showLong(text: CharSequence?) = toast(text, Toast.LENGTH_LONG)
    /** Shows an error longer and writes it to the error log. */
    @JvmStatic fun showError(text: CharSequence?) {
        // toString turns a null text into "null" for the log line.
        Log.e("ToastUtil", text.toString())
        toast(text, Toast.LENGTH_LONG)
    }

    private fun toast(text: CharSequence?, duration: Int) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { toast(text, duration) }
            return
        }
        // Cancelling first stops rapid calls from queueing a backlog of toasts.
        toast?.cancel()
        toast = Toast.makeText(TyApplication.context, text, duration).also { it.show() }
    }
}
