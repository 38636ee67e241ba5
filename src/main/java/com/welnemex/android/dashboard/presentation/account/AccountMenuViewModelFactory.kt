/*
 * Holds the account list use case and dispatchers and turns them into a ViewModelProvider.Factory
 * whose lambda builds AccountMenuViewModel from them, so callers obtain the ViewModel through the
 * platform's ViewModel machinery.
 */
package com.welnemex.android.dashboard.presentation.account

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class AccountMenuViewModelFactory(
    private val observingAccountListModelStateUseCase: ObservingAccountListModelStateUseCase,
    private val dispatchers: DispatcherProvider
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        AccountMenuViewModel(
            observingAccountListModelStateUseCase = observingAccountListModelStateUseCase,
            dispatchers = dispatchers
        )
    }
}
