/*
 * Offers an emptiness test that accepts null and a resource lookup through the application
 * context.
 */
package app.typing

import com.fenvofen.yatusydghsa.leitivity.TyApplication

object StringUtils {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
    @JvmStatic fun getString(resId: Int): String = TyApplication.context.getString(resId)
}
