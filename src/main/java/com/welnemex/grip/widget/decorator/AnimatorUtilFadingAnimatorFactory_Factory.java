/*
 * Dagger factory for AnimatorUtilFadingAnimatorFactory. create returns one shared factory from a
 * holder class that loads lazily, while get and newInstance build a new, unscoped instance on
 * every call.
 */
package com.welnemex.grip.widget.decorator;

import dagger.internal.Factory;

public final class AnimatorUtilFadingAnimatorFactory_Factory implements Factory<AnimatorUtilFadingAnimatorFactory> {
  @Override
  public AnimatorUtilFadingAnimatorFactory get() {  
    return newInstance();
  }

  public static AnimatorUtilFadingAnimatorFactory_Factory create() {  
    return InstanceHolder.INSTANCE;
  }

  public static AnimatorUtilFadingAnimatorFactory newInstance() {  
    return new AnimatorUtilFadingAnimatorFactory();
  }
  
  private static final class InstanceHolder {    
    private static final AnimatorUtilFadingAnimatorFactory_Factory INSTANCE =
        new AnimatorUtilFadingAnimatorFactory_Factory();
  }
}
