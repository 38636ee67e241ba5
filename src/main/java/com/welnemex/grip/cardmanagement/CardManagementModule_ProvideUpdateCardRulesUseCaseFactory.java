/*
 * Provides UpdateCardRulesUseCase from CardManagementModule.provideUpdateCardRulesUseCase,
 * combining the advanced card rules repository, the payment card service and the local card data
 * source. get() reads the three providers in that order and passes the results, with the held
 * module, to the static helper. The helper rejects a null result. The updater produced here is the
 * same type the alerts-and-protections view model factory provider consumes.
 */
package com.welnemex.grip.cardmanagement;

import com.welnemex.android.paymentcard.persistence.AdvancedCardRulesRepository;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;
import com.welnemex.android.paymentcard.usecase.UpdateCardRulesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardManagementModule_ProvideUpdateCardRulesUseCaseFactory implements Factory<UpdateCardRulesUseCase> {
  /**
   * Held only to call its provide method; if it is null, get() throws when the helper calls
   * through it.
   */
  private final CardManagementModule module;

  private final Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider;

  private final Provider<PaymentCardService> paymentCardServiceProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  public CardManagementModule_ProvideUpdateCardRulesUseCaseFactory(
      CardManagementModule module,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    this.module = module;
    this.advancedCardRulesRepositoryProvider = advancedCardRulesRepositoryProvider;
    this.paymentCardServiceProvider = paymentCardServiceProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
  }

  @Override
  public UpdateCardRulesUseCase get() {
    // Each call reads all three providers afresh; if one throws, the later ones are skipped and no
    // use case is built.
    return provideUpdateCardRulesUseCase(module, advancedCardRulesRepositoryProvider.get(), paymentCardServiceProvider.get(), paymentCardLocalDataSourceProvider.get());
  }

  public static CardManagementModule_ProvideUpdateCardRulesUseCaseFactory create(
      CardManagementModule module,
      Provider<AdvancedCardRulesRepository> advancedCardRulesRepositoryProvider,
      Provider<PaymentCardService> paymentCardServiceProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider) {
    // Wraps the providers unread; the work is deferred to get().
    return new CardManagementModule_ProvideUpdateCardRulesUseCaseFactory(module, advancedCardRulesRepositoryProvider, paymentCardServiceProvider, paymentCardLocalDataSourceProvider);
  }

  public static UpdateCardRulesUseCase provideUpdateCardRulesUseCase(CardManagementModule instance,
      AdvancedCardRulesRepository advancedCardRulesRepository, PaymentCardService paymentCardService,
      PaymentCardLocalDataSource paymentCardLocalDataSource) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // callers can rely on a non-null updater.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCardRulesUseCase(advancedCardRulesRepository, paymentCardService, paymentCardLocalDataSource));
  }
}
