package com.welnemex.android.common.ui.theme

interface InstitutionThemesProvider {
    /**
     * Returned as a Set, so equal themes collapse and no order is promised. None by default.
     */
    val allThemes: Set<InstitutionTheme>
        get() = emptySet()
}
