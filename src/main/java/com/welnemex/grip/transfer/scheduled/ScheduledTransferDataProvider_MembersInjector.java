/*
 * Sets the eight dependencies of a ScheduledTransferDataProvider through field injection with
 * Dagger's MembersInjector. The providers are stored unresolved when the injector is built.
 * injectMembers then calls each provider's get() once and passes the result to a matching static
 * inject method, which assigns one field. ScheduledTransferView builds the data provider with new
 * and a single entry point argument, so these dependencies are set on its fields separately from
 * that constructor. The static methods can also set a single field on their own.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledTransferDataProvider_MembersInjector implements MembersInjector<ScheduledTransferDataProvider> {
  /**
   * Nothing is fetched from these providers until injectMembers runs, so creating the injector
   * does no work on the dependencies.
   */
  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<AlertDao> alertDaoProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider;

  private final Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it holds a Provider, not the
   * data provider itself.
   */
  private final Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider;

  /**
   * Only stores the providers, and the argument order here must match create and the order of the
   * fields.
   */
  public ScheduledTransferDataProvider_MembersInjector(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<AlertDao> alertDaoProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider,
      Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider,
      Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider) {
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.alertDaoProvider = alertDaoProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.balanceSettingsProvider = balanceSettingsProvider;
    this.externalSettingsProvider = externalSettingsProvider;
    this.validTransferAccountDataProvider = validTransferAccountDataProvider;
  }

  /**
   * A static factory that forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ScheduledTransferDataProvider> create(
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<AlertDao> alertDaoProvider, Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsProvider,
      Provider<InstitutionExternalSettingsDataProvider> externalSettingsProvider,
      Provider<ValidTransferAccountDataProvider> validTransferAccountDataProvider) {
    return new ScheduledTransferDataProvider_MembersInjector(requirePrimaryInstitutionUseCaseProvider, getAccountsUseCaseProvider, transferLocalDataSourceProvider, alertDaoProvider, accountUtilProvider, balanceSettingsProvider, externalSettingsProvider, validTransferAccountDataProvider);
  }

  @Override
  public void injectMembers(ScheduledTransferDataProvider instance) {
    // Each line resolves one provider and assigns one field in parameter order. If a provider
    // throws, the fields after it stay unset on this instance.
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectGetAccountsUseCase(instance, getAccountsUseCaseProvider.get());
    injectTransferLocalDataSource(instance, transferLocalDataSourceProvider.get());
    injectAlertDao(instance, alertDaoProvider.get());
    injectAccountUtil(instance, accountUtilProvider.get());
    injectBalanceSettingsProvider(instance, balanceSettingsProvider.get());
    injectExternalSettingsProvider(instance, externalSettingsProvider.get());
    injectValidTransferAccountDataProvider(instance, validTransferAccountDataProvider.get());
  }

  /**
   * Like every inject method below, this writes a package-visible field directly with no null
   * check, so a null from a provider is stored as null.
   */
  public static void injectRequirePrimaryInstitutionUseCase(
      ScheduledTransferDataProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  public static void injectGetAccountsUseCase(ScheduledTransferDataProvider instance,
      GetAccountsUseCase getAccountsUseCase) {
    instance.getAccountsUseCase = getAccountsUseCase;
  }

  public static void injectTransferLocalDataSource(ScheduledTransferDataProvider instance,
      TransferLocalDataSource transferLocalDataSource) {
    instance.transferLocalDataSource = transferLocalDataSource;
  }

  public static void injectAlertDao(ScheduledTransferDataProvider instance, AlertDao alertDao) {
    instance.alertDao = alertDao;
  }

  public static void injectAccountUtil(ScheduledTransferDataProvider instance,
      AccountUtil accountUtil) {
    instance.accountUtil = accountUtil;
  }

  /**
   * This field is named like a provider but receives the resolved settings data provider object,
   * not a Provider.
   */
  public static void injectBalanceSettingsProvider(ScheduledTransferDataProvider instance,
      InstitutionBalanceSettingsDataProvider balanceSettingsProvider) {
    instance.balanceSettingsProvider = balanceSettingsProvider;
  }

  /**
   * As with the balance settings, the field receives the resolved external settings data provider.
   */
  public static void injectExternalSettingsProvider(ScheduledTransferDataProvider instance,
      InstitutionExternalSettingsDataProvider externalSettingsProvider) {
    instance.externalSettingsProvider = externalSettingsProvider;
  }

  /**
   * The last field set by injectMembers, which is the resolved valid transfer account data
   * provider.
   */
  public static void injectValidTransferAccountDataProvider(
      ScheduledTransferDataProvider instance,
      ValidTransferAccountDataProvider validTransferAccountDataProvider) {
    instance.validTransferAccountDataProvider = validTransferAccountDataProvider;
  }
}
