/*
 * Supplies RenameAccountUseCase by passing the user local data source, the account local data
 * source and the account network service to AccountDi. Nothing is resolved when the factory is
 * constructed or created. get() asks each provider for its value in that order and forwards the
 * values to the static helper, which calls the module method and throws NullPointerException if it
 * yields null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.account.usecase.RenameAccountUseCase;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDi_RenameAccountUseCaseFactory implements Factory<RenameAccountUseCase> {
  private final AccountDi module;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountNetworkService> accountNetworkServiceProvider;

  /**
   * The constructor stores the providers as given, with no null checks, so a null provider fails
   * only when get() calls it.
   */
  public AccountDi_RenameAccountUseCaseFactory(AccountDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountNetworkService> accountNetworkServiceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountNetworkServiceProvider = accountNetworkServiceProvider;
  }

  @Override
  public RenameAccountUseCase get() {
    // Each call does three fresh provider lookups and one module call, and this factory keeps no
    // instance between calls.
    return renameAccountUseCase(module, userLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), accountNetworkServiceProvider.get());
  }

  public static AccountDi_RenameAccountUseCaseFactory create(AccountDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountNetworkService> accountNetworkServiceProvider) {
    return new AccountDi_RenameAccountUseCaseFactory(module, userLocalDataSourceProvider, accountLocalDataSourceProvider, accountNetworkServiceProvider);
  }

  /**
   * This takes ready-made dependencies in the same order as the module method, so it can be called
   * without any providers.
   */
  public static RenameAccountUseCase renameAccountUseCase(AccountDi instance,
      UserLocalDataSource userLocalDataSource,
      AccountLocalDataSource accountLocalDataSource,
      AccountNetworkService accountNetworkService) {
    return Preconditions.checkNotNullFromProvides(instance.renameAccountUseCase(userLocalDataSource, accountLocalDataSource, accountNetworkService));
  }
}
