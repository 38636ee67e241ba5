/*
 * Bundles a transaction's details data in one immutable value: the transaction, images, similar
 * transactions and two feature flags.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.transaction.model.UserImage

/**
 * Being a data class, its updates use copy, and equal contents compare equal.
 */
data class TransactionDetailsState(
    val displayTransaction: DisplayTransaction,
    val userImages: List<UserImage>,
    val isTransactionConversationsEnabled: Boolean,
    val similarDisplayTransactions: List<SimilarDisplayTransaction>,
    val hasMoreSimilarTransactions: Boolean,
    val checkImagesEnabled: Boolean
)
