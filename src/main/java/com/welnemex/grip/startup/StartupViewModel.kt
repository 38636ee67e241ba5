/*
 * Decides where the app goes on launch from the stored user and an optional deep link URL.
 * loadUser fetches the current user on the io dispatcher, parses the URL against the online
 * domain, picks one StartupState and publishes it through viewState for the UI to observe. Factory
 * keeps the dependencies so the view model can be built through ViewModelProvider.
 */
package com.welnemex.grip.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.toOption
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.toOption
import com.welnemex.grip.BuildLevelInstitution
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Holds Loading until loadUser publishes a result.
     */
    val viewState = NonNullMutableLiveData(StartupViewState())

    /**
     * A null url means no deep link; each call launches a separate coroutine that overwrites the
     * state when it finishes.
     */
    fun loadUser(url: String?) {
        viewModelScope.launch {
            // Load the current user
            val currentUser = withContext(dispatchers.io) {
                getCurrentUserUseCase.run()
            }
            // Parse the deep link
            val parsedDeepLink = url?.let {
                // Parsing runs only after the user load returns, and on the scope's dispatcher
                // rather than io.
                parseDeepLink(it, BuildLevelInstitution.welnemexOnlineDomain)
            }
            // For example, no user with a Left sign-in link gives NoUserSignInDeepLink, while no
            // user with a Right link or no link gives NoUserDeepLink; a user with a null or empty
            // passcode gives DeleteLocalUser, and any other user gives StartActivityForDeepLink
            // with the link as parsed.
            if (currentUser == null) {
                //user is not authenticated so display a generic message unless we have a sign in intent
                parsedDeepLink.toOption().flatMap { it.swap().toOption() }.fold(
                    ifEmpty = {
                        viewState.update { it.copy(startupState = StartupState.NoUserDeepLink) }
                    },
                    ifSome = { deepLink ->
                        viewState.update { it.copy(startupState = StartupState.NoUserSignInDeepLink(deepLink)) }
                    }
                )
            } else if (currentUser.passcode.isNullOrEmpty()) {
                //delete local user
                viewState.update { it.copy(startupState = StartupState.DeleteLocalUser(parsedDeepLink)) }
            } else {
                //start activity for deep link
                viewState.update { it.copy(startupState = StartupState.StartActivityForDeepLink(parsedDeepLink)) }
            }
        }
    }

    /**
     * create() returns a ViewModelProvider.Factory that builds a StartupViewModel from the stored
     * dependencies.
     */
    class Factory(
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            StartupViewModel(getCurrentUserUseCase, dispatchers)
        }
    }
}
