/*
 * Creates the EditAddressViewModelFactory by passing six dependencies to
 * SettingsDi.editAddressViewModelFactory: an institution observer, a user reader, a conversation
 * creator, a message enqueuer, an address updater and a DispatcherProvider. The class holds the
 * module plus one Provider per dependency, set once in the constructor or through create. get
 * resolves all six providers on each call and forwards their results, in the same order, to the
 * static editAddressViewModelFactory helper, which guards the module's result against null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.user.usecase.ReadUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_EditAddressViewModelFactoryFactory implements Factory<EditAddressViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ReadUserUseCase> readUserUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;

  private final Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider;

  /**
   * Holds a Provider of DispatcherProvider. The plural field name and the singular type refer to
   * the same dependency, which the helper receives as its dispatchers parameter.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public SettingsDi_EditAddressViewModelFactoryFactory(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider,
      Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.readUserUseCaseProvider = readUserUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.enqueueMessageUseCaseProvider = enqueueMessageUseCaseProvider;
    this.updateUserAddressUseCaseProvider = updateUserAddressUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditAddressViewModelFactory get() {
    // Each of the six providers is read once per get call, in the same order as the helper's
    // parameters. This class reuses no value between calls.
    return editAddressViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), readUserUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), enqueueMessageUseCaseProvider.get(), updateUserAddressUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Does the same as the constructor and performs no validation, so a null module or provider only
   * surfaces when get runs.
   */
  public static SettingsDi_EditAddressViewModelFactoryFactory create(SettingsDi module,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ReadUserUseCase> readUserUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider,
      Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_EditAddressViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, readUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can be used without providers when the six dependencies are already in hand. It calls the
   * module method and checks its return value.
   */
  public static EditAddressViewModelFactory editAddressViewModelFactory(SettingsDi instance,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ReadUserUseCase readUserUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      EnqueueMessageUseCase enqueueMessageUseCase,
      UpdateUserAddressUseCase updateUserAddressUseCase,
      DispatcherProvider dispatchers) {
    // A null from the module raises a NullPointerException through checkNotNullFromProvides rather
    // than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.editAddressViewModelFactory(observePrimaryInstitutionUseCase, readUserUseCase, createNewConversationUseCase, enqueueMessageUseCase, updateUserAddressUseCase, dispatchers));
  }
}
