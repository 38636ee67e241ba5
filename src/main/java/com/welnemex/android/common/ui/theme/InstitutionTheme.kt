/*
 * Pairs a View-system style resource with the matching Compose theme builder.
 */
package com.welnemex.android.common.ui.theme

data class InstitutionTheme(
    val styleRes: Int,
    val composeThemeBuilder: ComposeWelnemexMobileInstitutionThemeBuilder,
    val name: String,
    val hasDarkTheme: Boolean,
)
