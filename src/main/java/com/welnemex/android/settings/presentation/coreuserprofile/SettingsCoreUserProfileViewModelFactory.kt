/*
 * Builds a ViewModelProvider.Factory that constructs SettingsCoreUserProfileViewModel from the
 * four use cases and the dispatcher provider held by this class. The dependencies are passed
 * through unchanged and in constructor order.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.utils.DispatcherProvider

class SettingsCoreUserProfileViewModelFactory(
    private val observeUserUseCase: ObserveUserUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
    private val getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Each call returns a new factory, but every view model it builds receives the same dependency
     * instances held by this object, so those objects are shared rather than recreated.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        SettingsCoreUserProfileViewModel(
                observeUserUseCase,
                observePrimaryInstitutionUseCase,
                getUserPhoneNumbersUseCase,
                getOrganizationSummaryUseCase,
                dispatchers
        )
    }
}
