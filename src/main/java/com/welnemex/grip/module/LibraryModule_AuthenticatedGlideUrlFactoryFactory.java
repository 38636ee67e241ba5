/*
 * Builds an AuthenticatedGlideUrlFactory for Dagger from a LibraryModule, a TokenLocalDataSource
 * and a TimeBasedPasscodeGenerator. The constructor only keeps the providers. get() resolves the
 * token source and then the passcode generator, and the static method hands both to the module and
 * rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_AuthenticatedGlideUrlFactoryFactory implements Factory<AuthenticatedGlideUrlFactory> {
  private final LibraryModule module;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  public LibraryModule_AuthenticatedGlideUrlFactoryFactory(LibraryModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    this.module = module;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
  }

  @Override
  public AuthenticatedGlideUrlFactory get() {
    // Each get() asks both providers again, so the returned factory is built with the token source
    // and generator current at that call.
    return authenticatedGlideUrlFactory(module, tokenLocalDataSourceProvider.get(), timeBasedPasscodeGeneratorProvider.get());
  }

  public static LibraryModule_AuthenticatedGlideUrlFactoryFactory create(LibraryModule module,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    return new LibraryModule_AuthenticatedGlideUrlFactoryFactory(module, tokenLocalDataSourceProvider, timeBasedPasscodeGeneratorProvider);
  }

  /**
   * Callable without a factory instance when the caller already has the dependencies; it makes the
   * same module call as get() and throws the same NullPointerException on null.
   */
  public static AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory(LibraryModule instance,
      TokenLocalDataSource tokenLocalDataSource,
      TimeBasedPasscodeGenerator timeBasedPasscodeGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.authenticatedGlideUrlFactory(tokenLocalDataSource, timeBasedPasscodeGenerator));
  }
}
