/*
 * Fills the SchedulerProvider field of an existing TagTransactionAccountView by delegating to
 * DatabaseView_MembersInjector. The view adds no injected fields of its own, so the base-class
 * field is the only one set.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.view.DatabaseView_MembersInjector;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagTransactionAccountView_MembersInjector implements MembersInjector<TagTransactionAccountView> {
  private final Provider<SchedulerProvider> mSchedulerProvider;

  public TagTransactionAccountView_MembersInjector(
      Provider<SchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<TagTransactionAccountView> create(
      Provider<SchedulerProvider> mSchedulerProvider) {
    return new TagTransactionAccountView_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(TagTransactionAccountView instance) {
    // Each call resolves the provider again and writes that value into the base-class field.
    DatabaseView_MembersInjector.injectMSchedulerProvider(instance, mSchedulerProvider.get());
  }
}
