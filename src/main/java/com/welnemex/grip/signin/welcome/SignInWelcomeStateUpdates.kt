/*
 * Builds transformers that copy a SignInWelcomeModelState, setting its error to a string resource
 * provider or clearing it to null.
 */
package com.welnemex.grip.signin.welcome

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.grip.R

object SignInWelcomeStateUpdates {

    /**
     * Returned lambdas do nothing until applied to the current state.
     */
    fun showSyncError(): StateUpdateFunction<SignInWelcomeModelState> =
        {
            it.copy(error = StringProvider.stringProviderForResource(R.string.sign_in_error))
        }

    fun showConnectionError(): StateUpdateFunction<SignInWelcomeModelState> =
        {
            it.copy(error = StringProvider.stringProviderForResource(R.string.enable_data_connection_to_continue))
        }

    fun clearError(): StateUpdateFunction<SignInWelcomeModelState> =
        {
            it.copy(error = null)
        }
}
