/*
 * Builds the Dagger graph for passcode and biometric sign-in. Three use cases for viewing state,
 * checking a passcode and handling success feed `PasscodeViewModelFactory`. `UserAuthRepository`
 * resolves to the injected `PasscodeManager`, so the use cases and both view-model factories share
 * that one type. Every provider is unscoped, so Dagger calls it again for each injection instead
 * of reusing an earlier result. Dagger orders construction by dependency, not by the order of the
 * methods here.
 */
package com.welnemex.grip.module.di

import android.content.Context
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase
import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase
import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.user.usecase.PostUserActivityUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.manager.SharedPreferencesInAppBiometricAuthManager
import com.welnemex.grip.module.ForApplication
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named

@Module
class AuthDi {

    @Provides
    fun observePasscodeViewStateUseCase(
        @Named("localUserId") localUserId: UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        userManager: UserManager,
        userAuthRepository: UserAuthRepository,
        schedulerProvider: SchedulerProvider
    ): ObservePasscodeViewStateUseCase = ObservePasscodeViewStateUseCase(
        localUserId,
        observePrimaryInstitutionUseCase,
        userManager,
        userAuthRepository,
        schedulerProvider
    )

    @Provides
    fun verifyPasscodeUseCase(
        userDao: UserDao,
        userAuthRepository: UserAuthRepository,
        dispatcherProvider: DispatcherProvider
    ): VerifyPasscodeUseCase = VerifyPasscodeUseCase(
        userDao,
        userAuthRepository,
        dispatcherProvider
    )

    /**
     * `authRepository` is filled through the `userAuthRepository` binding below, so this use case
     * works against the `PasscodeManager` instance handed to that provider.
     */
    @Provides
    fun passcodeSuccessUseCase(
        postUserActivityUseCase: PostUserActivityUseCase,
        authRepository: UserAuthRepository,
        conversationsSyncLayer: ConversationsSyncLayer,
        syncLayer: SyncLayer,
        syncUtil: SyncUtil,
        taskManager: TaskManager,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
        dispatcherProvider: DispatcherProvider
    ): PasscodeSuccessUseCase = PasscodeSuccessUseCase(
        postUserActivityUseCase,
        authRepository,
        conversationsSyncLayer,
        syncLayer,
        syncUtil,
        taskManager,
        currentTimeProvider,
        dispatcherProvider
    )

    /**
     * No return type is declared, so Kotlin infers the concrete `PasscodeViewModelFactory` and
     * Dagger binds under that type. Consumers must request the concrete class, and changing the
     * type means declaring it explicitly.
     */
    @Provides
    fun passcodeViewModelFactory(
        biometricUtil: BiometricUtil,
        inAppBiometricAuthManager: InAppBiometricAuthManager,
        userProfileManager: UserProfileManager,
        userManager: UserManager,
        observePasscodeViewStateUseCase: ObservePasscodeViewStateUseCase,
        verifyPasscodeUseCase: VerifyPasscodeUseCase,
        passcodeSuccessUseCase: PasscodeSuccessUseCase,
    ) = PasscodeViewModelFactory(
        biometricUtil,
        inAppBiometricAuthManager,
        userProfileManager,
        userManager,
        observePasscodeViewStateUseCase,
        verifyPasscodeUseCase,
        passcodeSuccessUseCase
    )

    /**
     * This returns the injected `PasscodeManager` itself rather than building a new object, so any
     * scope that `PasscodeManager` carries also applies through this interface.
     */
    @Provides
    fun userAuthRepository(passcodeManager: PasscodeManager): UserAuthRepository = passcodeManager

    @Provides
    fun userAuthViewModelFactory(userAuthRepository: UserAuthRepository) =
        UserAuthViewModelFactory(userAuthRepository)

    /**
     * Wraps the application-qualified context and the same local user id in a
     * SharedPreferences-backed implementation. Because the provider is unscoped, each injection
     * point gets a separate manager object.
     */
    @Provides
    fun inAppBiometricAuthManager(
        @ForApplication context: Context,
        @Named("localUserId") localUserId: UUID
    ): InAppBiometricAuthManager {
        return SharedPreferencesInAppBiometricAuthManager(context, localUserId)
    }
}
