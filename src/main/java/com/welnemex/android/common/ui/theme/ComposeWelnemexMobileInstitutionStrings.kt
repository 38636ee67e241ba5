/*
 * Static CompositionLocal for institution strings; any read outside a provider throws
 * IllegalStateException immediately.
 */
package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWelnemexMobileInstitutionStrings =
    staticCompositionLocalOf<WelnemexMobileInstitutionStrings> {
        error("No WelnemexMobileInstitutionStrings container provided")
    }
