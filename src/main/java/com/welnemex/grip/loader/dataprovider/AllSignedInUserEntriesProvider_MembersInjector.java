/*
 * Writes the application-qualified Context into an AllSignedInUserEntriesProvider. This happens
 * either through injectMembers, with a value taken from the held provider, or through the static
 * injectMContext, with a context passed in.
 */
package com.welnemex.grip.loader.dataprovider;

import android.content.Context;

import com.welnemex.grip.module.ForApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSignedInUserEntriesProvider_MembersInjector
    implements MembersInjector<AllSignedInUserEntriesProvider> {
  private final Provider<Context> mContextProvider;

  public AllSignedInUserEntriesProvider_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AllSignedInUserEntriesProvider> create(
      Provider<Context> mContextProvider) {
    return new AllSignedInUserEntriesProvider_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(AllSignedInUserEntriesProvider instance) {
    // Takes a new value from the provider on each call, and a later call overwrites the field.
    injectMContext(instance, mContextProvider.get());
  }

  @ForApplication
  public static void injectMContext(AllSignedInUserEntriesProvider instance, Context mContext) {
    instance.mContext = mContext;
  }
}
