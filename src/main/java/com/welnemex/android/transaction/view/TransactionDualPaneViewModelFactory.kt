/*
 * Builds a ViewModelProvider.Factory through the viewModelFactory helper so the dual-pane view
 * model receives its starting transaction ID.
 */
package com.welnemex.android.transaction.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.transaction.model.TransactionId

class TransactionDualPaneViewModelFactory {
    fun create(startingTransactionId: TransactionId?): ViewModelProvider.Factory =
        viewModelFactory { TransactionDualPaneViewModel(startingTransactionId) }
}
