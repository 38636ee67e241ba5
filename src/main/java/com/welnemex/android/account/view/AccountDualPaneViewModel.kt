package com.welnemex.android.account.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId

/**
 * Holds the account shown in the details pane; null shows the empty details pane. The list pane
 * observes it to highlight the selected row.
 */
class AccountDualPaneViewModel(
    startingAccountId: AccountId?,
) : ViewModel() {

    val selectedAccountId = MutableLiveData<AccountId?>(startingAccountId)

    /**
     * Main thread only; LiveData's value setter throws elsewhere. A null id empties the details pane.
     */
    fun showAccountDetails(accountId: AccountId?) {
        selectedAccountId.value = accountId
    }

    fun removeAccountDetails() {
        selectedAccountId.value = null
    }
}
