package com.welnemex.grip.login.option

import com.welnemex.android.signin.model.LoginOption

/**
 * Transformations applied to [OptionsModelState] as the user picks an option and submits it.
 */
object SignInOptionStateUpdates {

    fun selectOption(option: LoginOption): (OptionsModelState) -> OptionsModelState = {
        it.copy(selectedOption = option)
    }

    fun showProgress(): (OptionsModelState) -> OptionsModelState = { it.copy(showingProgress = true) }
}
