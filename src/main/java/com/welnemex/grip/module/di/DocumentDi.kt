/*
 * Builds the document feature's Dagger bindings, from storage and network up to screens. Data
 * flows from the DAOs through the SQLite data sources into the use cases, then into the four
 * ViewModel factories. DocumentFragmentFactory reaches those factories lazily through Provider
 * lambdas. No provider method here carries a scope annotation, so Dagger calls the method again
 * for every injection that asks for its type. The module holds no state of its own.
 */
package com.welnemex.grip.module.di

import android.content.Context
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.database.document.SqliteDocumentLocalDataSource
import com.welnemex.android.database.document.SqliteDocumentSettingsLocalDataSource
import com.welnemex.android.document.di.AndroidDocumentFileCache
import com.welnemex.android.document.di.DocumentFragmentFactory
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.network.KtorDocumentNetworkService
import com.welnemex.android.document.persistence.DocumentDao
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsDao
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.DownloadDocumentUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.document.usecase.UpdateAccountDocumentSettingsUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.module.ForApplication
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import java.util.UUID
import javax.inject.Named
import javax.inject.Provider

@Module
class DocumentDi {

    /**
     * Callers depend only on the DocumentNetworkService interface, so the Ktor implementation can
     * be swapped here without touching the use cases. The implementation receives the shared
     * HttpClient and the default API error handler.
     */
    @Provides
    fun documentNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): DocumentNetworkService = KtorDocumentNetworkService(client, defaultApiErrorHandler)

    @Provides
    fun documentFileCache(
        @ForApplication applicationContext: Context,
        @Named("localUserId") localUserId: UUID
    ): DocumentFileCache = AndroidDocumentFileCache(applicationContext, localUserId)

    /**
     * Combines user data, network downloads and the file cache. DocumentListViewModel.Factory
     * takes it as a dependency, so it is built whenever that factory is requested.
     */
    @Provides
    fun downloadDocumentUseCase(
        userDao: UserDao,
        documentNetworkService: DocumentNetworkService,
        documentFileCache: DocumentFileCache
    ) = DownloadDocumentUseCase(userDao, documentNetworkService, documentFileCache)

    /**
     * Each lambda calls Provider.get() only when it is invoked, so creating
     * DocumentFragmentFactory does not build any of the four ViewModel factory graphs up front.
     * For these unscoped bindings, every invocation builds a fresh factory. Routing, enrollment,
     * disclosure and list must stay in the order the DocumentFragmentFactory constructor expects,
     * since the lambdas are passed by position.
     */
    @Provides
    fun documentFragmentFactory(
        documentRoutingViewModelFactory: Provider<DocumentRoutingViewModel.Factory>,
        documentEnrollmentViewModelFactory: Provider<DocumentEnrollmentViewModel.Factory>,
        documentDisclosureViewModelFactory: Provider<DocumentDisclosureViewModel.Factory>,
        documentListViewModelFactory: Provider<DocumentListViewModel.Factory>
    ): DocumentFragmentFactory = DocumentFragmentFactory(
        { documentRoutingViewModelFactory.get() },
        { documentEnrollmentViewModelFactory.get() },
        { documentDisclosureViewModelFactory.get() },
        { documentListViewModelFactory.get() }
    )

    /**
     * Arguments are passed by position, so their order must match the
     * DocumentRoutingViewModel.Factory constructor. Two arguments of the same type in swapped
     * slots would compile but misbehave. The method's own parameter order is free, because Dagger
     * resolves parameters by type.
     */
    @Provides
    fun documentRoutingViewModelFactory(
        dispatchers: DispatcherProvider,
        getAccountsUseCase: GetAccountsUseCase,
        getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
        observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        documentDisclosureManager: DocumentDisclosureManager,
        userDao: UserDao
    ): DocumentRoutingViewModel.Factory = DocumentRoutingViewModel.Factory(
        dispatchers,
        getAccountsUseCase,
        getInstitutionLinkUrlUseCase,
        getInstitutionLinkForAccountUrlUseCase,
        observeAccountInstitutionLinksUseCase,
        observePrimaryInstitutionUseCase,
        observeDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase,
        documentDisclosureManager,
        userDao
    )

    /**
     * Shares ObserveDocumentSettingsDataUseCase and ObserveInstitutionDocumentSettingsUseCase with
     * the routing factory. Each receives its own instance, built over the settings data source
     * provided below.
     */
    @Provides
    fun documentEnrollmentViewModelFactory(
        observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        userDao: UserDao,
        observeAccountsUseCase: ObserveAccountsUseCase,
        updateAccountDocumentSettingsUseCase: UpdateAccountDocumentSettingsUseCase,
        dispatchers: DispatcherProvider
    ): DocumentEnrollmentViewModel.Factory = DocumentEnrollmentViewModel.Factory(
        observeDocumentSettingsDataUseCase,
        observeInstitutionDocumentSettingsUseCase,
        userDao,
        observeAccountsUseCase,
        updateAccountDocumentSettingsUseCase,
        dispatchers
    )

    /**
     * The factory receives the get and accept disclosure use cases together with the dispatchers,
     * in that positional order.
     */
    @Provides
    fun documentDisclosureViewModelFactory(
        getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
        acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
        dispatchers: DispatcherProvider
    ): DocumentDisclosureViewModel.Factory = DocumentDisclosureViewModel.Factory(
        getDocumentDisclosureUseCase,
        acceptDocumentDisclosureUseCase,
        dispatchers
    )

    /**
     * The SQLite-backed data source wraps DocumentDao. Within this module, only the
     * observe-by-date use case consumes it.
     */
    @Provides
    fun documentLocalDataSource(
        documentDao: DocumentDao
    ): DocumentLocalDataSource = SqliteDocumentLocalDataSource(documentDao)

    @Provides
    fun observeDocumentsForAccountsByDateUseCase(
        documentLocalDataSource: DocumentLocalDataSource,
    ) = ObserveDocumentsForAccountsByDateUseCase(documentLocalDataSource)

    /**
     * The parameters are declared in one order but passed in another: the two settings use cases
     * go before the observe use case. That is deliberate positional matching against the Factory
     * constructor, so keep the call's argument order as is when editing.
     */
    @Provides
    fun documentListViewModelFactory(
        observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
        getInstitutionDocumentSettingsUseCase: GetInstitutionDocumentSettingsUseCase,
        getDocumentSettingsUseCase: GetDocumentSettingsUseCase,
        refreshDocumentsUseCase: RefreshDocumentsUseCase,
        downloadDocumentUseCase: DownloadDocumentUseCase,
        documentFileCache: DocumentFileCache,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getAccountsUseCase: GetAccountsUseCase,
        dispatchers: DispatcherProvider
    ): DocumentListViewModel.Factory = DocumentListViewModel.Factory(
        getInstitutionDocumentSettingsUseCase,
        getDocumentSettingsUseCase,
        observeDocumentsForAccountsByDateUseCase,
        refreshDocumentsUseCase,
        downloadDocumentUseCase,
        documentFileCache,
        requirePrimaryInstitutionUseCase,
        getAccountsUseCase,
        dispatchers
    )

    /**
     * One settings data source type feeds all four settings use cases below. Since nothing is
     * scoped, each use case gets a separate SqliteDocumentSettingsLocalDataSource over the same
     * DocumentSettingsDao binding.
     */
    @Provides
    fun provideDocumentSettingsLocalDataSource(
        documentSettingsDao: DocumentSettingsDao
    ): DocumentSettingsLocalDataSource = SqliteDocumentSettingsLocalDataSource(documentSettingsDao)

    /**
     * The observe variants back the routing and enrollment factories, while the get variants at
     * the end back the list factory.
     */
    @Provides
    fun provideObserveDocumentSettingsDataUseCase(
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
    ) = ObserveDocumentSettingsDataUseCase(documentSettingsLocalDataSource)

    @Provides
    fun provideObserveInstitutionDocumentSettingsUseCase(
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
    ) = ObserveInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource)

    @Provides
    fun provideGetInstitutionDocumentSettings(
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
    ) = GetInstitutionDocumentSettingsUseCase(documentSettingsLocalDataSource)

    @Provides
    fun provideGetDocumentSettings(
        documentSettingsLocalDataSource: DocumentSettingsLocalDataSource
    ) = GetDocumentSettingsUseCase(documentSettingsLocalDataSource)
}
