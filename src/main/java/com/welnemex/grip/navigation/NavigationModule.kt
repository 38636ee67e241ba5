/*
 * Dagger module that wires the navigation layer. It pulls in the feature modules and supplies
 * view-model factories for the navigation drawer, app review and EULA screens. It also builds the
 * unread-message-count use case and the app-wide fragment factory. Dagger resolves every parameter
 * from the graph, so no call order is needed. The ConversationsDao binding reaches the drawer
 * factory twice: once directly, and once through the unread-count use case built here from the
 * same DAO. The fragment factory receives lambdas over Provider instances, so feature factories
 * are built only when a fragment of their area is requested.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.account.view.AccountFragmentFactory
import com.welnemex.android.ach.view.AchFragmentFactory
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.dashboard.view.DashboardFragmentFactory
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.SqliteConversationDataSource
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory
import com.welnemex.android.document.di.DocumentFragmentFactory
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.message.view.MessageFragmentFactory
import com.welnemex.android.organization.OrganizationFragmentFactory
import com.welnemex.android.payee.view.PayeeFragmentFactory
import com.welnemex.android.payment.PaymentFragmentFactory
import com.welnemex.android.settings.view.SettingsFragmentFactory
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.transaction.view.TransactionFragmentFactory
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.view.UserFragmentFactory
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.eula.EulaViewModel
import com.welnemex.grip.module.di.AccountDi
import com.welnemex.grip.module.di.AchDi
import com.welnemex.grip.module.di.AlertConfigDi
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory
import com.welnemex.grip.module.di.AuthDi
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory
import com.welnemex.grip.module.di.CoilDi
import com.welnemex.grip.module.di.DashboardDi
import com.welnemex.grip.module.di.DeveloperOptionsDi
import com.welnemex.grip.module.di.DialogDi
import com.welnemex.grip.module.di.DocumentDi
import com.welnemex.grip.module.di.EnsentaDi
import com.welnemex.grip.module.di.EulaFragmentFactory
import com.welnemex.grip.module.di.ExternalTransferAccountDi
import com.welnemex.grip.module.di.HighRiskDi
import com.welnemex.grip.module.di.InstitutionDi
import com.welnemex.grip.module.di.MessageDi
import com.welnemex.grip.module.di.OrganizationDi
import com.welnemex.grip.module.di.PayeeDi
import com.welnemex.grip.module.di.PaymentDi
import com.welnemex.grip.module.di.RecoveryDi
import com.welnemex.grip.module.di.SettingsDi
import com.welnemex.grip.module.di.TransactionDi
import com.welnemex.grip.module.di.TwoFactorDi
import com.welnemex.grip.module.di.UserDi
import com.welnemex.grip.module.di.ZelleDi
import com.welnemex.grip.navigation.drawer.NavigationDrawerViewModel
import com.welnemex.grip.payment.EditPayeeFragmentFactory
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory
import com.welnemex.zelle.ui.di.ZelleFragmentFactory
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Named
import javax.inject.Provider

/**
 * Including these modules makes all their bindings part of any component that installs
 * NavigationModule. That is where the Provider<...FragmentFactory> inputs of the fragment factory
 * and the use cases of the drawer factory can be satisfied. The order of the list has no effect on
 * resolution. Dagger rejects at compile time an unqualified type bound by two included modules, or
 * a parameter here that no module binds. Removing an entry can therefore break compilation unless
 * its bindings are supplied elsewhere.
 */
@Module(
    includes = [
        AccountDi::class,
        AchDi::class,
        AlertConfigDi::class,
        AuthDi::class,
        OrganizationDi::class,
        CoilDi::class,
        DashboardDi::class,
        DeveloperOptionsDi::class,
        DialogDi::class,
        DocumentDi::class,
        EnsentaDi::class,
        ExternalTransferAccountDi::class,
        HighRiskDi::class,
        InstitutionDi::class,
        MessageDi::class,
        PayeeDi::class,
        PaymentDi::class,
        RecoveryDi::class,
        SettingsDi::class,
        TransactionDi::class,
        TwoFactorDi::class,
        UserDi::class,
        ZelleDi::class,
    ],
)
/**
 * This class is open so that welnemexMobileFragmentFactory can be overridden. The other provider
 * methods stay final.
 */
open class NavigationModule {
    /**
     * None of the provider methods in this class carries a scope annotation. Dagger therefore
     * calls this method, and builds a new BaseFactory, for each injection of
     * NavigationDrawerViewModel.Factory. The localUserId parameter needs a UUID bound under the
     * qualifier name "localUserId"; an unqualified UUID will not satisfy it. BaseFactory takes its
     * arguments by position. The unread-count use case is passed before schedulers, which is the
     * reverse of their order in this method's parameter list. A reorder of either list must be
     * matched against BaseFactory's constructor, not against the parameters above.
     */
    @Provides
    fun navigationDrawerViewModelFactory(
        @Named("localUserId")
        localUserId: UUID,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        userRepository: UserRepository,
        observeMessagesUseCase: ObserveMessagesUseCase,
        syncMessagesUseCase: SyncMessagesUseCase,
        syncAlertsUseCase: SyncAlertsUseCase,
        observeAlertsUseCase: ObserveAlertsUseCase,
        schedulers: SchedulerProvider,
        observeUnreadMessageCountUseCase: ObserveUnreadMessageCountUseCase,
        createNewConversationUseCase: CreateNewConversationUseCase,
        observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
        syncConversationUseCase: SyncConversationUseCase,
        conversationsDao: ConversationsDao,
        institutionLinkService: InstitutionLinkService,
        buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
        getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        syncInstitution: SyncInstitution,
        dispatchers: DispatcherProvider,
        developerOptionsManager: DeveloperOptionsManager,
    ): NavigationDrawerViewModel.Factory =
        NavigationDrawerViewModel.BaseFactory(
            localUserId,
            observePrimaryInstitutionUseCase,
            userRepository,
            observeMessagesUseCase,
            syncMessagesUseCase,
            syncAlertsUseCase,
            observeAlertsUseCase,
            observeUnreadMessageCountUseCase,
            schedulers,
            createNewConversationUseCase,
            observeFailedAttachmentsUseCase,
            syncConversationUseCase,
            conversationsDao,
            institutionLinkService,
            buildTimeLibraryConfiguration,
            getPrimaryInstitutionUseCase,
            syncInstitution,
            dispatchers,
            developerOptionsManager,
        )

    /**
     * The drawer factory above depends on this binding, so the use case it receives reads through
     * the same ConversationsDao binding it also gets directly. Each call wraps the DAO in a new
     * SqliteConversationDataSource. Whether the DAO instance itself is shared depends on how
     * ConversationsDao is bound. The use case receives the scheduler provider so it can pick its
     * threads, rather than fixing them here.
     */
    @Provides
    fun observeUnreadMessageCountUseCase(
        conversationsDao: ConversationsDao,
        schedulers: SchedulerProvider,
    ): ObserveUnreadMessageCountUseCase =
        ObserveUnreadMessageCountUseCase(
            SqliteConversationDataSource(conversationsDao),
            schedulers,
        )

    /**
     * The factory receives the use case that decides whether a review prompt is due, along with
     * the app event manager it works with. AppReviewViewModel builds its view model from these, so
     * both must be bound somewhere in the included modules or the component. No scope applies
     * here, so each injection gets a new factory.
     */
    @Provides
    fun appReviewViewModelFactory(
        useCase: ShouldReviewAppUseCase,
        manager: AppEventManager,
    ): AppReviewViewModel.Factory = AppReviewViewModel.Factory(useCase, manager)

    /**
     * The EULA view-model factory combines the EULA manager, the acceptance-update use case and a
     * dispatcher provider. That lets the view model run the acceptance update on an injected
     * dispatcher instead of a fixed one. As with the other factories here, each injection builds a
     * new instance.
     */
    @Provides
    fun eulaViewModelFactory(
        manager: EulaManager,
        updateEulaAcceptance: UpdateEulaAcceptance,
        dispatcherProvider: DispatcherProvider,
    ): EulaViewModel.Factory = EulaViewModel.Factory(manager, updateEulaAcceptance, dispatcherProvider)

    /**
     * This is the only open member, so a subclass can change how the fragment factory is
     * assembled. Each lambda is passed by position, so the order must match the
     * WelnemexMobileFragmentFactory constructor, and adding a fragment area needs a parameter and a
     * lambda in the same slot. A factory is not built until its lambda runs. Whether get() returns
     * the same instance on each call depends on how that factory's binding is scoped.
     */
    @Provides
    open fun welnemexMobileFragmentFactory(
        dialogFragmentFactory: Provider<DialogFragmentFactory>,
        bottomSheetDialogFragmentFactory: Provider<BottomSheetDialogFragmentFactory>,
        dashboardFragmentFactory: Provider<DashboardFragmentFactory>,
        documentFragmentFactory: Provider<DocumentFragmentFactory>,
        userFragmentFactory: Provider<UserFragmentFactory>,
        accountFragmentFactory: Provider<AccountFragmentFactory>,
        transactionFragmentFactory: Provider<TransactionFragmentFactory>,
        askUsAboutNounFactory: Provider<AskUsAboutThisNounDialogFragmentFactory>,
        externalTransferAccountFactory: Provider<ExternalTransferAccountFragmentFactory>,
        externalTransferAccountDialogFactory:
            Provider<ExternalTransferAccountsDialogFragmentFactory>,
        highRiskAuthorizationFragmentFactory: Provider<HighRiskAuthorizationFragmentFactory>,
        zelleFragmentFactory: Provider<ZelleFragmentFactory>,
        ensentaFragmentFactory: Provider<EnsentaFragmentFactory>,
        paymentFragmentFactory: Provider<PaymentFragmentFactory>,
        messageFragmentFactory: Provider<MessageFragmentFactory>,
        settingsFragmentFactory: Provider<SettingsFragmentFactory>,
        organizationFragmentFactory: Provider<OrganizationFragmentFactory>,
        payeeFragmentFactory: Provider<PayeeFragmentFactory>,
        alertConfigFragmentFactory: Provider<AlertConfigFragmentFactory>,
        editPayeeFragmentFactory: Provider<EditPayeeFragmentFactory>,
        recoveryFragmentFactory: Provider<RecoveryFragmentFactory>,
        twoFactorFragmentFactory: Provider<TwoFactorFragmentFactory>,
        eulaFragmentFactory: Provider<EulaFragmentFactory>,
        achFragmentFactory: Provider<AchFragmentFactory>,
        developerOptionsFragmentFactory: Provider<DeveloperOptionsFragmentFactory>,
    ): WelnemexMobileFragmentFactory =
        // Each factory is resolved lazily through its provider.
        WelnemexMobileFragmentFactory(
            { dialogFragmentFactory.get() },
            { bottomSheetDialogFragmentFactory.get() },
            { dashboardFragmentFactory.get() },
            { documentFragmentFactory.get() },
            { userFragmentFactory.get() },
            { accountFragmentFactory.get() },
            { transactionFragmentFactory.get() },
            { askUsAboutNounFactory.get() },
            { externalTransferAccountFactory.get() },
            {
                // This slot behaves like the others: the dialog factory for external transfer
                // accounts is resolved only when WelnemexMobileFragmentFactory invokes this
                // lambda, and spanning lines changes nothing. Because resolution is deferred, any
                // exception thrown while constructing that factory surfaces at the call site
                // inside WelnemexMobileFragmentFactory, not when this provider method returns.
                externalTransferAccountDialogFactory.get()
            },
            { highRiskAuthorizationFragmentFactory.get() },
            { zelleFragmentFactory.get() },
            { ensentaFragmentFactory.get() },
            { paymentFragmentFactory.get() },
            { messageFragmentFactory.get() },
            { settingsFragmentFactory.get() },
            { organizationFragmentFactory.get() },
            { payeeFragmentFactory.get() },
            { alertConfigFragmentFactory.get() },
            { editPayeeFragmentFactory.get() },
            { recoveryFragmentFactory.get() },
            { twoFactorFragmentFactory.get() },
            { eulaFragmentFactory.get() },
            { achFragmentFactory.get() },
            { developerOptionsFragmentFactory.get() },
        )
}
