/*
 * Applies an institution theme to Views and Compose; call before content is set.
 */
package com.welnemex.android.common.ui.theme

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setTheme(theme: InstitutionTheme) {
    ComposeWelnemexMobileInstitutionThemeProvider.institutionThemeBuilder = theme.composeThemeBuilder
    // Resolves to the Activity's Int overload, not this extension.
    this.setTheme(theme.styleRes)
}
