/*
 * Builds the Dagger graph for one signed-in user session. It is a subcomponent reached through
 * AppComponent.userSessionComponentBuilder(), so its bindings can also draw on everything the
 * app-level graph supplies, including the bound GripApplication. The caller first gives the
 * builder the user's UUID and the configured module instances, then calls build(), and only
 * afterwards uses the component. Views, data providers, decorators, an adapter and the passcode
 * activity get their fields through the inject overloads, while other code reads the provision
 * properties directly. Activity-level graphs are started from here, so they can see the session
 * bindings too.
 */
package com.welnemex.grip.di

import com.welnemex.android.changeprocessor.SyncLayer
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager
import com.welnemex.android.conversations.ConversationsSyncLayer
import com.welnemex.android.database.DatabaseConfigurationFieldsModule
import com.welnemex.android.database.DatabaseConfigurationModule
import com.welnemex.android.database.conversation.AgentDao
import com.welnemex.android.database.conversation.AttachmentDao
import com.welnemex.android.database.conversation.AuthenticatedFormsDao
import com.welnemex.android.database.conversation.AutoReplyDao
import com.welnemex.android.database.conversation.ChooseNounDao
import com.welnemex.android.database.conversation.ConversationMessagesDao
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.database.conversation.DeletionDao
import com.welnemex.android.database.conversation.NounDao
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.TableRegistry
import com.welnemex.android.device.usecase.DeviceService
import com.welnemex.android.document.usecase.ClearCurrentUsersDocumentsUseCase
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.attachment.usecase.ClearCurrentUsersAttachmentFilesUseCase
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import com.welnemex.grip.account.AccountsModule
import com.welnemex.grip.activity.PasscodeActivity
import com.welnemex.grip.adapter.InstitutionSearchAdapter
import com.welnemex.grip.alert.AlertsConfigurationModule
import com.welnemex.grip.camera.BaseCameraPreview
import com.welnemex.grip.cardmanagement.CardManagementModule
import com.welnemex.grip.conversations.ConversationsIntegrationModule
import com.welnemex.grip.institution.InstitutionModule
import com.welnemex.grip.institutionlocation.InstitutionLocationsModule
import com.welnemex.grip.loader.DepositListLoader
import com.welnemex.grip.loader.DepositSignUpAccountsLoader
import com.welnemex.grip.loader.dataprovider.AccountListProvider
import com.welnemex.grip.loader.dataprovider.AllSignedInUserEntriesProvider
import com.welnemex.grip.loader.dataprovider.CurrentUserDataProvider
import com.welnemex.grip.loader.dataprovider.DepositDataProvider
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider
import com.welnemex.grip.loader.dataprovider.DepositSignUpByAccountsDataProvider
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.loader.dataprovider.PayFromAccountListDataProvider
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider
import com.welnemex.grip.loader.dataprovider.TransactionImageProvider
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.message.MessageModule
import com.welnemex.grip.model.AccountModel
import com.welnemex.grip.model.DepositModel
import com.welnemex.grip.model.InstitutionModel
import com.welnemex.grip.model.TransactionImageModel
import com.welnemex.grip.model.TransferModel
import com.welnemex.grip.model.UserModel
import com.welnemex.grip.module.ActivityComponent
import com.welnemex.grip.module.ActivityModule
import com.welnemex.grip.module.DecoratorModule
import com.welnemex.grip.module.FragmentModule
import com.welnemex.grip.module.GripLibModule
import com.welnemex.grip.module.LoginModule
import com.welnemex.grip.module.ModelModule
import com.welnemex.grip.module.OperationModule
import com.welnemex.grip.module.SecurityModule
import com.welnemex.grip.module.ServiceModule
import com.welnemex.grip.module.UtilModule
import com.welnemex.grip.navigation.NavigationModule
import com.welnemex.grip.notification.OneSignalPushNotificationManager
import com.welnemex.grip.password.PasswordModule
import com.welnemex.grip.payment.BillPayModule
import com.welnemex.grip.remotedeposit.RemoteDepositModule
import com.welnemex.grip.settings.SettingsModule
import com.welnemex.grip.smallbusiness.SmallBusinessModule
import com.welnemex.grip.startup.StartupModule
import com.welnemex.grip.transfer.TransferModule
import com.welnemex.grip.transfer.TransferProcessContainerRecyclerView
import com.welnemex.grip.transfer.TransferProcessContainerView
import com.welnemex.grip.transfer.external.ExternalTransferAccountsProvider
import com.welnemex.grip.transfer.interactive.TransferHoursMessageProvider
import com.welnemex.grip.transfer.scheduled.ScheduledTransferDataProvider
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferListProvider
import com.welnemex.grip.widget.HtmlView
import com.welnemex.grip.widget.account.AddAccountVerificationView
import com.welnemex.grip.widget.decorator.BusRegisteringViewDecorator
import com.welnemex.grip.widget.decorator.FadingViewDecorator
import com.welnemex.grip.widget.deposit.DepositCheckImageView
import com.welnemex.grip.widget.deposit.DepositDetailsThumbnailView
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView
import com.welnemex.grip.widget.deposit.FinalizeDepositView
import com.welnemex.grip.widget.deposit.UriImageView
import dagger.BindsInstance
import dagger.Subcomponent
import java.util.UUID
import javax.inject.Singleton

/**
 * Singleton is counted per instance of this subcomponent, not per process. Each build() gives a
 * new graph with its own single copies of Singleton-scoped bindings, so a graph built for another
 * session holds separate instances. Dagger requires this scope to differ from the parent's
 * AppScope, which it does. The modules listed supply every binding this graph adds beyond those
 * AppComponent already provides.
 */
@Singleton
@Subcomponent(
    modules = [
        AccountsModule::class,
        ActivityModule::class,
        AlertsConfigurationModule::class,
        BillPayModule::class,
        CardManagementModule::class,
        ConversationsIntegrationModule::class,
        DatabaseConfigurationModule::class,
        DatabaseConfigurationFieldsModule::class,
        DecoratorModule::class,
        FragmentModule::class,
        GripLibModule::class,
        InstitutionModule::class,
        InstitutionLocationsModule::class,
        LoginModule::class,
        OperationModule::class,
        PasswordModule::class,
        MessageModule::class,
        ModelModule::class,
        NavigationModule::class,
        RemoteDepositModule::class,
        SecurityModule::class,
        ServiceModule::class,
        SettingsModule::class,
        SmallBusinessModule::class,
        StartupModule::class,
        TransferModule::class,
        UtilModule::class,
    ]
)
interface UserSessionComponent {

    /**
     * Dagger generates this builder. Each setter returns the same builder, so calls can chain.
     * build() throws IllegalStateException when localUserId, or a listed module that Dagger cannot
     * construct on its own, has not been set.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Binds the value as a plain, unqualified UUID, so every unqualified UUID request in this
         * session resolves to it. Any second unqualified UUID binding in the listed modules would
         * be a duplicate-binding error at compile time.
         */
        @BindsInstance
        fun localUserId(
            localUserId: UUID
        ): Builder

        /**
         * A module passed through one of these setters is the exact instance whose provider
         * methods the graph calls, so any constructor state it carries shapes what this session's
         * bindings produce. Listed modules without a setter must be ones Dagger can create itself,
         * or that declare only static or abstract bindings.
         */
        fun databaseModule(
            databaseModule: DatabaseConfigurationModule
        ): Builder

        fun gripLibModule(
            gripLibModule: GripLibModule
        ): Builder

        fun operationModule(
            operationModule: OperationModule
        ): Builder

        fun activityModule(
            activityModule: ActivityModule
        ): Builder

        fun modelModule(
            modelModule: ModelModule
        ): Builder

        fun databaseFieldsModule(
            databaseFieldsModule: DatabaseConfigurationFieldsModule
        ): Builder

        fun conversationsModule(
            conversationsModule: ConversationsIntegrationModule
        ): Builder

        /**
         * Each call returns a new component with its own scoped instances.
         */
        fun build(): UserSessionComponent
    }

    fun inject(passcodeActivity: PasscodeActivity)
    fun inject(institutionSearchAdapter: InstitutionSearchAdapter)

    /**
     * Calling inject again on an object overwrites its injected fields. An object injected from a
     * later session's component therefore holds that session's instances from then on.
     */
    fun inject(baseCameraPreview: BaseCameraPreview)
    fun inject(accountListProvider: AccountListProvider)
    fun inject(allSignedInUserEntriesProvider: AllSignedInUserEntriesProvider)
    fun inject(currentUserDataProvider: CurrentUserDataProvider)
    fun inject(depositDataProvider: DepositDataProvider)
    fun inject(institutionAbilityProvider: InstitutionAbilityProvider)
    fun inject(remoteDepositDisclaimerProvider: RemoteDepositDisclaimerProvider)
    fun inject(depositSignUpAccountsProvider: DepositSignUpAccountsProvider)
    fun inject(depositSignUpByAccountsDataProvider: DepositSignUpByAccountsDataProvider)
    /**
     * The nested provider inside TransferProcessContainerView has its own overload, apart from the
     * view's. Injecting the view does not inject this provider, so each needs its own call.
     */
    fun inject(accountDataProvider: TransferProcessContainerView.AccountDataProvider)
    fun inject(institutionBalanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider)
    fun inject(mainInstitutionDataProvider: MainInstitutionDataProvider)
    fun inject(payFromAccountListDataProvider: PayFromAccountListDataProvider)
    fun inject(transactionImageProvider: TransactionImageProvider)
    fun inject(externalTransferAccountsProvider: ExternalTransferAccountsProvider)
    fun inject(transferHoursMessageProvider: TransferHoursMessageProvider)
    fun inject(scheduledTransferDataProvider: ScheduledTransferDataProvider)
    fun inject(scheduledTransferListProvider: ScheduledTransferListProvider)
    fun inject(transferProcessContainerView: TransferProcessContainerView)
    fun inject(transferProcessContainerRecyclerView: TransferProcessContainerRecyclerView)
    fun inject(accountVerificationView: AddAccountVerificationView)
    fun inject(depositCheckImageView: DepositCheckImageView)
    fun inject(depositSignUpDisabledProcessView: DepositSignUpDisabledProcessView)
    fun inject(depositDetailsThumbnailView: DepositDetailsThumbnailView)
    fun inject(finalizeDepositView: FinalizeDepositView)
    fun inject(uriImageView: UriImageView)
    fun inject(htmlView: HtmlView)
    /**
     * Decorators are injected like views. Whatever they take from this graph, such as the shared
     * bus, comes from the session the caller injects them from.
     */
    fun inject(busRegisteringViewDecorator: BusRegisteringViewDecorator)
    fun inject(fadingViewDecorator: FadingViewDecorator)

    // Provisions
    val depositListLoader: DepositListLoader
    /**
     * Provision accessors let any holder of the component pull a dependency directly. A binding
     * scoped Singleton returns the same object on every read for this component's lifetime. An
     * unscoped binding is constructed again on each read.
     */
    val depositSignUpAccountsLoader: DepositSignUpAccountsLoader

    val accountModel: AccountModel
    val agentDao: AgentDao
    val authenticatedFormsDao: AuthenticatedFormsDao
    val androidDatabaseManager: AndroidDatabaseManager
    val attachmentDao: AttachmentDao
    val autoReplyDao: AutoReplyDao
    val bus: GripBus
    val chooseNounDao: ChooseNounDao
    val conversationsAbilitiesDao: ConversationsAbilitiesDao
    val conversationsDao: ConversationsDao
    val conversationMessagesDao: ConversationMessagesDao
    val conversationsSyncLayer: ConversationsSyncLayer
    /**
     * This UserId binding comes from the listed modules and is a separate binding from the UUID
     * passed to the builder.
     */
    val currentUserId: UserId
    val darkModeSettingManager: DarkModeSettingManager
    val deletionDao: DeletionDao
    val depositModel: DepositModel
    val deviceService: DeviceService
    val dispatchers: DispatcherProvider
    val institutionLocalDataSource: InstitutionLocalDataSource
    val institutionModel: InstitutionModel
    val oneSignalPushNotificationManager: OneSignalPushNotificationManager
    val passcodeManager: PasscodeManager
    val payeeDao: PayeeDao
    val nounDao: NounDao
    val getRemoteConversationsUseCase: GetRemoteConversationsUseCase
    val syncLayer: SyncLayer
    val syncRunner: SyncRunner
    val syncStatusModel: SyncStatusModel
    val syncUtil: SyncUtil
    val tableRegistry: TableRegistry
    val taskManager: TaskManager
    val tokenLocalDataSource: TokenLocalDataSource
    val transactionImageModel: TransactionImageModel
    val transferModel: TransferModel
    val userDao: UserDao
    val userModel: UserModel
    val institutionAbilityProvider: InstitutionAbilityProvider
    val clearCurrentUsersAttachmentFilesUseCase: ClearCurrentUsersAttachmentFilesUseCase
    val clearCurrentUsersDocumentsUseCase: ClearCurrentUsersDocumentsUseCase


    /**
     * Builder for ActivityComponent, requested from a session instance. Activity graphs built
     * through it can resolve this session's bindings.
     */
    fun activityComponentBuilder(): ActivityComponent.Builder
}
