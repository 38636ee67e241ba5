/*
 * Wires the user-profile feature into Dagger. It provides a Ktor-backed network service, a
 * SQLite-backed local data source, use cases built from UserDao, that service and dispatchers, and
 * view model factories handed to the fragment factory. Only userLocalDataSource is scoped
 * @Singleton; every other binding here is unscoped, so Dagger builds a new instance for each
 * injection. GetCurrentUserUseCase reads through UserLocalDataSource, while the other use cases
 * take UserDao directly.
 */
package com.welnemex.grip.module.di

import coil.ImageLoader
import com.welnemex.android.database.user.SqliteUserLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserProfileManager
import com.welnemex.android.user.presentation.EditPreferredNameViewModel
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.user.view.SwitchUserBottomSheetViewModel
import com.welnemex.android.user.view.UserFragmentFactory
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module
class UserDi {
    /**
     * The view model factories are passed as lambdas over dagger.Lazy, so neither factory nor its
     * dependencies is built until the fragment factory invokes the lambda. Each Lazy caches its
     * first result, so repeated invocations through this UserFragmentFactory return the same
     * factory.
     */
    @Provides
    fun userFragmentFactory(
        userProfileUtil: UserProfileUtil,
        switchUserBottomSheetViewModelFactory: Lazy<SwitchUserBottomSheetViewModel.Factory>,
        editPreferredNameViewModelFactory: Lazy<EditPreferredNameViewModel.Factory>
    ): UserFragmentFactory = UserFragmentFactory(
        userProfileUtil = userProfileUtil,
        switchUserBottomSheetViewModelFactory = { switchUserBottomSheetViewModelFactory.get() },
        editPreferredNameViewModelFactory = { editPreferredNameViewModelFactory.get() }
    )

    @Provides
    @Singleton
    fun userLocalDataSource(
        userDao: UserDao,
    ): UserLocalDataSource = SqliteUserLocalDataSource(userDao)

    /**
     * SchedulerProvider is bound to the factory's schedulers parameter. Because this binding is
     * unscoped, each Lazy in userFragmentFactory gets a freshly built factory on its first get.
     */
    @Provides
    fun switchUserBottomSheetViewModelFactory(
        userProfileManager: UserProfileManager,
        userManager: UserManager,
        schedulerProvider: SchedulerProvider,
    ): SwitchUserBottomSheetViewModel.Factory = SwitchUserBottomSheetViewModel.Factory(
        userProfileManager = userProfileManager,
        userManager = userManager,
        schedulers = schedulerProvider
    )

    /**
     * The arguments are positional, so their order must follow the order of the Factory
     * constructor's parameters.
     */
    @Provides
    fun editPreferredNameViewModelFactory(
        updatePreferredNameUseCase: UpdatePreferredNameUseCase,
        readPreferredNameUseCase: ReadPreferredNameUseCase,
        dispatcherProvider: DispatcherProvider
    ): EditPreferredNameViewModel.Factory = EditPreferredNameViewModel.Factory(
        updatePreferredNameUseCase,
        readPreferredNameUseCase,
        dispatcherProvider
    )

    /**
     * Needs an ImageLoader binding supplied elsewhere in the graph. userFragmentFactory also
     * injects this, and being unscoped it receives its own instance.
     */
    @Provides
    fun userProfileUtil(
        userManager: UserManager,
        imageLoader: ImageLoader
    ): UserProfileUtil = UserProfileUtil(userManager, imageLoader)

    /**
     * Reads straight from UserDao with no network service, unlike the update use cases below.
     */
    @Provides
    fun readUserUseCase(
        userDao: UserDao,
        dispatchers: DispatcherProvider
    ): ReadUserUseCase =
        ReadUserUseCase(userDao, dispatchers)

    @Provides
    fun updateUserProfileUseCase(
        userDao: UserDao,
        networkService: UserProfileNetworkService,
        dispatcherProvider: DispatcherProvider
    ): UpdateUserProfileUseCase =
        UpdateUserProfileUseCase(
            userDao = userDao,
            networkService = networkService,
            dispatcherProvider = dispatcherProvider
        )

    /**
     * Besides the DAO, service and dispatchers shared with the other update use cases, this one
     * also takes DateUtil.CurrentTimeProvider.
     */
    @Provides
    fun updateUserProfilePhotoUseCase(
        userDao: UserDao,
        service: UserProfileNetworkService,
        currentTimeProvider: DateUtil.CurrentTimeProvider,
        dispatchers: DispatcherProvider
    ): UpdateUserProfilePhotoUseCase =
        UpdateUserProfilePhotoUseCase(
            userDao = userDao,
            service = service,
            currentTimeProvider = currentTimeProvider,
            dispatchers = dispatchers
        )

    /**
     * Binds the interface to the Ktor implementation, with the injected DefaultApiErrorHandler
     * handed to it. Every use case in this module that needs UserProfileNetworkService gets it
     * through this method, each with its own instance.
     */
    @Provides
    fun userProfileNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): UserProfileNetworkService = KtorUserProfileNetworkService(client, defaultApiErrorHandler)

    /**
     * The email, address and both phone-number use cases below take the same three arguments,
     * UserDao, the network service and dispatchers, all passed by name.
     */
    @Provides
    fun updateUserEmailUseCase(
        userDao: UserDao,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider
    ): UpdateUserEmailUseCase = UpdateUserEmailUseCase(
        userDao = userDao,
        service = service,
        dispatchers = dispatchers
    )

    @Provides
    fun updateUserAddressUseCase(
        userDao: UserDao,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider
    ): UpdateUserAddressUseCase = UpdateUserAddressUseCase(
        userDao = userDao,
        service = service,
        dispatchers = dispatchers
    )

    @Provides
    fun getUserPhoneNumbersUseCase(
        userDao: UserDao,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider
    ): GetUserPhoneNumbersUseCase = GetUserPhoneNumbersUseCase(
        userDao = userDao,
        service = service,
        dispatchers = dispatchers
    )

    @Provides
    fun updateUserPhoneNumbersUseCase(
        userDao: UserDao,
        service: UserProfileNetworkService,
        dispatchers: DispatcherProvider
    ): UpdateUserPhoneNumbersUseCase = UpdateUserPhoneNumbersUseCase(
        userDao = userDao,
        service = service,
        dispatchers = dispatchers
    )

    @Provides
    fun getCurrentUserUseCase(
        userLocalDataSource: UserLocalDataSource,
    ): GetCurrentUserUseCase =
        GetCurrentUserUseCase(userLocalDataSource)
}
