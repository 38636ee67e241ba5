/*
 * Builds a Ktor HttpClient by collecting five inputs from their providers, an
 * AuthenticationInterceptor, a TimeBasedPasscodeInterceptor, an EtagInterceptor, a CookieJar and a
 * ChuckerInterceptor, and passing them to OperationModule.provideHttpClient. How they are
 * installed on the client and in what order is up to the module, not this class. The
 * EtagInterceptor input is the same type the EtagInterceptor factory produces, so the component
 * can chain the two.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class OperationModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final OperationModule module;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider;

  private final Provider<EtagInterceptor> etagInterceptorProvider;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public OperationModule_ProvideHttpClientFactory(OperationModule module,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider,
      Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // All five providers are stored without being called, so no interceptor or cookie jar exists
    // until get runs.
    this.module = module;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.timeBasedPasscodeInterceptorProvider = timeBasedPasscodeInterceptorProvider;
    this.etagInterceptorProvider = etagInterceptorProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Arguments are evaluated left to right, so the dependencies are requested in order:
    // authentication, passcode, ETag, cookie jar, then Chucker. A provider that throws stops the
    // later ones from being requested. Each call repeats all five lookups and builds a new client
    // through the module, because nothing is cached here.
    return provideHttpClient(module, authenticationInterceptorProvider.get(), timeBasedPasscodeInterceptorProvider.get(), etagInterceptorProvider.get(), cookieJarProvider.get(), chuckerInterceptorProvider.get());
  }

  public static OperationModule_ProvideHttpClientFactory create(OperationModule module,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider,
      Provider<EtagInterceptor> etagInterceptorProvider, Provider<CookieJar> cookieJarProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // create only forwards its arguments to the constructor, so the parameter order must match the
    // constructor's exactly or providers of the same type would be swapped.
    return new OperationModule_ProvideHttpClientFactory(module, authenticationInterceptorProvider, timeBasedPasscodeInterceptorProvider, etagInterceptorProvider, cookieJarProvider, chuckerInterceptorProvider);
  }

  public static HttpClient provideHttpClient(OperationModule instance,
      AuthenticationInterceptor authenticationInterceptor,
      TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor, EtagInterceptor etagInterceptor,
      CookieJar cookieJar, ChuckerInterceptor chuckerInterceptor) {
    // A null client from the module raises NullPointerException here instead of being handed to
    // the code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(authenticationInterceptor, timeBasedPasscodeInterceptor, etagInterceptor, cookieJar, chuckerInterceptor));
  }
}
