package app.typing

import android.content.Context
import java.io.File
import java.text.DecimalFormat

object CacheHelper {
    /** Clears the app's cache folders and answers the size they held, as text like "1.2M". */
    @JvmStatic fun cache(context: Context): String {
        val dirs = listOfNotNull(context.cacheDir, context.externalCacheDir)
        val size = dirs.sumOf { sizeOf(it) }
        dirs.forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        return DecimalFormat("0.#").format(size / 1048576.0) + "M"
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
