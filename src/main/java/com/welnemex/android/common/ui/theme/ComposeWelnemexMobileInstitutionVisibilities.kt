/*
 * Static CompositionLocal for institution visibilities; reading it with no provided value throws
 * IllegalStateException.
 */
package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalWelnemexMobileInstitutionVisibilities = staticCompositionLocalOf<WelnemexMobileInstitutionVisibilities> {
    error("No WelnemexMobileInstitutionVisibilities container provided")
}
