package com.welnemex.grip.login.option

import com.welnemex.android.signin.model.LoginOption

/**
 * State of the out-of-band channel step: the offered options, the one picked, and whether the
 * pick is being submitted. Bill pay sign-in also carries the task the pick answers.
 */
data class OptionsModelState(
    val signInOptions: List<LoginOption>,
    val selectedOption: LoginOption?,
    val showingProgress: Boolean,
    val taskId: String? = null,
) {
    fun isValidToSubmit() = selectedOption != null && !showingProgress
}
