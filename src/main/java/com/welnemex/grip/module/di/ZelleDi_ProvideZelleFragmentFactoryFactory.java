/*
 * Supplies the ZelleFragmentFactory that the ZelleDi module builds from fifteen dependencies.
 * These cover the application, an OkHttpClient and a base URL string, a dispatcher provider, and
 * local data sources for tokens, users, accounts and institutions. They also include account
 * entitlements, balance settings, a current-time provider, the local user id, sync and enrollment
 * status storage. The constructor only stores the fifteen providers. get() resolves every one of
 * them in declaration order and passes the results to the static provideZelleFragmentFactory,
 * which calls the module and rejects a null result. UserLocalDataSource and
 * EnrollmentStatusStorage are the same types produced by the UserDi and ZelleDi factories above.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.persistence.AccountEntitlementsDao;
import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.utils.DateUtil;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider;
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ZelleDi_ProvideZelleFragmentFactoryFactory implements Factory<ZelleFragmentFactory> {
  private final ZelleDi module;

  private final Provider<GripApplication> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This is the only String dependency, and the module receives it as baseUrl, so whatever String
   * the graph binds here is what the module gets as its base URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  /**
   * Holds a Provider of InstitutionBalanceSettingsDataProvider; it is resolved once per get() and
   * passed to the module under the same name.
   */
  private final Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider;

  /**
   * Resolved once per get() and passed to the module as timeProvider.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  /**
   * This is the same UUID type the enrollment status storage factory takes. It is resolved here
   * separately, so the module gets its own copy of the local user id alongside whatever the
   * storage was built with.
   */
  private final Provider<UUID> localUserIdProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider;

  /**
   * Every dependency parameter has a distinct type, so putting a provider in the wrong position
   * fails to compile instead of silently swapping dependencies. create forwards them in the same
   * order.
   */
  public ZelleDi_ProvideZelleFragmentFactoryFactory(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<UUID> localUserIdProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.accountEntitlementsDaoProvider = accountEntitlementsDaoProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.balanceSettingsDataProvider = balanceSettingsDataProvider;
    this.timeProvider = timeProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.enrollmentStatusStorageProvider = enrollmentStatusStorageProvider;
  }

  @Override
  public ZelleFragmentFactory get() {
    // All fifteen providers are resolved eagerly, left to right, before the module runs. If any
    // lookup throws, provideZelleFragmentFactory is never called. Nothing is cached, so each get()
    // repeats every lookup and the module call.
    return provideZelleFragmentFactory(module, applicationProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), dispatcherProvider.get(), tokenLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(), accountLocalDataSourceProvider.get(), accountEntitlementsDaoProvider.get(), accountUtilProvider.get(), institutionLocalDataSourceProvider.get(), balanceSettingsDataProvider.get(), timeProvider.get(), localUserIdProvider.get(), syncUtilProvider.get(), enrollmentStatusStorageProvider.get());
  }

  public static ZelleDi_ProvideZelleFragmentFactoryFactory create(ZelleDi module,
      Provider<GripApplication> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<AccountEntitlementsDao> accountEntitlementsDaoProvider,
      Provider<AccountUtil> accountUtilProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<InstitutionBalanceSettingsDataProvider> balanceSettingsDataProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<UUID> localUserIdProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<EnrollmentStatusStorage> enrollmentStatusStorageProvider) {
    // Builds the factory from providers only. It resolves nothing, so no dependency is created
    // until get() is called.
    return new ZelleDi_ProvideZelleFragmentFactoryFactory(module, applicationProvider, okHttpClientProvider, baseUrlProvider, dispatcherProvider, tokenLocalDataSourceProvider, userLocalDataSourceProvider, accountLocalDataSourceProvider, accountEntitlementsDaoProvider, accountUtilProvider, institutionLocalDataSourceProvider, balanceSettingsDataProvider, timeProvider, localUserIdProvider, syncUtilProvider, enrollmentStatusStorageProvider);
  }

  public static ZelleFragmentFactory provideZelleFragmentFactory(ZelleDi instance,
      GripApplication application, OkHttpClient okHttpClient, String baseUrl,
      DispatcherProvider dispatcher, TokenLocalDataSource tokenLocalDataSource,
      UserLocalDataSource userLocalDataSource, AccountLocalDataSource accountLocalDataSource,
      AccountEntitlementsDao accountEntitlementsDao, AccountUtil accountUtil,
      InstitutionLocalDataSource institutionLocalDataSource,
      InstitutionBalanceSettingsDataProvider balanceSettingsDataProvider,
      DateUtil.CurrentTimeProvider timeProvider, UUID localUserId, SyncUtil syncUtil,
      EnrollmentStatusStorage enrollmentStatusStorage) {
    // Callers that already hold resolved instances can use this method directly.
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null ZelleFragmentFactory is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideZelleFragmentFactory(application, okHttpClient, baseUrl, dispatcher, tokenLocalDataSource, userLocalDataSource, accountLocalDataSource, accountEntitlementsDao, accountUtil, institutionLocalDataSource, balanceSettingsDataProvider, timeProvider, localUserId, syncUtil, enrollmentStatusStorage));
  }
}
