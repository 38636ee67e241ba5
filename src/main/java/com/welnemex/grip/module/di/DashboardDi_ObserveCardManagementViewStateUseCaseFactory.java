/*
 * Supplies ObserveCardManagementViewStateUseCase by resolving a payment card data source, an
 * accounts use case, a PaymentCardService and a primary institution use case, then passing them to
 * DashboardDi.observeCardManagementViewStateUseCase. Construction only stores the module and the
 * four providers. get() resolves them in that order on every call and delegates to the static
 * helper, which throws NullPointerException if the module yields null. The resulting use case has
 * the type that DashboardDi_ObserveDashboardListViewStateUseCaseFactory takes for its card
 * management provider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveAccountsUseCase;
import com.welnemex.android.dashboard.usecase.ObserveCardManagementViewStateUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.paymentcard.usecase.PaymentCardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveCardManagementViewStateUseCaseFactory implements Factory<ObserveCardManagementViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final Provider<PaymentCardService> cardServiceProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * The parameter order is the same here, in create and in the static helper. All four dependency
   * types differ, so a swapped argument fails to compile instead of being passed silently.
   */
  public DashboardDi_ObserveCardManagementViewStateUseCaseFactory(DashboardDi module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<PaymentCardService> cardServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
  }

  @Override
  public ObserveCardManagementViewStateUseCase get() {
    // All four provider lookups happen before the module is called, so a provider that throws
    // stops the module method from running at all.
    return observeCardManagementViewStateUseCase(module, paymentCardLocalDataSourceProvider.get(), observeAccountsUseCaseProvider.get(), cardServiceProvider.get(), observePrimaryInstitutionUseCaseProvider.get());
  }

  public static DashboardDi_ObserveCardManagementViewStateUseCaseFactory create(DashboardDi module,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      Provider<PaymentCardService> cardServiceProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider) {
    return new DashboardDi_ObserveCardManagementViewStateUseCaseFactory(module, paymentCardLocalDataSourceProvider, observeAccountsUseCaseProvider, cardServiceProvider, observePrimaryInstitutionUseCaseProvider);
  }

  /**
   * Callers holding resolved dependencies can use this directly; the module instance must be
   * non-null or the call throws NullPointerException.
   */
  public static ObserveCardManagementViewStateUseCase observeCardManagementViewStateUseCase(
      DashboardDi instance, PaymentCardLocalDataSource paymentCardLocalDataSource,
      ObserveAccountsUseCase observeAccountsUseCase, PaymentCardService cardService,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so no
    // null reaches get() callers.
    return Preconditions.checkNotNullFromProvides(instance.observeCardManagementViewStateUseCase(paymentCardLocalDataSource, observeAccountsUseCase, cardService, observePrimaryInstitutionUseCase));
  }
}
