/*
 * Startup outcomes for the launch screen; Left in each Either is a sign-in link, Right any other
 * deep link.
 */
package com.welnemex.grip.startup

import arrow.core.Either
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink

sealed interface StartupState {
    object Loading: StartupState
    object NoUserDeepLink: StartupState
    /**
     * Used only when no user exists and a sign-in link was parsed.
     */
    class NoUserSignInDeepLink(val signInDeepLink: SignInDeepLink): StartupState
    class DeleteLocalUser(val deepLink: Either<SignInDeepLink, DeepLink>?): StartupState
    class StartActivityForDeepLink(val deepLink: Either<SignInDeepLink, DeepLink>?): StartupState
}
