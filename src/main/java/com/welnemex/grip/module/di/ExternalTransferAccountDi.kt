/*
 * Wires the external-transfer-account feature into a Dagger graph. Shared inputs (the accounts
 * API, the default API error handler, the user DAO, the dispatcher provider and the pending and
 * verified local data sources) go into use cases. The use cases go into ViewModel factories, and
 * those factories reach the fragment factory only through lazy suppliers. No provider here has a
 * scope annotation, so Dagger runs a provider again for each injection that asks for its type.
 * Inputs that this module takes but does not provide, such as SyncUtil or
 * ObservePrimaryInstitutionUseCase, must be bound somewhere in the same component, or Dagger
 * rejects the graph at compile time.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.GetPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.ExternalTransferAccountListUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsSuccessViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountDetailsViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider

import dagger.Lazy
import dagger.Provides

/**
 * Holds no state. Its provider methods are instance methods, so Dagger creates the module through
 * its no-argument constructor unless the component builder is given an instance.
 */
@dagger.Module
class ExternalTransferAccountDi {

  /**
   * Takes no local data source, only the API, the error handler and the dispatcher provider.
   * Whatever validation it does can only draw on the network and that handler.
   */
  @Provides
  fun routingNumberValidationUseCase(api: ExternalTransferAccountsApi, apiErrorHandler: DefaultApiErrorHandler, dispatcherProvider: DispatcherProvider): RoutingNumberValidationUseCase {
    return RoutingNumberValidationUseCase(api, apiErrorHandler, dispatcherProvider)
  }

  /**
   * Receives the same PendingExternalTransferAccountLocalDataSource binding that the pending
   * getter, list, verify, rename and delete use cases below receive. Whether they share one object
   * depends on how that type is scoped where it is bound, not on this module.
   */
  @Provides
  fun createExternalTransferAccountUseCase(api: ExternalTransferAccountsApi, userDao: UserDao, errorHandler: DefaultApiErrorHandler, pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource): CreateExternalTransferAccountUseCase {
    return CreateExternalTransferAccountUseCase(api, userDao, errorHandler, pendingExternalTransferAccountLocalDataSource)
  }

  /**
   * Dagger satisfies the two use-case parameters by calling the two providers above, so each new
   * factory gets fresh use-case instances built from them.
   */
  @Provides
  fun createExternalTransferAccountViewModelFactory(routingNumberValidationUseCase: RoutingNumberValidationUseCase,
                                             createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
                                             dispatchers: DispatcherProvider): CreateExternalTransferAccountViewModel.Factory {
    return CreateExternalTransferAccountViewModel.Factory(routingNumberValidationUseCase, createExternalTransferAccountUseCase, dispatchers)
  }

  /**
   * Depends only on the pending local store and has no API or error handler. Reads through it
   * cannot go to the network.
   */
  @Provides
  fun getPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource): GetPendingExternalTransferAccountUseCase {
    return GetPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource)
  }

  /**
   * The only ViewModel factory here that is built on the pending-account getter alone. Because
   * that getter is unscoped, this factory gets its own instance of it.
   */
  @Provides
  fun createExternalTransferAccountSuccessViewModelFactory(getPendingExternalTransferAccountUseCase: GetPendingExternalTransferAccountUseCase,
                                                    dispatchers: DispatcherProvider): CreateExternalTransferAccountSuccessViewModel.Factory{
    return  CreateExternalTransferAccountSuccessViewModel.Factory(getPendingExternalTransferAccountUseCase, dispatchers)
  }

  /**
   * Takes both the pending and the verified local stores but no API, so the list use case is built
   * only from local persistence.
   */
  @Provides
  fun externalTransferAccountListUseCase(pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
                                  externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource) : ExternalTransferAccountListUseCase {
    return ExternalTransferAccountListUseCase(pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource)
  }

  /**
   * The list factory depends on the single list use case plus dispatchers.
   */
  @Provides
  fun externalTransferAccountListViewModelFactory(externalTransferAccountListUseCase: ExternalTransferAccountListUseCase,
                                           dispatchers: DispatcherProvider) : ExternalTransferAccountListViewModel.Factory {
    return ExternalTransferAccountListViewModel.Factory(externalTransferAccountListUseCase, dispatchers)
  }

  /**
   * Argument order is verified store first, then pending, the reverse of the list use case above.
   * Both are distinct types, so a swapped order fails to compile instead of silently mixing
   * stores.
   */
  @Provides
  fun getEitherPendingOrVerifiedExternalAccountUseCase(externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource): GetEitherPendingOrVerifiedExternalAccountUseCase {
    return GetEitherPendingOrVerifiedExternalAccountUseCase(externalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource)
  }

  /**
   * Needs the user DAO and the API together with the error handler and dispatchers. Unlike the use
   * cases around it, it gets no local account store.
   */
  @Provides
  fun getUnmaskedAccountNumberUseCase(userDao: UserDao, externalTransferAccountsApi: ExternalTransferAccountsApi, defaultApiErrorHandler: DefaultApiErrorHandler, dispatcherProvider: DispatcherProvider): GetUnmaskedAccountNumberUseCase {
    return GetUnmaskedAccountNumberUseCase(userDao, externalTransferAccountsApi, defaultApiErrorHandler, dispatcherProvider)
  }

  /**
   * Gets both local stores as well as the API, the user DAO and the error handler, so one use case
   * can touch pending and verified persistence and the network.
   */
  @Provides
  fun verifyMicroDepositVerificationUseCase(pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource, api: ExternalTransferAccountsApi, userDao: UserDao, defaultApiErrorHandler: DefaultApiErrorHandler) : VerifyMicroDepositVerificationUseCase {
    return VerifyMicroDepositVerificationUseCase(pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, api, userDao, defaultApiErrorHandler)
  }

  /**
   * Gets only the pending store, with no API.
   */
  @Provides
  fun deleteLocalPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource) : DeleteLocalPendingExternalTransferAccountUseCase {
    return DeleteLocalPendingExternalTransferAccountUseCase(pendingExternalTransferAccountLocalDataSource)
  }

  /**
   * The only provider in this module that asks for TransferLocalDataSource. Any component that
   * installs this module must therefore bind that type, even if only the list screen is used.
   */
  @Provides
  fun deleteExternalTransferAccountUseCase(api: ExternalTransferAccountsApi, userDao: UserDao, pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource, transferLocalDataSource: TransferLocalDataSource, defaultErrorHandler: DefaultApiErrorHandler) : DeleteExternalTransferAccountUseCase {
    return DeleteExternalTransferAccountUseCase(api, userDao, pendingExternalTransferAccountLocalDataSource, externalTransferAccountLocalDataSource, transferLocalDataSource, defaultErrorHandler)
  }

  /**
   * Like the verify use case, it receives both local stores together with the API, the user DAO
   * and the error handler.
   */
  @Provides
  fun externalTransferAccountRenameUseCase(userDao: UserDao, externalTransferAccountsApi: ExternalTransferAccountsApi, externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource, defaultApiErrorHandler: DefaultApiErrorHandler) : ExternalTransferAccountRenameUseCase {
    return ExternalTransferAccountRenameUseCase(userDao, externalTransferAccountsApi, externalTransferAccountLocalDataSource, pendingExternalTransferAccountLocalDataSource, defaultApiErrorHandler)
  }

  /**
   * Built from the pending store, the API, the user DAO and the error handler, but not the
   * verified store.
   */
  @Provides
  fun initiateMicroDepositsUseCase(pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
                                   api: ExternalTransferAccountsApi,
                                   userDao: UserDao,
                                   defaultApiErrorHandler: DefaultApiErrorHandler): InitiateMicroDepositsUseCase {
    return InitiateMicroDepositsUseCase(
      pendingExternalTransferAccountLocalDataSource,
      api,
      userDao,
      defaultApiErrorHandler
    )
  }

  /**
   * Aggregates the most dependencies in this module: eight use cases or utilities plus
   * dispatchers. Building one factory therefore resolves the whole tree beneath it. For example,
   * the delete use case alone pulls in six inputs.
   */
  @Provides
  fun externalTransferAccountDetailsViewModelFactory(detailsUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
                                              getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
                                              verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
                                              deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
                                              observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
                                              deleteExternalTransferAccount: DeleteExternalTransferAccountUseCase,
                                              updateNameUseCase : ExternalTransferAccountRenameUseCase,
                                              initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
                                              syncUtil: SyncUtil,
                                              dispatchers: DispatcherProvider): ExternalTransferAccountDetailsViewModel.Factory {
    // Arguments are passed positionally and must match the Factory constructor order. All ten
    // types are distinct, so a reordering is caught by the compiler.
    return ExternalTransferAccountDetailsViewModel.Factory(
      detailsUseCase,
      getUnmaskedAccountNumberUseCase,
      verifyMicroDepositUseCase,
      deleteLocalPendingAccountUseCase,
      observePrimaryInstitutionUseCase,
      deleteExternalTransferAccount,
      updateNameUseCase,
      initiateMicroDepositUseCase,
      syncUtil,
      dispatchers
    )
  }

  /**
   * Reuses the same use-case type as the details factory. Because the provider is unscoped, this
   * factory gets a separate instance rather than the one held by the details factory.
   */
  @Provides
  fun externalTransferAccountDetailsSuccessViewModelFactory(getEitherPendingOrVerifiedExternalAccountUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
                                                            dispatchers: DispatcherProvider): ExternalTransferAccountDetailsSuccessViewModel.Factory {
    return ExternalTransferAccountDetailsSuccessViewModel.Factory(
      getEitherPendingOrVerifiedExternalAccountUseCase,
      dispatchers
    )
  }

  /**
   * Every parameter is a dagger.Lazy, so creating the fragment factory does not build any
   * ViewModel factory or the use cases beneath them. Each is resolved only when its Lazy is first
   * read.
   */
  @Provides
  fun externalTransferAccountFragmentFactory(createExternalTransferViewModelFactory: Lazy<CreateExternalTransferAccountViewModel.Factory>,
                                             createExternalTransferSuccessViewModelFactory: Lazy<CreateExternalTransferAccountSuccessViewModel.Factory>,
                                             externalTransferAccountListViewModelFactory: Lazy<ExternalTransferAccountListViewModel.Factory>,
                                             externalTransferAccountDetailsViewModelFactory: Lazy<ExternalTransferAccountDetailsViewModel.Factory>,
                                             externalTransferAccountDetailsSuccessModelFactory: Lazy<ExternalTransferAccountDetailsSuccessViewModel.Factory>
  ): ExternalTransferAccountFragmentFactory {
    // Each bound reference turns a Lazy into a function returning the factory. The first call
    // builds it, and later calls on the same Lazy return that same object. For example, if only
    // the list screen calls its supplier, only the list factory and the list use case get built,
    // and the details factory's ten dependencies are never created.
    return ExternalTransferAccountFragmentFactory(
      createExternalTransferViewModelFactory::get,
      createExternalTransferSuccessViewModelFactory::get,
      externalTransferAccountListViewModelFactory::get,
      externalTransferAccountDetailsViewModelFactory::get,
      externalTransferAccountDetailsSuccessModelFactory::get
    )
  }

}
