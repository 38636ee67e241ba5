/*
 * Supplies a DocumentSettingsDao by asking DatabaseConfigurationModule to build one from a
 * database manager and three document settings tables: institution, per-account and all-accounts.
 * A factory made by create stores the module and the four providers. Each get call resolves the
 * providers, passes their values to the static provideDocumentSettingsDao, and returns the
 * module's result once it passes a non-null check. Nothing is cached, so every get call runs the
 * module method again.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.document.AllAccountsDocumentSettingsTable;
import com.welnemex.android.database.document.InstitutionDocumentSettingsTable;
import com.welnemex.android.database.document.PerAccountDocumentSettingsTable;
import com.welnemex.android.database.framework.AndroidDatabaseManager;
import com.welnemex.android.document.persistence.DocumentSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory implements Factory<DocumentSettingsDao> {
  private final DatabaseConfigurationModule module;

  private final Provider<AndroidDatabaseManager> androidDatabaseManagerProvider;

  private final Provider<InstitutionDocumentSettingsTable> institutionSettingsTableProvider;

  private final Provider<PerAccountDocumentSettingsTable> perAccountSettingsTableProvider;

  private final Provider<AllAccountsDocumentSettingsTable> allAccountsSettingsTableProvider;

  /**
   * Stores the module and the providers as given and does not check them for null, so a null
   * provider fails only later, when get dereferences it.
   */
  public DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionDocumentSettingsTable> institutionSettingsTableProvider,
      Provider<PerAccountDocumentSettingsTable> perAccountSettingsTableProvider,
      Provider<AllAccountsDocumentSettingsTable> allAccountsSettingsTableProvider) {
    this.module = module;
    this.androidDatabaseManagerProvider = androidDatabaseManagerProvider;
    this.institutionSettingsTableProvider = institutionSettingsTableProvider;
    this.perAccountSettingsTableProvider = perAccountSettingsTableProvider;
    this.allAccountsSettingsTableProvider = allAccountsSettingsTableProvider;
  }

  @Override
  public DocumentSettingsDao get() {
    // Java evaluates arguments left to right, so the manager is fetched first and the all-accounts
    // table last; if any provider throws, the module method is never reached.
    return provideDocumentSettingsDao(module, androidDatabaseManagerProvider.get(), institutionSettingsTableProvider.get(), perAccountSettingsTableProvider.get(), allAccountsSettingsTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory create(
      DatabaseConfigurationModule module,
      Provider<AndroidDatabaseManager> androidDatabaseManagerProvider,
      Provider<InstitutionDocumentSettingsTable> institutionSettingsTableProvider,
      Provider<PerAccountDocumentSettingsTable> perAccountSettingsTableProvider,
      Provider<AllAccountsDocumentSettingsTable> allAccountsSettingsTableProvider) {
    return new DatabaseConfigurationModule_ProvideDocumentSettingsDaoFactory(module, androidDatabaseManagerProvider, institutionSettingsTableProvider, perAccountSettingsTableProvider, allAccountsSettingsTableProvider);
  }

  /**
   * Callers that already hold resolved instances can use this static entry point, which skips the
   * providers and only adds the null check on the module's result.
   */
  public static DocumentSettingsDao provideDocumentSettingsDao(
      DatabaseConfigurationModule instance, AndroidDatabaseManager androidDatabaseManager,
      InstitutionDocumentSettingsTable institutionSettingsTable,
      PerAccountDocumentSettingsTable perAccountSettingsTable,
      AllAccountsDocumentSettingsTable allAccountsSettingsTable) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // DocumentSettingsDao obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentSettingsDao(androidDatabaseManager, institutionSettingsTable, perAccountSettingsTable, allAccountsSettingsTable));
  }
}
