/*
 * Fills five dependency fields of a ScheduledTransferListProvider that already exists, instead of
 * passing them through a constructor. The constructor or create stores one Provider per
 * dependency. injectMembers then takes one value from each provider and hands it to the matching
 * static inject method, which assigns the field directly. Because those methods write straight to
 * instance fields, the fields on ScheduledTransferListProvider must stay visible to this package;
 * making any of them private breaks this class.
 */
package com.welnemex.grip.transfer.scheduled.list;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource;
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so each injection asks the providers again rather than reusing
 * values from an earlier call.
 */
public final class ScheduledTransferListProvider_MembersInjector implements MembersInjector<ScheduledTransferListProvider> {
  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider;

  private final Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider;

  /**
   * Parameter order here and in create is positional: local transfer data, transfer accounts,
   * account use case, primary institution use case, then pending external transfer accounts.
   */
  public ScheduledTransferListProvider_MembersInjector(
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.requirePrimaryInstitutionUseCaseProvider = requirePrimaryInstitutionUseCaseProvider;
    this.pendingExternalTransferAccountLocalDataSourceProvider = pendingExternalTransferAccountLocalDataSourceProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector, so callers depend only
   * on the interface.
   */
  public static MembersInjector<ScheduledTransferListProvider> create(
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<RequirePrimaryInstitutionUseCase> requirePrimaryInstitutionUseCaseProvider,
      Provider<PendingExternalTransferAccountLocalDataSource> pendingExternalTransferAccountLocalDataSourceProvider) {
    return new ScheduledTransferListProvider_MembersInjector(transferLocalDataSourceProvider, transferAccountLocalDataSourceProvider, getAccountUseCaseProvider, requirePrimaryInstitutionUseCaseProvider, pendingExternalTransferAccountLocalDataSourceProvider);
  }

  /**
   * Fields are assigned in the fixed order listed below, and each provider's get() is called once
   * per injection; if a provider throws, the fields after it are left unassigned.
   */
  @Override
  public void injectMembers(ScheduledTransferListProvider instance) {
    injectTransferLocalDataSource(instance, transferLocalDataSourceProvider.get());
    injectTransferAccountLocalDataSource(instance, transferAccountLocalDataSourceProvider.get());
    injectGetAccountUseCase(instance, getAccountUseCaseProvider.get());
    injectRequirePrimaryInstitutionUseCase(instance, requirePrimaryInstitutionUseCaseProvider.get());
    injectPendingExternalTransferAccountLocalDataSource(instance, pendingExternalTransferAccountLocalDataSourceProvider.get());
  }

  /**
   * Each inject method is public and static, so one field can be set on its own without building
   * the whole injector; the travel notice injector in this document uses the same pattern with a
   * base-class field.
   */
  public static void injectTransferLocalDataSource(ScheduledTransferListProvider instance,
      TransferLocalDataSource transferLocalDataSource) {
    instance.transferLocalDataSource = transferLocalDataSource;
  }

  public static void injectTransferAccountLocalDataSource(ScheduledTransferListProvider instance,
      TransferAccountLocalDataSource transferAccountLocalDataSource) {
    instance.transferAccountLocalDataSource = transferAccountLocalDataSource;
  }

  public static void injectGetAccountUseCase(ScheduledTransferListProvider instance,
      GetAccountUseCase getAccountUseCase) {
    instance.getAccountUseCase = getAccountUseCase;
  }

  public static void injectRequirePrimaryInstitutionUseCase(ScheduledTransferListProvider instance,
      RequirePrimaryInstitutionUseCase requirePrimaryInstitutionUseCase) {
    instance.requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase;
  }

  /**
   * Last of the five assignments made by injectMembers.
   */
  public static void injectPendingExternalTransferAccountLocalDataSource(
      ScheduledTransferListProvider instance,
      PendingExternalTransferAccountLocalDataSource pendingExternalTransferAccountLocalDataSource) {
    instance.pendingExternalTransferAccountLocalDataSource = pendingExternalTransferAccountLocalDataSource;
  }
}
