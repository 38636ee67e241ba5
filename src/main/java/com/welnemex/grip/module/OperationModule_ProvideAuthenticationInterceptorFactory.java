/*
 * Supplies an AuthenticationInterceptor by passing
 * OperationModule.provideAuthenticationInterceptor lazy handles to the token store and the clock
 * instead of resolved values. Because the module receives Lazy wrappers, neither dependency is
 * obtained until the interceptor first calls get() on it, and after that the same instance is
 * reused.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.utils.DateUtil;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final OperationModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * Clock source, wrapped lazily together with the token store before it reaches the module.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  public OperationModule_ProvideAuthenticationInterceptorFactory(OperationModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // DoubleCheck.lazy makes each wrapper call its provider at most once and then return the
    // cached value. New wrappers are made on every get(), so two interceptors from this factory do
    // not share that cache.
    return provideAuthenticationInterceptor(module, DoubleCheck.lazy(tokenLocalDataSourceProvider), DoubleCheck.lazy(timeProvider));
  }

  public static OperationModule_ProvideAuthenticationInterceptorFactory create(
      OperationModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider) {
    return new OperationModule_ProvideAuthenticationInterceptorFactory(module, tokenLocalDataSourceProvider, timeProvider);
  }

  /**
   * Takes Lazy rather than plain values, so callers can defer creating the token store and the
   * clock; the result is null-checked like every other provision.
   */
  public static AuthenticationInterceptor provideAuthenticationInterceptor(OperationModule instance,
      Lazy<TokenLocalDataSource> tokenLocalDataSource, Lazy<DateUtil.CurrentTimeProvider> time) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationInterceptor(tokenLocalDataSource, time));
  }
}
