/*
 * Provides a PaymentsConfigurationLocalDataSource to injection by handing a context and the local
 * user's UUID to ManagerModule.providePaymentsConfigurationLocalDataSource. get() resolves both
 * providers on demand and goes through the static method, which is also the entry point for
 * callers that already hold the values.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory implements Factory<PaymentsConfigurationLocalDataSource> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public PaymentsConfigurationLocalDataSource get() {
    // The context and the user id are fetched in that order on every call, and whether two calls
    // share one data source depends only on the module and the providers.
    return providePaymentsConfigurationLocalDataSource(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory create(
      ManagerModule module, Provider<Context> contextProvider,
      Provider<UUID> localUserIdProvider) {
    return new ManagerModule_ProvidePaymentsConfigurationLocalDataSourceFactory(module, contextProvider, localUserIdProvider);
  }

  public static PaymentsConfigurationLocalDataSource providePaymentsConfigurationLocalDataSource(
      ManagerModule instance, Context context, UUID localUserId) {
    // A null data source from the module is turned into an immediate NullPointerException rather
    // than being handed to the code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsConfigurationLocalDataSource(context, localUserId));
  }
}
