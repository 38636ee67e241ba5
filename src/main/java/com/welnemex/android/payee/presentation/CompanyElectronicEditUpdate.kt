package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.PayeeType

/**
 * payeeType must be PayeeType.CompanyElectronic, or each cast throws ClassCastException. A missing
 * address or other missing value becomes empty text, except street2, which stays null.
 */
internal class CompanyElectronicEditUpdate(
    private val payeeType: PayeeType,
) : Update<EditPayeeViewState> {
  override fun invoke(viewState: EditPayeeViewState) =
    viewState.copy(
      payeeType = EditPayeeViewState.PayeeType.COMPANY_ELECTRONIC,
      addressLine1 = (payeeType as PayeeType.CompanyElectronic).address?.streetAddress1.orEmpty(),
      addressLine2 = (payeeType as PayeeType.CompanyElectronic).address?.streetAddress2,
      city = (payeeType as PayeeType.CompanyElectronic).address?.city.orEmpty(),
      state = (payeeType as PayeeType.CompanyElectronic).address?.state.orEmpty(),
      zip = (payeeType as PayeeType.CompanyElectronic).address?.zip.orEmpty(),
      nameOnBill = (payeeType as PayeeType.CompanyElectronic).nameOnBill.orEmpty(),
      phoneNumber = (payeeType as PayeeType.CompanyElectronic).phoneNumber.orEmpty(),
      accountNumber = (payeeType as PayeeType.CompanyElectronic).subscriberAcctIdWithPayee.orEmpty(),
    )
}
