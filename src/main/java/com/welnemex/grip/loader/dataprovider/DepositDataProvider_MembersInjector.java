/*
 * Fills the three dependency fields of a DepositDataProvider that has already been constructed,
 * rather than passing them through its constructor. injectMembers asks each stored Provider for a
 * value and hands it to the matching static setter, which writes the field directly on the
 * instance. The static setters can also be called on their own by code that already holds the
 * value and has no provider. The fields are assigned from outside the class, so they must stay
 * visible to this package; making one private stops this class from compiling.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.user.persistence.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositDataProvider_MembersInjector implements MembersInjector<DepositDataProvider> {
  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  public DepositDataProvider_MembersInjector(
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
  }

  public static MembersInjector<DepositDataProvider> create(
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider) {
    return new DepositDataProvider_MembersInjector(depositLocalDataSourceProvider, userDaoProvider, createDisplayDepositAccountUseCaseProvider);
  }

  @Override
  public void injectMembers(DepositDataProvider instance) {
    // Providers are queried in a fixed order: data source, then user DAO, then use case. If one
    // get call throws, the fields before it are already written and the ones after it stay unset.
    injectDepositLocalDataSource(instance, depositLocalDataSourceProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectCreateDisplayDepositAccountUseCase(instance, createDisplayDepositAccountUseCaseProvider.get());
  }

  public static void injectDepositLocalDataSource(DepositDataProvider instance,
      DepositLocalDataSource depositLocalDataSource) {
    instance.depositLocalDataSource = depositLocalDataSource;
  }

  public static void injectUserDao(DepositDataProvider instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectCreateDisplayDepositAccountUseCase(DepositDataProvider instance,
      CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase) {
    instance.createDisplayDepositAccountUseCase = createDisplayDepositAccountUseCase;
  }
}
