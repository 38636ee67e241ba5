/*
 * Provides a DefaultApiErrorHandler built by LibraryModule from a GripBus; each get() takes the
 * bus from its provider and passes it to the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_DefaultApiErrorHandlerFactory implements Factory<DefaultApiErrorHandler> {
  private final LibraryModule module;

  private final Provider<GripBus> busProvider;

  public LibraryModule_DefaultApiErrorHandlerFactory(LibraryModule module,
      Provider<GripBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultApiErrorHandler get() {
    // The bus is resolved here rather than in the constructor, so creating the factory does not
    // require the bus yet.
    return defaultApiErrorHandler(module, busProvider.get());
  }

  public static LibraryModule_DefaultApiErrorHandlerFactory create(LibraryModule module,
      Provider<GripBus> busProvider) {
    return new LibraryModule_DefaultApiErrorHandlerFactory(module, busProvider);
  }

  public static DefaultApiErrorHandler defaultApiErrorHandler(LibraryModule instance, GripBus bus) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.defaultApiErrorHandler(bus));
  }
}
