/*
 * Supplies a GetCurrentUserUseCase built by a UserDi module method from a UserLocalDataSource.
 * get() resolves the single data-source provider and passes the value through the static
 * getCurrentUserUseCase helper, which calls the module and throws NullPointerException if it
 * returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.user.usecase.GetCurrentUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_GetCurrentUserUseCaseFactory implements Factory<GetCurrentUserUseCase> {
  private final UserDi module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public UserDi_GetCurrentUserUseCaseFactory(UserDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // The data source is fetched at call time, not at construction, so its provider only has to be
    // usable by the first get().
    return getCurrentUserUseCase(module, userLocalDataSourceProvider.get());
  }

  public static UserDi_GetCurrentUserUseCaseFactory create(UserDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new UserDi_GetCurrentUserUseCaseFactory(module, userLocalDataSourceProvider);
  }

  public static GetCurrentUserUseCase getCurrentUserUseCase(UserDi instance,
      UserLocalDataSource userLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.getCurrentUserUseCase(userLocalDataSource));
  }
}
