/*
 * Builds an AuthenticatedFormsDao for Dagger from a database manager, the authenticated-form table
 * and the form-submission table. get() draws one value from each of the three providers and passes
 * them, with the stored module, to the static provideAuthenticatedFormsDao. That method forwards
 * them to the module in the same order and rejects a null result. The constructor and create()
 * only record the references, so each dependency is resolved per get() call.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable;
import com.welnemex.android.database.conversation.AuthenticatedFormTable;
import com.welnemex.android.database.conversation.AuthenticatedFormsDao;
import com.welnemex.android.database.framework.AndroidDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory implements Factory<AuthenticatedFormsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<AuthenticatedFormTable> authenticatedFormTableProvider;

  private final Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider;

  public DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AuthenticatedFormTable> authenticatedFormTableProvider,
      Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.authenticatedFormTableProvider = authenticatedFormTableProvider;
    this.authenticatedFormSubmissionTableProvider = authenticatedFormSubmissionTableProvider;
  }

  @Override
  public AuthenticatedFormsDao get() {
    // The providers are called in argument order: manager, form table, submission table. An
    // exception from any of them stops the later lookups and the module call. Each call starts the
    // whole lookup again.
    return provideAuthenticatedFormsDao(module, androidDatabaseManagerProvider.get(), authenticatedFormTableProvider.get(), authenticatedFormSubmissionTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<AuthenticatedFormTable> authenticatedFormTableProvider,
      Provider<AuthenticatedFormSubmissionTable> authenticatedFormSubmissionTableProvider) {
    return new DatabaseConfigurationModule_ProvideAuthenticatedFormsDaoFactory(module, androidDatabaseManagerProvider, authenticatedFormTableProvider, authenticatedFormSubmissionTableProvider);
  }

  public static AuthenticatedFormsDao provideAuthenticatedFormsDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      AuthenticatedFormTable formTable,
      AuthenticatedFormSubmissionTable formSubmissionTable) {
    // The two tables are renamed formTable and formSubmissionTable here, but their order matches
    // the module signature. Swapping them would not compile, since their types differ. A null from
    // the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedFormsDao(androidDatabaseManager, formTable, formSubmissionTable));
  }
}
