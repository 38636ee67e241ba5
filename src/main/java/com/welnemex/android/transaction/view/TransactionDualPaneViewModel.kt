/*
 * Holds the transaction shown in the details pane, starting from the ID the factory supplies.
 */
package com.welnemex.android.transaction.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.transaction.model.TransactionId

class TransactionDualPaneViewModel(
    startingTransactionId: TransactionId?
) : ViewModel() {

    val selectedTransactionId = MutableLiveData(startingTransactionId)

    /**
     * postValue can be called from any thread. If several values are posted before dispatch,
     * observers get only the last one.
     */
    fun showTransactionDetails(transactionId: TransactionId?) {
        selectedTransactionId.postValue(transactionId)
    }

    fun removeTransactionDetails() {
        selectedTransactionId.postValue(null)
    }
}
