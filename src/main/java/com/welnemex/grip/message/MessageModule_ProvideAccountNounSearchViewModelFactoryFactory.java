/*
 * Dagger factory that supplies an AccountNounSearchViewModelFactory by delegating to
 * MessageModule.provideAccountNounSearchViewModelFactory. It holds the module plus eight
 * providers: the Application, the three attachable use cases (get, add, remove), the
 * primary-institution and enabled-display-accounts observers, the sync status model and the
 * dispatchers. Every get() resolves all eight providers in that order and hands the values to the
 * static helper, which invokes the module and refuses a null result. Nothing is cached between
 * calls, so reuse of any dependency is decided by the providers themselves.
 */
package com.welnemex.grip.message;

import android.app.Application;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideAccountNounSearchViewModelFactoryFactory implements Factory<AccountNounSearchViewModelFactory> {
  /**
   * Module instance that performs the construction; it is kept for the life of this factory and
   * used by every get() call.
   */
  private final MessageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores references only; none of the eight providers is called here, so building this factory
   * is cheap and cannot fail on a missing dependency.
   */
  public MessageModule_ProvideAccountNounSearchViewModelFactoryFactory(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AccountNounSearchViewModelFactory get() {
    // The providers are resolved left to right in the same order as the module method's
    // parameters, so adding a dependency means adding a field, a constructor parameter, a create
    // parameter and a helper parameter in matching positions. A provider that throws stops the
    // call before the module runs.
    return provideAccountNounSearchViewModelFactory(module, applicationProvider.get(), getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), syncStatusModelProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static shortcut to the constructor with an identical parameter list, used where a factory
   * object is needed.
   */
  public static MessageModule_ProvideAccountNounSearchViewModelFactoryFactory create(
      MessageModule module, Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_ProvideAccountNounSearchViewModelFactoryFactory(module, applicationProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observePrimaryInstitutionUseCaseProvider, observeEnabledDisplayAccountsUseCaseProvider, syncStatusModelProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds concrete dependencies obtain the view model factory directly,
   * skipping providers entirely.
   */
  public static AccountNounSearchViewModelFactory provideAccountNounSearchViewModelFactory(
      MessageModule instance, Application application, GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RemoveAttachableUseCase removeAttachableUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      SyncStatusModel syncStatusModel, DispatcherProvider dispatchers) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNounSearchViewModelFactory(application, getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observePrimaryInstitutionUseCase, observeEnabledDisplayAccountsUseCase, syncStatusModel, dispatchers));
  }
}
