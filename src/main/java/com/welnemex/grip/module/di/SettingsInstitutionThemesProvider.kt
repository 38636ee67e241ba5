/*
 * Supplies the institution themes for settings by reading InstitutionThemes.allThemes on every
 * access, with no stored copy of the set.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.theme.InstitutionTheme
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider
import com.welnemex.grip.theme.InstitutionThemes

internal class SettingsInstitutionThemesProvider : InstitutionThemesProvider {
    override val allThemes: Set<InstitutionTheme>
        get() = InstitutionThemes.allThemes
}
