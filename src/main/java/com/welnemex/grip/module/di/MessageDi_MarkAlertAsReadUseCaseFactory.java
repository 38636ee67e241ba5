/*
 * Builds a MarkAlertAsReadUseCase from two inputs, an AlertLocalDataSource and a
 * DateUtil.CurrentTimeProvider, through MessageDi.markAlertAsReadUseCase. The clock is its own
 * binding, which the module receives next to the data source. get() resolves both providers and
 * then hands off to the static method, which makes the module call and the null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_MarkAlertAsReadUseCaseFactory implements Factory<MarkAlertAsReadUseCase> {
  private final MessageDi module;

  /**
   * Obtained only when get() runs.
   */
  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  /**
   * A javax.inject Provider that wraps a DateUtil.CurrentTimeProvider, so there are two layers of
   * provider; get() unwraps only the outer one.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  public MessageDi_MarkAlertAsReadUseCaseFactory(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    this.module = module;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public MarkAlertAsReadUseCase get() {
    // Java evaluates arguments left to right, so the data source is resolved before the time
    // provider, and then the module is called once.
    return markAlertAsReadUseCase(module, alertLocalDataSourceProvider.get(), currentTimeProvider.get());
  }

  public static MessageDi_MarkAlertAsReadUseCaseFactory create(MessageDi module,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider) {
    return new MessageDi_MarkAlertAsReadUseCaseFactory(module, alertLocalDataSourceProvider, currentTimeProvider);
  }

  public static MarkAlertAsReadUseCase markAlertAsReadUseCase(MessageDi module,
      AlertLocalDataSource alertLocalDataSource, DateUtil.CurrentTimeProvider currentTimeProvider) {
    // Both values are passed in the same order; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.markAlertAsReadUseCase(alertLocalDataSource, currentTimeProvider));
  }
}
