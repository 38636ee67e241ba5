/*
 * Dagger factory that supplies a PaymentNounViewModelFactory by delegating to
 * MessageModule.providePaymentNounViewModelFactory. It keeps the module and five providers: the
 * Application, the three attachable use cases, and the use case that observes display payment
 * nouns. Each get() pulls one value from every provider and routes them through the static helper,
 * which calls the module and throws on a null return.
 */
package com.welnemex.grip.message;

import android.app.Application;

import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvidePaymentNounViewModelFactoryFactory implements Factory<PaymentNounViewModelFactory> {
  /**
   * The module reused by every get() call to build the result.
   */
  private final MessageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  private final Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider;

  /**
   * Saves the providers without resolving them, so dependencies are looked up lazily on each
   * get().
   */
  public MessageModule_ProvidePaymentNounViewModelFactoryFactory(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observeDisplayPaymentNounsUseCaseProvider = observeDisplayPaymentNounsUseCaseProvider;
  }

  @Override
  public PaymentNounViewModelFactory get() {
    // No dispatcher provider is involved here, unlike the sibling noun factories; the five values
    // are passed in the module method's exact parameter order, and each call asks every provider
    // again.
    return providePaymentNounViewModelFactory(module, applicationProvider.get(), getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observeDisplayPaymentNounsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and five providers.
   */
  public static MessageModule_ProvidePaymentNounViewModelFactoryFactory create(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider) {
    return new MessageModule_ProvidePaymentNounViewModelFactoryFactory(module, applicationProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observeDisplayPaymentNounsUseCaseProvider);
  }

  /**
   * Builds the view model factory from already resolved dependencies, so it can be called without
   * any providers.
   */
  public static PaymentNounViewModelFactory providePaymentNounViewModelFactory(MessageModule instance,
      Application application, GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RemoveAttachableUseCase removeAttachableUseCase,
      ObserveDisplayPaymentNounsUseCase observeDisplayPaymentNounsUseCase) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException,
    // guaranteeing get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentNounViewModelFactory(application, getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observeDisplayPaymentNounsUseCase));
  }
}
