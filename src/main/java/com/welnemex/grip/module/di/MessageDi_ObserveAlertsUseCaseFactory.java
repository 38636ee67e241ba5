/*
 * Supplies an ObserveAlertsUseCase that MessageDi builds from an AlertLocalDataSource. get()
 * resolves the data source, and the static method calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ObserveAlertsUseCaseFactory implements Factory<ObserveAlertsUseCase> {
  private final MessageDi module;

  /**
   * Resolved only when get() runs, never in the constructor.
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_ObserveAlertsUseCaseFactory(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public ObserveAlertsUseCase get() {
    // Each call makes one provider lookup and one module call; this class caches nothing.
    return observeAlertsUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_ObserveAlertsUseCaseFactory create(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_ObserveAlertsUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static ObserveAlertsUseCase observeAlertsUseCase(MessageDi module,
      AlertLocalDataSource alertLocalDataSource) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.observeAlertsUseCase(alertLocalDataSource));
  }
}
