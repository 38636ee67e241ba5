/*
 * Static composition local for institution colors; reading it outside a providing
 * WelnemexMobileTheme throws IllegalStateException.
 */
@file:JvmName("ComposeWelnemexMobileInstitutionColorsKt")

package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWelnemexMobileInstitutionColors = staticCompositionLocalOf<WelnemexMobileInstitutionColors> {
    error("No WelnemexMobileInstitutionColors container provided")
}
