package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.Composable

/**
 * Every getter reads a composition local, so it works only during composition inside
 * WelnemexMobileTheme { }. Reading an unprovided local with a throwing default, such as colors,
 * fails.
 */
object WelnemexMobileTheme {
    val strings: WelnemexMobileInstitutionStrings
        @Composable
        get() = LocalWelnemexMobileInstitutionStrings.current

    val images: WelnemexMobileInstitutionImages
        @Composable
        get() = LocalWelnemexMobileInstitutionImages.current

    val colors: WelnemexMobileInstitutionColors
        @Composable
        get() = LocalWelnemexMobileInstitutionColors.current

    val colorModes: WelnemexMobileInstitutionColorModes
        @Composable
        get() = LocalWelnemexMobileInstitutionColorModes.current

    val visibilities: WelnemexMobileInstitutionVisibilities
        @Composable
        get() = LocalWelnemexMobileInstitutionVisibilities.current

    val dimensions: WelnemexMobileInstitutionDimensions
        @Composable
        get() = LocalWelnemexMobileInstitutionDimensions.current

    /**
     * Typography comes from one shared WelnemexMobileTypography object rather than the institution
     * builder.
     */
    val typography: WelnemexMobileTypography
        @Composable
        get() = LocalWelnemexMobileTypography.current
}
