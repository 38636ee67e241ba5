/*
 * Derives from the payee type and the institution's abilities whether the payee details screen
 * offers edit or delete. Exactly one of the two is ever true.
 */
package com.welnemex.android.payment.presentation.payeedetails

import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payee.model.PayeeType

data class PayeeDetailsViewState(
    val payee: DisplayPayee?,
    val payments: List<DisplayPayment>,
    val primaryInstitution: PrimaryInstitution
) {
    private val payeeType = payee?.payee?.payeeType
    /**
     * For example, a P2PSMS payee is editable only if payeeEditP2PSMS is true. A null payee or
     * NotRecognizedByClient gives false, which shows delete.
     */
    private val editSupportedForPayee: Boolean = when(payeeType) {
        is PayeeType.P2PSMS ->
            primaryInstitution.abilities.payeeEditP2PSMS
        is PayeeType.CompanyElectronic,
        is PayeeType.CompanyCheck,
        is PayeeType.P2PEmail ->
            true
        is PayeeType.PersonCheck,
        is PayeeType.PersonElectronic ->
            primaryInstitution.abilities.payAnIndividualBillPay
        PayeeType.NotRecognizedByClient,
        null ->
            false
    }

    val showEdit = editSupportedForPayee
    val showDelete = !editSupportedForPayee
}
