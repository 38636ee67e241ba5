/*
 * Sets the transferAccountLocalDataSource field of an existing ExternalTransferAccountsProvider.
 * injectMembers takes the value from the stored provider, while the static method takes a given
 * value and is also called by ExternalTransferAccountsProvider_Factory. The field is assigned
 * directly, so it must stay visible within this package.
 */
package com.welnemex.grip.transfer.external;

import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalTransferAccountsProvider_MembersInjector implements MembersInjector<ExternalTransferAccountsProvider> {
  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  public ExternalTransferAccountsProvider_MembersInjector(
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
  }

  public static MembersInjector<ExternalTransferAccountsProvider> create(
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider) {
    return new ExternalTransferAccountsProvider_MembersInjector(transferAccountLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(ExternalTransferAccountsProvider instance) {
    injectTransferAccountLocalDataSource(instance, transferAccountLocalDataSourceProvider.get());
  }

  public static void injectTransferAccountLocalDataSource(
      ExternalTransferAccountsProvider instance,
      TransferAccountLocalDataSource transferAccountLocalDataSource) {
    // Writes whatever value it receives, null included, over any earlier value.
    instance.transferAccountLocalDataSource = transferAccountLocalDataSource;
  }
}
