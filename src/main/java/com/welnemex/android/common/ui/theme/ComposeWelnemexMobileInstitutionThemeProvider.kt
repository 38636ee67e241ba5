/*
 * Process-wide holder of the active theme builder; reading before assignment throws.
 */
package com.welnemex.android.common.ui.theme

object ComposeWelnemexMobileInstitutionThemeProvider {
    lateinit var institutionThemeBuilder : ComposeWelnemexMobileInstitutionThemeBuilder
}
