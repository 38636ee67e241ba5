/*
 * Groups the optional rule settings for one card; every field is nullable, so any rule group may
 * be absent.
 */
package com.welnemex.android.paymentcard.model

data class AdvancedCardConfiguration(
    val allTransactions: RuleType?,
    val international: RuleType?,
    val transactionTypes: List<CardRule>?,
    val merchantTypes: List<CardRule>?,
    val spendingLimitByMonth: SpendingLimitRule?,
    val spendingLimitByTransaction: SpendingLimitRule?
)
