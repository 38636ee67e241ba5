/*
 * Builds a ViewModelProvider.Factory for ChangePasscodeViewModel from four injected dependencies:
 * passcode verification, the user auth repository, the passcode change use case and the
 * dispatchers.
 */
package com.welnemex.android.settings.presentation.passcode

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.DispatcherProvider

class ChangePasscodeViewModelFactory(
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val userAuthRepository: UserAuthRepository,
    private val changePasscodeUseCase: ChangePasscodeUseCase,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Construction is wrapped in the lambda given to viewModelFactory, and the view model receives
     * the same dependency instances held by this class.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        ChangePasscodeViewModel(
            verifyPasscodeUseCase,
            userAuthRepository,
            changePasscodeUseCase,
            dispatchers
        )
    }
}
