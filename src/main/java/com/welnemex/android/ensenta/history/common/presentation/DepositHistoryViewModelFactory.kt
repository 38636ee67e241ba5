/*
 * Keeps the deposit history use case and the time provider so that a ViewModelProvider.Factory can
 * be built on demand. Every ViewModel built through create receives these same two instances.
 */
package com.welnemex.android.ensenta.history.common.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.utils.SingleUseCase

class DepositHistoryViewModelFactory(
    private val getDepositHistoryUseCase: SingleUseCase<Unit, GetDepositHistoryResult>,
    private val ensentaTimeProvider: EnsentaTimeProvider
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory() {
        DepositHistoryViewModel(getDepositHistoryUseCase, ensentaTimeProvider)
    }
}
