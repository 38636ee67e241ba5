/*
 * Dagger injector that sets FadingViewDecorator's mFadingAnimatorFactory field. injectMembers
 * fetches a FadingAnimatorFactory from the provider on each call and passes it to the static
 * injectMFadingAnimatorFactory, which assigns the package-private field directly. Which
 * implementation arrives, such as AnimatorUtilFadingAnimatorFactory, depends on the component's
 * bindings.
 */
package com.welnemex.grip.widget.decorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FadingViewDecorator_MembersInjector implements MembersInjector<FadingViewDecorator> {
  private final Provider<FadingAnimatorFactory> mFadingAnimatorFactoryProvider;

  public FadingViewDecorator_MembersInjector(Provider<FadingAnimatorFactory> mFadingAnimatorFactoryProvider) {  
    this.mFadingAnimatorFactoryProvider = mFadingAnimatorFactoryProvider;
  }

  public static MembersInjector<FadingViewDecorator> create(Provider<FadingAnimatorFactory> mFadingAnimatorFactoryProvider) {  
    return new FadingViewDecorator_MembersInjector(mFadingAnimatorFactoryProvider);
  }

  @Override
  public void injectMembers(FadingViewDecorator instance) {  
    injectMFadingAnimatorFactory(instance, mFadingAnimatorFactoryProvider.get());
  }
  
  public static void injectMFadingAnimatorFactory(FadingViewDecorator instance, FadingAnimatorFactory mFadingAnimatorFactory) {  
    instance.mFadingAnimatorFactory = mFadingAnimatorFactory;
  }
}
