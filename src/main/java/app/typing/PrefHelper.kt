/*
 * Wraps one private preferences file, ty_prefs, fetched from the application context on each call.
 * Writes use apply, so they reach disk in the background, while reads in this process see them at
 * once.
 */
package app.typing

import android.content.Context
import android.content.SharedPreferences
import com.fenvofen.yatusydghsa.leitivity.TyApplication

/** The app's shared preferences. */
object PrefHelper {
    private fun sp(): SharedPreferences =
        TyApplication.context.getSharedPreferences("ty_prefs", Context.MODE_PRIVATE)

    @JvmStatic fun putString(key: String, value: String?) = sp().edit().putString(key, value).apply()
    /**
     * A null value stored under the key (putString accepts null) falls back to def, so callers
     * never get null.
     */
    @JvmStatic @JvmOverloads fun getString(key: String, def: String = ""): String = sp().getString(key, def) ?: def
    @JvmStatic fun putInt(key: String, value: Int) = sp().edit().putInt(key, value).apply()
    @JvmStatic @JvmOverloads fun getInt(key: String, def: Int = 0): Int = sp().getInt(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()
    @JvmStatic @JvmOverloads fun getBoolean(key: String, def: Boolean = false): Boolean = sp().getBoolean(key, def)
    @JvmStatic fun clear() = sp().edit().clear().apply()
}
