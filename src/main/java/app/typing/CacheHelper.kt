/*
 * Measures and empties the internal and external cache directories. The external one is left out
 * whenever the platform reports none.
 */
package app.typing

import android.content.Context
import java.io.File
import java.text.DecimalFormat

object CacheHelper {
    /** Answers the size the app's cache folders hold, as text like "1.2M". */
    @JvmStatic fun cache(context: Context): String {
        val size = dirs(context).sumOf { sizeOf(it) }
        // Bytes are shown as mebibytes with at most one decimal: 1,258,291 / 1,048,576 ≈ 1.2 gives
        // "1.2M", and zero gives "0M".
        return DecimalFormat("0.#").format(size / 1048576.0) + "M"
    }

    /** Clears the app's cache folders. */
    @JvmStatic fun clear(context: Context) {
        // Deletes what each cache directory contains but keeps the directories themselves. A
        // folder whose listing is null is skipped.
        dirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
