/*
 * Checks a phone text against one precompiled pattern; a null text fails.
 */
package app.typing

object PhoneValidator {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** A mainland mobile number: 11 digits, 1 then 3-9 then 9 digits. */
    @JvmStatic fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)
}
