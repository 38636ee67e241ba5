/*
 * Dagger factory for ExternalTransferAccountsProvider. It builds the provider with its no-argument
 * constructor and then sets its TransferAccountLocalDataSource by field injection. get creates a
 * new instance on each call and asks the provider for the data source each time. newInstance alone
 * skips injection and leaves the field unset.
 */
package com.welnemex.grip.transfer.external;

import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalTransferAccountsProvider_Factory implements Factory<ExternalTransferAccountsProvider> {
  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  public ExternalTransferAccountsProvider_Factory(
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
  }

  @Override
  public ExternalTransferAccountsProvider get() {
    ExternalTransferAccountsProvider instance = newInstance();
    // Injection runs after construction, so the constructor of ExternalTransferAccountsProvider
    // cannot use the data source.
    ExternalTransferAccountsProvider_MembersInjector.injectTransferAccountLocalDataSource(instance, transferAccountLocalDataSourceProvider.get());
    return instance;
  }

  public static ExternalTransferAccountsProvider_Factory create(
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountsProvider_Factory(transferAccountLocalDataSourceProvider);
  }

  public static ExternalTransferAccountsProvider newInstance() {
    return new ExternalTransferAccountsProvider();
  }
}
