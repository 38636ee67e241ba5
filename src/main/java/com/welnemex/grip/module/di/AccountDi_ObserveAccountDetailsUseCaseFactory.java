/*
 * Assembles ObserveAccountDetailsUseCase by calling AccountDi's method with nine dependencies. The
 * constructor and create only store the module and nine providers, so no dependency is built when
 * the factory is wired. get() resolves every provider once, in the constructor's parameter order,
 * and passes the values to the static helper, which invokes the module method and applies Dagger's
 * non-null check. Every parameter has a distinct type, so a misordered argument list fails to
 * compile instead of silently swapping dependencies.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.usecase.ObserveAccountDetailsUseCase;
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_ObserveAccountDetailsUseCaseFactory implements Factory<ObserveAccountDetailsUseCase> {
  private final AccountDi module;

  /**
   * This dependency is another use case, not a data source. get() resolves it first, so it is
   * obtained before any DAO or data source here is fetched.
   */
  private final Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider;

  /**
   * This provider and the seven after it each supply one data source, DAO, use case or model.
   * get() calls each of them exactly once per invocation, so a provider that builds new objects
   * yields a new set for every use case instance.
   */
  private final Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider;

  /**
   * This provider is the last argument in every parameter list here. The constructor, create,
   * get() and the helper must keep it in that final position to match the module method's
   * signature.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  /**
   * The constructor only stores references. A null provider is not detected until get() calls it
   * and throws NullPointerException.
   */
  public AccountDi_ObserveAccountDetailsUseCaseFactory(AccountDi module,
      Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountUseCaseProvider = observeEnabledDisplayAccountUseCaseProvider;
    this.accountEntitlementsDaoProvider = accountEntitlementsDaoProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.institutionLinkLocalDataSourceProvider = institutionLinkLocalDataSourceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.conversationsAbilitiesDaoProvider = conversationsAbilitiesDaoProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public ObserveAccountDetailsUseCase get() {
    // Java evaluates arguments left to right, so the nine lookups run in declaration order. If one
    // provider throws, the remaining providers are not queried and no use case is built.
    return observeAccountDetailsUseCase(module, observeEnabledDisplayAccountUseCaseProvider.get(), accountEntitlementsDaoProvider.get(), transferAccountLocalDataSourceProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), institutionLinkLocalDataSourceProvider.get(), paymentCardLocalDataSourceProvider.get(), documentSettingsLocalDataSourceProvider.get(), conversationsAbilitiesDaoProvider.get(), syncStatusModelProvider.get());
  }

  /**
   * This is the static equivalent of the constructor and takes the same nine providers in the same
   * order.
   */
  public static AccountDi_ObserveAccountDetailsUseCaseFactory create(AccountDi module,
      Provider<ObserveEnabledDisplayAccountUseCase> observeEnabledDisplayAccountUseCaseProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<InstitutionLinkLocalDataSource> institutionLinkLocalDataSourceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ConversationsAbilitiesDao> conversationsAbilitiesDaoProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new AccountDi_ObserveAccountDetailsUseCaseFactory(module, observeEnabledDisplayAccountUseCaseProvider, accountEntitlementsDaoProvider, transferAccountLocalDataSourceProvider, observePrimaryInstitutionUseCaseProvider, institutionLinkLocalDataSourceProvider, paymentCardLocalDataSourceProvider, documentSettingsLocalDataSourceProvider, conversationsAbilitiesDaoProvider, syncStatusModelProvider);
  }

  /**
   * Callers that already have all nine dependencies can use this directly. It skips the providers
   * but still routes through the module method and its null check.
   */
  public static ObserveAccountDetailsUseCase observeAccountDetailsUseCase(AccountDi instance,
      ObserveEnabledDisplayAccountUseCase observeEnabledDisplayAccountUseCase,
      AccountEntitlementsDao accountEntitlementsDao,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      InstitutionLinkLocalDataSource institutionLinkLocalDataSource,
      PaymentCardLocalDataSource paymentCardLocalDataSource,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ConversationsAbilitiesDao conversationsAbilitiesDao, SyncStatusModel syncStatusModel) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the injected class never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountDetailsUseCase(observeEnabledDisplayAccountUseCase, accountEntitlementsDao, transferAccountLocalDataSource, observePrimaryInstitutionUseCase, institutionLinkLocalDataSource, paymentCardLocalDataSource, documentSettingsLocalDataSource, conversationsAbilitiesDao, syncStatusModel));
  }
}
