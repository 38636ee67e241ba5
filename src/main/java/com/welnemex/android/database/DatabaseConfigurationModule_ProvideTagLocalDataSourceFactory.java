/*
 * Turns a TagDao into a TagLocalDataSource by calling
 * DatabaseConfigurationModule.provideTagLocalDataSource. get() resolves the TagDao provider each
 * time before calling the module, so building a data source always runs whatever the TagDao
 * binding does first.
 */
package com.welnemex.android.database;

import com.welnemex.android.transaction.persistence.TagDao;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory implements Factory<TagLocalDataSource> {
  private final DatabaseConfigurationModule module;

  private final Provider<TagDao> tagDaoProvider;

  public DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory(
      DatabaseConfigurationModule module, Provider<TagDao> tagDaoProvider) {
    this.module = module;
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public TagLocalDataSource get() {
    // The DAO is resolved before the module method runs. If that provider throws, no data source
    // is built.
    return provideTagLocalDataSource(module, tagDaoProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory create(
      DatabaseConfigurationModule module, Provider<TagDao> tagDaoProvider) {
    return new DatabaseConfigurationModule_ProvideTagLocalDataSourceFactory(module, tagDaoProvider);
  }

  public static TagLocalDataSource provideTagLocalDataSource(DatabaseConfigurationModule instance,
      TagDao tagDao) {
    // A null data source from the module raises NullPointerException; otherwise it is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideTagLocalDataSource(tagDao));
  }
}
