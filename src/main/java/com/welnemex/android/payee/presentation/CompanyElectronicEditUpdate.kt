package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.PayeeType

/**
 * payeeType must be PayeeType.CompanyElectronic, or the first cast throws ClassCastException.
 * A missing address or other missing value becomes empty text, except street2, which stays null.
 */
internal class CompanyElectronicEditUpdate(
    private val payeeType: PayeeType,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      payeeType = EditPayeeViewState.PayeeType.COMPANY_ELECTRONIC,
      addressLine1 = (payeeType as PayeeType.CompanyElectronic).address?.streetAddress1.orEmpty(),
      addressLine2 = payeeType.address?.streetAddress2,
      city = payeeType.address?.city.orEmpty(),
      state = payeeType.address?.state.orEmpty(),
      zip = payeeType.address?.zip.orEmpty(),
      nameOnBill = payeeType.nameOnBill.orEmpty(),
      phoneNumber = payeeType.phoneNumber.orEmpty(),
      accountNumber = payeeType.subscriberAcctIdWithPayee.orEmpty(),
    )
}
