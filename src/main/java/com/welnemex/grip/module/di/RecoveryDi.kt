/*
 * Dagger module giving recovery screens a fragment factory that builds sign-in view model
 * factories lazily.
 */
package com.welnemex.grip.module.di

import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class RecoveryDi {

    /**
     * The lambda defers Provider.get() until the factory is needed.
     */
    @Provides
    fun recoveryFragmentFactory(
        signInViewModelFactory: Provider<SignInViewModelFactory>
    ): RecoveryFragmentFactory = RecoveryFragmentFactory(
        signInViewModelFactory = { signInViewModelFactory.get() }
    )
}
