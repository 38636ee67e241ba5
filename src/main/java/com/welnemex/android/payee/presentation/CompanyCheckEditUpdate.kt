package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.PayeeType

/**
 * payeeType must be PayeeType.CompanyCheck, or each cast throws ClassCastException. A missing
 * address gives empty text fields, while street2 stays null.
 */
internal class CompanyCheckEditUpdate(
    private val payeeType: PayeeType,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      payeeType = EditPayeeViewState.PayeeType.COMPANY_CHECK,
      addressLine1 = (payeeType as PayeeType.CompanyCheck).address?.streetAddress1.orEmpty(),
      addressLine2 = (payeeType as PayeeType.CompanyCheck).address?.streetAddress2,
      city = (payeeType as PayeeType.CompanyCheck).address?.city.orEmpty(),
      state = (payeeType as PayeeType.CompanyCheck).address?.state.orEmpty(),
      zip = (payeeType as PayeeType.CompanyCheck).address?.zip.orEmpty(),
      nameOnBill = (payeeType as PayeeType.CompanyCheck).nameOnBill.orEmpty(),
      phoneNumber = (payeeType as PayeeType.CompanyCheck).phoneNumber.orEmpty(),
      accountNumber = (payeeType as PayeeType.CompanyCheck).subscriberAcctIdWithPayee.orEmpty(),
    )
}
