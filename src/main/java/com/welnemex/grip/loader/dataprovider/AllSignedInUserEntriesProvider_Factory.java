/*
 * Builds AllSignedInUserEntriesProvider instances for Dagger in two steps: newInstance runs the
 * constructor, then the member injector writes the context from the held provider. The constructor
 * itself also injects through the application component, so the context field is set twice, and
 * the provider's value is written last.
 */
package com.welnemex.grip.loader.dataprovider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSignedInUserEntriesProvider_Factory
    implements Factory<AllSignedInUserEntriesProvider> {
  private final Provider<Context> mContextProvider;

  public AllSignedInUserEntriesProvider_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public AllSignedInUserEntriesProvider get() {
    AllSignedInUserEntriesProvider instance = newInstance();
    AllSignedInUserEntriesProvider_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static AllSignedInUserEntriesProvider_Factory create(
      Provider<Context> mContextProvider) {
    return new AllSignedInUserEntriesProvider_Factory(mContextProvider);
  }

  public static AllSignedInUserEntriesProvider newInstance() {
    return new AllSignedInUserEntriesProvider();
  }
}
