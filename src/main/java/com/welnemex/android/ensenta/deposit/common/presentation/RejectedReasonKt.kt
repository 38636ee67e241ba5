@file:JvmName("RejectedReasonKt")

package com.welnemex.android.ensenta.deposit.common.presentation

/**
 * For ["A", "B"] this gives two indented bullet lines with no trailing newline. An empty list
 * gives "".
 */
internal fun List<String>.formatRejectionReasons(): String {
    return buildString {
        this@formatRejectionReasons.forEachIndexed { index, reason ->
            append("     \u2022 $reason")
            // Add a newline if it isn't the last item
            if (index < this@formatRejectionReasons.lastIndex) append("\n")
        }
    }
}
