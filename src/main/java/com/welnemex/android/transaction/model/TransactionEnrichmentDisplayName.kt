/*
 * Three display-name cases: two singletons without data, Absent and Empty, and NonEmpty, which
 * carries the string.
 */
package com.welnemex.android.transaction.model

sealed class TransactionEnrichmentDisplayName {
    object Absent: TransactionEnrichmentDisplayName()

    object Empty: TransactionEnrichmentDisplayName()

    data class NonEmpty(val displayName: String): TransactionEnrichmentDisplayName()
}
