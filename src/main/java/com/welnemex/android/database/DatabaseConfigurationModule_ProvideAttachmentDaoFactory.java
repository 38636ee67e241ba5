/*
 * Builds an AttachmentDao for Dagger from a database manager and the attachment table. get()
 * fetches both from their providers and passes them, with the stored module, to the static
 * provideAttachmentDao. That method asks the module for the DAO and null-checks the result. The
 * constructor and create() store references only, so the dependencies are first resolved inside
 * get().
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AttachmentDao;
import com.welnemex.android.database.conversation.AttachmentTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAttachmentDaoFactory implements Factory<AttachmentDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AttachmentTable> attachmentTableProvider;

  public DatabaseConfigurationModule_ProvideAttachmentDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AttachmentTable> attachmentTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.attachmentTableProvider = attachmentTableProvider;
  }

  @Override
  public AttachmentDao get() {
    // The manager is requested before the table because arguments are evaluated left to right.
    // Nothing is kept between calls, so repeated calls rerun both providers and the module method.
    return provideAttachmentDao(module, androidDatabaseManagerProvider.get(), attachmentTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAttachmentDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AttachmentTable> attachmentTableProvider) {
    return new DatabaseConfigurationModule_ProvideAttachmentDaoFactory(module, androidDatabaseManagerProvider, attachmentTableProvider);
  }

  public static AttachmentDao provideAttachmentDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, AttachmentTable attachmentTable) {
    // A null DAO from the module raises a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentDao(androidDatabaseManager, attachmentTable));
  }
}
