/*
 * Reads the BuildTimeLibraryConfiguration from a LibraryModule for Dagger, calling the module's
 * no-argument method on every get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_BuildTimeLibraryConfigurationFactory implements Factory<BuildTimeLibraryConfiguration> {
  private final LibraryModule module;

  public LibraryModule_BuildTimeLibraryConfigurationFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public BuildTimeLibraryConfiguration get() {
    return buildTimeLibraryConfiguration(module);
  }

  public static LibraryModule_BuildTimeLibraryConfigurationFactory create(LibraryModule module) {
    return new LibraryModule_BuildTimeLibraryConfigurationFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null configuration from the module into a
   * NullPointerException, so injection sites never see null.
   */
  public static BuildTimeLibraryConfiguration buildTimeLibraryConfiguration(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.buildTimeLibraryConfiguration());
  }
}
