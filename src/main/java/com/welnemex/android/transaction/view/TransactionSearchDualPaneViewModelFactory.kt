/*
 * Wraps construction of a new TransactionSearchDualPaneViewModel in a ViewModelProvider.Factory
 * through viewModelFactory.
 */
package com.welnemex.android.transaction.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory

class TransactionSearchDualPaneViewModelFactory {
    fun create(): ViewModelProvider.Factory = viewModelFactory { TransactionSearchDualPaneViewModel() }
}
