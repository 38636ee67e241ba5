/*
 * Holds everything the transaction details view renders: the transaction, user and provider images
 * with their loading and failure flags, similar transactions and whether more exist, notes, and
 * image upload progress and error. The extension functions in TransactionDetailsViewStateKt derive
 * display text and button states from it.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.transaction.model.UserImage

/**
 * A null displayTransaction means no transaction is set yet. showImages treats that case as
 * visible.
 */
data class TransactionDetailsViewState(
  val displayTransaction: DisplayTransaction?,
  val userImages: List<UserImage>,
  val providerImages: List<ProviderImage>,
  val isLoadingImages: Boolean,
  val failedToLoadImages: Boolean,
  val isTransactionConversationsEnabled: Boolean,
  val similarDisplayTransactions: List<SimilarDisplayTransaction>,
  val hasMoreSimilarTransactions: Boolean,
  val displayNotes: String?,
  val showUploadImageProgress: Boolean,
  val uploadImageError: ConfirmationDialogViewState?,
)
