/*
 * Assembles a TaskExecutor from sixteen collaborators, among them a task api, a bus, several local
 * data sources and DAOs, sync helpers, developer options and an api error handler, by passing them
 * to OperationModule.taskExecutor. The constructor and create only store the providers; nothing is
 * resolved until get(). At that point fifteen providers are resolved eagerly, while the SyncRunner
 * provider is handed over wrapped in a Lazy, so building the executor does not itself build a
 * SyncRunner. The module's result is null-checked before it is returned.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.alert.persistence.AlertLocalDataSource;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.network.TaskExecutor;
import com.welnemex.android.payment.persistence.PaymentDao;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_TaskExecutorFactory implements Factory<TaskExecutor> {
  private final OperationModule module;

  private final Provider<TaskApi> apiProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<AlertLocalDataSource> alertLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  /**
   * Kept as a plain Provider and not called in get(); it is the only dependency delivered to the
   * module as a Lazy, and stays unresolved until get() is first called on that Lazy.
   */
  private final Provider<SyncRunner> syncRunnerProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  /**
   * Only stores the seventeen references; no provider is invoked here, so constructing the factory
   * builds none of the dependencies.
   */
  public OperationModule_TaskExecutorFactory(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<GripBus> busProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<SyncRunner> syncRunnerProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.alertLocalDataSourceProvider = alertLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.syncRunnerProvider = syncRunnerProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  /**
   * Arguments are positional and must match the module method's parameter order exactly, with the
   * SyncRunner Lazy between the sync timing coordinator and the transaction DAO. DoubleCheck.lazy
   * memoizes the first value it gets from syncRunnerProvider, but a new Lazy is made on each
   * get(), so two executors built here hold separate memos. The other fifteen providers are each
   * called once per get(), left to right.
   */
  @Override
  public TaskExecutor get() {
    return taskExecutor(module, apiProvider.get(), busProvider.get(), alertLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), depositLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), paymentDaoProvider.get(), syncStatusModelProvider.get(), syncTimingCoordinatorProvider.get(), DoubleCheck.lazy(syncRunnerProvider), transactionDaoProvider.get(), transferAccountLocalDataSourceProvider.get(), transferLocalDataSourceProvider.get(), userDaoProvider.get(), developerOptionsManagerProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order; it adds no
   * checks of its own.
   */
  public static OperationModule_TaskExecutorFactory create(OperationModule module,
      Provider<TaskApi> apiProvider, Provider<GripBus> busProvider,
      Provider<AlertLocalDataSource> alertLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<SyncRunner> syncRunnerProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new OperationModule_TaskExecutorFactory(module, apiProvider, busProvider, alertLocalDataSourceProvider, accountLocalDataSourceProvider, depositLocalDataSourceProvider, institutionLocalDataSourceProvider, paymentDaoProvider, syncStatusModelProvider, syncTimingCoordinatorProvider, syncRunnerProvider, transactionDaoProvider, transferAccountLocalDataSourceProvider, transferLocalDataSourceProvider, userDaoProvider, developerOptionsManagerProvider, defaultApiErrorHandlerProvider);
  }

  /**
   * Static path for callers holding resolved instances; the SyncRunner must already be wrapped as
   * a Lazy. If OperationModule.taskExecutor returns null, checkNotNullFromProvides throws a
   * NullPointerException instead of passing the null on.
   */
  public static TaskExecutor taskExecutor(OperationModule instance, TaskApi api, GripBus bus,
      AlertLocalDataSource alertLocalDataSource, AccountLocalDataSource accountLocalDataSource,
      DepositLocalDataSource depositLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource, PaymentDao paymentDao,
      SyncStatusModel syncStatusModel, SyncTimingCoordinator syncTimingCoordinator,
      Lazy<SyncRunner> syncRunner, TransactionDao transactionDao,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      TransferLocalDataSource transferLocalDataSource, UserDao userDao,
      DeveloperOptionsManager developerOptionsManager,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.taskExecutor(api, bus, alertLocalDataSource, accountLocalDataSource, depositLocalDataSource, institutionLocalDataSource, paymentDao, syncStatusModel, syncTimingCoordinator, syncRunner, transactionDao, transferAccountLocalDataSource, transferLocalDataSource, userDao, developerOptionsManager, defaultApiErrorHandler));
  }
}
