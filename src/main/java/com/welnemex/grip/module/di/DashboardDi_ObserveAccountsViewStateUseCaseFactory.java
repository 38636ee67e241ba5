/*
 * Supplies ObserveAccountsViewStateUseCase instances to a Dagger graph by resolving six dependency
 * providers and handing the values to the DashboardDi module's observeAccountsViewStateUseCase
 * method. The constructor or create stores the module and the providers. Each get() call then
 * pulls one value from every provider in field order and delegates to the static helper, which
 * invokes the module and rejects a null result. Nothing is reassigned after construction, so one
 * factory can serve any number of get() calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;
import com.welnemex.android.dashboard.usecase.ObserveAccountsViewStateUseCase;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveAccountsViewStateUseCaseFactory implements Factory<ObserveAccountsViewStateUseCase> {
  /**
   * Module whose observeAccountsViewStateUseCase method builds the use case; the field holds a
   * reference, so any state the module keeps is shared by every get() call.
   */
  private final DashboardDi module;

  /**
   * The providers are only queried inside get(), so constructing this factory builds none of the
   * six dependencies.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  private final Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider;

  /**
   * Arguments are stored without null checks; a null module or provider only shows up as a
   * NullPointerException once get() runs.
   */
  public DashboardDi_ObserveAccountsViewStateUseCaseFactory(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider) {
    this.module = module;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.buildTimeLibraryConfigurationProvider = buildTimeLibraryConfigurationProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.observeAccountInstitutionLinksUseCaseProvider = observeAccountInstitutionLinksUseCaseProvider;
  }

  @Override
  public ObserveAccountsViewStateUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order: enabled
    // display accounts, institution data source, sync status, build configuration, document
    // settings, institution links. Every call asks each provider again, so whether instances
    // repeat across calls depends on how those providers are scoped.
    return observeAccountsViewStateUseCase(module, observeEnabledDisplayAccountsUseCaseProvider.get(), institutionLocalDataSourceProvider.get(), syncStatusModelProvider.get(), buildTimeLibraryConfigurationProvider.get(), documentSettingsLocalDataSourceProvider.get(), observeAccountInstitutionLinksUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven arguments in the same order.
   */
  public static DashboardDi_ObserveAccountsViewStateUseCaseFactory create(DashboardDi module,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<BuildTimeLibraryConfiguration> buildTimeLibraryConfigurationProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveAccountInstitutionLinksUseCase> observeAccountInstitutionLinksUseCaseProvider) {
    return new DashboardDi_ObserveAccountsViewStateUseCaseFactory(module, observeEnabledDisplayAccountsUseCaseProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, buildTimeLibraryConfigurationProvider, documentSettingsLocalDataSourceProvider, observeAccountInstitutionLinksUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the six resolved dependencies build the use case without
   * providers; get() also routes through here, so both paths share the null check.
   */
  public static ObserveAccountsViewStateUseCase observeAccountsViewStateUseCase(
      DashboardDi instance,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      InstitutionLocalDataSource institutionLocalDataSource, SyncStatusModel syncStatusModel,
      BuildTimeLibraryConfiguration buildTimeLibraryConfiguration,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ObserveAccountInstitutionLinksUseCase observeAccountInstitutionLinksUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.observeAccountsViewStateUseCase(observeEnabledDisplayAccountsUseCase, institutionLocalDataSource, syncStatusModel, buildTimeLibraryConfiguration, documentSettingsLocalDataSource, observeAccountInstitutionLinksUseCase));
  }
}
