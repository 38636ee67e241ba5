/*
 * Builds a DocumentDao from the AndroidDatabaseManager and the DocumentsTable. get() resolves the
 * manager, then the table, and passes both through the static provideDocumentDao to the module,
 * where a null result becomes a NullPointerException. Only the module and two providers are
 * stored, so each get() means one fresh module call.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.document.DocumentsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.document.persistence.DocumentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDocumentDaoFactory implements Factory<DocumentDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<DocumentsTable> documentsTableProvider;

  public DatabaseConfigurationModule_ProvideDocumentDaoFactory(DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DocumentsTable> documentsTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.documentsTableProvider = documentsTableProvider;
  }

  @Override
  public DocumentDao get() {
    // Both providers are queried on each call. Any exception from them ends get() before the
    // module is invoked.
    return provideDocumentDao(module, androidDatabaseManagerProvider.get(), documentsTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDocumentDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<DocumentsTable> documentsTableProvider) {
    // Creating the factory resolves nothing. The database manager is first requested by get().
    return new DatabaseConfigurationModule_ProvideDocumentDaoFactory(module, androidDatabaseManagerProvider, documentsTableProvider);
  }

  public static DocumentDao provideDocumentDao(DatabaseConfigurationModule instance,
      AndroidDatabaseManager androidDatabaseManager, DocumentsTable documentsTable) {
    // Arguments reach the module in the order manager, then documents table.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentDao(androidDatabaseManager, documentsTable));
  }
}
