package com.welnemex.grip.signin

import com.welnemex.android.signin.model.LoginOption
import com.welnemex.grip.login.option.OptionsModelState

/**
 * Replaces the whole options state with the given list, no selection and no progress.
 */
internal class OptionsUpdate(private val signInOptions: List<LoginOption>) : (SignInModelState) -> SignInModelState {
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.Options,
            optionsState = OptionsModelState(
                signInOptions = signInOptions,
                selectedOption = null,
                showingProgress = false
            )
        )
}
