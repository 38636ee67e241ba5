package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.PayeeType

/**
 * payeeType must be PayeeType.CompanyCheck, or the first cast throws ClassCastException. A missing
 * address gives empty text fields, while street2 stays null.
 */
internal class CompanyCheckEditUpdate(
    private val payeeType: PayeeType,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      payeeType = EditPayeeViewState.PayeeType.COMPANY_CHECK,
      addressLine1 = (payeeType as PayeeType.CompanyCheck).address?.streetAddress1.orEmpty(),
      addressLine2 = payeeType.address?.streetAddress2,
      city = payeeType.address?.city.orEmpty(),
      state = payeeType.address?.state.orEmpty(),
      zip = payeeType.address?.zip.orEmpty(),
      nameOnBill = payeeType.nameOnBill.orEmpty(),
      phoneNumber = payeeType.phoneNumber.orEmpty(),
      accountNumber = payeeType.subscriberAcctIdWithPayee.orEmpty(),
    )
}
