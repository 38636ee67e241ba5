/*
 * Binds the biometric and SmartLock helpers and builds the sign-out and account-locked view-model
 * factories by passing injected values straight to constructors.
 */
package com.welnemex.grip.module

import android.content.Context

import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.sync.AccountLockedViewModel
import com.welnemex.grip.util.fingerprint.AndroidBiometricUtil

import dagger.Module
import dagger.Provides

/**
 * The class and two of its providers are open, so a subclass can replace those two bindings; the
 * other two providers are final and cannot be overridden.
 */
@Module
open class SecurityModule {

    /**
     * Declaring BiometricUtil as the return type binds the interface, so consumers request
     * BiometricUtil and receive an AndroidBiometricUtil built from the qualified Context.
     */
    @Provides
    fun provideBiometricUtil(
            @ForApplication context: Context
    ): BiometricUtil = AndroidBiometricUtil(context)

    @Provides
    open fun signOutViewModelFactory(
            application: GripApplication,
            userManager: UserManager,
            schedulers: SchedulerProvider
    ) = SignOutViewModel.Factory(application, userManager, schedulers)

    @Provides
    open fun accountLockedViewModel(
            application: GripApplication,
            observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
            dispatchers: DispatcherProvider
    ): AccountLockedViewModel.Factory = AccountLockedViewModel.Factory(application, observePrimaryInstitutionUseCase, dispatchers)

    @Provides
    fun provideSmartLockUtil(
            @ForApplication context: Context
    ): SmartLockUtil = SmartLockUtil(context)
}
