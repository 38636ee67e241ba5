/*
 * Declares what a payee selection screen reports to its view model: adding a payee, picking one by
 * id, changing or clearing the search text and opening the filter. It also exposes an event that
 * the screen can observe to show the add-payee step.
 */
package com.welnemex.grip.payment.process.payee

import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.payee.model.PayeeId

interface PaymentPayeeSelectionViewModel {
    fun onAddPayeeSelected()
    fun onPayeeSelected(payeeId: PayeeId)
    fun payeeSearchTextChanged(query: String)
    fun clearPayeeSearch()
    fun showPayeeFilter()
    val showAddPayee: SingleLiveEvent<Unit>
}
