package com.welnemex.grip.module

import com.welnemex.grip.loader.LoaderActivity
import dagger.Module
import dagger.Provides

/**
 * A module to wrap the LoaderActivity from the sign-in process.
 */
@Module
class BaseActivityModule(
    private val mLoaderActivity: LoaderActivity
) {
    /**
     * Returns the LoaderActivity provided during construction.
     */
    @Provides
    fun provideLoaderActivity(): LoaderActivity {
        // Every injection receives the same activity passed to the constructor.
        return mLoaderActivity
    }
}
