/*
 * Converts rule types to and from upper-case network strings.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.RuleType

/**
 * Matching is exact; "block" or any other text returns null, which callers drop or keep as null.
 */
fun String.toRuleType(): RuleType? {
    return when (this) {
        "NOTIFY" -> RuleType.NOTIFY
        "NONE" -> RuleType.NONE
        "BLOCK" -> RuleType.BLOCK
        else -> null
    }
}

fun RuleType.toNetwork(): String {
    return when (this) {
        RuleType.BLOCK -> "BLOCK"
        RuleType.NOTIFY -> "NOTIFY"
        RuleType.NONE -> "NONE"
    }
}
