/*
 * Contract for supplying an institution's theme values; every method is composable, so callers
 * must invoke them from composition, where they may read CompositionLocals.
 */
package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.Composable

/**
 * AppCompatActivity.setTheme installs one globally.
 */
interface ComposeWelnemexMobileInstitutionThemeBuilder {
    @Composable
    fun colors(): WelnemexMobileInstitutionColors
    @Composable
    fun images(): WelnemexMobileInstitutionImages
    @Composable
    fun visibilities(): WelnemexMobileInstitutionVisibilities
    @Composable
    fun colorModes(): WelnemexMobileInstitutionColorModes
    @Composable
    fun strings(): WelnemexMobileInstitutionStrings
    @Composable
    fun dimensions(): WelnemexMobileInstitutionDimensions
}
