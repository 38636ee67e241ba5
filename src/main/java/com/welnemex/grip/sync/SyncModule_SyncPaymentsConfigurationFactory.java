/*
 * Provides SyncPaymentsConfiguration through Dagger by passing a SyncPaymentsConfigurationUseCase
 * to SyncModule.syncPaymentsConfiguration. create or the constructor only stores the module and
 * the provider. Each get() resolves the provider anew and calls the module, with no caching
 * between calls.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase;
import com.welnemex.android.sync.usecase.SyncPaymentsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncPaymentsConfigurationFactory implements Factory<SyncPaymentsConfiguration> {
  private final SyncModule module;

  private final Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider;

  public SyncModule_SyncPaymentsConfigurationFactory(SyncModule module,
      Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider) {
    this.module = module;
    this.syncPaymentsConfigurationUseCaseProvider = syncPaymentsConfigurationUseCaseProvider;
  }

  @Override
  public SyncPaymentsConfiguration get() {
    // The provider is resolved on every call, so whether the same use case comes back depends on
    // how that provider is bound.
    return syncPaymentsConfiguration(module, syncPaymentsConfigurationUseCaseProvider.get());
  }

  public static SyncModule_SyncPaymentsConfigurationFactory create(SyncModule module,
      Provider<SyncPaymentsConfigurationUseCase> syncPaymentsConfigurationUseCaseProvider) {
    return new SyncModule_SyncPaymentsConfigurationFactory(module, syncPaymentsConfigurationUseCaseProvider);
  }

  /**
   * Can be called directly with an already resolved use case, bypassing the provider; like get(),
   * it throws a NullPointerException if the module returns null.
   */
  public static SyncPaymentsConfiguration syncPaymentsConfiguration(SyncModule instance,
      SyncPaymentsConfigurationUseCase syncPaymentsConfigurationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.syncPaymentsConfiguration(syncPaymentsConfigurationUseCase));
  }
}
