/*
 * Dagger module that builds the library's service objects from their network APIs, DAOs, stores
 * and shared helpers, and binds each one into the app's object graph. Most providers are
 * @Singleton, so each service is created once and shared. The active UserId is looked up through
 * UserManager with the @Named("localUserId") UUID, and that lookup throws if no user is found.
 * Services that take UserId directly trigger the lookup as soon as they are built, while those
 * given Lazy<UserId> postpone it until they first need the id. The sign-in, enrollment and
 * recovery services all share one SignInSuccessProcessor.
 */
package com.welnemex.grip.module

import android.content.Context

import com.welnemex.android.ach.network.AchApi
import com.welnemex.android.ach.usecase.AchBatchService
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.usecase.AlertConfigurationService
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.usecase.RemoteDepositService
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.usecase.DeviceService
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.enrollment.usecase.UserEnrollmentService
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.network.InstitutionLinkApi
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.usecase.PaymentService
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.paymentcard.usecase.PaymentCardService
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.recovery.usecase.UserRecoveryService
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.sync.usecase.BaseSignInSuccessProcessor
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.usecase.TransactionService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.UserProfileService
import com.welnemex.android.user.usecase.UsernameService
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.orElseThrow
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.wire.network.WireApi
import com.welnemex.android.wire.usecase.WireService
import com.welnemex.grip.BuildLevelInstitution
import com.welnemex.grip.sync.SyncServiceSyncUtil

import dagger.Lazy
import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

/**
 * Open, so a subclass module can replace providers, but syncUtil is the only provider marked open,
 * so it is the only one that can be overridden.
 */
@Module
open class LibraryModule {
    /**
     * The same TaskManager and DefaultApiErrorHandler are passed to almost every service here, so
     * changes to their scope affect all of them.
     */
    @Provides
    @Singleton
    fun deviceService(
        api: DeviceApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao,
        taskManager: TaskManager
    ): DeviceService {
        return DeviceService(api, defaultApiErrorHandler, userDao, taskManager)
    }

    @Provides
    @Singleton
    fun userRepository(userManager: UserManager): UserRepository {
        return UserRepository(userManager)
    }

    /**
     * The SignInSuccessProcessor comes from signInSuccessProcessor below, and it is the same
     * singleton that enrollment and recovery receive.
     */
    @Provides
    @Singleton
    fun signInService(
        api: SignInApi,
        tokenLocalDataSource: TokenLocalDataSource,
        existingSignedInUserDetector: ExistingSignedInUserDetector,
        taskManager: TaskManager,
        signInSuccessProcessor: SignInSuccessProcessor
    ): SignInService {
        return SignInService.newInstance(
            api,
            tokenLocalDataSource,
            existingSignedInUserDetector,
            taskManager,
            signInSuccessProcessor
        )
    }

    /**
     * Builds BaseSignInSuccessProcessor but exposes it only as SignInSuccessProcessor, so
     * injection sites depend on the interface alone.
     */
    @Provides
    @Singleton
    fun signInSuccessProcessor(
        institutionLocalDataSource: InstitutionLocalDataSource,
        userDao: UserDao,
        tokenLocalDataSource: TokenLocalDataSource,
        timeProvider: DateUtil.CurrentTimeProvider,
        eulaManager: EulaManager,
        updateEulaAcceptance: UpdateEulaAcceptance,
        syncUtil: SyncUtil,
        syncRunner: SyncRunner,
        existingSignedInUserDetector: ExistingSignedInUserDetector
    ): SignInSuccessProcessor {
        // Arguments are positional, so their order follows the constructor rather than this
        // method's parameter list: updateEulaAcceptance comes before eulaManager here. The
        // processor is a singleton, so it keeps whichever unscoped UpdateEulaAcceptance instance
        // it received when it was built.
        return BaseSignInSuccessProcessor(
            institutionLocalDataSource,
            userDao,
            tokenLocalDataSource,
            timeProvider,
            updateEulaAcceptance,
            eulaManager,
            syncUtil,
            syncRunner,
            existingSignedInUserDetector
        )
    }

    /**
     * One error handler on top of GripBus is shared by every service that takes
     * DefaultApiErrorHandler.
     */
    @Provides
    @Singleton
    fun defaultApiErrorHandler(bus: GripBus): DefaultApiErrorHandler {
        return DefaultApiErrorHandler(bus)
    }

    /**
     * Resolves the active user in steps: it fetches the stored user for localUserId, takes that
     * user's userId if present, and wraps it in UserId. If there is no user for the UUID, or the
     * user has no userId, the chain ends in IllegalStateException. The binding's type is inferred
     * from this chain, and that inferred type is what other providers request as UserId.
     */
    @Provides
    @Singleton
    fun activeUserId(
        userManager: UserManager,
        @Named("localUserId") localUserId: UUID
    ) = userManager.getUser(localUserId)
        .flatMap { it.userId }
        .map(::UserId)
        .orElseThrow { IllegalStateException("No active user found in UserManager.") }

    @Provides
    @Singleton
    fun userEnrollmentService(
        api: UserEnrollmentApi,
        tokenLocalDataSource: TokenLocalDataSource,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        taskManager: TaskManager,
        signInSuccessProcessor: SignInSuccessProcessor
    ): UserEnrollmentService {
        return UserEnrollmentService.newInstance(
            api,
            tokenLocalDataSource,
            defaultApiErrorHandler,
            taskManager,
            signInSuccessProcessor
        )
    }

    @Provides
    @Singleton
    fun userRecoveryService(
        api: UserRecoveryApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        taskManager: TaskManager,
        signInSuccessProcessor: SignInSuccessProcessor,
        tokenLocalDataSource: TokenLocalDataSource
    ): UserRecoveryService {
        return UserRecoveryService.newInstance(
            api,
            defaultApiErrorHandler,
            taskManager,
            signInSuccessProcessor,
            tokenLocalDataSource
        )
    }

    @Provides
    @Singleton
    fun passwordService(
        api: PasswordApi,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler
    ): PasswordService {
        return PasswordService.newInstance(api, taskManager, errorHandler)
    }

    @Provides
    @Singleton
    fun usernameService(
        api: UserApi,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler,
        userDao: UserDao
    ): UsernameService {
        return UsernameService(api, taskManager, errorHandler, userDao)
    }

    /**
     * Takes Lazy<UserId> and passes a lambda calling get(), so the service can be built before a
     * user is active. The lookup, and any IllegalStateException it raises, happens only when the
     * service first invokes the lambda.
     */
    @Provides
    @Singleton
    fun highRiskAuthorizationService(
        api: HighRiskApi,
        userId: Lazy<UserId>,
        tokenLocalDataSource: TokenLocalDataSource,
        timeProvider: DateUtil.CurrentTimeProvider,
        bus: GripBus,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler
    ): HighRiskAuthorizationService {
        return HighRiskAuthorizationService.newInstance(
            api,
            { userId.get() },
            tokenLocalDataSource,
            timeProvider,
            bus,
            taskManager,
            errorHandler
        )
    }

    /**
     * Receives UserDao rather than UserId, so building it does not depend on an active user.
     */
    @Provides
    @Singleton
    fun alertConfigurationService(
        userDao: UserDao,
        api: AlertApi,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler
    ): AlertConfigurationService {
        return AlertConfigurationService(userDao, api, taskManager, errorHandler)
    }

    /**
     * Takes UserId directly, so creating this service runs activeUserId immediately and fails if
     * no active user exists.
     */
    @Provides
    @Singleton
    fun remoteDepositService(
        api: DepositApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userId: UserId,
        taskManager: TaskManager
    ): RemoteDepositService {
        return RemoteDepositService(api, defaultApiErrorHandler, userId, taskManager)
    }

    /**
     * Expression body, so the bound type is whatever InstitutionLinkService.newInstance returns.
     * Like the services around it, it resolves UserId eagerly.
     */
    @Provides
    @Singleton
    fun institutionLinkService(
        api: InstitutionLinkApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userId: UserId,
        taskManager: TaskManager
    ) =
        InstitutionLinkService.newInstance(api, defaultApiErrorHandler, userId, taskManager)

    @Provides
    @Singleton
    fun userProfileService(
        api: UserApi,
        taskManager: TaskManager,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userDao: UserDao
    ): UserProfileService {
        return UserProfileService.newInstance(api, taskManager, defaultApiErrorHandler, userDao)
    }

    /**
     * Resolves UserId eagerly, the same way as remoteDepositService.
     */
    @Provides
    @Singleton
    fun achBatchService(
        api: AchApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userId: UserId,
        taskManager: TaskManager
    ) = AchBatchService.newInstance(api, defaultApiErrorHandler, userId, taskManager)

    /**
     * Resolves UserId eagerly, the same way as the ACH and deposit services.
     */
    @Provides
    @Singleton
    fun wireService(
        api: WireApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
        userId: UserId,
        taskManager: TaskManager
    ) = WireService.newInstance(api, defaultApiErrorHandler, userId, taskManager)

    /**
     * Several parameters go to the constructor in a different order from this signature: the API
     * comes before UserDao, and schedulers before bus.
     */
    @Provides
    @Singleton
    fun paymentCardService(
        userDao: UserDao,
        paymentCardApi: PaymentCardApi,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler,
        repository: AdvancedCardRulesRepository,
        paymentCardLocalDataSource: PaymentCardLocalDataSource,
        bus: GripBus,
        schedulers: SchedulerProvider
    ): PaymentCardService {
        return PaymentCardService(
            paymentCardApi,
            userDao,
            repository,
            taskManager,
            errorHandler,
            paymentCardLocalDataSource,
            schedulers,
            bus
        )
    }

    /**
     * Unlike transactionService, this takes UserId directly, so it needs an active user at
     * construction time.
     */
    @Provides
    @Singleton
    fun paymentService(
        userId: UserId,
        api: PaymentApi,
        taskManager: TaskManager,
        errorHandler: DefaultApiErrorHandler,
        paymentDao: PaymentDao,
        bus: GripBus
    ): PaymentService {
        return PaymentService(
            api,
            userId,
            taskManager,
            errorHandler,
            paymentDao,
            bus
        )
    }

    /**
     * Uses Lazy<UserId> behind a lambda, like highRiskAuthorizationService, to defer the user
     * lookup. The service is given no TaskManager or error handler.
     */
    @Provides
    @Singleton
    fun transactionService(
        api: TransactionApi,
        userId: Lazy<UserId>,
        transactionDao: TransactionDao,
        transactionImageDao: TransactionImageDao,
        bus: GripBus
    ) =
        TransactionService(
            api,
            { userId.get() },
            transactionDao,
            transactionImageDao,
            bus
        )

    @Provides
    @Singleton
    open fun syncUtil(@ForApplication applicationContext: Context, @Named("localUserId") localUserId: UUID): SyncUtil {
        return SyncServiceSyncUtil(applicationContext, localUserId)
    }

    /**
     * Not scoped, so each injection site gets a new UpdateEulaAcceptance built from the shared
     * API, DAO, EulaManager and TaskManager.
     */
    @Provides
    fun updateEulaAcceptance(
        api: UserAgreementApi,
        userDao: UserDao,
        eulaManager: EulaManager,
        taskManager: TaskManager
    ) = UpdateEulaAcceptance(
        api,
        userDao,
        eulaManager,
        taskManager
    )

    /**
     * Also unscoped, so each request creates a new factory that pairs the token store with the
     * time-based passcode generator.
     */
    @Provides
    fun authenticatedGlideUrlFactory(
        tokenLocalDataSource: TokenLocalDataSource,
        timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator
    ) = AuthenticatedGlideUrlFactory(
        tokenLocalDataSource,
        timeBasedPasscodeGenerator
    )

    @Provides
    @Singleton
    fun buildTimeLibraryConfiguration(): BuildTimeLibraryConfiguration = BuildLevelInstitution.buildTimeLibraryConfiguration
}
