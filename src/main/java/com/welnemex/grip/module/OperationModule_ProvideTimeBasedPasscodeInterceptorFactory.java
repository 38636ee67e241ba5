/*
 * Builds the TimeBasedPasscodeInterceptor that the OkHttpClient.Builder factory in this package
 * takes, from a TokenLocalDataSource and a TimeBasedPasscodeGenerator supplied through providers.
 * The generator is resolved eagerly in get(). The token source is passed as a Lazy, so its
 * provider is consulted only when something first calls get() on that Lazy. The static
 * provideTimeBasedPasscodeInterceptor null-checks what the module returns.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideTimeBasedPasscodeInterceptorFactory implements Factory<TimeBasedPasscodeInterceptor> {
    private final OperationModule module;

    private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

    private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

    public OperationModule_ProvideTimeBasedPasscodeInterceptorFactory(
            OperationModule module,
            Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
            Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
        this.module = module;
        this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
        this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
    }

    @Override
    public TimeBasedPasscodeInterceptor get() {
        // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it and later
        // calls return that same instance. A new Lazy is made on every call here, so each
        // interceptor caches its own token source, and creating the Lazy does not itself touch the
        // token source provider.
        return provideTimeBasedPasscodeInterceptor(module, DoubleCheck.lazy(tokenLocalDataSourceProvider), timeBasedPasscodeGeneratorProvider.get());
    }

    public static OperationModule_ProvideTimeBasedPasscodeInterceptorFactory create(
            OperationModule module,
            Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
            Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
        return new OperationModule_ProvideTimeBasedPasscodeInterceptorFactory(module, tokenLocalDataSourceProvider, timeBasedPasscodeGeneratorProvider);
    }

    public static TimeBasedPasscodeInterceptor provideTimeBasedPasscodeInterceptor(
            OperationModule instance, Lazy<TokenLocalDataSource> tokenLocalDataSource,
            TimeBasedPasscodeGenerator timeBasedPasscodeGenerator) {
        // A null interceptor from the module raises NullPointerException before it can be added to
        // a client builder.
        return Preconditions.checkNotNullFromProvides(instance.provideTimeBasedPasscodeInterceptor(tokenLocalDataSource, timeBasedPasscodeGenerator));
    }
}
