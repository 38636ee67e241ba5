/*
 * Provides SyncMessages through Dagger by passing a SyncMessagesUseCase and a SyncStatusModel to
 * SyncModule.syncMessages. The constructor or create only stores the module and both providers.
 * Every get() resolves the two providers, calls the module through the static helper and rejects a
 * null result.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncMessages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncMessagesFactory implements Factory<SyncMessages> {
  private final SyncModule module;

  private final Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public SyncModule_SyncMessagesFactory(SyncModule module,
      Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.syncMessagesUseCaseProvider = syncMessagesUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public SyncMessages get() {
    // The use case provider is asked before the status model provider, which matches the module
    // method's parameter order.
    return syncMessages(module, syncMessagesUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static SyncModule_SyncMessagesFactory create(SyncModule module,
      Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider) {
    return new SyncModule_SyncMessagesFactory(module, syncMessagesUseCaseProvider, syncStatusModelProvider);
  }

  public static SyncMessages syncMessages(SyncModule instance, SyncMessagesUseCase smuc,
      SyncStatusModel syncStatusModel) {
    // Throws a NullPointerException if the module returns null; smuc is the use case that get()
    // resolved.
    return Preconditions.checkNotNullFromProvides(instance.syncMessages(smuc, syncStatusModel));
  }
}
