/*
 * Dagger factory that supplies a NounDetailsViewModelFactory by delegating to
 * MessageModule.nounDetailsViewModelFactory. It keeps the module and one Provider per dependency.
 * Each get() call pulls a value from all six providers in parameter order and passes them to the
 * static helper, which calls the module method and rejects a null result. The static create method
 * and the static helper let callers build the factory, or the value itself, without going through
 * an instance.
 */
package com.welnemex.grip.message;

import com.welnemex.android.account.usecase.GetAccountUseCase;
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.database.conversation.NounDao;
import com.welnemex.android.institution.usecase.ObserveAllConversationsAbilitiesUseCase;
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase;
import com.welnemex.android.transaction.persistence.TransactionDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_NounDetailsViewModelFactoryFactory implements Factory<NounDetailsViewModelFactory> {
  /**
   * The module whose provides method does the real construction; the same instance is reused on
   * every get() call.
   */
  private final MessageModule module;

  private final Provider<NounDao> nounDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider;

  private final Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers and calls none of them, so no DAO, use case or dispatcher is
   * resolved until get() runs.
   */
  public MessageModule_NounDetailsViewModelFactoryFactory(MessageModule module,
      Provider<NounDao> nounDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.nounDaoProvider = nounDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getPartialPaymentUseCaseProvider = getPartialPaymentUseCaseProvider;
    this.observeAllConversationsAbilitiesUseCaseProvider = observeAllConversationsAbilitiesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NounDetailsViewModelFactory get() {
    // All six providers are queried on each call, so whether two calls share a NounDao or other
    // dependency depends on each provider's own scoping. An exception from any provider aborts the
    // build before the module is reached.
    return nounDetailsViewModelFactory(module, nounDaoProvider.get(), transactionDaoProvider.get(), getAccountUseCaseProvider.get(), getPartialPaymentUseCaseProvider.get(), observeAllConversationsAbilitiesUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, letting a component wire this
   * factory without naming the constructor.
   */
  public static MessageModule_NounDetailsViewModelFactoryFactory create(MessageModule module,
      Provider<NounDao> nounDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetPartialPaymentUseCase> getPartialPaymentUseCaseProvider,
      Provider<ObserveAllConversationsAbilitiesUseCase> observeAllConversationsAbilitiesUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_NounDetailsViewModelFactoryFactory(module, nounDaoProvider, transactionDaoProvider, getAccountUseCaseProvider, getPartialPaymentUseCaseProvider, observeAllConversationsAbilitiesUseCaseProvider, dispatchersProvider);
  }

  public static NounDetailsViewModelFactory nounDetailsViewModelFactory(MessageModule instance,
      NounDao nounDao, TransactionDao transactionDao,
      GetAccountUseCase getAccountUseCase, GetPartialPaymentUseCase getPartialPaymentUseCase,
      ObserveAllConversationsAbilitiesUseCase observeAllConversationsAbilitiesUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller never receives a null NounDetailsViewModelFactory.
    return Preconditions.checkNotNullFromProvides(instance.nounDetailsViewModelFactory(nounDao, transactionDao, getAccountUseCase, getPartialPaymentUseCase, observeAllConversationsAbilitiesUseCase, dispatchers));
  }
}
