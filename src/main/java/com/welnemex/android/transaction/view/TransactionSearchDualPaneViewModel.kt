/*
 * Holds the account and transaction pair selected on the dual-pane screen, where null means no
 * selection. postValue lets callers on any thread change it, and observers receive it on the main
 * thread.
 */
package com.welnemex.android.transaction.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.TransactionId

class TransactionSearchDualPaneViewModel : ViewModel() {
    val selectedTransaction = MutableLiveData<Pair<AccountId, TransactionId>?>(null)

    fun showTransactionDetails(
        accountToTransactionId: Pair<AccountId, TransactionId>?
    ) = selectedTransaction.postValue(accountToTransactionId)

    fun removeTransactionDetails() = selectedTransaction.postValue(null)
}
