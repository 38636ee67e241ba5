/*
 * Supplies a LoaderActivity from BaseActivityModule.provideLoaderActivity, which takes no
 * arguments, so get() needs no providers and just calls the static helper.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.loader.LoaderActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideLoaderActivityFactory implements Factory<LoaderActivity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideLoaderActivityFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public LoaderActivity get() {
    return provideLoaderActivity(module);
  }

  public static BaseActivityModule_ProvideLoaderActivityFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideLoaderActivityFactory(module);
  }

  public static LoaderActivity provideLoaderActivity(BaseActivityModule instance) {
    // A null from the module method is turned into a NullPointerException, so injecting
    // LoaderActivity fails at once instead of handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoaderActivity());
  }
}
