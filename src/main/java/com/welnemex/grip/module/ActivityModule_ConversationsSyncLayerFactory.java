/*
 * Supplies a ConversationsSyncLayer to the dependency graph by taking six dependencies from their
 * providers and passing them, with the held ActivityModule, to that module's
 * conversationsSyncLayer method. The graph calls get(), which resolves the inputs and hands them
 * to the static conversationsSyncLayer helper, which can also be called directly with values
 * already in hand. Nothing is cached here, so each get() call runs the module method again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ActivityModule_ConversationsSyncLayerFactory implements Factory<ConversationsSyncLayer> {
  private final ActivityModule module;

  private final Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<UUID> localUserIdProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<Job> cancellationJobProvider;

  public ActivityModule_ConversationsSyncLayerFactory(ActivityModule module,
      Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<Job> cancellationJobProvider) {
    this.module = module;
    this.sendSyncServiceCommandUseCaseProvider = sendSyncServiceCommandUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.cancellationJobProvider = cancellationJobProvider;
  }

  @Override
  public ConversationsSyncLayer get() {
    // Java evaluates these arguments left to right, so the user manager, schedulers, local user
    // id, institution use case and cancellation job are resolved in that order. The sync command
    // use case is only wrapped in a DoubleCheck lazy, so it is not built until the layer first
    // calls get() on it, and then it is cached. Each call here makes a new wrapper, so that cached
    // value belongs to one layer alone.
    return conversationsSyncLayer(module, DoubleCheck.lazy(sendSyncServiceCommandUseCaseProvider), userManagerProvider.get(), schedulersProvider.get(), localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), cancellationJobProvider.get());
  }

  public static ActivityModule_ConversationsSyncLayerFactory create(ActivityModule module,
      Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider,
      Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulersProvider,
      Provider<UUID> localUserIdProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<Job> cancellationJobProvider) {
    return new ActivityModule_ConversationsSyncLayerFactory(module, sendSyncServiceCommandUseCaseProvider, userManagerProvider, schedulersProvider, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, cancellationJobProvider);
  }

  public static ConversationsSyncLayer conversationsSyncLayer(ActivityModule instance,
      Lazy<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCase, UserManager userManager,
      SchedulerProvider schedulers, UUID localUserId,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, Job cancellationJob) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null layer never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.conversationsSyncLayer(sendSyncServiceCommandUseCase, userManager, schedulers, localUserId, observePrimaryInstitutionUseCase, cancellationJob));
  }
}
