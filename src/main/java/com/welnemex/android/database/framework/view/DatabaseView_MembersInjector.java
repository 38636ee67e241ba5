/*
 * A Dagger members injector that fills DatabaseView's public mSchedulerProvider field.
 * injectMembers fetches a value from the Provider on each call. The static
 * injectMSchedulerProvider assigns the field directly for callers that already hold an instance.
 */
package com.welnemex.android.database.framework.view;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseView_MembersInjector
    implements MembersInjector<DatabaseView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public DatabaseView_MembersInjector(Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<DatabaseView> create(Provider<SchedulerProvider> mSchedulerProvider) {
    return new DatabaseView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(DatabaseView instance) {
    injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }

  public static void injectMSchedulerProvider(
      DatabaseView instance, SchedulerProvider mSchedulerProvider) {
    instance.mSchedulerProvider = mSchedulerProvider;
  }
}
