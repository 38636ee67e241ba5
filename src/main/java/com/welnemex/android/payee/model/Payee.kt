/*
 * Models a payee and decides whether it may be shown from its type, its status and two
 * caller-supplied feature flags.
 */
package com.welnemex.android.payee.model

import com.welnemex.android.account.model.AccountId
import java.math.BigDecimal

data class Payee(
    val id: PayeeId,
    val name: String,
    val lastPaidDate: Long?,
    val lastPaidAmount: BigDecimal?,
    val status: PayeeStatus,
    val payeeType: PayeeType,
    val nickname: String,
    val defaultPayFromAccount: AccountId?,
    val visibility: PayeeVisibility
)

/**
 * Only SHOW is visible; an unrecognized value counts as hidden.
 */
fun PayeeVisibility.isVisible(): Boolean = when (this) {
  PayeeVisibility.SHOW -> true
  PayeeVisibility.HIDE -> false
  PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT -> false
}

/**
 * Company types ignore both flags, so a PersonCheck payee that is ACTIVATED still returns false
 * when individualEnabled is false.
 */
fun Payee.isValidToDisplay(
  p2pEnabled: Boolean,
  individualEnabled: Boolean,
) = when (payeeType) {
  is PayeeType.CompanyCheck -> isValidStatus(status)
  is PayeeType.CompanyElectronic -> isValidStatus(status)
  is PayeeType.P2PEmail,
  is PayeeType.P2PSMS,
  -> p2pEnabled && isValidStatus(status)
  is PayeeType.PersonCheck,
  is PayeeType.PersonElectronic,
  -> individualEnabled && isValidStatus(status)
  is PayeeType.NotRecognizedByClient -> false
}

/**
 * Activated and not-yet-activated payees both pass; deleted or unrecognized ones fail.
 */
private fun isValidStatus(status: PayeeStatus) = when (status) {
  PayeeStatus.ACTIVATED, PayeeStatus.NOT_ACTIVATED -> true
  PayeeStatus.DELETED, PayeeStatus.NOT_RECOGNIZED_BY_CLIENT -> false
}
