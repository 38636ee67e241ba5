package com.welnemex.android.account.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.viewModelFactory

class AccountDualPaneViewModelFactory {
    /**
     * startingAccountId is the account whose details open first; null leaves the choice to the list.
     */
    fun create(startingAccountId: AccountId?): ViewModelProvider.Factory = viewModelFactory {
        AccountDualPaneViewModel(startingAccountId)
    }
}
