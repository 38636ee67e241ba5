/*
 * Builds the ViewModelProvider.Factory for the profile settings screen, handing the three user use
 * cases to each SettingsAggregationUserProfileViewModel the factory creates.
 */
package com.welnemex.android.settings.presentation.agguserprofile

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase

class SettingsAggregationUserProfileViewModelFactory(
    private val readUserUseCase: ReadUserUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val updateProfileUseCase: UpdateUserProfileUseCase
) {
    /**
     * Each call returns a new factory, but every view model it builds shares the same three use
     * case instances held by this class.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SettingsAggregationUserProfileViewModel(readUserUseCase, observeUserUseCase, updateProfileUseCase)
    }
}
