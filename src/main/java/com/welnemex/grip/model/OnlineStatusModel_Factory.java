/*
 * Supplies OnlineStatusModel instances to Dagger from an Android ConnectivityManager provider, the
 * only dependency the model takes.
 */
package com.welnemex.grip.model;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineStatusModel_Factory implements Factory<OnlineStatusModel> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public OnlineStatusModel_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public OnlineStatusModel get() {
    // The ConnectivityManager is fetched on every get(), and each call constructs a new model
    // around it.
    return newInstance(connectivityManagerProvider.get());
  }

  public static OnlineStatusModel_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new OnlineStatusModel_Factory(connectivityManagerProvider);
  }

  public static OnlineStatusModel newInstance(ConnectivityManager connectivityManager) {
    return new OnlineStatusModel(connectivityManager);
  }
}
