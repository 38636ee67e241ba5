/*
 * Builds a SyncCards object for Dagger by taking seven dependencies from their providers and
 * handing them, with the SyncModule instance, to that module's syncCards method. The constructor
 * and create only store the providers, so nothing is resolved until get() runs. Each get()
 * resolves all seven again and calls the module method again, so this class keeps no result of its
 * own. The static syncCards method is the only path to the module, and it null-checks what the
 * module returns.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.paymentcard.network.PaymentCardApi;
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncCards;
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_SyncCardsFactory implements Factory<SyncCards> {
  /**
   * Module instance whose syncCards method does the real construction; it is kept as given and
   * used only inside get().
   */
  private final SyncModule module;

  private final Provider<PaymentCardApi> apiProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider;

  private final Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider;

  private final Provider<GripBus> busProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public SyncModule_SyncCardsFactory(
      SyncModule module,
      Provider<PaymentCardApi> apiProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    // The providers are stored without being called, which keeps construction cheap and defers any
    // failure in a dependency until the first get().
    this.module = module;
    this.apiProvider = apiProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.userDaoProvider = userDaoProvider;
    this.paymentCardLocalDataSourceProvider = paymentCardLocalDataSourceProvider;
    this.travelNoticeLocalDataSourceProvider = travelNoticeLocalDataSourceProvider;
    this.busProvider = busProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public SyncCards get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order, the
    // API first and the error handler last; if one throws, the ones before it have already been
    // resolved.
    return syncCards(module, apiProvider.get(), syncStatusModelProvider.get(), userDaoProvider.get(), paymentCardLocalDataSourceProvider.get(), travelNoticeLocalDataSourceProvider.get(), busProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  /**
   * Static entry point with the same parameters and effect as the constructor.
   */
  public static SyncModule_SyncCardsFactory create(SyncModule module,
      Provider<PaymentCardApi> apiProvider, Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<UserDao> userDaoProvider,
      Provider<PaymentCardLocalDataSource> paymentCardLocalDataSourceProvider,
      Provider<TravelNoticeLocalDataSource> travelNoticeLocalDataSourceProvider,
      Provider<GripBus> busProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new SyncModule_SyncCardsFactory(module, apiProvider, syncStatusModelProvider, userDaoProvider, paymentCardLocalDataSourceProvider, travelNoticeLocalDataSourceProvider, busProvider, defaultApiErrorHandlerProvider);
  }

  public static SyncCards syncCards(SyncModule instance, PaymentCardApi api,
      SyncStatusModel syncStatusModel, UserDao userDao,
      PaymentCardLocalDataSource paymentCardLocalDataSource,
      TravelNoticeLocalDataSource travelNoticeLocalDataSource, GripBus bus,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here, so null never reaches whoever asked for SyncCards.
    return Preconditions.checkNotNullFromProvides(instance.syncCards(api, syncStatusModel, userDao, paymentCardLocalDataSource, travelNoticeLocalDataSource, bus, defaultApiErrorHandler));
  }
}
