/*
 * Keeps the user's theme name in user-scoped shared preferences and resolves it to an
 * InstitutionTheme, with the default theme for unknown names.
 */
package com.welnemex.grip.theme

import android.content.Context
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionTheme
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.Observable
import java.util.UUID

class AppThemeSharedPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), AppThemeManager {

    /**
     * Defaults to the default theme's name, so an unset key reads as the default theme.
     */
    private val themeNameEntry: SharedPreferenceEntry<String> = createEntry(THEME_NAME_KEY, InstitutionThemes.default.name)

    override val theme: InstitutionTheme
        get() = InstitutionThemes.withNameOrDefault(themeNameEntry.get())

    override fun observeTheme(): Observable<InstitutionTheme> {
        // Duplicates are dropped on names before mapping, so rewriting the same name emits nothing
        // new.
        return themeNameEntry.observe().distinctUntilChanged().map(InstitutionThemes::withNameOrDefault)
    }

    override fun setThemeName(themeName: String) {
        themeNameEntry.set(themeName)
    }

    companion object {
        private const val THEME_NAME_KEY = "appThemeManager.themeName"
    }
}
