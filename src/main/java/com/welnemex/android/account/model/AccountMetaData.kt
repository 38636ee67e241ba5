/*
 * Models account metadata as two nullable lists of groups, details and rewards, where null differs
 * from an empty list. Each group has an optional label and a non-null list of typed values, which
 * a reader handles by switching on the value's kind.
 */
package com.welnemex.android.account.model

import java.math.BigDecimal

data class AccountMetaData(
    val details: List<Group>?,
    val rewards: List<Group>?,
) {
    data class Group(
        val label: String?,
        val values: List<Value>
    )

    /**
     * Sealed, so a when over Value can cover Text, Date, Money, Percentage and Count with no else
     * branch; every kind carries a label and optional extra details.
     */
    sealed class Value {
        abstract val label: String
        abstract val extraDetails: String?

        data class Text(
            override val label: String,
            override val extraDetails: String?,
            val value: String
        ) : Value()

        data class Date(
            override val label: String,
            override val extraDetails: String?,
            val value: Long,
            val format: String
        ) : Value()

        data class Money(
            override val label: String,
            override val extraDetails: String?,
            val value: BigDecimal
        ) : Value()

        data class Percentage(
            override val label: String,
            override val extraDetails: String?,
            val value: String
        ) : Value()

        data class Count(
            override val label: String,
            override val extraDetails: String?,
            val value: Int,
            val unit: String?
        ) : Value()
    }
}
