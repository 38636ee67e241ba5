/*
 * Dagger module that builds the app's local database layer: a Gson for JSON stored in columns, the
 * lists of tables and views, the encryption key generator, the encrypted migration and its
 * storage, the database manager, and a DAO or data source for each feature. Dagger resolves the
 * dependencies. Almost every DAO takes the singleton AndroidDatabaseManager plus the table objects
 * it reads. Each Sqlite...LocalDataSource wraps the DAO singleton for its feature. The context and
 * user id given to the constructor are shared module state. Most providers are @Singleton, so a
 * component holds one instance of each; the migration and migration storage are built anew on
 * every request.
 */
package com.welnemex.android.database;

import android.content.Context;

import com.welnemex.android.account.persistence.AccountDao;
import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.dashboard.persistence.DashboardCardDao;
import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountInstitutionView;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.account.SqliteAccountDao;
import com.welnemex.android.database.account.SqliteAccountEntitlementsDao;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.ach.SqliteAchEntitlementsLocalDataSource;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.alert.SqliteAlertDao;
import com.welnemex.android.database.conversation.AgentDao;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.conversation.AutoReplyDao;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounDao;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesDao;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsDao;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionDao;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.conversation.SqliteConversationsAbilitiesDao;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.dashboard.SqliteDashboardCardDao;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.deposit.DepositWithAccountView;
import com.welnemex.android.database.deposit.SqliteDepositAccountDao;
import com.welnemex.android.database.deposit.SqliteDepositAccountLocalDataSource;
import com.welnemex.android.database.deposit.SqliteDepositDao;
import com.welnemex.android.database.deposit.SqliteDepositLocalDataSource;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.document.SqliteDocumentDao;
import com.welnemex.android.database.document.SqliteDocumentSettingsDao;
import com.welnemex.android.database.encryption.DatabaseEncryptionKeyGenerator;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountDao;
import com.welnemex.android.database.externaltransferaccount.SqliteExternalTransferAccountLocalDataSource;
import com.welnemex.android.database.framework.AndroidDatabaseFields;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.database.framework.TableRegistry;
import com.welnemex.android.database.framework.builder.DatabaseBuilderManager;
import com.welnemex.android.database.framework.migration.DatabaseMigrationStorage;
import com.welnemex.android.database.framework.migration.EncryptedDatabaseMigration;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.institution.DatabaseRemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institution.SqliteInstitutionDao;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkDao;
import com.welnemex.android.database.institutionlinks.SqliteInstitutionLinkLocalDataSource;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.merchant.SqliteMerchantDao;
import com.welnemex.android.database.merchant.SqliteMerchantLocalDataSource;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.message.SqliteMessageDao;
import com.welnemex.android.database.network.SqliteTokenDao;
import com.welnemex.android.database.network.SqliteTokenLocalDataSource;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payee.SqlitePayeeDao;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.payment.SqlitePaymentDao;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.paymentcard.SqlitePaymentCardDao;
import com.welnemex.android.database.paymentcard.SqlitePaymentCardLocalDataSource;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountDao;
import com.welnemex.android.database.pendingexternaltransferaccount.SqlitePendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.database.transaction.FilteringView;
import com.welnemex.android.database.transaction.SqliteTagDao;
import com.welnemex.android.database.transaction.SqliteTagLocalDataSource;
import com.welnemex.android.database.transaction.SqliteTransactionDao;
import com.welnemex.android.database.transaction.SqliteTransactionImageDao;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TagTransactionAccountView;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionMerchantAccountView;
import com.welnemex.android.database.transaction.TransactionMerchantView;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transfer.SqliteTransferDao;
import com.welnemex.android.database.transfer.SqliteTransferLocalDataSource;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transferaccount.SqliteTransferAccountDao;
import com.welnemex.android.database.transferaccount.SqliteTransferAccountLocalDataSource;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.travelnotice.SqliteTravelNoticeDao;
import com.welnemex.android.database.travelnotice.SqliteTravelNoticeLocalDataSource;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.user.SqliteUserDao;
import com.welnemex.android.database.user.SqliteUserPreferencesDao;
import com.welnemex.android.database.user.SqliteUserPreferencesLocalDataSource;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserTable;
import com.welnemex.android.deposit.persistence.DepositDao;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountDao;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.document.persistence.DocumentDao;
import com.welnemex.android.document.persistence.DocumentSettingsDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao;
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource;
import com.welnemex.android.institution.model.InstitutionBalanceSettings;
import com.welnemex.android.institution.network.InstitutionBalanceSettingsDeserializer;
import com.welnemex.android.institution.network.InstitutionBalanceSettingsSerializer;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.persistence.InstitutionDao;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkDao;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.merchant.persistence.MerchantDao;
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource;
import com.welnemex.android.message.persistence.MessageDao;
import com.welnemex.android.network.JsonNodeDeserializer;
import com.welnemex.android.network.JsonNodeSerializer;
import com.welnemex.android.network.persistence.TokenDao;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.payee.persistence.PayeeDao;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardDao;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transaction.persistence.TransactionImageDao;
import com.welnemex.android.transfer.legacy.persistence.TransferDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountDao;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.persistence.CurrentUserIdInIoContextProvider;
import com.welnemex.android.user.persistence.CurrentUserIdProvider;
import com.welnemex.android.user.persistence.CurrentUserProvider;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.user.persistence.UserPreferencesDao;
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger Module to provide LocalDataSources, Daos, helpers, tables and other database objects.
 */
@dagger.Module
public class DatabaseConfigurationModule {

    /**
     * Application context passed on to the key generator, the encrypted migration and the
     * migration storage; it is set only in the constructor.
     */
    private Context mContext;
    private UUID mLocalUserId;

    /**
     * Both values must be in place before the component uses this module, because the providers
     * read them from this instance; they are stored without any null check.
     */
    public DatabaseConfigurationModule(Context context, UUID localUserId) {
        mContext = context;
        mLocalUserId = localUserId;
    }

    @Provides
    @Singleton
    @Named("cursorGson")
    public Gson provideCursorGson() {
        // Each adapter reports the class it handles (getTargetClass, getInputClass), and that
        // class is the key under which Gson registers it. The binding therefore follows the
        // adapter rather than a class literal written here.
        JsonNodeDeserializer<InstitutionBalanceSettings> deserializer = new InstitutionBalanceSettingsDeserializer();
        JsonNodeSerializer<InstitutionBalanceSettings> serializer = new InstitutionBalanceSettingsSerializer();

        // serializeNulls makes Gson write null fields as explicit JSON nulls instead of omitting
        // them, so a property cleared to null still appears as a key in the stored JSON; because
        // of @Singleton this Gson is created once per component.
        return new GsonBuilder()
                .registerTypeAdapter(deserializer.getTargetClass(), deserializer)
                .registerTypeAdapter(serializer.getInputClass(), serializer)
                .serializeNulls()
                .create();
    }

    /**
     * Collects the table objects Dagger injects into one list. List order is the order of the add
     * calls, not the parameter order: the external and pending external transfer account tables
     * are early parameters but are added after the travel notice table. A new table needs both a
     * parameter and an add call; a parameter with no add call is still injected but missing from
     * the list.
     */
    @Provides
    @Singleton
    public List<DatabaseTable> provideTableList(UserTable userTable,
                                                     InstitutionTable institutionTable,
                                                     AccountToCardTable accountToCardTable,
                                                     AccountTable accountTable,
                                                     AccountEntitlementsTable accountEntitlementsTable,
                                                     MerchantTable merchantTable,
                                                     AlertTable alertTable,
                                                     BillTable billTable,
                                                     TransactionTable transactionTable,
                                                     MessageTable messageTable,
                                                     ExternalTransferAccountTable externalTransferAccountTable,
                                                     PendingExternalTransferAccountTable pendingExternalTransferAccountTable,
                                                     PaymentTable paymentTable,
                                                     TagTable tagTable,
                                                     TransactionImageTable transactionImageTable,
                                                     DepositTable depositTable,
                                                     DepositAccountTable depositAccountTable,
                                                     CardTable cardTable,
                                                     TransferAccountTable transferAccountTable,
                                                     TransferTable transferTable,
                                                     InstitutionDocumentSettingsTable institutionDocumentSettingsTable,
                                                     UserPreferencesTable userPreferencesTable,
                                                     InstitutionLinkTable institutionLinkTable,
                                                     PerAccountDocumentSettingsTable perAccountDocumentSettingsTable,
                                                     AllAccountsDocumentSettingsTable allAccountsDocumentSettingsTable,
                                                     DocumentsTable documentsTable,
                                                     TokenTable tokenTable,
                                                     ConversationMessagesTable conversationMessagesTable,
                                                     ConversationsTable conversationsTable,
                                                     ConversationAgentJoinTimesTable conversationAgentJoinTimesTable,
                                                     AgentTable agentTable,
                                                     AttachmentTable attachmentTable,
                                                     FuturePaymentTable futurePaymentTable,
                                                     ChooseNounTable chooseNounTable,
                                                     AutoReplyTable autoReplyTable,
                                                     NounTable nounTable,
                                                     ConversationsAbilitiesTable conversationsAbilitiesTable,
                                                     TravelNoticeTable travelNoticeTable,
                                                     AvailableDashboardCardsTable availableDashboardCardsTable,
                                                     DashboardCardConfigurationsTable dashboardCardConfigurationsTable,
                                                     DashboardConfigurationTable dashboardConfigurationTable,
                                                     DeletionTable deletionTable,
                                                     AuthenticatedFormTable authenticatedFormTable,
                                                     AuthenticatedFormSubmissionTable authenticatedFormSubmissionTable,
                                                     PayeeTable payeeTable,
                                                     AchEntitlementsTable achEntitlementsTable) {
        // One add call per table fills this list with 46 entries; since the method is @Singleton,
        // this same mutable ArrayList is handed to every place that injects List<DatabaseTable>.
        List<DatabaseTable> tables = new ArrayList<>();
        // User and institution tables lead the list, ahead of the account and card tables.
        tables.add(userTable);
        tables.add(institutionTable);
        tables.add(accountToCardTable);
        tables.add(accountTable);
        tables.add(accountEntitlementsTable);
        tables.add(merchantTable);
        tables.add(alertTable);
        tables.add(billTable);
        tables.add(transactionTable);
        tables.add(messageTable);
        // Payment table is added here, while the future payment table it is paired with in
        // SqlitePaymentDao comes much later in the list.
        tables.add(paymentTable);
        tables.add(tagTable);
        tables.add(transactionImageTable);
        tables.add(depositTable);
        tables.add(depositAccountTable);
        tables.add(cardTable);
        tables.add(transferAccountTable);
        tables.add(transferTable);
        tables.add(institutionDocumentSettingsTable);
        tables.add(userPreferencesTable);
        tables.add(institutionLinkTable);
        tables.add(perAccountDocumentSettingsTable);
        tables.add(allAccountsDocumentSettingsTable);
        tables.add(documentsTable);
        // Token table added between the document tables and the conversation tables.
        tables.add(tokenTable);
        // Conversation-related tables (messages, conversations, agent join times, agents,
        // attachments) are added in a run here, with future payments then the choose-noun,
        // auto-reply, noun and abilities tables after them.
        tables.add(conversationMessagesTable);
        tables.add(conversationsTable);
        tables.add(conversationAgentJoinTimesTable);
        tables.add(agentTable);
        tables.add(attachmentTable);
        tables.add(futurePaymentTable);
        tables.add(chooseNounTable);
        tables.add(autoReplyTable);
        tables.add(nounTable);
        tables.add(conversationsAbilitiesTable);
        tables.add(travelNoticeTable);
        // The two external transfer account tables are added at this point in the list, after
        // travel notices, although they appear much earlier among the parameters.
        tables.add(externalTransferAccountTable);
        tables.add(pendingExternalTransferAccountTable);
        // The three dashboard tables go in consecutively, matching the three tables
        // SqliteDashboardCardDao receives.
        tables.add(availableDashboardCardsTable);
        tables.add(dashboardCardConfigurationsTable);
        tables.add(dashboardConfigurationTable);
        tables.add(deletionTable);
        tables.add(authenticatedFormTable);
        tables.add(authenticatedFormSubmissionTable);
        tables.add(payeeTable);
        // ACH entitlements table is last; it is the table behind the ACH data source provided at
        // the end of this module.
        tables.add(achEntitlementsTable);
        return tables;
    }

    /**
     * Builds each view from the tables passed in. The views are created with new here, so these
     * objects are separate from the view instances Dagger injects into the account, deposit, tag
     * and transaction DAOs. Only the tables some view needs are parameters; a new view over
     * another table needs that table added as a parameter.
     */
    @Provides
    @Singleton
    public List<DatabaseView> provideViewList(AccountTable accountTable,
                                             InstitutionTable institutionTable,
                                             MerchantTable merchantTable,
                                             PaymentTable paymentTable,
                                             TransactionTable transactionTable,
                                             TagTable tagTable,
                                             DepositTable depositTable,
                                             DepositAccountTable depositAccountTable) {
        // The list gets six views, one per add call, and as a singleton it is shared by every
        // injection site.
        List<DatabaseView> views = new ArrayList<>();
        // Account view built over the account and institution tables.
        views.add(new AccountInstitutionView(accountTable, institutionTable));
        // Deposit view built over the deposit and deposit account tables.
        views.add(new DepositWithAccountView(depositTable, depositAccountTable));
        // Transaction view over the transaction and merchant tables; the next view adds the
        // account table to the same pair.
        views.add(new TransactionMerchantView(transactionTable, merchantTable));
        views.add(new TransactionMerchantAccountView(transactionTable, merchantTable, accountTable));
        // Widest view, built over five tables: transaction, merchant, tag, account and
        // institution.
        views.add(new FilteringView(transactionTable, merchantTable, tagTable, accountTable, institutionTable));
        // Tag view built over the tag, transaction and account tables, in that order.
        views.add(new TagTransactionAccountView(tagTable, transactionTable, accountTable));
        return views;
    }

    /**
     * Single key generator for the component, built from the module's context and constructor user
     * id; the singleton scope means the database manager and every migration receive this same
     * object.
     */
    @Provides
    @Singleton
    public DatabaseEncryptionKeyGenerator provideKeyGenerator() {
        // mLocalUserId is used here, and nowhere else in the module.
        return new DatabaseEncryptionKeyGenerator(mContext, mLocalUserId);
    }

    /**
     * Builds the one database manager that every DAO and the ACH data source below are given, so
     * all reads and writes in this module go through a single manager.
     */
    @Provides
    @Singleton
    public AndroidDatabaseManager provideDatabaseManager(DatabaseBuilderManager databaseBuilderManager, AndroidDatabaseFields androidDatabaseFields, TableRegistry tableRegistry, EncryptedDatabaseMigration encryptedDatabaseMigration, DatabaseEncryptionKeyGenerator encryptionKeyGenerator) {
        // The registry and key generator passed in are the same singletons other consumers get;
        // the migration is an unscoped instance built just for this call.
        return new AndroidDatabaseManager(databaseBuilderManager, androidDatabaseFields, tableRegistry, encryptedDatabaseMigration, encryptionKeyGenerator);
    }

    /**
     * Registry created once per component, so the manager and any other injection site share it.
     */
    @Provides
    @Singleton
    public TableRegistry provideTableRegistry() {
        // Constructed with no arguments, so nothing else in this module feeds it at creation.
        return new TableRegistry();
    }

    /**
     * Unscoped: Dagger runs this provider for each request, building a new migration each time;
     * the singleton manager requests one when it is first created.
     */
    @Provides
    public EncryptedDatabaseMigration provideDatabaseMigration(AndroidDatabaseFields androidDatabaseFields, DatabaseMigrationStorage databaseMigrationStorage, DatabaseEncryptionKeyGenerator databaseEncryptionKeyGenerator) {
        // The migration gets the module context plus the shared fields object, storage and key
        // generator, so its keys come from the same generator the manager uses.
        return new EncryptedDatabaseMigration(mContext, androidDatabaseFields, databaseMigrationStorage, databaseEncryptionKeyGenerator);
    }

    @Provides
    public DatabaseMigrationStorage provideDatabaseMigrationStorage(@Named("localUserId") UUID localUserId) {
        return new DatabaseMigrationStorage(mContext, localUserId);
    }

    /**
     * Binds the CurrentUserIdProvider interface to an implementation built on the singleton
     * UserDao and the dispatcher provider; as a singleton, one provider is shared.
     */
    @Provides
    @Singleton
    public CurrentUserIdProvider provideCurrentUserIdProvider(UserDao userDao, DispatcherProvider dispatcherProvider) {
        return new CurrentUserIdInIoContextProvider(userDao, dispatcherProvider);
    }

    /**
     * The named localUserId comes from the graph, and the constructor below takes the user manager
     * and id before the database manager and table, an order unlike most DAOs here.
     */
    @Provides
    @Singleton
    public UserDao provideUserDao(AndroidDatabaseManager databaseManager, UserTable table, UserManager userManager, @Named("localUserId") UUID localUserId) {
        return new SqliteUserDao(userManager, localUserId, databaseManager, table);
    }

    /**
     * Token DAO over the token table through the shared manager.
     */
    @Provides
    @Singleton
    public TokenDao provideTokenDao(AndroidDatabaseManager androidDatabaseManager, TokenTable tokenTable) {
        return new SqliteTokenDao(androidDatabaseManager, tokenTable);
    }

    /**
     * Wraps the token DAO singleton, so code using the data source and code using the DAO directly
     * act on the same DAO object.
     */
    @Provides
    @Singleton
    public TokenLocalDataSource provideTokenLocalDataSource(TokenDao tokenDao) {
        return new SqliteTokenLocalDataSource(tokenDao);
    }

    /**
     * Account entitlements DAO over its own table, following the manager-plus-table pattern of the
     * other SQLite DAOs.
     */
    @Provides
    @Singleton
    public AccountEntitlementsDao provideAccountEntitlementsDao(
            AndroidDatabaseManager databaseManager,
            AccountEntitlementsTable table) {
        return new SqliteAccountEntitlementsDao(databaseManager, table);
    }

    /**
     * AgentDao is a concrete class bound under its own type, not an interface; it receives both
     * the agent table and the conversation agent join-times table.
     */
    @Provides
    @Singleton
    public AgentDao provideAgentDao(AndroidDatabaseManager androidDatabaseManager, AgentTable agentTable, ConversationAgentJoinTimesTable conversationAgentJoinTimesTable) {
        return new AgentDao(androidDatabaseManager, agentTable, conversationAgentJoinTimesTable);
    }

    /**
     * Alert DAO also receives the shared CurrentTimeProvider; the same time provider goes to the
     * deposit, institution link, message, user preferences, payment card and transfer account
     * DAOs.
     */
    @Provides
    @Singleton
    public AlertDao provideAlertDao(AndroidDatabaseManager androidDatabaseManager, AlertTable alertTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteAlertDao(androidDatabaseManager, alertTable, currentTimeProvider);
    }

    /**
     * Attachment DAO, another concrete conversation DAO bound under its own class.
     */
    @Provides
    @Singleton
    public AttachmentDao provideAttachmentDao(AndroidDatabaseManager androidDatabaseManager, AttachmentTable attachmentTable) {
        return new AttachmentDao(androidDatabaseManager, attachmentTable);
    }

    /**
     * Concrete DAO over the choose-noun table.
     */
    @Provides
    @Singleton
    public ChooseNounDao provideChooseNounDao(AndroidDatabaseManager androidDatabaseManager, ChooseNounTable chooseNounTable) {
        return new ChooseNounDao(androidDatabaseManager, chooseNounTable);
    }

    /**
     * Concrete DAO over the auto-reply table.
     */
    @Provides
    @Singleton
    public AutoReplyDao provideAutoReplyDao(AndroidDatabaseManager androidDatabaseManager, AutoReplyTable autoReplyTable) {
        return new AutoReplyDao(androidDatabaseManager, autoReplyTable);
    }

    /**
     * Concrete DAO over the conversation messages table.
     */
    @Provides
    @Singleton
    public ConversationMessagesDao provideConversationMessagesDao(AndroidDatabaseManager androidDatabaseManager, ConversationMessagesTable conversationMessagesTable) {
        return new ConversationMessagesDao(androidDatabaseManager, conversationMessagesTable);
    }

    /**
     * Binds the ConversationsAbilitiesDao interface from the institution persistence package to
     * the SQLite implementation in the conversation package.
     */
    @Provides
    @Singleton
    public ConversationsAbilitiesDao provideConversationsAbilitiesDao(AndroidDatabaseManager androidDatabaseManager, ConversationsAbilitiesTable conversationsAbilitiesTable) {
        return new SqliteConversationsAbilitiesDao
                (androidDatabaseManager, conversationsAbilitiesTable);
    }

    /**
     * Concrete DAO over the conversations table.
     */
    @Provides
    @Singleton
    public ConversationsDao provideConversationsDao(AndroidDatabaseManager androidDatabaseManager, ConversationsTable conversationsTable) {
        return new ConversationsDao(androidDatabaseManager, conversationsTable);
    }

    /**
     * Concrete DAO over the deletion table.
     */
    @Provides
    @Singleton
    public DeletionDao provideDeletionDao(AndroidDatabaseManager androidDatabaseManager, DeletionTable deletionTable) {
        return new DeletionDao(androidDatabaseManager, deletionTable);
    }

    /**
     * Deposit account DAO; it must be built before its data source and, through that, before the
     * deposit DAO.
     */
    @Provides
    @Singleton
    public DepositAccountDao provideDepositAccountDao(AndroidDatabaseManager androidDatabaseManager, DepositAccountTable depositAccountTable) {
        return new SqliteDepositAccountDao(androidDatabaseManager, depositAccountTable);
    }

    /**
     * Wraps the deposit account DAO; this data source is a constructor argument of the deposit DAO
     * below.
     */
    @Provides
    @Singleton
    public DepositAccountLocalDataSource provideDepositAccountLocalDataSource(DepositAccountDao depositAccountDao) {
        return new SqliteDepositAccountLocalDataSource(depositAccountDao);
    }

    /**
     * Dependency chain: deposit account DAO, then its data source, then this DAO, which also
     * receives both deposit tables, the deposit view and the time provider. Dagger reports at
     * compile time any cycle that would make the deposit account side depend back on DepositDao.
     */
    @Provides
    @Singleton
    public DepositDao provideDepositDao(AndroidDatabaseManager androidDatabaseManager, DepositTable depositTable, DepositAccountTable depositAccountTable, DepositWithAccountView depositWithAccountView, DepositAccountLocalDataSource depositAccountLocalDataSource, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteDepositDao(androidDatabaseManager, depositTable, depositAccountTable, depositWithAccountView, depositAccountLocalDataSource, currentTimeProvider);
    }

    /**
     * Wraps the deposit DAO singleton.
     */
    @Provides
    @Singleton
    public DepositLocalDataSource provideDepositLocalDataSource(DepositDao depositDao) {
        return new SqliteDepositLocalDataSource(depositDao);
    }

    /**
     * Document DAO over the documents table only; the document settings tables go to the separate
     * settings DAO.
     */
    @Provides
    @Singleton
    public DocumentDao provideDocumentDao(AndroidDatabaseManager androidDatabaseManager, DocumentsTable documentsTable) {
        return new SqliteDocumentDao(androidDatabaseManager, documentsTable);
    }

    /**
     * One settings DAO spans three tables: institution-level, per-account and all-accounts
     * document settings.
     */
    @Provides
    @Singleton
    public DocumentSettingsDao provideDocumentSettingsDao(AndroidDatabaseManager androidDatabaseManager, InstitutionDocumentSettingsTable institutionDocumentSettingsTable, PerAccountDocumentSettingsTable perAccountDocumentSettingsTable, AllAccountsDocumentSettingsTable allAccountsDocumentSettingsTable) {
        return new SqliteDocumentSettingsDao(androidDatabaseManager, institutionDocumentSettingsTable, perAccountDocumentSettingsTable, allAccountsDocumentSettingsTable);
    }

    /**
     * DAO for the external transfer account table.
     */
    @Provides
    @Singleton
    public ExternalTransferAccountDao provideExternalTransferAccountDao(AndroidDatabaseManager androidDatabaseManager, ExternalTransferAccountTable externalTransferAccountTable) {
        return new SqliteExternalTransferAccountDao((androidDatabaseManager), externalTransferAccountTable);
    }

    /**
     * Wraps the external transfer account DAO singleton.
     */
    @Provides
    @Singleton
    public ExternalTransferAccountLocalDataSource provideExternalTransferAccountLocalDataSource(ExternalTransferAccountDao externalTransferAccountDao) {
        return new SqliteExternalTransferAccountLocalDataSource(externalTransferAccountDao);
    }

    /**
     * Institution link DAO with the shared time provider; through its data source it is a
     * dependency of the institution DAO and so of the account DAO.
     */
    @Provides
    @Singleton
    public InstitutionLinkDao provideInstitutionLinkDao(AndroidDatabaseManager androidDatabaseManager, InstitutionLinkTable institutionLinkTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteInstitutionLinkDao(androidDatabaseManager, institutionLinkTable, currentTimeProvider);
    }

    /**
     * Wraps the institution link DAO; provideInstitutionDao takes this data source, so links are
     * built before institutions.
     */
    @Provides
    @Singleton
    public InstitutionLinkLocalDataSource provideInstitutionLinkLocalDataSource(InstitutionLinkDao institutionLinkDao) {
        return new SqliteInstitutionLinkLocalDataSource(institutionLinkDao);
    }

    /**
     * Message DAO, which also receives the time provider.
     */
    @Provides
    @Singleton
    public MessageDao provideMessageDao(AndroidDatabaseManager androidDatabaseManager, MessageTable messageTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteMessageDao(androidDatabaseManager, messageTable, currentTimeProvider);
    }

    /**
     * Concrete DAO over the noun table.
     */
    @Provides
    @Singleton
    public NounDao provideNounDao(AndroidDatabaseManager androidDatabaseManager, NounTable nounTable) {
        return new NounDao(androidDatabaseManager, nounTable);
    }

    /**
     * One payment DAO covers both the payment table and the future payment table.
     */
    @Provides
    @Singleton
    public PaymentDao providePaymentDao(AndroidDatabaseManager androidDatabaseManager, PaymentTable paymentTable, FuturePaymentTable futurePaymentTable) {
        return new SqlitePaymentDao(androidDatabaseManager, paymentTable, futurePaymentTable);
    }

    /**
     * DAO for the pending external transfer account table, separate from the verified external
     * transfer account DAO above.
     */
    @Provides
    @Singleton
    public PendingExternalTransferAccountDao providePendingExternalTransferAccountDao(AndroidDatabaseManager androidDatabaseManager, PendingExternalTransferAccountTable pendingExternalTransferAccountTable) {
        return new SqlitePendingExternalTransferAccountDao(androidDatabaseManager, pendingExternalTransferAccountTable);
    }

    /**
     * Wraps the pending external transfer account DAO singleton.
     */
    @Provides
    @Singleton
    public PendingExternalTransferAccountLocalDataSource providePendingExternalTransferAccountLocalDataSource(PendingExternalTransferAccountDao pendingExternalTransferAccountDao) {
        return new SqlitePendingExternalTransferAccountLocalDataSource(pendingExternalTransferAccountDao);
    }

    /**
     * Tag DAO also receives the account table and the tag-transaction-account view; it is a
     * dependency of the transaction DAO.
     */
    @Provides
    @Singleton
    public TagDao provideTagDao(AndroidDatabaseManager androidDatabaseManager, TagTable tagTable, AccountTable accountTable, TagTransactionAccountView tagTransactionAccountView) {
        return new SqliteTagDao(androidDatabaseManager, tagTable, accountTable, tagTransactionAccountView);
    }

    /**
     * Wraps the tag DAO singleton; the institution removal use case takes this data source.
     */
    @Provides
    @Singleton
    public TagLocalDataSource provideTagLocalDataSource(TagDao tagDao) {
        return new SqliteTagLocalDataSource(tagDao);
    }

    /**
     * The transaction DAO has the most dependencies: three tables besides its own, the merchant
     * data source, the tag and transaction image DAOs, and three views. Dagger must build the
     * merchant, tag and image objects first, and the shared singletons mean its tag DAO is the
     * same one behind TagLocalDataSource.
     */
    @Provides
    @Singleton
    public TransactionDao provideTransactionDao(AndroidDatabaseManager androidDatabaseManager, TransactionTable transactionTable, MerchantTable merchantTable, AccountTable accountTable, MerchantLocalDataSource merchantLocalDataSource, TagDao tagDao, TagTable tagTable, TransactionImageDao transactionImageDao, TransactionMerchantView transactionMerchantView, FilteringView filteringView, TransactionMerchantAccountView transactionMerchantAccountView, TransactionImageTable transactionImageTable) {
        return new SqliteTransactionDao(androidDatabaseManager, transactionTable, merchantTable, accountTable, merchantLocalDataSource, tagDao, tagTable, transactionImageDao, transactionMerchantView, filteringView, transactionMerchantAccountView, transactionImageTable);
    }

    /**
     * Travel notice DAO over its table.
     */
    @Provides
    @Singleton
    public TravelNoticeDao provideTravelNoticeDao(AndroidDatabaseManager androidDatabaseManager, TravelNoticeTable travelNoticeTable) {
        return new SqliteTravelNoticeDao(androidDatabaseManager, travelNoticeTable);
    }

    /**
     * Wraps the travel notice DAO singleton.
     */
    @Provides
    @Singleton
    public TravelNoticeLocalDataSource provideTravelNoticeLocalDataSource(TravelNoticeDao travelNoticeDao) {
        return new SqliteTravelNoticeLocalDataSource(travelNoticeDao);
    }

    /**
     * User preferences DAO, which also receives the time provider.
     */
    @Provides
    @Singleton
    public UserPreferencesDao provideUserPreferencesDao(AndroidDatabaseManager androidDatabaseManager, UserPreferencesTable userPreferencesTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteUserPreferencesDao(androidDatabaseManager, userPreferencesTable, currentTimeProvider);
    }

    /**
     * Wraps the user preferences DAO singleton.
     */
    @Provides
    @Singleton
    public UserPreferencesLocalDataSource provideUserPreferencesLocalDataSource(UserPreferencesDao userPreferencesDao) {
        return new SqliteUserPreferencesLocalDataSource(userPreferencesDao);
    }

    /**
     * Account DAO also receives the account-institution view, the institution table and the
     * institution DAO, so building it pulls in the institution, institution link and cursorGson
     * chain.
     */
    @Provides
    @Singleton
    public AccountDao provideAccountDao(AndroidDatabaseManager androidDatabaseManager, AccountTable accountTable, AccountInstitutionView accountInstitutionView, InstitutionTable institutionTable, InstitutionDao institutionDao) {
        return new SqliteAccountDao(androidDatabaseManager, accountTable, accountInstitutionView, institutionTable, institutionDao);
    }

    /**
     * Concrete DAO spanning the authenticated form table and its submission table.
     */
    @Provides
    @Singleton
    public AuthenticatedFormsDao provideAuthenticatedFormsDao(AndroidDatabaseManager androidDatabaseManager, AuthenticatedFormTable authenticatedFormTable, AuthenticatedFormSubmissionTable authenticatedFormSubmissionTable) {
        return new AuthenticatedFormsDao(androidDatabaseManager, authenticatedFormTable, authenticatedFormSubmissionTable);
    }

    /**
     * Card DAO over the card table and the account-to-card table, with the time provider.
     */
    @Provides
    @Singleton
    public PaymentCardDao provideCardDao(AndroidDatabaseManager androidDatabaseManager, CardTable cardTable, AccountToCardTable accountToCardTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqlitePaymentCardDao(androidDatabaseManager, cardTable, accountToCardTable, currentTimeProvider);
    }

    /**
     * Wraps the payment card DAO singleton.
     */
    @Provides
    @Singleton
    public PaymentCardLocalDataSource providePaymentCardLocalDataSource(PaymentCardDao cardDao) {
        return new SqlitePaymentCardLocalDataSource(cardDao);
    }

    @Provides
    @Singleton
    public InstitutionDao provideInstitutionDao(AndroidDatabaseManager androidDatabaseManager, InstitutionLinkLocalDataSource institutionLinkLocalDataSource, InstitutionTable institutionTable, @Named("cursorGson") Gson gson) {
        return new SqliteInstitutionDao(androidDatabaseManager, institutionLinkLocalDataSource, institutionTable, gson);
    }

    /**
     * Builds the removal use case from the institution and account data sources, the transaction
     * DAO and the tag data source, all resolved from the graph as singletons.
     */
    @Provides
    @Singleton
    public RemoveInstitutionAndAssociatedInformationUseCase provideRemoveInstitutionAndAssociatedInformationUseCase(InstitutionLocalDataSource institutionLocalDataSource, AccountLocalDataSource accountLocalDataSource, TransactionDao transactionDao, TagLocalDataSource tagLocalDataSource) {
        return new DatabaseRemoveInstitutionAndAssociatedInformationUseCase(institutionLocalDataSource, accountLocalDataSource, transactionDao, tagLocalDataSource);
    }

    /**
     * Merchant DAO over the merchant table.
     */
    @Provides
    @Singleton
    public MerchantDao provideMerchantDao(AndroidDatabaseManager androidDatabaseManager, MerchantTable merchantTable) {
        return new SqliteMerchantDao(androidDatabaseManager, merchantTable);
    }

    /**
     * Wraps the merchant DAO; the transaction DAO takes this data source rather than the DAO.
     */
    @Provides
    @Singleton
    public MerchantLocalDataSource provideMerchantLocalDataSource(MerchantDao merchantDao) {
        return new SqliteMerchantLocalDataSource(merchantDao);
    }

    /**
     * Transaction image DAO; the transaction DAO receives both this DAO and the image table.
     */
    @Provides
    @Singleton
    public TransactionImageDao provideTransactionImageDao(AndroidDatabaseManager androidDatabaseManager, TransactionImageTable transactionImageTable) {
        return new SqliteTransactionImageDao(androidDatabaseManager, transactionImageTable);
    }

    /**
     * Transfer account DAO, which also receives the time provider.
     */
    @Provides
    @Singleton
    public TransferAccountDao provideTransferAccountDao(AndroidDatabaseManager androidDatabaseManager, TransferAccountTable transferAccountTable, DateUtil.CurrentTimeProvider currentTimeProvider) {
        return new SqliteTransferAccountDao(androidDatabaseManager, transferAccountTable, currentTimeProvider);
    }

    /**
     * Wraps the transfer account DAO singleton.
     */
    @Provides
    @Singleton
    public TransferAccountLocalDataSource provideTransferAccountLocalDataSource(TransferAccountDao transferAccountDao) {
        return new SqliteTransferAccountLocalDataSource(transferAccountDao);
    }

    /**
     * DAO for the transfer table in the legacy transfer persistence package.
     */
    @Provides
    @Singleton
    public TransferDao provideTransferDao(AndroidDatabaseManager androidDatabaseManager, TransferTable transferTable) {
        return new SqliteTransferDao(androidDatabaseManager, transferTable);
    }

    /**
     * Wraps the transfer DAO singleton.
     */
    @Provides
    @Singleton
    public TransferLocalDataSource provideTransferLocalDataSource(TransferDao transferDao) {
        return new SqliteTransferLocalDataSource(transferDao);
    }

    /**
     * Dagger binds by return type, so this method's name without the provide prefix does not
     * matter; the DAO spans the available cards, card configurations and dashboard configuration
     * tables.
     */
    @Provides
    @Singleton
    public DashboardCardDao dashboardCardDao(AndroidDatabaseManager androidDatabaseManager, AvailableDashboardCardsTable cardTable, DashboardCardConfigurationsTable configurationsTable, DashboardConfigurationTable dashboardConfigurationTable) {
        return new SqliteDashboardCardDao(androidDatabaseManager, cardTable, configurationsTable, dashboardConfigurationTable);
    }

    /**
     * Payee DAO over the payee table; bound by its PayeeDao return type like the others.
     */
    @Provides
    @Singleton
    public PayeeDao payeeDao(AndroidDatabaseManager androidDatabaseManager, PayeeTable payeeTable) {
        return new SqlitePayeeDao(androidDatabaseManager, payeeTable);
    }

    /**
     * The ACH data source is built directly on the manager and its table, with no separate DAO or
     * data-source wrapper layer in between.
     */
    @Provides
    @Singleton
    public AchEntitlementsLocalDataSource achEntitlementsLocalDataSource(
            AndroidDatabaseManager databaseManager,
            AchEntitlementsTable table) {
        return new SqliteAchEntitlementsLocalDataSource(databaseManager, table);
    }

    /**
     * Returns the UserDao singleton itself, so CurrentUserProvider and UserDao injections resolve
     * to the same SqliteUserDao object; this compiles only because UserDao is a subtype of
     * CurrentUserProvider.
     */
    @Provides
    @Singleton
    public CurrentUserProvider provideCurrentUserProvider(UserDao userDao) {
        return userDao;
    }
}
