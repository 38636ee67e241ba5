/*
 * Builds display strings and menu button states from DisplayTransaction and
 * TransactionDetailsViewState. These are pure functions that rely on TransactionUtil and
 * DateFormatUtil for formatting. Each button state pairs a hasData flag with a label that switches
 * between a view label and an add label.
 */
package com.welnemex.android.transaction.presentation.details

import arrow.core.toOption
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.sortedIgnoreCase

fun DisplayTransaction.displayName(): String =
  TransactionUtil.getDisplayName(
    transaction.displayName,
    transaction.merchant.flatMap { it.name.toOption() },
    transaction.filteredMemo
  )

/**
 * The decimal format is chosen by the account type, so the same amount can render differently for
 * different account types.
 */
fun DisplayTransaction.amount(): String =
  TransactionUtil.getAmountDecimalFormat(account.type).format(transaction.amount)

fun DisplayTransaction.date(): String =
  DateFormatUtil.getMonthDateYearShortFormatUTC(transaction.date)

fun DisplayTransaction.isPending(): Boolean =
  TransactionUtil.isTransactionPending(transaction.pendingStatus)

/**
 * Images are hidden only for a pending transaction that has no provider images. They are shown
 * when no transaction is loaded, when the transaction is not pending, or when provider images
 * exist.
 */
fun TransactionDetailsViewState.showImages(): Boolean =
  displayTransaction == null || !displayTransaction.isPending() || providerImages.isNotEmpty()

fun DisplayTransaction.tagsButtonViewState(): MenuButtonViewState =
  MenuButtonViewState(
    hasData = transaction.tags.isNotEmpty(),
    if (transaction.tags.isNotEmpty()) R.string.tags else R.string.add_tags
  )

fun DisplayTransaction.tagsSubtext(): String? {
  val oxfordComma = ", "
  // Tags are joined in the order sortedIgnoreCase returns. For example, tags beta and Alpha become
  // "Alpha, beta".
  val tagNames = transaction.tags.sortedIgnoreCase().joinToString(oxfordComma)
  // An empty tag list joins to an empty string, which becomes null.
  return tagNames.ifEmpty { null }
}

fun TransactionDetailsViewState.notesButtonViewState(): MenuButtonViewState {
  // Whitespace-only notes count as no notes, so they show the add label.
  val hasNotes = !this.displayNotes.isNullOrBlank()
  return MenuButtonViewState(
    hasData = hasNotes,
    when (hasNotes) {
      true -> R.string.notes
      false -> R.string.add_notes
    },
  )
}

fun TransactionDetailsViewState.imagesViewState(): MenuButtonViewState {
  val hasImages = userImages.isNotEmpty() || providerImages.isNotEmpty()
  return MenuButtonViewState(
    hasData = hasImages,
    if (hasImages) R.string.images else R.string.add_images,
  )
}

fun DisplayTransaction.accountInstitutionText(): String =
  "${account.institution.name} - ${account.name}"
