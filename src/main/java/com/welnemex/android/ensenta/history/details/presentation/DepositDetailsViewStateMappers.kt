/*
 * Converts deposit and deposit item models into display models, formatting amounts as currency and
 * keeping labels as StringProvider resource lookups. Deposit.toDisplay builds the whole deposit
 * view and maps each item through DepositItem.toDisplay, passing down whether the deposit is
 * split. DepositItem.toDisplayDepositItemDetails builds the single-check view and needs the caller
 * to supply the check's position and the total count. Each show flag is derived from the field it
 * guards, so blank or zero values hide their groups.
 */
package com.welnemex.android.ensenta.history.details.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.presentation.formatDepositDateText
import com.welnemex.android.ensenta.history.common.presentation.displayStatus
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositItem
import com.welnemex.android.ensenta.model.DepositStatus
import com.welnemex.android.utils.formatAsCurrency
import com.welnemex.android.utils.isZero

import java.time.ZoneId

/**
 * The zoneId is used only when formatting the submitted date.
 */
internal fun Deposit.toDisplay(zoneId: ZoneId): DisplayDeposit {
  // Items show their own status only when the whole deposit is Split; for any other deposit status
  // every item gets showStatus false.
  val splitDeposit = this.status == DepositStatus.Split
  // numberOfChecks is passed twice to the plural resource, once to pick the plural form and once
  // as the format argument, so 1 selects the singular text.
  return DisplayDeposit(
    depositId = this.id,
    numberOfChecksText =
      StringProvider.stringProviderForQuantityResource(
        R.plurals.number_of_checks_totaling,
        this.numberOfChecks,
        this.numberOfChecks,
      ),
    currentAmountText = this.currentAmount.formatAsCurrency(),
    submittedAmountText =
      StringProvider.stringProviderForResource(
        R.string.submitted_amount,
        this.submittedAmount.formatAsCurrency(),
      ),
    adjustmentAmountText =
      StringProvider.stringProviderForResource(
        R.string.adjusted_amount,
        this.adjustmentAmount.formatAsCurrency(),
      ),
    showAdjustmentGroup = !this.adjustmentAmount.isZero(),
    status = this.displayStatus(),
    accountText =
      StringProvider.stringProviderForResource(
        R.string.ending_in_account_number,
        this.maskedAccountNumber,
      ),
    confirmationText = this.receiptNumber,
    showConfirmationText = !this.receiptNumber.isNullOrBlank(),
    submittedDateText = this.createdAtDateTime.formatDepositDateText(zoneId),
    note = this.note,
    showNote = this.note.isNullOrBlank().not(),
    depositItems = this.depositItems.map { it.toDisplay(splitDeposit) },
  )
}

/**
 * A blank check number falls back to the plain check title. The itemNumber field takes
 * id.itemNumber, not this.checkNumber.
 */
internal fun DepositItem.toDisplay(showStatus: Boolean) =
  DisplayDepositItem(
    depositItemId = this.id,
    titleText =
      if (this.checkNumber.isBlank())
        StringProvider.stringProviderForResource(R.string.check_capitalized)
      else
        StringProvider.stringProviderForResource(R.string.check_hash_with_number, this.checkNumber),
    currentAmountText = this.currentAmount.formatAsCurrency(),
    adjustedAmountText =
      if (this.adjustmentAmount.isZero()) {
        // A zero adjustment yields null, so the item carries no adjusted amount text.
        null
      } else {
        StringProvider.stringProviderForResource(
          R.string.adjusted_amount,
          this.adjustmentAmount.formatAsCurrency(),
        )
      },
    itemNumber = this.id.itemNumber,
    status = this.displayStatus(),
    showStatus = showStatus,
  )

/**
 * checkIndex goes straight into the text, so the caller decides whether it is 0- or 1-based; for
 * the second of three checks counted from 1, the resource gets 2 and 3.
 */
internal fun DepositItem.toDisplayDepositItemDetails(checkIndex: Int, numberOfChecks: Int) =
  DisplayDepositItemDetails(
    numberOfChecksText =
      StringProvider.stringProviderForResource(
        R.string.check_num_of_num,
        checkIndex,
        numberOfChecks,
      ),
    currentAmountText = this.currentAmount.formatAsCurrency(),
    submittedAmountText =
      StringProvider.stringProviderForResource(
        R.string.submitted_amount,
        this.submittedAmount.formatAsCurrency(),
      ),
    adjustmentAmountText =
      StringProvider.stringProviderForResource(
        R.string.adjusted_amount,
        this.adjustmentAmount.formatAsCurrency(),
      ),
    showAdjustmentGroup = !this.adjustmentAmount.isZero(),
    status = this.displayStatus(),
    returnReason = this.returnReason,
    showReturnReason = !this.returnReason.isNullOrBlank(),
    showCheckNumber = this.checkNumber.isNotBlank(),
    checkNumber = this.checkNumber,
    checkImages = this.checkImages,
  )
