/*
 * Dagger module that supplies StartupViewModel.Factory, built from the injected current-user use
 * case and dispatcher provider, for StartupActivity's field injection.
 */
package com.welnemex.grip.startup

import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides

@Module
class StartupModule {

    @Provides
    fun startupViewModelFactory(
        getCurrentUserUseCase: GetCurrentUserUseCase,
        dispatchers: DispatcherProvider
    ): StartupViewModel.Factory =
        StartupViewModel.Factory(
            getCurrentUserUseCase = getCurrentUserUseCase,
            dispatchers = dispatchers
        )
}
