/*
 * Holds the password use cases, user manager, smart lock helper and dispatcher provider, and turns
 * them into a ViewModelProvider.Factory whose builder lambda constructs
 * SettingsChangePasswordViewModel.
 */
package com.welnemex.android.settings.presentation.password

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider

class SettingsChangePasswordViewModelFactory(
    private val getPasswordRulesUseCase: GetPasswordRulesUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val userManager: UserManager,
    private val smartLockUtil: SmartLockUtil,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Each call returns a new factory, but the lambda captures the same held dependencies, so
     * every view model it builds gets those same instances.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            // Arguments are positional and must follow the view model constructor's parameter
            // order.
            SettingsChangePasswordViewModel(
                getPasswordRulesUseCase,
                validatePasswordUseCase,
                changePasswordUseCase,
                userManager,
                smartLockUtil,
                dispatcherProvider
            )
        }
}
