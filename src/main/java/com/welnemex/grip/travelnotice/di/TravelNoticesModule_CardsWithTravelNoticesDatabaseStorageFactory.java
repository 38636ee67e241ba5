/*
 * Dagger factory that builds a CardsWithOptionalTravelNoticesDatabaseStorage by passing payment
 * card, account and travel notice local data sources to a TravelNoticesModule method. get() pulls
 * one value from each of the three providers and calls the static proxy, which invokes the module
 * and rejects a null result. The object produced here is the database storage that the repository
 * factory in this package combines with the memory storage.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory implements Factory<CardsWithOptionalTravelNoticesDatabaseStorage> {
  /**
   * The module instance is held directly rather than through a Provider, because its provider
   * method is an instance method.
   */
  private final TravelNoticesModule module;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  /**
   * Constructor and create take their arguments in the same order as the module method's
   * parameters, so callers must keep that order.
   */
  public TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory(
      TravelNoticesModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    this.module = module;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
  }

  @Override
  public CardsWithOptionalTravelNoticesDatabaseStorage get() {
    // Each get() fetches all three data sources again, in parameter order, and calls the module
    // method; whether the same storage is returned each time depends on the module and its
    // scoping, not on this class.
    return cardsWithTravelNoticesDatabaseStorage(
        module, paymentCardLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get());
  }

  public static TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory create(
      TravelNoticesModule module, Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider) {
    return new TravelNoticesModule_CardsWithTravelNoticesDatabaseStorageFactory(module, paymentCardLocalDataSourceProvider, accountLocalDataSourceProvider, travelNoticeLocalDataSourceProvider);
  }

  /** Proxies {@link TravelNoticesModule#cardsWithTravelNoticesDatabaseStorage(PaymentCardLocalDataSource, AccountLocalDataSource, TravelNoticeLocalDataSource)}. */
  public static CardsWithOptionalTravelNoticesDatabaseStorage cardsWithTravelNoticesDatabaseStorage(
      TravelNoticesModule instance, PaymentCardLocalDataSource paymentCardLocalDataSource, AccountLocalDataSource accountLocalDataSource, TravelNoticeLocalDataSource travelNoticeLocalDataSource) {
    // A null from the module method is turned into an immediate exception by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.cardsWithTravelNoticesDatabaseStorage(paymentCardLocalDataSource, accountLocalDataSource, travelNoticeLocalDataSource));
  }
}
