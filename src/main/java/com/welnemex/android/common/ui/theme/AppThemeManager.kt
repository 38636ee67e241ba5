/*
 * Declares access to an InstitutionTheme, a setter by name, an RxJava Observable of themes, and
 * clear.
 */
package com.welnemex.android.common.ui.theme

import io.reactivex.Observable

interface AppThemeManager {
    val theme: InstitutionTheme
    fun setThemeName(themeName: String)
    fun observeTheme(): Observable<InstitutionTheme>
    fun clear()
}
