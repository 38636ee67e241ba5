/*
 * Creates a DeleteAlertsUseCase from an AlertLocalDataSource through
 * MessageDi.deleteAlertsUseCase, so this alert binding belongs to the message module. get()
 * resolves the data source and hands off to the static method, which adds the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_DeleteAlertsUseCaseFactory implements Factory<DeleteAlertsUseCase> {
  private final MessageDi module;

  /**
   * Obtained lazily in get(), not when the factory is created.
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_DeleteAlertsUseCaseFactory(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public DeleteAlertsUseCase get() {
    // The provider is asked again on every call, and the module method runs again with what it
    // returns.
    return deleteAlertsUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_DeleteAlertsUseCaseFactory create(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_DeleteAlertsUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static DeleteAlertsUseCase deleteAlertsUseCase(MessageDi module,
      AlertLocalDataSource alertLocalDataSource) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.deleteAlertsUseCase(alertLocalDataSource));
  }
}
