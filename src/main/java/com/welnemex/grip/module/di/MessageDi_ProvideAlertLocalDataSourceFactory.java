/*
 * Turns an AlertDao from its provider into an AlertLocalDataSource by calling MessageDi's
 * provideAlertLocalDataSource. The DAO is resolved afresh on each get(), and a
 * NullPointerException is raised if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.persistence.AlertDao;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageDi_ProvideAlertLocalDataSourceFactory implements Factory<AlertLocalDataSource> {
  private final MessageDi module;

  private final Provider<AlertDao> alertDaoProvider;

  public MessageDi_ProvideAlertLocalDataSourceFactory(MessageDi module,
      Provider<AlertDao> alertDaoProvider) {
    this.module = module;
    this.alertDaoProvider = alertDaoProvider;
  }

  @Override
  public AlertLocalDataSource get() {
    // Every get() makes a new call into the module, so any reuse of the data source has to come
    // from the component's scoping.
    return provideAlertLocalDataSource(module, alertDaoProvider.get());
  }

  public static MessageDi_ProvideAlertLocalDataSourceFactory create(MessageDi module,
      Provider<AlertDao> alertDaoProvider) {
    return new MessageDi_ProvideAlertLocalDataSourceFactory(module, alertDaoProvider);
  }

  public static AlertLocalDataSource provideAlertLocalDataSource(MessageDi instance,
      AlertDao alertDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlertLocalDataSource(alertDao));
  }
}
