/*
 * Sets up a Compose theme root that fills each institution composition local from
 * ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder, plus the shared
 * typography, then runs content inside them. Each builder method is called again whenever this
 * function recomposes. Descendants get the values only through these locals.
 */
@file:JvmName("WelnemexMobileThemeKt")

package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wrap screens in this so the WelnemexMobileTheme getters resolve. All seven locals are provided
 * together.
 */
@Composable
fun WelnemexMobileTheme(
    content: @Composable () -> Unit
) {
    // Since the two color locals are static, a builder call that returns a different object makes
    // all of content recompose, not just the code that reads it.
    CompositionLocalProvider(
        LocalWelnemexMobileInstitutionStrings provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.strings(),
        LocalWelnemexMobileInstitutionImages provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.images(),
        LocalWelnemexMobileInstitutionColors provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.colors(),
        LocalWelnemexMobileInstitutionColorModes provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.colorModes(),
        LocalWelnemexMobileInstitutionVisibilities provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.visibilities(),
        LocalWelnemexMobileInstitutionDimensions provides ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder.dimensions(),
        LocalWelnemexMobileTypography provides WelnemexMobileTypography,
        content = content,
    )
}
