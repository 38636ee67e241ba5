/*
 * Wires the transaction feature's object graph for Dagger: each provider method builds one type
 * from the dependencies Dagger passes in, so a request for a view-model factory pulls in its use
 * cases, which in turn pull in DAOs, the network service and dispatchers. Only
 * TransactionImagesCache and TransactionSyncModel are scoped as singletons. Every other provider
 * runs again on each injection, so those two are the only state that consumers share through this
 * module. The list and search screens have parallel V1 and V2 chains: the V1 factories take
 * BackfillTransactionsUseCase, while the V2 ones reach SyncMoreTransactionsUseCase, either
 * directly or through the boundary-callback factory. TransactionFragmentFactory sits at the top
 * and holds lambdas that build view-model factories on demand.
 */
package com.welnemex.grip.module.di

import android.app.Application

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.KtorTransactionNetworkService
import com.welnemex.android.transaction.TransactionSyncModel
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListPagerFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory
import com.welnemex.android.transaction.usecase.BackfillTransactionsUseCase
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetProviderCheckImagesUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionDetailsStateUseCase
import com.welnemex.android.transaction.usecase.ObserveTransactionImagesUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.transaction.usecase.SyncMoreTransactionsUseCase
import com.welnemex.android.transaction.usecase.TransactionService
import com.welnemex.android.transaction.usecase.list.AccountTransactionBoundaryCallback
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCase
import com.welnemex.android.transaction.usecase.list.ObservePagedTransactionsByAccountUseCaseV2
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListContentViewStateUseCaseV2
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCase
import com.welnemex.android.transaction.usecase.list.ObserveTransactionListHeaderViewStateUseCaseV2
import com.welnemex.android.transaction.usecase.search.GetNoSearchResultsInfoUseCase
import com.welnemex.android.transaction.usecase.search.ObserveAccountsAndTagsUseCase
import com.welnemex.android.transaction.usecase.search.ObserveTransactionQueryUseCase
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory
import com.welnemex.android.transaction.view.TransactionFragmentFactory
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Plain Dagger module class with instance provider methods; its constructor takes no arguments, so
 * Dagger can create the instance itself.
 */
@Module
class TransactionDi {

  /**
   * Each view-model factory arrives as a javax.inject.Provider and is wrapped in a lambda that
   * calls get(), so no factory or its use cases is built until the fragment factory asks for one.
   * Because those bindings in this module are unscoped, each lambda call yields a new instance.
   * AuthenticatedGlideUrlFactory and DeveloperOptionsManager are resolved once, when this fragment
   * factory is built. Arguments are positional, so their order follows the
   * TransactionFragmentFactory constructor, not this parameter list; the Glide factory goes first.
   */
  @Provides
  fun fragmentFactory(
    transactionListViewModelFactory: Provider<TransactionListViewModelFactory>,
    transactionListViewModelFactoryV2: Provider<TransactionListViewModelFactoryV2>,
    transactionDetailsViewModelFactory: Provider<TransactionDetailsViewModelFactory>,
    transactionDualPaneViewModelFactory: Provider<TransactionDualPaneViewModelFactory>,
    editTagsViewModelFactory: Provider<EditTagsViewModelFactory>,
    transactionCameraViewModelFactory: Provider<TransactionCameraViewModelFactory>,
    transactionImagesViewModelFactory: Provider<TransactionImagesViewModelFactory>,
    transactionSearchViewModelFactory: Provider<TransactionSearchViewModelFactory>,
    transactionSearchDualPaneViewModelFactory: Provider<TransactionSearchDualPaneViewModelFactory>,
    authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
    editNotesViewModelFactory: Provider<EditNotesViewModelFactory>,
    transactionSearchViewModelFactoryV2: Provider<TransactionSearchViewModelFactoryV2>,
    developerOptionsManager: DeveloperOptionsManager
  ): TransactionFragmentFactory = TransactionFragmentFactory(
    authenticatedGlideUrlFactory,
    { transactionListViewModelFactory.get() },
    { transactionListViewModelFactoryV2.get() },
    { transactionDetailsViewModelFactory.get() },
    { transactionDualPaneViewModelFactory.get() },
    { editTagsViewModelFactory.get() },
    { transactionCameraViewModelFactory.get() },
    { transactionImagesViewModelFactory.get() },
    { transactionSearchViewModelFactory.get() },
    { transactionSearchDualPaneViewModelFactory.get() },
    { editNotesViewModelFactory.get() },
    { transactionSearchViewModelFactoryV2.get() },
    developerOptionsManager
  )

  /**
   * Header state for the V1 list is built from the observed account, the primary institution and
   * SyncStatusModel; the V2 header provider is built from the same three inputs.
   */
  @Provides
  fun observeTransactionListHeaderViewStateUseCase(
    observeAccountUseCase: ObserveAccountUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    syncStatusModel: SyncStatusModel
  ): ObserveTransactionListHeaderViewStateUseCase =
    ObserveTransactionListHeaderViewStateUseCase(
      observeAccountUseCase,
      observePrimaryInstitutionUseCase,
      syncStatusModel
    )

  /**
   * The paged-transactions input here is the V1 type; the V2 pager use case would not match this
   * constructor's parameter type.
   */
  @Provides
  fun observeTransactionListContentViewStateUseCase(
    observeAccountUseCase: ObserveAccountUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    observePagedTransactionsByAccountUseCase: ObservePagedTransactionsByAccountUseCase
  ): ObserveTransactionListContentViewStateUseCase =
    ObserveTransactionListContentViewStateUseCase(
      observeAccountUseCase,
      observePrimaryInstitutionUseCase,
      userPreferencesLocalDataSource,
      observePagedTransactionsByAccountUseCase
    )

  /**
   * Named arguments pin the DAO and scheduler to their constructor parameters. The V1 and V2 paged
   * use cases receive identical inputs, and Dagger tells them apart only by return type.
   */
  @Provides
  fun observePagedTransactionsByAccountUseCase(
    transactionDao: TransactionDao,
    schedulers: SchedulerProvider
  ): ObservePagedTransactionsByAccountUseCase =
    ObservePagedTransactionsByAccountUseCase(
      transactionDao = transactionDao,
      schedulers = schedulers
    )

  /**
   * Gets a fresh instance on each injection, like its V1 counterpart, so the V1 and V2 content use
   * cases never share a pager use case.
   */
  @Provides
  fun observePagedTransactionsByAccountUseCaseV2(
    transactionDao: TransactionDao,
    schedulers: SchedulerProvider
  ): ObservePagedTransactionsByAccountUseCaseV2 =
    ObservePagedTransactionsByAccountUseCaseV2(
      transactionDao = transactionDao,
      schedulers = schedulers
    )

  /**
   * V1 list factory, which receives BackfillTransactionsUseCase directly; the V2 factory has no
   * backfill input.
   */
  @Provides
  fun transactionListViewModelFactory(
    observeTransactionListHeaderViewStateUseCase: ObserveTransactionListHeaderViewStateUseCase,
    observeTransactionListContentViewStateUseCase: ObserveTransactionListContentViewStateUseCase,
    backfillTransactionsUseCase: BackfillTransactionsUseCase,
    dispatchers: DispatcherProvider
  ): TransactionListViewModelFactory =
    TransactionListViewModelFactory(
      observeTransactionListHeaderViewStateUseCase,
      observeTransactionListContentViewStateUseCase,
      backfillTransactionsUseCase,
      dispatchers
    )

  // region v2 view models

  @Provides
  fun observeTransactionListHeaderViewStateUseCaseV2(
    observeAccountUseCase: ObserveAccountUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    syncStatusModel: SyncStatusModel
  ): ObserveTransactionListHeaderViewStateUseCaseV2 =
    ObserveTransactionListHeaderViewStateUseCaseV2(
      observeAccountUseCase,
      observePrimaryInstitutionUseCase,
      syncStatusModel
    )

  /**
   * The parameter keeps the V1-style name, but its type is
   * ObservePagedTransactionsByAccountUseCaseV2. Dagger matches on type, so the V2 pager use case
   * is the one injected.
   */
  @Provides
  fun observeTransactionListContentViewStateUseCaseV2(
    observeAccountUseCase: ObserveAccountUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    observePagedTransactionsByAccountUseCase: ObservePagedTransactionsByAccountUseCaseV2
  ): ObserveTransactionListContentViewStateUseCaseV2 =
    ObserveTransactionListContentViewStateUseCaseV2(
      observeAccountUseCase,
      observePrimaryInstitutionUseCase,
      userPreferencesLocalDataSource,
      observePagedTransactionsByAccountUseCase
    )

  /**
   * Unlike the V1 factory, this one takes no backfill use case. Its only link to
   * SyncMoreTransactionsUseCase is the boundary-callback factory provided further down.
   */
  @Provides
  fun transactionListViewModelFactoryV2(
    boundaryCallbackFactory: AccountTransactionBoundaryCallback.Factory,
    observeTransactionListHeaderViewStateUseCaseV2: ObserveTransactionListHeaderViewStateUseCaseV2,
    observeTransactionListContentViewStateUseCaseV2: ObserveTransactionListContentViewStateUseCaseV2,
    dispatchers: DispatcherProvider
  ): TransactionListViewModelFactoryV2 =
    TransactionListViewModelFactoryV2(
      boundaryCallbackFactory,
      observeTransactionListHeaderViewStateUseCaseV2,
      observeTransactionListContentViewStateUseCaseV2,
      dispatchers
    )

  // endregion

  @Provides
  fun transactionListPagerFactory(
    transactionDao: TransactionDao,
    userDao: UserDao,
    transactionNetworkService: TransactionNetworkService,
    dispatcherProvider: DispatcherProvider
  ): TransactionListPagerFactory =
    TransactionListPagerFactory(
      transactionDao,
      userDao,
      transactionNetworkService,
      dispatcherProvider
    )

  /**
   * The details, tags, camera, images and notes factories all take EditTransactionUseCase, and
   * each receives its own unscoped instance of it.
   */
  @Provides
  fun transactionDetailsViewModelFactory(
    observeTransactionDetailsStateUseCase: ObserveTransactionDetailsStateUseCase,
    getProviderCheckImagesUseCase: GetProviderCheckImagesUseCase,
    editTransactionUseCase: EditTransactionUseCase
  ): TransactionDetailsViewModelFactory =
    TransactionDetailsViewModelFactory(
      observeTransactionDetailsStateUseCase,
      getProviderCheckImagesUseCase,
      editTransactionUseCase
    )

  /**
   * Dagger binds by return type, so the method name has no effect on injection; this factory needs
   * no dependencies.
   */
  @Provides
  fun transactionDuelPaneModelFactory(): TransactionDualPaneViewModelFactory =
    TransactionDualPaneViewModelFactory()

  /**
   * Constructor arguments are positional: defaultApiErrorHandler is passed before dispatchers, the
   * reverse of the parameter order here. Any reordering must follow the
   * BackfillTransactionsUseCase constructor. The V1 list and V1 search factories both request this
   * type, and each gets its own copy.
   */
  @Provides
  fun backfillTransactionsUseCase(
    userDao: UserDao,
    getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
    transactionDao: TransactionDao,
    transactionApi: TransactionApi,
    currentTimeProvider: DateUtil.CurrentTimeProvider,
    dispatchers: DispatcherProvider,
    defaultApiErrorHandler: DefaultApiErrorHandler
  ): BackfillTransactionsUseCase =
    BackfillTransactionsUseCase(
      userDao,
      getEnabledDisplayAccountsUseCase,
      transactionDao,
      transactionApi,
      currentTimeProvider,
      defaultApiErrorHandler,
      dispatchers
    )

  /**
   * Takes SchedulerProvider, as the pager and query use cases do, where most other use cases here
   * take DispatcherProvider; TransactionService and ConversationsAbilitiesDao come from other
   * modules.
   */
  @Provides
  fun observeTransactionDetailsStateUseCase(
    transactionDao: TransactionDao,
    accountLocalDataSource: AccountLocalDataSource,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    conversationsAbilitiesDao: ConversationsAbilitiesDao,
    transactionService: TransactionService,
    schedulers: SchedulerProvider,
  ): ObserveTransactionDetailsStateUseCase =
    ObserveTransactionDetailsStateUseCase(
      transactionDao,
      accountLocalDataSource,
      observePrimaryInstitutionUseCase,
      conversationsAbilitiesDao,
      transactionService,
      schedulers
    )

  /**
   * Shares the singleton TransactionImagesCache with ObserveTransactionImagesUseCase, so whatever
   * either one puts in the cache the other can see.
   */
  @Provides
  fun getProviderCheckImagesUseCase(
    api: TransactionApi,
    userDao: UserDao,
    transactionImagesCache: TransactionImagesCache,
    dispatchers: DispatcherProvider
  ): GetProviderCheckImagesUseCase =
    GetProviderCheckImagesUseCase(
      api,
      userDao,
      transactionImagesCache,
      dispatchers
    )

  /**
   * Bound by its return type, GetTransactionTagsDataUseCase, so the method name takes no part in
   * resolution; its only input is the tag data source.
   */
  @Provides
  fun getEditTagsViewStateUseCase(
    tagLocalDataSource: TagLocalDataSource,
  ): GetTransactionTagsDataUseCase =
    GetTransactionTagsDataUseCase(
      tagLocalDataSource
    )

  /**
   * Pairs the tag data use case with EditTransactionUseCase, which itself sits on
   * TransactionNetworkService and the transaction DAOs.
   */
  @Provides
  fun editTagsViewModelFactory(
    getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
    editTransactionuseCase: EditTransactionUseCase,
    dispatchers: DispatcherProvider
  ): EditTagsViewModelFactory =
    EditTagsViewModelFactory(
      getTransactionTagsDataUseCase,
      editTransactionuseCase,
      dispatchers
    )

  /**
   * The Application is passed in as the context; no other context is supplied to this factory.
   */
  @Provides
  fun transactionCameraViewModelFactory(
    editTransactionUseCase: EditTransactionUseCase,
    application: Application,
    dispatchers: DispatcherProvider
  ): TransactionCameraViewModelFactory =
    TransactionCameraViewModelFactory(
      editTransactionUseCase,
      application,
      dispatchers
    )

  /**
   * Reads the singleton image cache and obtains the primary institution through
   * RequirePrimaryInstitutionUseCase.
   */
  @Provides
  fun observeTransactionImagesUseCase(
    transactionImagesCache: TransactionImagesCache,
    transactionService: TransactionService,
    requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
  ): ObserveTransactionImagesUseCase =
    ObserveTransactionImagesUseCase(
      transactionImagesCache,
      transactionService,
      requirePrimaryInstitutionUseCase
    )

  @Provides
  @Singleton
  fun transactionImagesCache(): TransactionImagesCache =
    TransactionImagesCache()

  /**
   * Combines the image observation use case with EditTransactionUseCase, plus dispatchers as the
   * first constructor argument.
   */
  @Provides
  fun transactionImagesViewModelFactory(
    dispatchers: DispatcherProvider,
    editTransactionUseCase: EditTransactionUseCase,
    observeTransactionImagesUseCase: ObserveTransactionImagesUseCase
  ): TransactionImagesViewModelFactory =
    TransactionImagesViewModelFactory(
      dispatchers,
      editTransactionUseCase,
      observeTransactionImagesUseCase
    )

  /**
   * V1 search factory, which takes BackfillTransactionsUseCase like the V1 list factory. The V2
   * search factory takes SyncMoreTransactionsUseCase and GetNoSearchResultsInfoUseCase instead.
   */
  @Provides
  fun transactionSearchViewModelFactory(
    observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    backfillTransactionsUseCase: BackfillTransactionsUseCase,
    dispatchers: DispatcherProvider
  ): TransactionSearchViewModelFactory =
    TransactionSearchViewModelFactory(
      observeTransactionQueryUseCase,
      observeAccountsAndTagsUseCase,
      backfillTransactionsUseCase,
      dispatchers
    )

  /**
   * The same three inputs also build ObserveNounTransactionQueryUseCase below; the two are
   * separate bindings of separate types.
   */
  @Provides
  fun observeTransactionQueryUseCase(
    accountLocalDataSource: AccountLocalDataSource,
    transactionDao: TransactionDao,
    schedulerProvider: SchedulerProvider
  ): ObserveTransactionQueryUseCase =
    ObserveTransactionQueryUseCase(
      accountLocalDataSource,
      transactionDao,
      schedulerProvider
    )

  /**
   * Provided for the conversations package; no provider in this module consumes it.
   */
  @Provides
  fun observeNounTransactionQueryUseCase(
    accountLocalDataSource: AccountLocalDataSource,
    transactionDao: TransactionDao,
    schedulerProvider: SchedulerProvider
  ): ObserveNounTransactionQueryUseCase =
    ObserveNounTransactionQueryUseCase(
      accountLocalDataSource,
      transactionDao,
      schedulerProvider
    )

  /**
   * Built from the enabled display accounts, tags and institution data; both search factories use
   * it, each getting its own instance.
   */
  @Provides
  fun observeAccountsAndTagsUseCase(
    observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    tagLocalDataSource: TagLocalDataSource,
    institutionLocalDataSource: InstitutionLocalDataSource
  ): ObserveAccountsAndTagsUseCase =
    ObserveAccountsAndTagsUseCase(
      observeEnabledDisplayAccountsUseCase,
      tagLocalDataSource,
      institutionLocalDataSource
    )

  /**
   * Only the V2 search factory consumes this use case.
   */
  @Provides
  fun getNoSearchResultsInfoUseCase(
    transactionDao: TransactionDao
  ): GetNoSearchResultsInfoUseCase =
    GetNoSearchResultsInfoUseCase(transactionDao)

  /**
   * Needs no dependencies; the fragment factory reaches it only through its Provider lambda.
   */
  @Provides
  fun transactionSearchDualPaneViewModelFactory(): TransactionSearchDualPaneViewModelFactory =
    TransactionSearchDualPaneViewModelFactory()

  /**
   * Binds the TransactionNetworkService interface to the Ktor implementation; the HttpClient comes
   * from another module. Because this binding is unscoped, the pager factory, the edit use case
   * and both sync use cases each get a separate service object around that client.
   */
  @Provides
  fun transactionNetworkService(
    client: HttpClient,
    defaultApiErrorHandler: DefaultApiErrorHandler
  ): TransactionNetworkService =
    KtorTransactionNetworkService(client, defaultApiErrorHandler)

  /**
   * Every editing screen factory depends on this. It receives both TaskExecutor and
   * DispatcherProvider, along with the network service and the transaction and image DAOs.
   */
  @Provides
  fun editTransactionUseCase(
    transactionNetworkService: TransactionNetworkService,
    userDao: UserDao,
    transactionDao: TransactionDao,
    transactionImageDao: TransactionImageDao,
    taskExecutor: TaskExecutor,
    dispatchers: DispatcherProvider,
  ): EditTransactionUseCase =
    EditTransactionUseCase(
      transactionNetworkService,
      userDao,
      transactionDao,
      transactionImageDao,
      taskExecutor,
      dispatchers
    )

  /**
   * Reads notes through the transaction DAO using the provided dispatchers.
   */
  @Provides
  fun getTransactionNotesUseCase(
    transactionDao: TransactionDao,
    dispatchers: DispatcherProvider
  ): GetTransactionNotesUseCase =
    GetTransactionNotesUseCase(transactionDao, dispatchers)

  /**
   * The notes screen loads through GetTransactionNotesUseCase and saves through
   * EditTransactionUseCase.
   */
  @Provides
  fun editNotesViewModelFactory(
    getTransactionNotesUseCase: GetTransactionNotesUseCase,
    editTransactionUseCase: EditTransactionUseCase
  ): EditNotesViewModelFactory =
    EditNotesViewModelFactory(
      getTransactionNotesUseCase,
      editTransactionUseCase
    )

  /**
   * Like V1, it takes the query and accounts-and-tags use cases. It swaps backfill for
   * SyncMoreTransactionsUseCase and adds GetNoSearchResultsInfoUseCase.
   */
  @Provides
  fun transactionSearchViewModelFactoryV2(
    observeTransactionQueryUseCase: ObserveTransactionQueryUseCase,
    observeAccountsAndTagsUseCase: ObserveAccountsAndTagsUseCase,
    syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    getNoSearchResultsInfoUseCase: GetNoSearchResultsInfoUseCase,
    dispatchers: DispatcherProvider
  ): TransactionSearchViewModelFactoryV2 =
    TransactionSearchViewModelFactoryV2(
      observeTransactionQueryUseCase,
      observeAccountsAndTagsUseCase,
      syncMoreTransactionsUseCase,
      getNoSearchResultsInfoUseCase,
      dispatchers
    )

  /**
   * Receives the singleton TransactionSyncModel, the same instance SyncAccountsTransactionsUseCase
   * gets, so the two sync use cases share that model's state.
   */
  @Provides
  fun syncMoreTransactionsUseCase(
    transactionDao: TransactionDao,
    userLocalDataSource: UserLocalDataSource,
    transactionNetworkService: TransactionNetworkService,
    transactionSyncModel: TransactionSyncModel
  ): SyncMoreTransactionsUseCase =
    SyncMoreTransactionsUseCase(
      transactionDao,
      userLocalDataSource,
      transactionNetworkService,
      transactionSyncModel
    )

  /**
   * Carries SyncMoreTransactionsUseCase and dispatchers into the nested Factory; this Factory is
   * what the V2 list factory receives.
   */
  @Provides
  fun accountTransactionBoundaryCallbackFactory(
    syncMoreTransactionsUseCase: SyncMoreTransactionsUseCase,
    dispatchers: DispatcherProvider
  ): AccountTransactionBoundaryCallback.Factory =
    AccountTransactionBoundaryCallback.Factory(syncMoreTransactionsUseCase, dispatchers)

  @Provides
  @Singleton
  fun transactionSyncModel(): TransactionSyncModel =
    TransactionSyncModel()

  /**
   * Takes the same four inputs as SyncMoreTransactionsUseCase but passes the user source before
   * the DAO, matching this constructor's positional order.
   */
  @Provides
  fun syncAccountsTransactionsUseCase(
    userLocalDataSource: UserLocalDataSource,
    transactionDao: TransactionDao,
    transactionNetworkService: TransactionNetworkService,
    transactionSyncModel: TransactionSyncModel
  ): SyncAccountsTransactionsUseCase =
    SyncAccountsTransactionsUseCase(
      userLocalDataSource,
      transactionDao,
      transactionNetworkService,
      transactionSyncModel
    )
}
