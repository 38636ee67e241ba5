/*
 * Model state for the welcome screen, holding only an optional error provider.
 */
package com.welnemex.grip.signin.welcome

import com.welnemex.android.common.ui.StringProvider

data class SignInWelcomeModelState(
    val error: StringProvider?,
)
