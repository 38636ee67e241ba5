/*
 * Supplies a PasscodeSuccessUseCase built from eight collaborators: a PostUserActivityUseCase, a
 * UserAuthRepository, a ConversationsSyncLayer, a SyncLayer, a SyncUtil, a TaskManager, a
 * DateUtil.CurrentTimeProvider and a DispatcherProvider. The constructor and create() only store
 * the providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * forwards them through the static helper to AuthDi.passcodeSuccessUseCase. That helper can also
 * be called on its own with resolved values and applies the same non-null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.auth.usecase.PasscodeSuccessUseCase;
import com.welnemex.android.changeprocessor.SyncLayer;
import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.persistence.UserAuthRepository;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.usecase.PostUserActivityUseCase;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthDi_PasscodeSuccessUseCaseFactory implements Factory<PasscodeSuccessUseCase> {
  private final AuthDi module;

  private final Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider;

  private final Provider<UserAuthRepository> authRepositoryProvider;

  /**
   * ConversationsSyncLayer and SyncLayer come from separate providers and reach the module as two
   * distinct arguments, side by side in every parameter list here.
   */
  private final Provider<ConversationsSyncLayer> conversationsSyncLayerProvider;

  private final Provider<SyncLayer> syncLayerProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Supplies a DateUtil.CurrentTimeProvider object, the CurrentTimeProvider type nested in
   * DateUtil, rather than a time value, and that object is passed on as is.
   */
  private final Provider<DateUtil.CurrentTimeProvider> currentTimeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AuthDi_PasscodeSuccessUseCaseFactory(AuthDi module,
      Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider,
      Provider<UserAuthRepository> authRepositoryProvider,
      Provider<ConversationsSyncLayer> conversationsSyncLayerProvider,
      Provider<SyncLayer> syncLayerProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.postUserActivityUseCaseProvider = postUserActivityUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.conversationsSyncLayerProvider = conversationsSyncLayerProvider;
    this.syncLayerProvider = syncLayerProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasscodeSuccessUseCase get() {
    // All eight providers are called on each get(), from left to right, and one that throws stops
    // those after it. Nothing is cached, so repeated calls repeat the whole chain of lookups and
    // the module call.
    return passcodeSuccessUseCase(module, postUserActivityUseCaseProvider.get(), authRepositoryProvider.get(), conversationsSyncLayerProvider.get(), syncLayerProvider.get(), syncUtilProvider.get(), taskManagerProvider.get(), currentTimeProvider.get(), dispatcherProvider.get());
  }

  public static AuthDi_PasscodeSuccessUseCaseFactory create(AuthDi module,
      Provider<PostUserActivityUseCase> postUserActivityUseCaseProvider,
      Provider<UserAuthRepository> authRepositoryProvider,
      Provider<ConversationsSyncLayer> conversationsSyncLayerProvider,
      Provider<SyncLayer> syncLayerProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DateUtil.CurrentTimeProvider> currentTimeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Equivalent to the constructor, with the providers in the same order as the fields and the
    // module method's parameters.
    return new AuthDi_PasscodeSuccessUseCaseFactory(module, postUserActivityUseCaseProvider, authRepositoryProvider, conversationsSyncLayerProvider, syncLayerProvider, syncUtilProvider, taskManagerProvider, currentTimeProvider, dispatcherProvider);
  }

  public static PasscodeSuccessUseCase passcodeSuccessUseCase(AuthDi module,
      PostUserActivityUseCase postUserActivityUseCase, UserAuthRepository authRepository,
      ConversationsSyncLayer conversationsSyncLayer, SyncLayer syncLayer, SyncUtil syncUtil,
      TaskManager taskManager, DateUtil.CurrentTimeProvider currentTimeProvider,
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException when the module returns null, so the failure surfaces when the
    // use case is requested rather than when it is first used.
    return Preconditions.checkNotNullFromProvides(module.passcodeSuccessUseCase(postUserActivityUseCase, authRepository, conversationsSyncLayer, syncLayer, syncUtil, taskManager, currentTimeProvider, dispatcherProvider));
  }
}
