/*
 * Assembles an ObservePasscodeViewStateUseCase from five dependencies: a UUID for the local user,
 * an ObservePrimaryInstitutionUseCase, a UserManager, a UserAuthRepository and a
 * SchedulerProvider. Each sits behind its own Provider and is resolved only when get() runs, so
 * building this factory builds none of them. get() passes the resolved values, in the order of the
 * module method's parameters, through the static helper to AuthDi.observePasscodeViewStateUseCase.
 * That helper also rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.usecase.ObservePasscodeViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class AuthDi_ObservePasscodeViewStateUseCaseFactory implements Factory<ObservePasscodeViewStateUseCase> {
  private final AuthDi module;

  private final Provider<UUID> localUserIdProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  /**
   * Despite the name, this is a Provider of a SchedulerProvider; get() calls it once to obtain the
   * SchedulerProvider object that is passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AuthDi_ObservePasscodeViewStateUseCaseFactory(AuthDi module,
      Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObservePasscodeViewStateUseCase get() {
    // Providers are asked left to right, local user id first and scheduler last, and a provider
    // that throws stops the rest from being asked. Nothing is kept between calls, so each call
    // makes a fresh module call.
    return observePasscodeViewStateUseCase(module, localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), userManagerProvider.get(), userAuthRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AuthDi_ObservePasscodeViewStateUseCaseFactory create(AuthDi module,
      Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AuthDi_ObservePasscodeViewStateUseCaseFactory(module, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, userManagerProvider, userAuthRepositoryProvider, schedulerProvider);
  }

  public static ObservePasscodeViewStateUseCase observePasscodeViewStateUseCase(AuthDi module,
      UUID localUserId, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      UserManager userManager, UserAuthRepository userAuthRepository,
      SchedulerProvider schedulerProvider) {
    // Fails with a NullPointerException if the module hands back null, so a use case obtained
    // through this factory is never null.
    return Preconditions.checkNotNullFromProvides(module.observePasscodeViewStateUseCase(localUserId, observePrimaryInstitutionUseCase, userManager, userAuthRepository, schedulerProvider));
  }
}
