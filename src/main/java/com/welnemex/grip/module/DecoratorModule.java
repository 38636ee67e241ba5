/*
 * Binds FadingAnimatorFactory to a new AnimatorUtilFadingAnimatorFactory.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.widget.decorator.AnimatorUtilFadingAnimatorFactory;
import com.welnemex.grip.widget.decorator.FadingAnimatorFactory;

import dagger.Provides;

/**
 * Module providing dependencies for RecyclerViewDecorators
 */
@dagger.Module
public class DecoratorModule {

    /**
     * Unscoped, so every injection point receives its own new factory instance.
     */
    @Provides
    public FadingAnimatorFactory provideAnimatorFactory() {
        return new AnimatorUtilFadingAnimatorFactory();
    }

}
