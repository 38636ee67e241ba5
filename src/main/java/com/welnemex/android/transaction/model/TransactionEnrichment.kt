/*
 * Holds one transaction's enrichment data as an immutable value. Fields that may be missing are
 * wrapped in Arrow's Option rather than being nullable, while tags and userImageWelnemexIds are
 * plain lists that may be empty.
 */
package com.welnemex.android.transaction.model

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.model.Merchant
import java.math.BigDecimal

/**
 * Equality and copy come from the data class. BigDecimal equals also compares scale, so an amount
 * of 1.0 and one of 1.00 make two instances unequal.
 */
data class TransactionEnrichment(
    val id: TransactionId,
    val tags: List<String>,
    val amount: BigDecimal,
    val memo: Option<String>,
    val type: TransactionType,
    val checkNumber: Option<String>,
    val currency: Option<String>,
    val notes: Option<String>,
    val accountId: AccountId,
    val filteredMemo: Option<String>,
    val displayName: TransactionEnrichmentDisplayName,
    val displayCity: Option<String>,
    val displayState: Option<String>,
    val date: Long,
    val pendingStatus: TransactionPendingStatus,
    val merchant: Option<Merchant>,
    val userImageWelnemexIds: List<String>,
    val runningBalance: Option<BigDecimal>,
    val sequence: Option<Long>
)
