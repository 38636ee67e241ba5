/*
 * Supplies UpdateEulaAcceptance objects by resolving a user agreement API, the user DAO, the EULA
 * manager and a task manager and passing them to LibraryModule.updateEulaAcceptance. Each get()
 * resolves all four providers and makes a fresh module call, with null rejected. This factory
 * implements Provider<UpdateEulaAcceptance>, so it can be the updateEulaAcceptanceProvider that
 * LibraryModule_SignInSuccessProcessorFactory consumes.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_UpdateEulaAcceptanceFactory implements Factory<UpdateEulaAcceptance> {
  private final LibraryModule module;

  private final Provider<UserAgreementApi> apiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_UpdateEulaAcceptanceFactory(
      LibraryModule module,
      Provider<UserAgreementApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.userDaoProvider = userDaoProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public UpdateEulaAcceptance get() {
    // Arguments are resolved left to right: API, user DAO, EULA manager, task manager. An
    // exception from any provider leaves the module uncalled.
    return updateEulaAcceptance(module, apiProvider.get(), userDaoProvider.get(), eulaManagerProvider.get(), taskManagerProvider.get());
  }

  public static LibraryModule_UpdateEulaAcceptanceFactory create(
      LibraryModule module,
      Provider<UserAgreementApi> apiProvider,
      Provider<UserDao> userDaoProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_UpdateEulaAcceptanceFactory(module, apiProvider, userDaoProvider, eulaManagerProvider, taskManagerProvider);
  }

  /**
   * Called by get() and usable on its own with resolved dependencies; a null return becomes a
   * NullPointerException.
   */
  public static UpdateEulaAcceptance updateEulaAcceptance(LibraryModule instance,
      UserAgreementApi userAgreementApi, UserDao userDao, EulaManager eulaManager,
      TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.updateEulaAcceptance(userAgreementApi, userDao, eulaManager, taskManager));
  }
}
