/*
 * Builds the password-management view model for a fragment by passing held services and an
 * optional starting state into BasePasswordManagementViewModel through a ViewModelProvider scoped
 * to that fragment.
 */
package com.welnemex.grip.password

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication

/**
 * Holds shared dependencies only so create can hand them to each new view model.
 */
class PasswordManagementViewModelFactory(
        private val passwordService: PasswordService,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val bus: GripBus,
        private val schedulers: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val application: GripApplication,
        private val smartLockUtil: SmartLockUtil
){
    /**
     * Returns any instance already in this fragment's ViewModelStore, so a repeated call does not
     * rebuild the view model.
     */
    fun create(
            fragment: Fragment,
            initialState: PasswordManagementViewState?
    ): PasswordManagementViewModel =
            ViewModelProvider(fragment, viewModelFactory {
                // Reached only when the store has no instance, so a nullable initialState affects
                // just the first creation.
                BasePasswordManagementViewModel(initialState,
                        passwordService,
                        observePrimaryInstitutionUseCase,
                        bus,
                        schedulers,
                        dispatchers,
                        application,
                        smartLockUtil)
            }).get(BasePasswordManagementViewModel::class.java)
}
