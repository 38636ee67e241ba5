/*
 * Provides an ObserveAlertDetailsViewStateUseCase, a type from the message package that MessageDi
 * builds from the AlertLocalDataSource of the alert package. get() looks up the data source and
 * passes it to the static method, which calls the module and checks the result for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ObserveAlertDetailsViewStateUseCaseFactory implements Factory<ObserveAlertDetailsViewStateUseCase> {
  private final MessageDi module;

  /**
   * The only dependency of this use case; it is resolved lazily in get().
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  public MessageDi_ObserveAlertDetailsViewStateUseCaseFactory(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
  }

  @Override
  public ObserveAlertDetailsViewStateUseCase get() {
    // The provider is asked again on each call, so this class holds no cached use case.
    return observeAlertDetailsViewStateUseCase(module, alertLocalDataSourceProvider.get());
  }

  public static MessageDi_ObserveAlertDetailsViewStateUseCaseFactory create(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider) {
    return new MessageDi_ObserveAlertDetailsViewStateUseCaseFactory(module, alertLocalDataSourceProvider);
  }

  public static ObserveAlertDetailsViewStateUseCase observeAlertDetailsViewStateUseCase(
      MessageDi module, AlertLocalDataSource alertLocalDataSource) {
    // Turns a null module result into a NullPointerException, so a null is never injected.
    return Preconditions.checkNotNullFromProvides(module.observeAlertDetailsViewStateUseCase(alertLocalDataSource));
  }
}
