/*
 * Hands out EditPreferredNameViewModel.Factory objects built by a UserDi module method from an
 * UpdatePreferredNameUseCase, a ReadPreferredNameUseCase and a DispatcherProvider. The
 * constructor, or create, only records the module and the three providers. get() resolves them in
 * that order and forwards them through the static editPreferredNameViewModelFactory helper, which
 * calls the module and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.user.presentation.EditPreferredNameViewModel;
import com.welnemex.android.user.usecase.ReadPreferredNameUseCase;
import com.welnemex.android.user.usecase.UpdatePreferredNameUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDi_EditPreferredNameViewModelFactoryFactory implements Factory<EditPreferredNameViewModel.Factory> {
  /**
   * The module instance whose method builds the result. It is kept for the lifetime of this
   * factory and reused on every get().
   */
  private final UserDi module;

  private final Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider;

  private final Provider<ReadPreferredNameUseCase> readPreferredNameUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UserDi_EditPreferredNameViewModelFactoryFactory(UserDi module,
      Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider,
      Provider<ReadPreferredNameUseCase> readPreferredNameUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.updatePreferredNameUseCaseProvider = updatePreferredNameUseCaseProvider;
    this.readPreferredNameUseCaseProvider = readPreferredNameUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditPreferredNameViewModel.Factory get() {
    // Providers are queried left to right, with the update use case first, and no result is kept,
    // so every call produces a fresh module call.
    return editPreferredNameViewModelFactory(module, updatePreferredNameUseCaseProvider.get(), readPreferredNameUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static UserDi_EditPreferredNameViewModelFactoryFactory create(UserDi module,
      Provider<UpdatePreferredNameUseCase> updatePreferredNameUseCaseProvider,
      Provider<ReadPreferredNameUseCase> readPreferredNameUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UserDi_EditPreferredNameViewModelFactoryFactory(module, updatePreferredNameUseCaseProvider, readPreferredNameUseCaseProvider, dispatcherProvider);
  }

  public static EditPreferredNameViewModel.Factory editPreferredNameViewModelFactory(UserDi instance,
      UpdatePreferredNameUseCase updatePreferredNameUseCase,
      ReadPreferredNameUseCase readPreferredNameUseCase, DispatcherProvider dispatcherProvider) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // caller of get().
    return Preconditions.checkNotNullFromProvides(instance.editPreferredNameViewModelFactory(updatePreferredNameUseCase, readPreferredNameUseCase, dispatcherProvider));
  }
}
