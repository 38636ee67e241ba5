/*
 * Supplies a ViewModelProvider.Factory that builds the security settings view model from the three
 * dependencies held here. Callers can then get the view model from the lifecycle provider without
 * passing those dependencies themselves.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase

class SettingsSecurityViewModelFactory(
    private val observeViewStateUseCase: ObserveSecurityListViewStateUseCase,
    private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val securityPreferencesManager: SecurityPreferencesManager
) {

    /**
     * Every view model the returned factory builds gets these same use case and preference
     * instances.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SettingsSecurityViewModel(
            observeViewStateUseCase = observeViewStateUseCase,
            getEnrollmentsUseCase = getEnrollmentsUseCase,
            securityPreferencesManager = securityPreferencesManager
        )
    }
}
