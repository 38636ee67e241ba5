/*
 * Builds the OkHttpClient.Builder by collecting five collaborators and handing them to
 * OperationModule.provideOkHttpClientBuilder: an AuthenticationInterceptor, a
 * TimeBasedPasscodeInterceptor, an EtagInterceptor, a CookieJar and a ChuckerInterceptor.
 * Providers are held rather than instances, so nothing is built until get() runs. get() resolves
 * all five in that order and goes through the static provideOkHttpClientBuilder, which rejects a
 * null builder.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.interceptor.AuthenticationInterceptor;
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public final class OperationModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final OperationModule module;

    private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    /**
     * If this provider is backed by OperationModule_ProvideTimeBasedPasscodeInterceptorFactory, it
     * hands the interceptor a Lazy token source. The token source is therefore not requested just
     * to build the interceptor's arguments.
     */
    private final Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider;

    private final Provider<EtagInterceptor> etagInterceptorProvider;

    private final Provider<CookieJar> cookieJarProvider;

    private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

    public OperationModule_ProvideOkHttpClientBuilderFactory(
            OperationModule module,
            Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
            Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider,
            Provider<EtagInterceptor> etagInterceptorProvider,
            Provider<CookieJar> cookieJarProvider,
            Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
        this.module = module;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
        this.timeBasedPasscodeInterceptorProvider = timeBasedPasscodeInterceptorProvider;
        this.etagInterceptorProvider = etagInterceptorProvider;
        this.cookieJarProvider = cookieJarProvider;
        this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Each call resolves all five providers again and invokes the module anew. Whether one
        // builder is shared between clients depends on how the caller scopes this factory.
        return provideOkHttpClientBuilder(module, authenticationInterceptorProvider.get(), timeBasedPasscodeInterceptorProvider.get(), etagInterceptorProvider.get(), cookieJarProvider.get(), chuckerInterceptorProvider.get());
    }

    public static OperationModule_ProvideOkHttpClientBuilderFactory create(OperationModule module,
            Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
            Provider<TimeBasedPasscodeInterceptor> timeBasedPasscodeInterceptorProvider,
            Provider<EtagInterceptor> etagInterceptorProvider,
            Provider<CookieJar> cookieJarProvider,
            Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
        return new OperationModule_ProvideOkHttpClientBuilderFactory(module, authenticationInterceptorProvider, timeBasedPasscodeInterceptorProvider, etagInterceptorProvider, cookieJarProvider, chuckerInterceptorProvider);
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder(OperationModule instance,
            AuthenticationInterceptor authenticationInterceptor,
            TimeBasedPasscodeInterceptor timeBasedPasscodeInterceptor,
            EtagInterceptor etagInterceptor, CookieJar cookieJar,
            ChuckerInterceptor chuckerInterceptor) {
        // NullPointerException is thrown if the module returns null, which keeps a missing builder
        // from reaching the client factory.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(authenticationInterceptor, timeBasedPasscodeInterceptor, etagInterceptor, cookieJar, chuckerInterceptor));
    }
}
