/*
 * Checks connectivity through the active network info of the application context's
 * ConnectivityManager.
 */
package app.typing

import android.content.Context
import android.net.ConnectivityManager
import com.fenvofen.yatusydghsa.leitivity.TyApplication

object NetworkUtil {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    @JvmStatic fun isConnected(): Boolean {
        // A missing service or no active network both give false.
        val cm = TyApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
