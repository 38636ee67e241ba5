/*
 * Holds the intro screen's spinner flag and its optional banner string resource, where null means
 * no banner.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes

data class TwoFactorIntroViewState(
    val loading: Boolean,
    @StringRes val showErrorBanner: Int?,
)
