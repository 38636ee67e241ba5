/*
 * Immutable transfer value whose with-methods each return a copy with one or two fields changed,
 * so an edit builds a new value instead of mutating this one. Optional accounts, next date and
 * memo use Arrow Option instead of null.
 */
package com.welnemex.android.transfer.legacy.model

import arrow.core.Option
import arrow.core.some
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import java.math.BigDecimal

data class Transfer(
  val id: TransferId,
  val fromTransferAccountId: Option<TransferAccountId>,
  val toTransferAccountId: Option<TransferAccountId>,
  val amount: BigDecimal,
  val startDate: Long,
  val nextTransferDate: Option<Long>,
  val frequency: TransferFrequency,
  val transferType: TransferType,
  val active: Boolean,
  val readOnly: Boolean,
  val canDelete: Boolean,
  val memo: Option<String>
) {

  companion object {
    /**
     * JvmField exposes the id to Java as a static field on Transfer, with no getter.
     */
    @JvmField
    val TEMPORARY_TRANSFER_ID = TransferId("tempTransferId")
  }

  fun withFromAccount(fromAccountId: Option<TransferAccountId>) =
    copy(fromTransferAccountId = fromAccountId)

  fun withToAccount(toAccountId: Option<TransferAccountId>) =
    copy(toTransferAccountId = toAccountId)

  /**
   * Both Options move as they are, so None moves too; for example, from Some(A) and to None become
   * from None and to Some(A).
   */
  fun withSwappedFromAndToAccounts() =
    copy(fromTransferAccountId = toTransferAccountId, toTransferAccountId = fromTransferAccountId)

  fun withAmount(newAmount: BigDecimal) = copy(amount = newAmount)

  fun withStartDate(newStartDate: Long) = copy(startDate = newStartDate)

  fun withNextDate(nextDate: Option<Long>) = copy(nextTransferDate = nextDate)

  fun withFrequency(newFrequency: TransferFrequency) = copy(frequency = newFrequency)

  fun withType(type: TransferType) = copy(transferType = type)

  fun withCanDelete(newCanDelete: Boolean) = copy(canDelete = newCanDelete)

  /**
   * The memo is always wrapped in Some, so this method cannot set it back to None.
   */
  fun withMemo(newMemo: String) = copy(memo = newMemo.some())
}
