/*
 * Wires the ensenta deposit SDK into Grip's Dagger graph. Grip's Clock and UserDao are adapted
 * into the SDK's time and user-id interfaces, and a retrofit-backed api service is built from the
 * named base URL. Each use case is then assembled from that api service, the two adapters and, for
 * most of them, the DispatcherProvider. Last, an EnsentaFragmentFactory is built whose lambdas
 * create view model factories and pull use cases through Provider handles. Only
 * CurrentUserIdProvider and BatchItemIdRepository are @Singleton, so every other binding here
 * yields a new instance each time it is injected, and the batch item id repository is the one
 * piece of state shared across use cases.
 */
package com.welnemex.grip.module.di

import coil.ImageLoader

import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckSingleUseCase
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsSingleUseCase
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory
import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.EnsentaRetrofitApiService
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.persistence.IncrementingBatchItemIdRepository
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.ensenta.usecase.DeleteBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase
import com.welnemex.android.ensenta.usecase.GetAccountsResult
import com.welnemex.android.ensenta.usecase.GetAccountsSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusSingleUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.ensenta.usecase.GetDepositHistorySingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchSingleUseCase
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemSingleUseCase
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModelFactory
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaDepositProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModelFactory
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.datetime.Clock

import dagger.Module
import dagger.Provides

import java.time.Instant
import java.time.ZoneId

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Provides the Ensenta dependencies, including the EnsentaFragmentFactory
 * which supplies a number of ViewModelProvider.Factories to android-ensenta.
 */
@Module
class EnsentaDi {
    /**
     * The EnsentaTimeProvider allows Grip to tell ensenta about the
     * current instant and timezone, read from the Clock on each call.
     */
    @Provides
    fun provideEnsentaTimeZoneDataProvider(clock: Clock): EnsentaTimeProvider = object : EnsentaTimeProvider {
        // The zone is read from the Clock on every call rather than captured when the object is
        // created, so a zone change made after injection is seen by ensenta. The binding is
        // unscoped, so each injection gets a new anonymous object, but all of them delegate to the
        // same injected Clock.
        override fun currentTimeZone(): ZoneId = clock.timeZone()
        // Each call asks the Clock again, so two calls made a second apart return instants a
        // second apart rather than a cached value.
        override fun currentTime(): Instant = clock.now()
    }

    /**
     * The ensenta CurrentUserIdProvider allows Grip to tell
     * ensenta about the current user.
     */
    @Singleton
    @Provides
    fun provideCurrentUserIdProvider(userDao: UserDao): CurrentUserIdProvider =
        object : CurrentUserIdProvider {
            // The id is looked up at call time, not captured when the singleton is built, so the
            // single shared provider follows whichever user the DAO reports at the moment of each
            // call. Anything the DAO call throws propagates into the ensenta code that asked for
            // the id.
            override fun currentUserId(): String = userDao.requireCurrentUserWelnemexId()
        }

    /**
     * Tracking the ids that Grip gives to ensenta's use cases to identify
     * the checks being deposited in a single batch.
     */
    @Singleton
    @Provides
    fun provideBatchItemIdRepository(): BatchItemIdRepository =
        IncrementingBatchItemIdRepository()

    /**
     * Exposes the ensenta sdk's retrofit-backed api service.
     */
    @Provides
    fun provideEnsentaApiService(
        @Named("baseUrl") baseUrl: String,
        ensentaApi: EnsentaApi
    ): EnsentaApiService = EnsentaRetrofitApiService(ensentaApi, baseUrl)

    /**
     * The input type is Unit, so the user id and time this use case needs can only come from the
     * injected providers, not from call parameters. Because the binding is unscoped, every
     * injection builds a new GetDepositHistorySingleUseCase.
     */
    @Provides
    fun provideGetDepositHistoryUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetDepositHistoryResult> = GetDepositHistorySingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        dispatchers = dispatchers
    )

    /**
     * Takes the same four dependencies as the deposit history use case. Besides direct injection,
     * it is also the binding behind the Provider that provideGetDisplayAccountUseCase receives.
     */
    @Provides
    fun provideGetAccountUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetAccountsResult> = GetAccountsSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        dispatchers = dispatchers
    )

    /**
     * get() is called at once while this use case is being built, so the Provider defers nothing
     * here. Since the accounts binding is unscoped, each display-accounts use case wraps its own
     * freshly built GetAccountsSingleUseCase, passed positionally as the first argument.
     */
    @Provides
    fun provideGetDisplayAccountUseCase(
        getAccountUseCase: Provider<SingleUseCase<Unit, GetAccountsResult>>,
        dispatchers: DispatcherProvider
    ): SingleUseCase<Unit, GetDisplayAccountsResult> = GetDisplayAccountsSingleUseCase(
        getAccountUseCase.get(),
        dispatchers = dispatchers
    )

    /**
     * Built from the same api service, user, time and dispatcher dependencies as the other
     * SingleUseCase bindings. The deposit processing view model factory receives this together
     * with the add-batch-item use case.
     */
    @Provides
    fun provideCreateBatchUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        dispatchers: DispatcherProvider
    ): SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> = CreateBatchSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        dispatchers = dispatchers
    )

    @Provides
    fun provideAddBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        batchItemIdRepository: BatchItemIdRepository,
        dispatchers: DispatcherProvider
    ): SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> = AddBatchItemSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        batchItemIdRepository = batchItemIdRepository,
        dispatchers = dispatchers
    )

    /**
     * Unlike the SingleUseCase bindings, this use case receives no DispatcherProvider, and it is
     * bound to its own GetBatchStatusUseCase type. Dagger keys the binding on that return type, so
     * injection sites must request GetBatchStatusUseCase and not a generic SingleUseCase.
     */
    @Provides
    fun provideGetBatchStatusUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider
    ): GetBatchStatusUseCase = GetBatchStatusSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider
    )

    /**
     * Built with the same three dependencies as the batch status use case. In this module it is
     * consumed only by provideAddSubsequentCheckUseCase.
     */
    @Provides
    fun provideGetBatchItemStatusUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider
    ): GetBatchItemStatusUseCase = GetBatchItemStatusSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider
    )

    /**
     * Receives the dispatchers like the other SingleUseCase bindings. The edit-check processing
     * view model factory obtains it through its Provider.
     */
    @Provides
    fun provideUpdateBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        dispatchers: DispatcherProvider
    ): SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> = UpdateBatchItemSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        dispatchers = dispatchers
    )

    /**
     * Like the two status use cases, this takes no DispatcherProvider and is bound under its own
     * DeleteBatchItemUseCase type. Inside the fragment factory it is handed to the deposit flow
     * view model factory.
     */
    @Provides
    fun provideDeleteBatchItemUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider
    ): DeleteBatchItemUseCase = DeleteBatchItemSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider
    )

    /**
     * The submitting-deposit view model factory gets this use case and also receives the
     * EnsentaTimeProvider directly, beside the copy given to the use case itself.
     */
    @Provides
    fun provideSubmitBatchUseCase(
        ensentaApiService: EnsentaApiService,
        currentUserIdProvider: CurrentUserIdProvider,
        ensentaTimeProvider: EnsentaTimeProvider,
        dispatchers: DispatcherProvider
    ): SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> = SubmitBatchSingleUseCase(
        ensentaApiService = ensentaApiService,
        currentUserIdProvider = currentUserIdProvider,
        ensentaTimeProvider = ensentaTimeProvider,
        dispatchers = dispatchers
    )

    /**
     * Dagger fills each parameter from the bindings above, and none of them is scoped. Each call
     * therefore builds a new AddBatchItemSingleUseCase plus new status and item-status use cases,
     * while the add use case still shares the singleton batch item id repository.
     */
    @Provides
    fun provideAddSubsequentCheckUseCase(
        addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
        getBatchStatusUseCase: GetBatchStatusUseCase,
        getBatchItemStatusUseCase: GetBatchItemStatusUseCase
    ): AddSubsequentCheckUseCase = AddSubsequentCheckSingleUseCase(
        addBatchItemUseCase = addBatchItemUseCase,
        getBatchStatusUseCase = getBatchStatusUseCase,
        getBatchItemStatusUseCase = getBatchItemStatusUseCase
    )

    /**
     * The binding is unscoped, so every injection builds a new fragment factory. The imageLoader
     * and ensentaTimeProvider instances are captured when the factory is created and reused by
     * every lambda, while use cases are built only when a lambda runs. For example, running the
     * deposit processing lambda twice builds two create-batch and two add-batch-item use cases,
     * and both add use cases draw on the same batch item id repository.
     */
    @Provides
    fun provideEnsentaFragmentFactory(
        getDepositHistoryUseCase: Provider<SingleUseCase<Unit, GetDepositHistoryResult>>,
        imageLoader: ImageLoader,
        ensentaTimeProvider: EnsentaTimeProvider,
        getDisplayAccountsUseCase: Provider<SingleUseCase<Unit, GetDisplayAccountsResult>>,
        createBatchUseCase: Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>>,
        addBatchItemUseCase: Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>>,
        updateBatchItemUseCase: Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>>,
        deleteBatchItemUseCase: Provider<DeleteBatchItemUseCase>,
        addSubsequentCheckUseCase: Provider<AddSubsequentCheckUseCase>,
        submitBatchUseCase: Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>>
    ) = EnsentaFragmentFactory(
        depositHistoryViewModelFactory = {
            DepositHistoryViewModelFactory(
                // The use cases are only obtained when a view model factory is requested
                getDepositHistoryUseCase = getDepositHistoryUseCase.get(),
                ensentaTimeProvider = ensentaTimeProvider
            )
        },
        imageLoader = imageLoader,
        depositFlowViewModelFactory = {
            EnsentaDepositFlowViewModelFactory(
                deleteBatchItemUseCase = deleteBatchItemUseCase.get()
            )
        },
        depositStartSessionViewModelFactory = {
            EnsentaDepositStartSessionViewModelFactory(
                getDisplayAccountsUseCase = getDisplayAccountsUseCase.get()
            )
        },
        depositProcessingViewModelFactory = {
            EnsentaDepositProcessingViewModelFactory(
                createBatchUseCase = createBatchUseCase.get(),
                addBatchItemUseCase = addBatchItemUseCase.get(),
            )
        },
        editProcessingViewModelFactory = {
            EnsentaEditCheckProcessingViewModelFactory(
                updateBatchItemUseCase = updateBatchItemUseCase.get()
            )
        },
        processSubsequentCheckViewModelFactory = {
            ProcessSubsequentCheckViewModelFactory(addSubsequentCheckUseCase.get())
        },
        submittingDepositViewModelFactory = {
            EnsentaSubmittingDepositViewModelFactory(
                submitBatchUseCase = submitBatchUseCase.get(),
                ensentaTimeProvider = ensentaTimeProvider
            )
        }
    )
}
