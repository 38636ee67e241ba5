/*
 * Strips every non-digit from phone text, then checks it, turns it into a plus-prefixed token
 * value, or formats it for display.
 */
package com.welnemex.zelle.ui.common.utils

object PhoneUtil {
    fun isPhoneNumber(phoneNumber: String): Boolean {
        // Only the digit count matters after stripping, so "(555) 123-4567" passes with ten
        // digits.
        val normalized = phoneNumber.replace("[^\\d]".toRegex(), "")
        return "[0-9]{10,11}".toRegex().matches(normalized)
    }

    fun asTokenValue(phoneNumber: String): String {
        val formatted = phoneNumber.replace("[^\\d]".toRegex(), "")
        return when(formatted.length) {
            // Ten digits get +1 prepended, e.g. 5551234567 becomes +15551234567.
            10 -> "+1${formatted}"
            11 -> "+${formatted}"
            else -> formatted
        }
    }

    fun asFormattedValue(phoneNumber: String): String {
        val raw = phoneNumber.replace("[^\\d]".toRegex(), "")
        return when(raw.length) {
            in 4..7 -> "${raw.substring(0, 3)}-${raw.substring(3, raw.length)}"
            in 8..10 -> "(${raw.substring(0, 3)}) ${raw.substring(3, 6)}-${raw.substring(6, raw.length)}"
            // Eleven digits skip the first digit, so 15551234567 shows as (555) 123-4567.
            11 -> "(${raw.substring(1, 4)}) ${raw.substring(4, 7)}-${raw.substring(7, raw.length)}"
            else -> raw
        }
    }
}
