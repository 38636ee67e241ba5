/*
 * Supplies the application's list of DatabaseTable objects to Dagger by wrapping
 * DatabaseConfigurationModule.provideTableList. The constructor, or create(), stores the module
 * and 46 table providers. get() resolves every provider in field order and passes the tables
 * straight to the static provideTableList, which calls the module method and rejects a null
 * result. Nothing is cached here: each get() resolves all 46 providers again and calls the module
 * again, so whether callers share one list depends on how the binding is scoped outside this
 * class. The module method alone decides the list's order and contents.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.account.AccountEntitlementsTable;
import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.ach.AchEntitlementsTable;
import com.welnemex.android.database.alert.AlertTable;
import com.welnemex.android.database.conversation.AgentTable;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AutoReplyTable;
import com.welnemex.android.database.conversation.ChooseNounTable;
import com.welnemex.android.database.conversation.ConversationAgentJoinTimesTable;
import com.welnemex.android.database.conversation.ConversationMessagesTable;
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable;
import com.welnemex.android.database.conversation.ConversationsTable;
import com.welnemex.android.database.conversation.DeletionTable;
import com.welnemex.android.database.conversation.NounTable;
import com.welnemex.android.database.dashboard.AvailableDashboardCardsTable;
import com.welnemex.android.database.dashboard.DashboardCardConfigurationsTable;
import com.welnemex.android.database.dashboard.DashboardConfigurationTable;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.externaltransferaccount.ExternalTransferAccountTable;
import com.welnemex.android.database.framework.table.DatabaseTable;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.message.MessageTable;
import com.welnemex.android.database.network.TokenTable;
import com.welnemex.android.database.payee.BillTable;
import com.welnemex.android.database.payee.PayeeTable;
import com.welnemex.android.database.payment.FuturePaymentTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.paymentcard.AccountToCardTable;
import com.welnemex.android.database.paymentcard.CardTable;
import com.welnemex.android.database.pendingexternaltransferaccount.PendingExternalTransferAccountTable;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TransactionImageTable;
import com.welnemex.android.database.transaction.TransactionTable;
import com.welnemex.android.database.transfer.TransferTable;
import com.welnemex.android.database.transferaccount.TransferAccountTable;
import com.welnemex.android.database.travelnotice.TravelNoticeTable;
import com.welnemex.android.database.user.UserPreferencesTable;
import com.welnemex.android.database.user.UserTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so an instance can be
 * handed to anything that expects a Provider of the table list. The type argument fixes the result
 * as List<DatabaseTable>, so the module method must return exactly that type.
 */
public final class DatabaseConfigurationModule_ProvideTableListFactory implements Factory<List<DatabaseTable>> {
  /**
   * Module whose instance method provideTableList builds the list. It is kept as a field because
   * that method is not static, and every get() runs it on this same reference.
   */
  private final DatabaseConfigurationModule module;

  /**
   * First of 46 final table providers, one field per table type. Each is read only inside get(),
   * and the fields are declared in the same order as the module method receives its arguments.
   */
  private final Provider<UserTable> userTableProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  private final Provider<AccountToCardTable> accountToCardTableProvider;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<AccountEntitlementsTable> accountEntitlementsTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<AlertTable> alertTableProvider;

  private final Provider<BillTable> billTableProvider;

  /**
   * TransactionTable, TagTable and TransactionImageTable come from the same transaction package
   * but sit at different positions. The field order follows the module call's argument list, not
   * package grouping.
   */
  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<MessageTable> messageTableProvider;

  private final Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider;

  private final Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider;

  /**
   * PaymentTable and FuturePaymentTable, further down, are separate providers. Each yields its own
   * argument to the module, so the two are never merged or deduplicated here.
   */
  private final Provider<PaymentTable> paymentTableProvider;

  private final Provider<TagTable> tagTableProvider;

  private final Provider<TransactionImageTable> transactionImageTableProvider;

  private final Provider<DepositTable> depositTableProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  private final Provider<CardTable> cardTableProvider;

  private final Provider<TransferAccountTable> transferAccountTableProvider;

  private final Provider<TransferTable> transferTableProvider;

  /**
   * The four document-package tables are spread across this and later fields, with user
   * preferences and institution links between them. Moving one field has no effect on the list,
   * because get() names every provider explicitly.
   */
  private final Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider;

  private final Provider<UserPreferencesTable> userPreferencesTableProvider;

  private final Provider<InstitutionLinkTable> institutionLinkTableProvider;

  private final Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider;

  private final Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider;

  private final Provider<DocumentsTable> documentsTableProvider;

  private final Provider<TokenTable> tokenTableProvider;

  /**
   * This field starts the run of conversation-package providers. DeletionTable and the two
   * authenticated-form tables from the same package come later, after the travel-notice and
   * dashboard providers.
   */
  private final Provider<ConversationMessagesTable> conversationMessagesTableProvider;

  private final Provider<ConversationsTable> conversationsTableProvider;

  private final Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider;

  private final Provider<AgentTable> agentTableProvider;

  private final Provider<AttachmentTable> attachmentTableProvider;

  private final Provider<FuturePaymentTable> futurePaymentTableProvider;

  private final Provider<ChooseNounTable> chooseNounTableProvider;

  private final Provider<AutoReplyTable> autoReplyTableProvider;

  private final Provider<NounTable> nounTableProvider;

  private final Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider;

  private final Provider<TravelNoticeTable> travelNoticeTableProvider;

  /**
   * Three dashboard-package providers in a row. Each resolves independently, so a failure in one
   * of them stops get() before the module is reached.
   */
  private final Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider;

  private final Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider;

  private final Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider;

  private final Provider<DeletionTable> deletionTableProvider;

  private final Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

  private final Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

  private final Provider<PayeeTable> payeeTableProvider;

  /**
   * Last table provider. Adding a table type needs a field, a constructor parameter and a create()
   * parameter, an argument in get() and in provideTableList, and a matching module parameter, all
   * at the same position.
   */
  private final Provider<AchEntitlementsTable> achEntitlementsTableProvider;

  /**
   * Takes the module first, then one provider per table in the fixed order. Every provider has a
   * different type, so passing two in swapped positions fails to compile instead of silently
   * mixing tables.
   */
  public DatabaseConfigurationModule_ProvideTableListFactory(DatabaseConfigurationModule module,
      Provider<UserTable> userTableProvider, Provider<InstitutionTable> institutionTableProvider,
      Provider<AccountToCardTable> accountToCardTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<AccountEntitlementsTable> accountEntitlementsTableProvider,
      Provider<MerchantTable> merchantTableProvider, Provider<AlertTable> alertTableProvider,
      Provider<BillTable> billTableProvider, Provider<TransactionTable> transactionTableProvider,
      Provider<MessageTable> messageTableProvider,
      Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider,
      Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider,
      Provider<PaymentTable> paymentTableProvider, Provider<TagTable> tagTableProvider,
      Provider<TransactionImageTable> transactionImageTableProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<CardTable> cardTableProvider,
      Provider<TransferAccountTable> transferAccountTableProvider,
      Provider<TransferTable> transferTableProvider,
      Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider,
      Provider<UserPreferencesTable> userPreferencesTableProvider,
      Provider<InstitutionLinkTable> institutionLinkTableProvider,
      Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider,
      Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider,
      Provider<DocumentsTable> documentsTableProvider, Provider<TokenTable> tokenTableProvider,
      Provider<ConversationMessagesTable> conversationMessagesTableProvider,
      Provider<ConversationsTable> conversationsTableProvider,
      Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider,
      Provider<AgentTable> agentTableProvider, Provider<AttachmentTable> attachmentTableProvider,
      Provider<FuturePaymentTable> futurePaymentTableProvider,
      Provider<ChooseNounTable> chooseNounTableProvider,
      Provider<AutoReplyTable> autoReplyTableProvider, Provider<NounTable> nounTableProvider,
      Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider,
      Provider<TravelNoticeTable> travelNoticeTableProvider,
      Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider,
      Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider,
      Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider,
      Provider<DeletionTable> deletionTableProvider,
      Provider<AuthenticatedFormTable> authenticatedFormTableProvider,
      Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider,
      Provider<PayeeTable> payeeTableProvider,
      Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    // Only stores references: no provider is called and nothing is null-checked. A null provider
    // therefore surfaces as a NullPointerException on the first get(), and a null module does too,
    // when provideTableList calls its method.
    this.module = module;
    this.userTableProvider = userTableProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.accountToCardTableProvider = accountToCardTableProvider;
    this.accountTableProvider = accountTableProvider;
    this.accountEntitlementsTableProvider = accountEntitlementsTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.alertTableProvider = alertTableProvider;
    this.billTableProvider = billTableProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.messageTableProvider = messageTableProvider;
    this.externalTransferAccountTableProvider = externalTransferAccountTableProvider;
    this.pendingExternalTransferAccountTableProvider = pendingExternalTransferAccountTableProvider;
    this.paymentTableProvider = paymentTableProvider;
    this.tagTableProvider = tagTableProvider;
    this.transactionImageTableProvider = transactionImageTableProvider;
    this.depositTableProvider = depositTableProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
    this.cardTableProvider = cardTableProvider;
    this.transferAccountTableProvider = transferAccountTableProvider;
    this.transferTableProvider = transferTableProvider;
    this.institutionDocumentSettingsTableProvider = institutionDocumentSettingsTableProvider;
    this.userPreferencesTableProvider = userPreferencesTableProvider;
    this.institutionLinkTableProvider = institutionLinkTableProvider;
    this.perAccountDocumentSettingsTableProvider = perAccountDocumentSettingsTableProvider;
    this.allAccountsDocumentSettingsTableProvider = allAccountsDocumentSettingsTableProvider;
    this.documentsTableProvider = documentsTableProvider;
    this.tokenTableProvider = tokenTableProvider;
    this.conversationMessagesTableProvider = conversationMessagesTableProvider;
    this.conversationsTableProvider = conversationsTableProvider;
    this.conversationAgentJoinTimesTableProvider = conversationAgentJoinTimesTableProvider;
    this.agentTableProvider = agentTableProvider;
    this.attachmentTableProvider = attachmentTableProvider;
    this.futurePaymentTableProvider = futurePaymentTableProvider;
    this.chooseNounTableProvider = chooseNounTableProvider;
    this.autoReplyTableProvider = autoReplyTableProvider;
    this.nounTableProvider = nounTableProvider;
    this.conversationsAbilitiesTableProvider = conversationsAbilitiesTableProvider;
    this.travelNoticeTableProvider = travelNoticeTableProvider;
    this.availableDashboardCardsTableProvider = availableDashboardCardsTableProvider;
    this.dashboardCardConfigurationsTableProvider = dashboardCardConfigurationsTableProvider;
    this.dashboardConfigurationTableProvider = dashboardConfigurationTableProvider;
    this.deletionTableProvider = deletionTableProvider;
    this.authenticatedFormTableProvider = authenticatedFormTableProvider;
    this.authenticatedFormSubmissionTableProvider = authenticatedFormSubmissionTableProvider;
    this.payeeTableProvider = payeeTableProvider;
    this.achEntitlementsTableProvider = achEntitlementsTableProvider;
  }

  /**
   * Every call resolves all 46 providers anew and calls the module method again. No list is
   * memoised in this class.
   */
  @Override
  public List<DatabaseTable> get() {
    // Java evaluates arguments left to right, so tables are obtained from userTableProvider first
    // and from achEntitlementsTableProvider last. If one provider throws, the providers after it
    // are never called and the module method is never reached, so any work done by earlier
    // providers is left part-way.
    return provideTableList(module, userTableProvider.get(), institutionTableProvider.get(),
        accountToCardTableProvider.get(), accountTableProvider.get(),
        accountEntitlementsTableProvider.get(), merchantTableProvider.get(), alertTableProvider.get(), billTableProvider.get(), transactionTableProvider.get(), messageTableProvider.get(), externalTransferAccountTableProvider.get(), pendingExternalTransferAccountTableProvider.get(), paymentTableProvider.get(), tagTableProvider.get(), transactionImageTableProvider.get(), depositTableProvider.get(), depositAccountTableProvider.get(), cardTableProvider.get(), transferAccountTableProvider.get(), transferTableProvider.get(), institutionDocumentSettingsTableProvider.get(), userPreferencesTableProvider.get(), institutionLinkTableProvider.get(), perAccountDocumentSettingsTableProvider.get(), allAccountsDocumentSettingsTableProvider.get(), documentsTableProvider.get(), tokenTableProvider.get(), conversationMessagesTableProvider.get(), conversationsTableProvider.get(), conversationAgentJoinTimesTableProvider.get(), agentTableProvider.get(), attachmentTableProvider.get(), futurePaymentTableProvider.get(), chooseNounTableProvider.get(), autoReplyTableProvider.get(), nounTableProvider.get(), conversationsAbilitiesTableProvider.get(), travelNoticeTableProvider.get(), availableDashboardCardsTableProvider.get(), dashboardCardConfigurationsTableProvider.get(), dashboardConfigurationTableProvider.get(), deletionTableProvider.get(), authenticatedFormTableProvider.get(), authenticatedFormSubmissionTableProvider.get(), payeeTableProvider.get(), achEntitlementsTableProvider.get());
  }

  /**
   * Static route that is equivalent to calling the constructor with the same arguments in the same
   * order. It adds no checks and no caching.
   */
  public static DatabaseConfigurationModule_ProvideTableListFactory create(
      DatabaseConfigurationModule module, Provider<UserTable> userTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<AccountToCardTable> accountToCardTableProvider,
      Provider<AccountTable> accountTableProvider,
      Provider<AccountEntitlementsTable> accountEntitlementsTableProvider,
      Provider<MerchantTable> merchantTableProvider, Provider<AlertTable> alertTableProvider,
      Provider<BillTable> billTableProvider, Provider<TransactionTable> transactionTableProvider,
      Provider<MessageTable> messageTableProvider,
      Provider<ExternalTransferAccountTable> externalTransferAccountTableProvider,
      Provider<PendingExternalTransferAccountTable> pendingExternalTransferAccountTableProvider,
      Provider<PaymentTable> paymentTableProvider, Provider<TagTable> tagTableProvider,
      Provider<TransactionImageTable> transactionImageTableProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider,
      Provider<CardTable> cardTableProvider,
      Provider<TransferAccountTable> transferAccountTableProvider,
      Provider<TransferTable> transferTableProvider,
      Provider<InstitutionDocumentSettingsTable> institutionDocumentSettingsTableProvider,
      Provider<UserPreferencesTable> userPreferencesTableProvider,
      Provider<InstitutionLinkTable> institutionLinkTableProvider,
      Provider<PerAccountDocumentSettingsTable> perAccountDocumentSettingsTableProvider,
      Provider<AllAccountsDocumentSettingsTable> allAccountsDocumentSettingsTableProvider,
      Provider<DocumentsTable> documentsTableProvider, Provider<TokenTable> tokenTableProvider,
      Provider<ConversationMessagesTable> conversationMessagesTableProvider,
      Provider<ConversationsTable> conversationsTableProvider,
      Provider<ConversationAgentJoinTimesTable> conversationAgentJoinTimesTableProvider,
      Provider<AgentTable> agentTableProvider, Provider<AttachmentTable> attachmentTableProvider,
      Provider<FuturePaymentTable> futurePaymentTableProvider,
      Provider<ChooseNounTable> chooseNounTableProvider,
      Provider<AutoReplyTable> autoReplyTableProvider, Provider<NounTable> nounTableProvider,
      Provider<ConversationsAbilitiesTable> conversationsAbilitiesTableProvider,
      Provider<TravelNoticeTable> travelNoticeTableProvider,
      Provider<AvailableDashboardCardsTable> availableDashboardCardsTableProvider,
      Provider<DashboardCardConfigurationsTable> dashboardCardConfigurationsTableProvider,
      Provider<DashboardConfigurationTable> dashboardConfigurationTableProvider,
      Provider<DeletionTable> deletionTableProvider,
      Provider<AuthenticatedFormTable> authenticatedFormTableProvider,
      Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider,
      Provider<PayeeTable> payeeTableProvider,
      Provider<AchEntitlementsTable> achEntitlementsTableProvider) {
    // Arguments are forwarded unchanged, in the constructor's parameter order.
    return new DatabaseConfigurationModule_ProvideTableListFactory(module, userTableProvider, institutionTableProvider, accountToCardTableProvider, accountTableProvider, accountEntitlementsTableProvider, merchantTableProvider, alertTableProvider, billTableProvider, transactionTableProvider, messageTableProvider, externalTransferAccountTableProvider, pendingExternalTransferAccountTableProvider, paymentTableProvider, tagTableProvider, transactionImageTableProvider, depositTableProvider, depositAccountTableProvider, cardTableProvider, transferAccountTableProvider, transferTableProvider, institutionDocumentSettingsTableProvider, userPreferencesTableProvider, institutionLinkTableProvider, perAccountDocumentSettingsTableProvider, allAccountsDocumentSettingsTableProvider, documentsTableProvider, tokenTableProvider, conversationMessagesTableProvider, conversationsTableProvider, conversationAgentJoinTimesTableProvider, agentTableProvider, attachmentTableProvider, futurePaymentTableProvider, chooseNounTableProvider, autoReplyTableProvider, nounTableProvider, conversationsAbilitiesTableProvider, travelNoticeTableProvider, availableDashboardCardsTableProvider, dashboardCardConfigurationsTableProvider, dashboardConfigurationTableProvider, deletionTableProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider, payeeTableProvider, achEntitlementsTableProvider);
  }

  /**
   * Builds the list from tables that are already resolved. A caller holding concrete table
   * instances can get the module's list without wrapping them in providers, and it goes through
   * the same null check as get().
   */
  public static List<DatabaseTable> provideTableList(DatabaseConfigurationModule instance,
      UserTable userTable, InstitutionTable institutionTable,
      AccountToCardTable accountToCardTable, AccountTable accountTable,
      AccountEntitlementsTable accountEntitlementsTable, MerchantTable merchantTable,
      AlertTable alertTable, BillTable billTable, TransactionTable transactionTable,
      MessageTable messageTable, ExternalTransferAccountTable externalTransferAccountTable,
      PendingExternalTransferAccountTable pendingExternalTransferAccountTable,
      PaymentTable paymentTable, TagTable tagTable, TransactionImageTable transactionImageTable,
      DepositTable depositTable, DepositAccountTable depositAccountTable, CardTable cardTable,
      TransferAccountTable transferAccountTable, TransferTable transferTable,
      InstitutionDocumentSettingsTable institutionDocumentSettingsTable,
      UserPreferencesTable userPreferencesTable, InstitutionLinkTable institutionLinkTable,
      PerAccountDocumentSettingsTable perAccountDocumentSettingsTable,
      AllAccountsDocumentSettingsTable allAccountsDocumentSettingsTable,
      DocumentsTable documentsTable, TokenTable tokenTable,
      ConversationMessagesTable conversationMessagesTable,
      ConversationsTable conversationsTable,
      ConversationAgentJoinTimesTable conversationAgentJoinTimesTable,
      AgentTable agentTable, AttachmentTable attachmentTable,
      FuturePaymentTable futurePaymentTable, ChooseNounTable chooseNounTable,
      AutoReplyTable autoReplyTable, NounTable nounTable,
      ConversationsAbilitiesTable conversationsAbilitiesTable,
      TravelNoticeTable travelNoticeTable,
      AvailableDashboardCardsTable availableDashboardCardsTable,
      DashboardCardConfigurationsTable dashboardCardConfigurationsTable,
      DashboardConfigurationTable dashboardConfigurationTable,
      DeletionTable deletionTable, AuthenticatedFormTable authenticatedFormTable,
      AuthenticatedFormSubmissionTable authenticatedFormSubmissionTable, PayeeTable payeeTable,
      AchEntitlementsTable achEntitlementsTable) {
    // checkNotNullFromProvides returns the module's list unchanged when it is non-null and throws
    // NullPointerException when the module returns null. An empty list is not null, so it passes
    // the check and reaches callers as is.
    return Preconditions.checkNotNullFromProvides(instance.provideTableList(userTable, institutionTable, accountToCardTable, accountTable, accountEntitlementsTable, merchantTable, alertTable, billTable, transactionTable, messageTable, externalTransferAccountTable, pendingExternalTransferAccountTable, paymentTable, tagTable, transactionImageTable, depositTable, depositAccountTable, cardTable, transferAccountTable, transferTable, institutionDocumentSettingsTable, userPreferencesTable, institutionLinkTable, perAccountDocumentSettingsTable, allAccountsDocumentSettingsTable, documentsTable, tokenTable, conversationMessagesTable, conversationsTable, conversationAgentJoinTimesTable, agentTable, attachmentTable, futurePaymentTable, chooseNounTable, autoReplyTable, nounTable, conversationsAbilitiesTable, travelNoticeTable, availableDashboardCardsTable, dashboardCardConfigurationsTable, dashboardConfigurationTable, deletionTable, authenticatedFormTable, authenticatedFormSubmissionTable, payeeTable, achEntitlementsTable));
  }
}
