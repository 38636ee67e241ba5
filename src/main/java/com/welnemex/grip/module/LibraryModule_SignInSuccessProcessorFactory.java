/*
 * Builds SignInSuccessProcessor objects, the largest dependency set among these factories. It
 * needs institution and token storage, the user DAO, a current-time source, EULA state and its
 * update use case, sync helpers, and the signed-in user detector. All nine go to
 * LibraryModule.signInSuccessProcessor, and null results are rejected. The factories for
 * UpdateEulaAcceptance and SyncUtil each implement Provider, so they can supply those two
 * dependencies, which links this processor to the EULA and sync parts of the graph.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_SignInSuccessProcessorFactory implements Factory<SignInSuccessProcessor> {
  private final LibraryModule module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * The processor receives a DateUtil.CurrentTimeProvider, so the time it sees depends on the
   * implementation bound to this provider.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  /**
   * When LibraryModule_UpdateEulaAcceptanceFactory supplies this provider, resolving it builds an
   * UpdateEulaAcceptance, which in turn resolves its own API, user DAO, EULA manager and task
   * manager providers.
   */
  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  /**
   * When LibraryModule_SyncUtilFactory feeds this provider, each resolution builds a new SyncUtil
   * from the application context and a local user UUID.
   */
  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<SyncRunner> syncRunnerProvider;

  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  /**
   * The ten constructor arguments map one to one onto the fields, and create takes the same list
   * in the same order.
   */
  public LibraryModule_SignInSuccessProcessorFactory(
      LibraryModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<SyncRunner> syncRunnerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider) {
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProvider = timeProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.syncRunnerProvider = syncRunnerProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
  }

  @Override
  public SignInSuccessProcessor get() {
    // All nine providers are resolved on every call before the module method runs, including the
    // EULA update and sync objects; a failure in any of them aborts the whole call.
    return signInSuccessProcessor(module, institutionLocalDataSourceProvider.get(), userDaoProvider.get(), tokenLocalDataSourceProvider.get(), timeProvider.get(), eulaManagerProvider.get(), updateEulaAcceptanceProvider.get(), syncUtilProvider.get(), syncRunnerProvider.get(), existingSignedInUserDetectorProvider.get());
  }

  public static LibraryModule_SignInSuccessProcessorFactory create(
      LibraryModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserDao> userDaoProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<SyncUtil> syncUtilProvider,
      Provider<SyncRunner> syncRunnerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider) {
    return new LibraryModule_SignInSuccessProcessorFactory(module, institutionLocalDataSourceProvider, userDaoProvider, tokenLocalDataSourceProvider, timeProvider, eulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, existingSignedInUserDetectorProvider);
  }

  /**
   * Static form taking already-resolved dependencies; its parameter order matches the module
   * method exactly, and a null result raises a NullPointerException.
   */
  public static SignInSuccessProcessor signInSuccessProcessor(LibraryModule instance,
      InstitutionLocalDataSource institutionLocalDataSource, UserDao userDao,
      TokenLocalDataSource tokenLocalDataSource, DateUtil.CurrentTimeProvider currentTimeProvider,
      EulaManager eulaManager, UpdateEulaAcceptance updateEulaAcceptance, SyncUtil syncUtil,
      SyncRunner syncRunner, ExistingSignedInUserDetector existingSignedInUserDetector) {
    return Preconditions.checkNotNullFromProvides(instance.signInSuccessProcessor(institutionLocalDataSource, userDao, tokenLocalDataSource, currentTimeProvider, eulaManager, updateEulaAcceptance, syncUtil, syncRunner, existingSignedInUserDetector));
  }
}
