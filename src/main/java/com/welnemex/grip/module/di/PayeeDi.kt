/*
 * Wires the payee feature for Dagger. A Retrofit-backed PayeeApiService and a SQLite-backed
 * PayeeLocalDataSource, together with UserDao, feed the creation and edit use cases. Those use
 * cases feed view-model factories that reach the payee fragment factories through lambdas. No
 * binding here is scoped, so each injection builds new instances. Because the fragment factories
 * take Providers, a view-model factory and everything beneath it is built only when a lambda calls
 * get().
 */
package com.welnemex.grip.module.di

import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.PayeeRetrofitApiService
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.payee.view.PayeeFragmentFactory
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.payment.EditPayeeFragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class PayeeDi {

    /**
     * The parameter names differ from the constructor's: the type-selection provider is passed as
     * payeeSelectionViewModelFactory.
     */
    @Provides
    fun payeeFragmentFactory(
        payeeInfoViewModelFactory: Provider<PayeeCreationPayeeInfoViewModel.Factory>,
        payeeTypeSelectionViewModelFactory: Provider<PayeeCreationTypeSelectionViewModel.Factory>,
    ): PayeeFragmentFactory = PayeeFragmentFactory(
        payeeInfoViewModelFactory = { payeeInfoViewModelFactory.get() },
        payeeSelectionViewModelFactory = { payeeTypeSelectionViewModelFactory.get() },
    )

    @Provides
    fun payeeSelectionViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider,
    ): PayeeCreationTypeSelectionViewModel.Factory =
        PayeeCreationTypeSelectionViewModel.Factory(observePrimaryInstitutionUseCase, dispatchers)

    /**
     * The GripBus is passed in directly and captured once. The edit view-model factory, by
     * contrast, is fetched lazily through the trailing lambda every time that lambda is called.
     */
    @Provides
    fun editPayeeFragmentFactory(
        editPayeeViewModel: Provider<EditPayeeViewModel.Factory>,
        bus: GripBus,
    ): EditPayeeFragmentFactory =
        EditPayeeFragmentFactory(bus) { editPayeeViewModel.get() }

    /**
     * Binds the PayeeApiService interface to the Retrofit implementation, pairing the PayeeApi
     * endpoints with the DefaultApiErrorHandler.
     */
    @Provides
    fun payeeRetrofitService(
        payeeApi: PayeeApi,
        defaultApiErrorHandler: DefaultApiErrorHandler,
    ): PayeeApiService = PayeeRetrofitApiService(payeeApi, defaultApiErrorHandler)

    @Provides
    fun payeeLocalDataSource(payeeDao: PayeeDao): PayeeLocalDataSource =
        SqlitePayeeLocalDataSource(
            payeeDao = payeeDao,
        )

    /**
     * Creation and editing take the same three dependencies, but each use case receives its own
     * unscoped PayeeLocalDataSource and PayeeApiService instances.
     */
    @Provides
    fun payeeCreationUseCase(
        userDao: UserDao,
        payeeLocalDataSource: PayeeLocalDataSource,
        payeeApiService: PayeeApiService,
    ): PayeeCreationUseCase = PayeeCreationUseCase(userDao, payeeLocalDataSource, payeeApiService)

    /**
     * The constructor takes the creation use case first, so the arguments are passed in a
     * different order from this method's parameters. Dagger matches these parameters by type, so
     * their order here does not matter.
     */
    @Provides
    fun payeeCreationPayeeInfoViewModelFactory(
        routingNumberValidationUseCase: RoutingNumberValidationUseCase,
        useCase: PayeeCreationUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PayeeCreationPayeeInfoViewModel.Factory =
        PayeeCreationPayeeInfoViewModel.Factory(useCase, routingNumberValidationUseCase, dispatcherProvider)

    @Provides
    fun editPayeeUseCase(
        userDao: UserDao,
        payeeLocalDataSource: PayeeLocalDataSource,
        payeeApiService: PayeeApiService,
    ): EditPayeeUseCase = EditPayeeUseCase(userDao, payeeLocalDataSource, payeeApiService)
}
