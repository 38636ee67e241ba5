/*
 * Supplies FadingAnimatorFactory by calling DecoratorModule.provideAnimatorFactory on the held
 * module; that method builds a new object each time, so every get() returns a distinct factory.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.widget.decorator.FadingAnimatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DecoratorModule_ProvideAnimatorFactoryFactory implements Factory<FadingAnimatorFactory> {
  private final DecoratorModule module;

  public DecoratorModule_ProvideAnimatorFactoryFactory(DecoratorModule module) {
    this.module = module;
  }

  @Override
  public FadingAnimatorFactory get() {
    return provideAnimatorFactory(module);
  }

  public static DecoratorModule_ProvideAnimatorFactoryFactory create(DecoratorModule module) {
    return new DecoratorModule_ProvideAnimatorFactoryFactory(module);
  }

  public static FadingAnimatorFactory provideAnimatorFactory(DecoratorModule instance) {
    // The module's result is null-checked, which throws a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnimatorFactory());
  }
}
