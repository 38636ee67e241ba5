/*
 * Injects the SchedulerProvider into an existing FilteringView by forwarding to
 * DatabaseView_MembersInjector. FilteringView declares no injected fields of its own, so the
 * base-class field is the only one this injector fills.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteringView_MembersInjector implements MembersInjector<FilteringView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public FilteringView_MembersInjector(Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<FilteringView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new FilteringView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(FilteringView instance) {
    // Resolves a fresh value from the provider on every call, so each instance injected receives
    // whatever the provider returns at that moment.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}
