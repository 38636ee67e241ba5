/*
 * Dagger factory that supplies a TransactionNounSearchViewModelFactory by delegating to
 * MessageModule.provideTransactionNounSearchViewModelFactory. It holds the module plus five
 * providers: the get, add and remove attachable use cases, the transaction query observer and the
 * dispatchers. On each get() every provider is resolved in parameter order and the values flow
 * through the static helper into the module method, whose result is checked for null.
 */
package com.welnemex.grip.message;

import com.welnemex.android.conversations.noun.transaction.ObserveNounTransactionQueryUseCase;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory implements Factory<TransactionNounSearchViewModelFactory> {
  /**
   * Module instance that does the actual construction; shared by all get() calls on this factory.
   */
  private final MessageModule module;

  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  private final Provider<ObserveNounTransactionQueryUseCase> observeNounTransactionQueryUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only records the providers; nothing is resolved until get() is called, so a broken binding
   * shows up at that point rather than here.
   */
  public MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory(MessageModule module,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveNounTransactionQueryUseCase> observeNounTransactionQueryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observeNounTransactionQueryUseCaseProvider = observeNounTransactionQueryUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransactionNounSearchViewModelFactory get() {
    // Unlike the account and payment search factories, no Application is passed; the five resolved
    // values must line up with the module method's parameters. Each call queries every provider
    // afresh, so sharing depends on their scoping.
    return provideTransactionNounSearchViewModelFactory(module, getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observeNounTransactionQueryUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static creation point mirroring the constructor's parameters one for one.
   */
  public static MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory create(
      MessageModule module,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveNounTransactionQueryUseCase> observeNounTransactionQueryUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_ProvideTransactionNounSearchViewModelFactoryFactory(module, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observeNounTransactionQueryUseCaseProvider, dispatchersProvider);
  }

  /**
   * Accepts concrete dependencies so callers can bypass providers and build the view model factory
   * directly.
   */
  public static TransactionNounSearchViewModelFactory provideTransactionNounSearchViewModelFactory(
      MessageModule instance, GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RemoveAttachableUseCase removeAttachableUseCase,
      ObserveNounTransactionQueryUseCase observeNounTransactionQueryUseCase,
      DispatcherProvider dispatchers) {
    // A null return from the module triggers a NullPointerException from checkNotNullFromProvides,
    // so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionNounSearchViewModelFactory(getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observeNounTransactionQueryUseCase, dispatchers));
  }
}
