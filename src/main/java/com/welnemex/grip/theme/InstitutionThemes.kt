/*
 * Registers the only shown institution theme, pairing the AppTheme_Default style and Default
 * builder under "default".
 */
package com.welnemex.grip.theme

import com.welnemex.android.common.ui.theme.InstitutionTheme
import com.welnemex.grip.R

object InstitutionThemes {
    val allThemes: Set<InstitutionTheme> = setOf(
        InstitutionTheme(R.style.AppTheme_Default, Default, "default", true)
    )
}
