package com.welnemex.android.utils

import java.math.BigDecimal

/**
 * String checks and formatting shared by the forms (phone numbers, e-mail, zip codes, amounts) and
 * by the database layer (comma-separated lists).
 */
object StringUtil {

    private const val COMMA_SEPARATOR = ", "

    private val EMAIL_PATTERN = Regex(
        "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    private val ZIP_CODE_PATTERN = Regex("\\d{5}(-\\d{4})?")

    private val COUNTRY_CODE_PATTERN = Regex("\\+?[1-9]\\d{0,2}")

    @JvmStatic
    fun notNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** Drops the last [count] characters, e.g. the trailing ", " of a statement built in a loop. */
    @JvmStatic
    fun removeTrailingCharacters(text: String, count: Int): String = text.dropLast(count)

    @JvmStatic
    fun isEmailValid(email: String?): Boolean = email != null && EMAIL_PATTERN.matches(email.trim())

    /**
     * Keeps the digits only, and drops the leading US country code "1" of an 11-digit number:
     * "+1 (555) 123-4567" gives "5551234567".
     */
    @JvmStatic
    fun sanitizeUSPhoneNumber(phoneNumber: String?): String {
        val digits = phoneNumber.orEmpty().filter { it.isDigit() }
        return if (digits.length == 11 && digits.startsWith("1")) digits.substring(1) else digits
    }

    /**
     * Formats as the digits are typed: "555" stays "555", "5551" gives "(555) 1" and "5551234567"
     * gives "(555) 123-4567". More than ten digits are not a US number and come back as digits.
     */
    @JvmStatic
    fun formatUSPhoneNumber(phoneNumber: String?): String {
        val digits = sanitizeUSPhoneNumber(phoneNumber)
        return when {
            digits.length <= 3 || digits.length > 10 -> digits
            digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
            else -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        }
    }

    /** "1" or "+1", the code shared by the US and Canada. */
    @JvmStatic
    fun isUSCountryCode(countryCode: String?): Boolean = countryCode?.trim()?.removePrefix("+") == "1"

    /** One to three digits not starting with 0, with an optional leading "+". */
    @JvmStatic
    fun isValidCountryCode(countryCode: String?): Boolean =
        countryCode != null && COUNTRY_CODE_PATTERN.matches(countryCode.trim())

    @JvmStatic
    fun isZipCodeValid(zipCode: String?): Boolean = zipCode != null && ZIP_CODE_PATTERN.matches(zipCode)

    /** "123456789" gives "12345-6789"; five digits or fewer stay as they are. */
    @JvmStatic
    fun formatZipCode(zipCode: String): String {
        val digits = zipCode.filter { it.isDigit() }.take(9)
        return if (digits.length > 5) "${digits.substring(0, 5)}-${digits.substring(5)}" else digits
    }

    /**
     * Reads the typed digits as cents, as an amount field fills from the right: "1" gives "0.01",
     * "$12.345" gives "123.45" and "0.00" stays "0.00". Text without digits gives "".
     */
    @JvmStatic
    fun sanitizeCurrencyAmount(amount: String): String {
        val digits = amount.filter { it in '0'..'9' }
        if (digits.isEmpty()) return ""
        return BigDecimal(digits).movePointLeft(2).setScale(2).toPlainString()
    }

    /** Joins the parts with [delimiter]; [extractor] gives each part's text (toString when null). */
    @JvmStatic
    fun <T> buildDelimitedString(parts: List<T>, delimiter: String, extractor: ((T) -> String)?): String =
        parts.joinToString(separator = delimiter, transform = extractor)

    @JvmStatic
    fun buildCommaSeparatedString(parts: List<String>): String =
        buildDelimitedString(parts, COMMA_SEPARATOR, null)

    @JvmStatic
    fun <T> buildCommaSeparatedString(parts: List<T>, extractor: (T) -> String): String =
        buildDelimitedString(parts, COMMA_SEPARATOR, extractor)

    @JvmStatic
    fun buildCommaSeparatedString(vararg parts: String): String = buildCommaSeparatedString(parts.asList())

    @JvmStatic
    @JvmName("buildCommaSeparatedStringOfArray")
    fun buildCommaSeparatedString(parts: Array<String>): String = buildCommaSeparatedString(parts.asList())
}

fun isEmailValid(email: String): Boolean = StringUtil.isEmailValid(email)

fun isValidUSNumber(phoneNumber: String): Boolean = phoneNumber.isValidUSNumber()

fun formatUSPhoneNumber(phoneNumber: String): String = StringUtil.formatUSPhoneNumber(phoneNumber)

fun isZipCodeValid(zipCode: String): Boolean = StringUtil.isZipCodeValid(zipCode)

fun formatZipCode(zipCode: String): String = StringUtil.formatZipCode(zipCode)
