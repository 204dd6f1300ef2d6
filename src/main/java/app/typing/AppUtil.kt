package app.typing

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.fenvofen.yatusydghsa.leitivity.TyApplication
import java.net.Inet4Address
import java.net.NetworkInterface

object AppUtil {
    /** The device's Android ID. */
    @SuppressLint("HardwareIds")
    @JvmStatic fun getDeviceID(): String =
        Settings.Secure.getString(TyApplication.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The first non-loopback IPv4 address of the device's network interfaces. */
    @JvmStatic fun getUserIp(): String {
        try {
            // A null list of interfaces ends the search with 0.0.0.0. The same value is returned
            // when no address matches or the lookup throws.
            for (ni in NetworkInterface.getNetworkInterfaces() ?: return "0.0.0.0") {
                for (address in ni.inetAddresses) {
                    // IPv6 and loopback addresses are skipped. An address with no host text sends
                    // the loop on to the next address.
                    if (!address.isLoopbackAddress && address is Inet4Address) return address.hostAddress ?: continue
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0.0.0.0"
    }

    /** The vest bag name: the app's package name. */
    @JvmStatic fun getVestBagName(): String = TyApplication.context.packageName

    /** The vest type (channel): the store that installed the app, "official" when none did. */
    @JvmStatic fun getChannel(context: Context): String =
        context.packageManager.getInstallerPackageName(context.packageName) ?: "official"
}
