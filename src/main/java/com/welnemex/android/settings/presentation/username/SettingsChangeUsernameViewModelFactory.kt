/*
 * Holds the dependencies for the change-username screen and hands them to
 * SettingsChangeUsernameViewModel through a ViewModelProvider.Factory. It is a plain class, not
 * itself a factory, so callers must call create to get one the lifecycle library accepts.
 */
package com.welnemex.android.settings.presentation.username

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.utils.DispatcherProvider

class SettingsChangeUsernameViewModelFactory(
    private val changeUsernameUseCase: ChangeUsernameUseCase,
    private val validateUsernameUseCase: ValidateUsernameUseCase,
    private val getUsernameRulesUseCase: GetUsernameRulesUseCase,
    private val dispatchers: DispatcherProvider,
    private val userManager: UserManager,
) {

    /**
     * Arguments are passed positionally, in the ViewModel constructor's parameter order.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            SettingsChangeUsernameViewModel(
                changeUsernameUseCase,
                validateUsernameUseCase,
                getUsernameRulesUseCase,
                dispatchers,
                userManager,
            )
        }
}
